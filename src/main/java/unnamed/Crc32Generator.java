/*
 * Builds a byte-wise CRC table and keeps a three-word state that each input byte advances.
 * nextByte derives an output byte from that state without changing it.
 */
package unnamed;

public final class Crc32Generator {
    /**
     * Entries are produced by eight shift-and-xor steps per index with the reflected CRC-32
     * polynomial.
     */
    public static final int[] crcTable = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 1) == 1) {
                    int shifted = crc >>> 1;
                    crc = shifted ^ 0xEDB88320;
                } else {
                    crc = crc >>> 1;
                }
            }
            crcTable[i] = crc;
        }
    }

    public final int[] state = new int[3];

    /**
     * Forcing bit 1 on makes o even-free of zero. For example, state[2] = 0x100 gives o = 0x102,
     * so 0x102 × 0x103 = 0x10506, and after >>> 8 and the mask the result is 0x05.
     */
    public final byte nextByte() {
        int o = this.state[2] | 2;
        return (byte) (((o * (o ^ 1)) >>> 8) & 255);
    }

    public final void update(byte b) {
        int temp;
        int crc = this.state[0];
        // The byte is sign-extended, so the mask keeps the index in 0 to 255; for instance, b = -1
        // with a low state byte of 0 gives index 255.
        int index = (crc ^ b) & 255;
        temp = crcTable[index];
        crc = (crc >>> 8) ^ temp;
        this.state[0] = crc;
        temp = crc & 255;
        crc = this.state[1];
        crc += temp;
        this.state[1] = crc;
        crc = (crc * 134775813) + 1;
        this.state[1] = crc;
        // The arithmetic shift may bring in sign bits, but the mask two lines later keeps only the
        // top byte.
        temp = crc >> 24;
        crc = this.state[2];
        temp &= 255;
        index = (crc ^ temp) & 255;
        temp = crcTable[index];
        crc = crc >>> 8;
        crc ^= temp;
        this.state[2] = crc;
    }
}
