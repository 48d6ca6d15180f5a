/*
 * A value object combining a backend name, an optional extras byte array and a priority, with
 * equality and hashing over all three. Extras compare by content, so separate arrays with equal
 * bytes count as equal. The array is stored as given, so changing it afterwards changes the
 * equality and hash results.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
   public final String backendName;
   public final byte[] extras;
   public final Priority priority;

   public TransportContext(String backendName, byte[] extras, Priority priority) {
      this.backendName = backendName;
      this.extras = extras;
      this.priority = priority;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TransportContext)) {
         return false;
      } else {
         TransportContext that = (TransportContext)other;
         // backendName and priority must be non-null here; null extras equal only null extras.
         if (this.backendName.equals(that.backendName) && Arrays.equals(this.extras, that.extras) && this.priority.equals(that.priority)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 1000003: ((hash(name) ^ 1000003) * 1000003 ^
      // hash(extras)) * 1000003 ^ hash(priority), with null extras hashing to 0.
      int hash = (Arrays.hashCode(this.extras) ^ (this.backendName.hashCode() ^ 1000003) * 1000003) * 1000003;
      int priorityHash = this.priority.hashCode();
      return hash ^ priorityHash;
   }

   @Override
   public final String toString() {
      byte[] extras = this.extras;
      String encodedExtras;
      // Null extras print as an empty field; any other extras print as Base64 text encoded with
      // flag 2.
      if (extras == null) {
         encodedExtras = "";
      } else {
         encodedExtras = Base64.encodeToString(extras, 2);
      }

      StringBuilder builder = new StringBuilder("TransportContext(");
      String backendName = this.backendName;
      StringBuilder withName = builder.append(backendName);
      StringBuilder withSeparator = withName.append(", ");
      Priority priority = this.priority;
      return HtmlWriter.concat(withSeparator.append(priority).append(", "), encodedExtras, ")");
   }
}
