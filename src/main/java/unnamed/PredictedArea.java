package unnamed;

public final class PredictedArea {

  /** The x-coordinate of the left edge. */
  public final float xMin;

  /** The y-coordinate of the top edge. */
  public final float yMin;

  /** The x-coordinate of the right edge. */
  public final float xMax;

  /** The y-coordinate of the bottom edge. */
  public final float yMax;

  public float area() {
    if (isValid()) {
      return (xMax - xMin) * (yMax - yMin);
    }
    return 0;
  }

  public boolean isValid() {
    return xMin >= 0 && xMin < xMax && xMax <= 1 && yMin >= 0 && yMin < yMax && yMax <= 1;
  }

  /**
   * @param xMin The x-coordinate of the left edge.
   * @param yMin The y-coordinate of the top edge.
   * @param xMax The x-coordinate of the right edge.
   * @param yMax The y-coordinate of the bottom edge.
   */
  public PredictedArea(float xMin, float yMin, float xMax, float yMax) {
    this.xMin = xMin;
    this.yMin = yMin;
    this.xMax = xMax;
    this.yMax = yMax;
  }

  @Override
  public String toString() {
    return "PredictedArea{"
        + "xMin="
        + xMin
        + ", yMin="
        + yMin
        + ", xMax="
        + xMax
        + ", yMax="
        + yMax
        + ", confidenceScore="
        + 0.0F
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PredictedArea) {
      PredictedArea that = (PredictedArea) o;
      return (Float.floatToIntBits(this.xMin) == Float.floatToIntBits(that.xMin))
          && (Float.floatToIntBits(this.yMin) == Float.floatToIntBits(that.yMin))
          && (Float.floatToIntBits(this.xMax) == Float.floatToIntBits(that.xMax))
          && (Float.floatToIntBits(this.yMax) == Float.floatToIntBits(that.yMax))
          && (Float.floatToIntBits(0) == Float.floatToIntBits(0));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.xMin);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.yMin);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.xMax);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.yMax);
    h *= 1000003;
    h ^= Float.floatToIntBits(0);
    return h;
  }
}
