/*
 * Holds text recognizer settings as an immutable value, with equality and hashing over all four
 * fields.
 */
package unnamed;

public final class TextRecognizerOptions {
  public final String configLabel;
  public final String modelDir;
  public final String languageHint;
  public final boolean enableLowLatencyInBackground;

  public TextRecognizerOptions(String configLabel, String modelDir, String languageHint, boolean enableLowLatencyInBackground) {
    this.configLabel = configLabel;
    this.modelDir = modelDir;
    this.languageHint = languageHint;
    this.enableLowLatencyInBackground = enableLowLatencyInBackground;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TextRecognizerOptions)) {
      return false;
    }
    TextRecognizerOptions that = (TextRecognizerOptions) obj;
    // All three strings are dereferenced, so a null field in this object throws a
    // NullPointerException here and in hashCode.
    return this.configLabel.equals(that.configLabel) && this.modelDir.equals(that.modelDir) && this.languageHint.equals(that.languageHint) && this.enableLowLatencyInBackground == that.enableLowLatencyInBackground;
  }

  @Override
  public final int hashCode() {
    // Each field's hash is folded in order by xor and multiplication by 1000003; the boolean uses
    // 1231 for true and 1237 for false, the same values as Boolean.hashCode.
    return ((((((configLabel.hashCode() ^ 1000003) * 1000003) ^ modelDir.hashCode()) * 1000003) ^ languageHint.hashCode()) * 1000003) ^ (enableLowLatencyInBackground ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "VkpTextRecognizerOptions{configLabel=" + configLabel + ", modelDir=" + modelDir + ", languageHint=" + languageHint + ", enableLowLatencyInBackground=" + enableLowLatencyInBackground + "}";
  }
}
