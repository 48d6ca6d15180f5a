/*
 * Mutable state holding start and end times plus row and column counts.
 */
package unnamed;

public final class CounterState extends BaseState {

  public long startTime;
  public long endTime;
  public int rowCount;
  public int columnCount;

}
