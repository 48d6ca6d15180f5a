/*
 * A ListElement built over a list, whose toString always returns the label Edge.
 */
package unnamed;

import java.util.List;

public final class Edge extends ListElement
{
  @Override
  public final String toString()
{
    return "Edge";
}

  public Edge(List list)
{
    super(list);
}
}
