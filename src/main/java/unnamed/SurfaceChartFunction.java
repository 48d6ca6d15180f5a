/*
 * A Function that maps an Integer index to an indexed call on a CTSurface3DChartImpl. Opcode 0
 * gets an axId, 1 inserts a new axId, 2 gets a ser, and any other opcode inserts a new ser.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;

public final class SurfaceChartFunction implements Function {

    public final byte opcode;
    public final CTSurface3DChartImpl chart;

    public SurfaceChartFunction(CTSurface3DChartImpl chart, byte opcode) {
        this.opcode = opcode;
        this.chart = chart;
    }

    @Override
    public final Object apply(Object i) {
        byte b = this.opcode;
        CTSurface3DChartImpl surface3DChartImpl = this.chart;
        // Unboxing throws NullPointerException for a null argument and ClassCastException for any
        // argument that is not an Integer.
        int intValue = (Integer) i;
        switch (b) {
            case 0: return surface3DChartImpl.getAxIdArray(intValue);
            case 1: return surface3DChartImpl.insertNewAxId(intValue);
            case 2: return surface3DChartImpl.getSerArray(intValue);
            default: return surface3DChartImpl.insertNewSer(intValue);
        }
    }
}
