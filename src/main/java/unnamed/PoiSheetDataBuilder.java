package unnamed;

/**
 * The fields of one ML log event as they are filled in: the image's edges and matrices, the
 * system locales, the session label, the app version and the options in force.
 */
public final class PoiSheetDataBuilder {
    public final int kind;
    public Object cornerEdges;
    public Object edgeMatrices;
    public ArrayBackedList clipPath;
    public Boolean tempPoints;
    public String tempPoint;
    public String cornerMatrices;
    public String edgePath;
    public int tempPath;
    public Object tempCornerPath;

    public PoiSheetDataBuilder(int kind) {
        this.kind = kind;
    }
}
