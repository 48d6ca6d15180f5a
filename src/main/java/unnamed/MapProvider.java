/*
 * Contract for turning a parameter source into a map.
 */
package unnamed;

import java.util.Map;

public interface MapProvider {
    Map toMap(ParameterSource parameterSource);
}
