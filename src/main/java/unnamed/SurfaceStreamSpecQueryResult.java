/*
 * Holds two maps of stream specs and a maximum frame rate in final fields, with equals, hashCode
 * and toString all built from those three values.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SurfaceStreamSpecQueryResult {
   public final LinkedHashMap useCaseStreamSpecs;
   public final LinkedHashMap attachedSurfaceStreamSpecs;
   public final int maxSupportedFrameRate;

   public SurfaceStreamSpecQueryResult(LinkedHashMap useCaseStreamSpecs, LinkedHashMap attachedSurfaceStreamSpecs, int maxSupportedFrameRate) {
      this.useCaseStreamSpecs = useCaseStreamSpecs;
      this.attachedSurfaceStreamSpecs = attachedSurfaceStreamSpecs;
      this.maxSupportedFrameRate = maxSupportedFrameRate;
   }

   @Override
   public final boolean equals(final Object o) {
      if(this != o) {
         if(o instanceof SurfaceStreamSpecQueryResult) {
            SurfaceStreamSpecQueryResult other = (SurfaceStreamSpecQueryResult)o;
            // Map equality ignores insertion order, so results whose maps hold the same entries in
            // different orders are equal. This object's maps must be non-null here and in
            // hashCode.
            if(this.useCaseStreamSpecs.equals(other.useCaseStreamSpecs) && this.attachedSurfaceStreamSpecs.equals(other.attachedSurfaceStreamSpecs) && this.maxSupportedFrameRate == other.maxSupportedFrameRate) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int useCaseHash = this.useCaseStreamSpecs.hashCode();
      int attachedHash = this.attachedSurfaceStreamSpecs.hashCode();
      int frameRateHash = Integer.hashCode(this.maxSupportedFrameRate);
      // Integer.hashCode returns the value itself, so map hashes 1 and 2 with frame rate 30 give
      // (1*31+2)*31+30 = 1053.
      return (useCaseHash * 31 + attachedHash) * 31 + frameRateHash;
   }

   @Override
   public final String toString() {
      // Produces text such as SurfaceStreamSpecQueryResult(useCaseStreamSpecs={},
      // attachedSurfaceStreamSpecs={}, maxSupportedFrameRate=30), with map entries in insertion
      // order.
      StringBuilder start = new StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=");
      LinkedHashMap specs = this.useCaseStreamSpecs;
      StringBuilder builder = start.append(specs);
      String label = ", attachedSurfaceStreamSpecs=";
      StringBuilder labeled = builder.append(label);
      specs = this.attachedSurfaceStreamSpecs;
      builder = labeled.append(specs);
      label = ", maxSupportedFrameRate=";
      labeled = builder.append(label);
      int frameRate = this.maxSupportedFrameRate;
      return labeled.append(frameRate).append(")").toString();
   }
}
