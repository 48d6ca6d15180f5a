/*
 * A callback that receives each EventMessage passed to onEvent.
 */
package unnamed;

public interface Listener {

  void onEvent(EventMessage eventMessage);
}
