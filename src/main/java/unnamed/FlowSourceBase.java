/*
 * An abstract JSON type adapter whose subclasses must provide another adapter through asFlow.
 */
package unnamed;



public abstract class FlowSourceBase extends JsonTypeAdapter {

    public abstract JsonTypeAdapter asFlow();
}
