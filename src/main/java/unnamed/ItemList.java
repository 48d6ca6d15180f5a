/*
 * Item that holds a list of items as it was passed in.
 */
package unnamed;

import java.util.List;

public final class ItemList extends BaseItem {

  public final List items;

  public ItemList(List items) {
    this.items = items;
  }
}
