/*
 * Copies eleven values out of a ShapePathBuilder into final fields by casting each one to the type
 * it is read as.
 */
package unnamed;

public final class ConfigSnapshot {
    public final String code;
    public final Integer count;
    public final Boolean enabled;
    public final String id;
    public final String label;
    public final Integer limit;
    public final String message;
    public final Boolean required;
    public final StatusValue status;
    public final String type;
    public final Boolean visible;

    /**
     * Each cast fails with ClassCastException when the builder holds a value of another type. A
     * null passes through, so every field here may be null.
     */
    public ConfigSnapshot(ShapePathBuilder shapePathBuilder) {
        this.id = (String) shapePathBuilder.cornerEdges;
        this.type = (String) shapePathBuilder.edgeMatrices;
        this.code = (String) shapePathBuilder.cornerMatrices;
        this.message = (String) shapePathBuilder.tempPoint;
        this.status = (StatusValue) shapePathBuilder.clipPath;
        this.label = (String) shapePathBuilder.edgePath;
        this.enabled = (Boolean) shapePathBuilder.tempEdge;
        this.visible = (Boolean) shapePathBuilder.tempPoints;
        this.required = (Boolean) shapePathBuilder.tempPoints2;
        this.count = (Integer) shapePathBuilder.tempPath;
        this.limit = (Integer) shapePathBuilder.tempCornerPath;
    }
}
