package unnamed;

public abstract class ModelConverter {
    /**
     * Carries over only id and generation from the node.
     */
    public static final GenerationalId convert(NodeKind node) {
        return new GenerationalId(node.id, node.generation);
    }
}
