package unnamed;

public final class Pair2 {
   public final TypedDispatcher first;
   public final DispatchTarget second;

   public Pair2(TypedDispatcher first, DispatchTarget second) {
      this.first = first;
      this.second = second;
   }
}
