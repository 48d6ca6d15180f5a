package androidx.camera.core;

import unnamed.MeteringPoint;

/** Stand-in for the camera library's metering point factory: maps view coordinates onto a preview of the given size. */
public class MeteringPointFactory {
    public static final float DEFAULT_POINT_SIZE = 0.15f;

    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f, DEFAULT_POINT_SIZE);
    }
}
