package unnamed;

/** Is given a name. */
public interface NameSetter {
    void setName(String name);
}
