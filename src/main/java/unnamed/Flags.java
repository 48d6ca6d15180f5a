package unnamed;

/**
 * A dynamic range a camera output is encoded in: its encoding and bit depth. DEFAULT is standard
 * dynamic range at 8 bits.
 */
public final class Flags {
    public static final int ENCODING_SDR = 1;
    public static final Flags DEFAULT = new Flags(ENCODING_SDR, 8);

    public final int encoding;
    public final int bitDepth;

    public Flags(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
