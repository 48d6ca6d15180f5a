/*
 * Holds an owner and two volatile service slots, so a value written to either slot is visible to
 * other threads.
 */
package unnamed;

public final class ServiceHolder {

  public final ServiceOwner owner;
  public volatile PrimaryService firstHolder;
  public volatile SecondaryService secondHolder;

  public ServiceHolder(ServiceOwner owner) {
    this.owner = owner;
  }
}
