/*
 * Applies one of three word-level operations to long arrays, chosen by mode: 0 copies source
 * words, 1 ORs source words into the destination, and any other mode sets bits. decodeBlock and
 * decodeBlockSized return true only when every word they wrote ended up zero, and modes other than
 * 0 and 1 always return false.
 */
package unnamed;

import com.zaxxer.sparsebits.SparseBitSet;
import java.util.Objects;

public final class BitSetOperation extends BlockCodec {
    public final byte mode;

    public BitSetOperation(byte b) {
        this.mode = b;
    }

    @Override
    public final boolean decodeBlock(int i, int i2, int i3, long[] jArr, long[] jArr2) {
        byte b = this.mode;
        boolean z = true;
        if (b == 0) {
            // The loop uses != rather than <, so the start index must not exceed the end index. An
            // empty range returns true, and z stays true only while every copied word is zero.
            for (int i5 = i2; i5 != i3; i5++) {
                long j = jArr2[i5];
                jArr[i5] = j;
                z = z && j == 0;
            }
            return z;
        }
        if (b != 1) {
            while (true) {
                if (i2 == i3) {
                    return false;
                }
                // Any mode other than 0 or 1 fills the range with all-ones words.
                jArr[i2] = -1;
                i2++;
            }
        } else {
            for (int i5 = i2; i5 != i3; i5++) {
                long j = jArr[i5] | jArr2[i5];
                jArr[i5] = j;
                z = z && j == 0;
            }
            return z;
        }
    }

    @Override
    public final int getVersion() {
        byte b = this.mode;
        // Mode 0 maps to 5, mode 1 maps to 9, and any other mode maps to 0.
        return b != 0 ? b != 1 ? 0 : 9 : 5;
    }

    @Override
    public final boolean accept(SparseBitSet token) {
        byte b = this.mode;
        // Only mode 1 null-checks the token, and every mode accepts it.
        if (b == 1) {
            Objects.requireNonNull(token);
        }
        return true;
    }

    @Override
    public final boolean decodeBlockSized(int i, int i2, long[] jArr, long[] jArr2, long j) {
        byte b = this.mode;
        boolean z = true;
        if (b != 0) {
            if (b != 1) {
                jArr[i2] = jArr[i2] | j;
                return false;
            }
            // Only the bits set in mask j are taken from the source. For example, destination
            // 0b0100, source 0b0011 and mask 0b0001 give 0b0101.
            long j2 = jArr[i2] | (jArr2[i2] & j);
            jArr[i2] = j2;
            if (j2 != 0) {
                return false;
            }
        } else {
            long j3 = jArr2[i2] & j;
            jArr[i2] = j3;
            if (j3 != 0) {
                return false;
            }
        }
        return z;
    }
}
