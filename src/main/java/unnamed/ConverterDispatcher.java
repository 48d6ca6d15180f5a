package unnamed;

import com.opencsv.bean.ConverterDate;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.function.BiFunction;

import org.apache.commons.compress.harmony.pack200.CPClass;
import org.apache.commons.compress.harmony.pack200.CpBands;
import org.apache.commons.io.IOIndexedException;
import org.apache.poi.ddf.EscherArrayProperty;
import org.apache.poi.ddf.EscherBoolProperty;
import org.apache.poi.ddf.EscherComplexProperty;
import org.apache.poi.ddf.EscherRGBProperty;
import org.apache.poi.ddf.EscherShapePathProperty;
import org.apache.poi.ddf.EscherSimpleProperty;

public final class ConverterDispatcher implements BiFunction {
    public final byte kind;

    public ConverterDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object visitor, Object parser) {
    	switch (kind) {
    	case 0:
    		return ConverterDate.h((DateTimeFormatter)visitor, (TemporalAccessor)parser);
    	case 1:
    		return ConverterDate.b((DateTimeFormatter)visitor, (TemporalAccessor)parser);
    	case 2:
    		return ((DateTimeFormatter)visitor).parse((String)parser);
    	case 3:
    		return ConverterDate.s((DateTimeFormatter)visitor, (String)parser);
    	case 4:
    		return ConverterDate.c((DateTimeFormatter)visitor, (String)parser);
    	case 5:
    		return ConverterDate.p((DateTimeFormatter)visitor, (String)parser);
    	case 6:
    		return ConverterDate.n((DateTimeFormatter)visitor, (String)parser);
    	case 7:
    		return ConverterDate.f((DateTimeFormatter)visitor, (String)parser);
    	case 8:
    		return ConverterDate.m((DateTimeFormatter)visitor, (String)parser);
    	case 9:
    		return ConverterDate.d((DateTimeFormatter)visitor, (String)parser);
    	case 10:
    		return ConverterDate.u((DateTimeFormatter)visitor, (String)parser);
    	case 11:
    		return ConverterDate.t((DateTimeFormatter)visitor, (String)parser);
    	case 12:
    		return ConverterDate.l((DateTimeFormatter)visitor, (String)parser);
    	case 13:
    		return ConverterDate.j((DateTimeFormatter)visitor, (String)parser);
    	case 14:
    		return ConverterDate.g((DateTimeFormatter)visitor, (String)parser);
    	case 15:
    		return ConverterDate.a((DateTimeFormatter)visitor, (String)parser);
    	case 16:
    		return ConverterDate.o((DateTimeFormatter)visitor, (String)parser);
    	case 17:
    		return ConverterDate.e((DateTimeFormatter)visitor, (String)parser);
    	case 18:
    		return ConverterDate.i((DateTimeFormatter)visitor, (String)parser);
    	case 19:
    		return ConverterDate.k((DateTimeFormatter)visitor, (String)parser);
    	case 20:
    		return ConverterDate.r((DateTimeFormatter)visitor, (String)parser);
    	case 21:
    		return ConverterDate.q((DateTimeFormatter)visitor, (String)parser);
    	case 22:
    		return CpBands.g((CPClass)visitor, (Integer)parser);
    	case 23:
    		return new EscherBoolProperty(((Short)visitor).shortValue(), ((Integer)parser).intValue());
    	case 24:
    		return new EscherRGBProperty(((Short)visitor).shortValue(), ((Integer)parser).intValue());
    	case 25:
    		return new EscherShapePathProperty(((Short)visitor).shortValue(), ((Integer)parser).intValue());
    	case 26:
    		return new EscherArrayProperty(((Short)visitor).shortValue(), ((Integer)parser).intValue());
    	case 27:
    		return new EscherComplexProperty(((Short)visitor).shortValue(), ((Integer)parser).intValue());
    	case 28:
    		return new EscherSimpleProperty(((Short)visitor).shortValue(), ((Integer)parser).intValue());
    	default:
    		return new IOIndexedException((Integer)visitor, (IOException)parser);
    	}
    }
}
