/*
 * Packs many two-argument functions into one BiFunction class, with the kind byte fixed at
 * construction choosing which one apply runs. Kinds 0 to 21 take a DateTimeFormatter and either
 * format a temporal or parse a String into a specific java.time type. Kind 22 increments a
 * nullable counter, and kinds 23 to 28 build Escher properties. Any other kind wraps an
 * IOException with an index. A wrong argument type for the chosen kind fails with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.Year;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.HijrahEra;
import java.time.chrono.IsoEra;
import java.time.chrono.JapaneseEra;
import java.time.chrono.MinguoEra;
import java.time.chrono.ThaiBuddhistEra;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.function.BiFunction;

import org.apache.commons.io.IOIndexedException;
import org.apache.poi.ddf.EscherArrayProperty;
import org.apache.poi.ddf.EscherBoolProperty;
import org.apache.poi.ddf.EscherComplexProperty;
import org.apache.poi.ddf.EscherRGBProperty;
import org.apache.poi.ddf.EscherShapePathProperty;
import org.apache.poi.ddf.EscherSimpleProperty;

public final class ConverterDispatcher implements BiFunction {
    /**
     * Fixed at construction, so an instance always performs the same conversion.
     */
    public final byte kind;

    public ConverterDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object visitor, Object parser) {
    	switch (kind) {
    	case 0:
    		// Converts the Instant to a UTC LocalDateTime first, because an Instant alone exposes
    		// no year, month or hour fields, and a pattern using them would fail with
    		// UnsupportedTemporalTypeException.
    		return ((DateTimeFormatter)visitor).format(LocalDateTime.ofInstant((Instant)parser, ZoneId.of("UTC")));
    	case 1:
    		return ((DateTimeFormatter)visitor).format((TemporalAccessor)parser);
    	case 2:
    		return ((DateTimeFormatter)visitor).parse((String)parser);
    	case 3:
    		return ((DateTimeFormatter)visitor).parse((String)parser, LocalDateTime::from);
    	case 4:
    		return ((DateTimeFormatter)visitor).parse((String)parser, ZonedDateTime::from);
    	case 5:
    		// Tries the queries in the listed order and returns the first that succeeds, so zoned
    		// input yields ZonedDateTime and a bare date yields LocalDate; if none matches, a
    		// DateTimeParseException is thrown.
    		return ((DateTimeFormatter)visitor).parseBest((String)parser, ZonedDateTime::from, OffsetDateTime::from, Instant::from,
    				LocalDateTime::from, LocalDate::from, OffsetTime::from, LocalTime::from);
    	case 6:
    		// Era kinds read the parsed ERA field and map its number to that calendar's era
    		// constant; of throws DateTimeException for a number that is not a valid era, and
    		// IsoEra.of(1) gives CE.
    		return IsoEra.of(((DateTimeFormatter)visitor).parse((String)parser).get(ChronoField.ERA));
    	case 7:
    		return ((DateTimeFormatter)visitor).parse((String)parser, DayOfWeek::from);
    	case 8:
    		return HijrahEra.of(((DateTimeFormatter)visitor).parse((String)parser).get(ChronoField.ERA));
    	case 9:
    		return ((DateTimeFormatter)visitor).parse((String)parser, Instant::from);
    	case 10:
    		return ((DateTimeFormatter)visitor).parse((String)parser, ChronoLocalDate::from);
    	case 11:
    		return JapaneseEra.of(((DateTimeFormatter)visitor).parse((String)parser).get(ChronoField.ERA));
    	case 12:
    		return ((DateTimeFormatter)visitor).parse((String)parser, LocalTime::from);
    	case 13:
    		return MinguoEra.of(((DateTimeFormatter)visitor).parse((String)parser).get(ChronoField.ERA));
    	case 14:
    		return ((DateTimeFormatter)visitor).parse((String)parser, Month::from);
    	case 15:
    		return ((DateTimeFormatter)visitor).parse((String)parser, MonthDay::from);
    	case 16:
    		return ((DateTimeFormatter)visitor).parse((String)parser, OffsetDateTime::from);
    	case 17:
    		return ((DateTimeFormatter)visitor).parse((String)parser, OffsetTime::from);
    	case 18:
    		return ThaiBuddhistEra.of(((DateTimeFormatter)visitor).parse((String)parser).get(ChronoField.ERA));
    	case 19:
    		return ((DateTimeFormatter)visitor).parse((String)parser, Year::from);
    	case 20:
    		return ((DateTimeFormatter)visitor).parse((String)parser, YearMonth::from);
    	case 21:
    		return ((DateTimeFormatter)visitor).parse((String)parser, ZoneOffset::from);
    	case 22:
    		// Treats a missing count as zero: null gives 1, and 4 gives 5.
    		return parser == null ? 1 : (Integer)parser + 1;
    	case 23:
    		// Kinds 23 to 28 share one shape: visitor is the Short property id and parser the
    		// Integer value.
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
    		// Any kind outside 0 to 28 lands here, with visitor as the Integer index and parser as
    		// the IOException cause.
    		return new IOIndexedException((Integer)visitor, (IOException)parser);
    	}
    }
}
