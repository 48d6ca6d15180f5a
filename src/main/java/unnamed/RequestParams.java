package unnamed;

import java.util.Objects;

/**
 * The compatibility id of a camera: one value, equal to another id holding an equal value.
 */
public final class RequestParams {
    public final Object value;

    public RequestParams(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof RequestParams && Objects.equals(value, ((RequestParams) object).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "Identifier{value=" + value + "}";
    }
}
