/*
 * Immutable holder pairing a TypedDispatcher with a ResolutionConfig.
 */
package unnamed;

public final class Pair2 {
   public final TypedDispatcher first;
   public final ResolutionConfig second;

   public Pair2(TypedDispatcher first, ResolutionConfig second) {
      this.first = first;
      this.second = second;
   }
}
