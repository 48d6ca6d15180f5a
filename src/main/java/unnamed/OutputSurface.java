/*
 * Immutable value that pairs a non-null EGL surface with its width and height. Equality, hashing
 * and text form all use these three fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface {
  public final int height;
  public final EGLSurface eglSurface;
  public final int width;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
        return true;
    }
    if (!(obj instanceof OutputSurface)) {
        return false;
    }
    OutputSurface outputSurface = (OutputSurface) obj;
    return this.eglSurface.equals(outputSurface.eglSurface) && this.width == outputSurface.width && this.height == outputSurface.height;
  }

  @Override
  public final int hashCode() {
    // Mixes the fields in order using xor and multiplication by 1000003, so objects that equals
    // treats as equal always get the same hash.
    return (((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003 ^ this.height;
  }

  @Override
  public final String toString() {
    StringBuilder append = new StringBuilder("OutputSurface{eglSurface=").append(this.eglSurface).append(", width=").append(this.width).append(", height=");
    return FipsMode.build(append, this.height, "}");
  }

  public OutputSurface(EGLSurface eglSurface, int width, int height) {
  // A null surface is rejected. The throw null after the helper call ensures the constructor
  // cannot finish with a null surface even if the helper returns.
  if (eglSurface == null) {
      Checks.throwNullPointer("Null eglSurface");
      throw null;
  } else {
      this.eglSurface = eglSurface;
      this.width = width;
      this.height = height;
  }
}
}
