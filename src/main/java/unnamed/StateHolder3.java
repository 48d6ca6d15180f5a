package unnamed;

public final class StateHolder3 implements Observer {
   public boolean active;
   public final Owner owner;

   public StateHolder3(Owner owner) {
      this.owner = owner;
   }
}
