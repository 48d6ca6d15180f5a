/*
 * Value object for a text-recognition result: a status, a text parcel, line boxes and a cold-call
 * flag. The constructor rejects a null line list. empty() builds a blank result for a given
 * status. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbok;
import com.google.common.collect.ImmutableList;

public final class VkpResults {

  /** The status of the VKP result. */
  public final Status status;

  /** The text parcel of the result. */
  public final zbok textParcel;

  /** The line box parcel list of the result. */
  public final ImmutableList lineBoxParcels;

  /** Whether the result came from a cold call. */
  public final boolean isColdCall;

  public VkpResults(Status status, zbok textParcel, ImmutableList lineBoxParcels, boolean isColdCall) {
    this.status = status;
    this.textParcel = textParcel;
    // Only the list is checked here. A null status or text parcel is accepted but later breaks
    // equals, hashCode and toString.
    if (lineBoxParcels == null) {
      Errors.reportNull("Null lineBoxParcels");
      // Throwing null raises a NullPointerException after Errors.reportNull runs.
      throw null;
    }
    this.lineBoxParcels = lineBoxParcels;
    this.isColdCall = isColdCall;
  }

  public static VkpResults empty(Status status) {
    ImmutableList emptyList = ImmutableList.of();
    // Each call creates a new text parcel. Because equals compares textParcel by identity, results
    // from two separate empty calls are not equal.
    zbok textParcel = new zbok("", emptyList);
    return new VkpResults(status, textParcel, emptyList, false);
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof VkpResults) {
        VkpResults other = (VkpResults) o;
        if (status.equals(other.status)) {
          // textParcel is compared by reference, while status and the list use equals.
          if (textParcel != other.textParcel) {
            return false;
          }
          if (lineBoxParcels.equals(other.lineBoxParcels) && isColdCall == other.isColdCall) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 is 1000003 in hex, the same multiplier applied after each field.
    int h = ((status.hashCode() ^ 0xf4243) * 1000003 ^ textParcel.hashCode()) * 1000003 ^ lineBoxParcels.hashCode();
    // The multiply binds before the XOR, giving h * 1000003 XOR 1231 when isColdCall is true and
    // 1237 when it is false.
    return (true != isColdCall ? 1237 : 1231) ^ h * 1000003;
  }

  @Override
  public final String toString() {
    String statusText = status.toString();
    String textParcelText = textParcel.toString();
    String lineBoxParcelsText = lineBoxParcels.toString();
    // The flag is labelled fromColdCall here, not isColdCall.
    return StringUtil.builderOf("VkpResults{status=", statusText, ", textParcel=", textParcelText, ", lineBoxParcels=")
        .append(lineBoxParcelsText)
        .append(", fromColdCall=").append(isColdCall).append("}").toString();
  }
}
