/*
 * Key with final fields whose identity is its group id alone: equals and hashCode read only
 * groupId, so keys that differ in entries, alias or config still compare equal and hash alike.
 */
package unnamed;

import java.util.Set;

public final class AliasedKey {
  public final int groupId;
  public final Integer alias;
  public final Set entries;
  public final RuleConfig config;

  /**
   * A null set throws NullPointerException; every instance gets the same fixed groupId and alias,
   * so all instances are equal to one another.
   */
  public AliasedKey(Set set, RuleConfig ruleConfig) {
    if (set != null) {
      this.groupId = 398591036;
      this.alias = 5;
      this.entries = set;
      this.config = ruleConfig;
      return;
    }
    throw null;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof AliasedKey) || (long) this.groupId != ((AliasedKey) obj).groupId) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode((long) this.groupId);
  }

  @Override
  public final String toString() {
    long i = this.groupId;
    Integer num = this.alias;
    if (num == null) {
      return i + " without alias";
    }
    return i + " with alias " + num.intValue();
  }
}
