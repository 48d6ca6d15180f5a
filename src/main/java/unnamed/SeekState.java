package unnamed;

public final class SeekState extends h1 {
    public long pendingPosition;
    public xz0 pendingTarget;

    @Override
    public final boolean a(g1 owner) {
        ek4 seek = (ek4) owner;
        if (pendingPosition >= 0) return false;
        long pos = seek.i;
        if (pos < seek.j) {
            seek.j = pos;
        }
        pendingPosition = pos;
        return true;
    }

    @Override
    public final ge1[] b(g1 owner) {
        ek4 seek = (ek4) owner;
        long pos = pendingPosition;
        pendingPosition = -1;
        pendingTarget = null;
        return seek.v(pos);
    }
}
