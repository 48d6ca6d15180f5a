/*
 * Validates, measures and writes UTF-8 over byte arrays and Java strings, reading bytes as signed
 * values, so -62 is 0xC2 and -65 is 0xBF. isWellFormedUtf8 walks a byte range and hands any
 * truncated trailing sequence to decodeSequence. encodedLength counts the bytes a string needs,
 * and encodeUtf8 writes them into a caller's buffer and returns the end position. Both string
 * paths raise UnpairedSurrogateException for a lone surrogate.
 */
package unnamed;

public abstract class Utf8Coder {

    /**
     * Checks the bytes from index up to limit, exclusive. A range that is all ASCII returns at
     * once after the first loop.
     */
    public static boolean isWellFormedUtf8(int index, int limit, byte[] bytes) {
        int pos;
        byte lead;
        byte next;
        int tail = 0;
        for(pos = index; pos < limit && bytes[pos] >= 0; ++pos) {
            ;
        }
        if (pos >= limit) {
            return true;
        } else {
            while(pos < limit) {
                lead = bytes[pos++];
                // ASCII 位元組
                if (lead >= 0) {
                    continue;
                }
                // 檢查是否為兩個 Byte 的編碼
                if (lead < -32) {
                    if (pos >= limit) {
                        // A two-byte lead as the last byte keeps its own nonzero value in tail, so
                        // the result is false.
                        tail = lead;
                        break;
                    }
                    // Leads below -62 (0xC2) are rejected. This covers 0xC0 and 0xC1, which would
                    // only give overlong encodings, and stray continuation bytes 0x80 to 0xBF.
                    if (lead >= -62) {
                        next = bytes[pos++];
                        // 後續位元組必須為 10xxxxxx
                        if (next > -65) {
                            return false;
                        }
                        continue;
                    }
                    return false;
                }
                // 檢查是否為三個 Byte 的編碼
                if (lead < -16) {
                    if (pos >= limit - 1) {
                        tail = decodeSequence(pos, limit, bytes);
                        break;
                    }
                    // Lead 0xE0 with a second byte below 0xA0 is overlong, and lead 0xED with a
                    // second byte from 0xA0 encodes a surrogate.
                    byte second = bytes[pos++];
                    // 排除過長編碼與代理項範圍
                    if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                        return false;
                    }
                    next = bytes[pos++];
                    // 後續位元組必須為 10xxxxxx
                    if (next > -65) {
                        return false;
                    }
                    continue;
                }

                // 四個 Byte 的編碼
                if (pos >= limit - 2) {
                    tail = decodeSequence(pos, limit, bytes);
                    break;
                }

                // Worked check: lead 0xF0 (-16) shifted by 28 wraps to 0, so second byte 0x90
                // (-112) gives 0 and passes, while 0x8F (-113) gives -1 and fails as overlong. The
                // same formula rejects 0xF4 with a second byte of 0x90 or above, and every lead
                // past 0xF4.
                next = bytes[pos++];
                // 檢查第二位元組與首位元組組合後的碼點範圍
                if (next > -65 || (next + 112 + (lead << 28) >> 30) != 0) {
                    return false;
                }
                next = bytes[pos++];
                if (next > -65) {
                    return false;
                }
                next = bytes[pos++];
                // 後續位元組必須為 10xxxxxx
                if (next > -65) {
                    return false;
                }
            }
        }
        // 結尾不完整的序列只有在組合值為 0 時才算合法
        return tail == 0;
    }

    // 將結尾不完整序列的位元組組合成一個值；格式不符時回傳 -1
    public static int decodeSequence(int index, int limit, byte[] bytes) {
        // index points just past the lead byte, so remaining counts the 0, 1 or 2 continuation
        // bytes present. Callers here never pass more; a larger count raises AssertionError.
        int remaining = limit - index;
        byte lead = bytes[index - 1];
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining == 2) {
                    byte second = bytes[index];
                    byte third = bytes[index + 1];
                    if (lead > -12 || second > -65 || third > -65) {
                        return -1;
                    }
                    // The lead byte stays in the low byte of each combined value and is nonzero.
                    // So, as with -1, isWellFormedUtf8 returns false for every truncated tail.
                    return lead ^ second << 8 ^ third << 16;
                }
                throw new AssertionError();
            }
            byte second = bytes[index];
            if (lead <= -12 && second <= -65) {
                return lead ^ second << 8;
            }
            return -1;
        }
        // Leads above -12 (0xF4) start no valid sequence, so they give -1.
        return lead <= -12 ? (int)lead : -1;
    }


    /**
     * Starts from one byte per char and adds the extra bytes; the first loop skips the ASCII
     * prefix.
     */
    public static int encodedLength(String text) {
        int length = text.length();
        int index;
        for(index = 0; index < length && text.charAt(index) < 128; ++index) {
            ;
        }
        int total = length;
        while(index < length) {
            char ch = text.charAt(index);
            if (ch < 2048) {
                // (127 - ch) >>> 31 is 1 for ch above 127 and 0 otherwise. For example, é (233)
                // gives 127 - 233 = -106, whose sign bit adds one byte, for two in total.
                total += 127 - ch >>> 31;
                ++index;
            } else {
                // From the first char at or above 2048, this inner loop handles the rest of the
                // string. Such chars add 2, for three bytes, and a valid surrogate pair adds 2 and
                // skips its low half, giving four bytes for two chars.
                int fullLength = text.length();
                int extra = 0;
                for(; index < fullLength; ++index) {
                    ch = text.charAt(index);
                    if (ch < 2048) {
                        extra += 127 - ch >>> 31;
                    } else {
                        extra += 2;
                        if (ch >= '\ud800' && ch <= '\udfff') {
                            // codePointAt returns a lone unit itself when it is not part of a
                            // pair, so a value below 65536 marks an unpaired surrogate.
                            if (Character.codePointAt(text, index) < 65536) {
                                throw new UnpairedSurrogateException(index, fullLength);
                            }
                            ++index;
                        }
                    }
                }
                total += extra;
                break;
            }
        }
        // total can only fall below length if the int sum wrapped past its maximum. Adding 2^32
        // recovers the true count for the message.
        if (total < length) {
            long overflow = 4294967296L;
            long actual = total + overflow;
            ErrorThrower.throwArgumentWithLong(actual, "UTF-8 length does not fit in int: ");
            return 0;
        }
        return total;
    }

    /**
     * Returned by encodeUtf8 after EncodeErrors.failWriting is called.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        if (RuntimeFeatures.primarySupported && RuntimeFeatures.secondarySupported) {
            int marker = PlatformInfo.marker;
        }
    }

    /**
     * Writes text into out starting at offset, using at most length bytes, and returns the
     * position after the last byte written.
     */
    public static int encodeUtf8(String text, byte[] out, int offset, int length) {
        int textLength = text.length();
        int index = 0;
        int pos ;
        for (index = 0; index < textLength; ++index) {
            char ch = text.charAt(index);
            // The ASCII fast path stops at the first non-ASCII char or when the buffer is full;
            // either case continues in the loop below.
            if(index + offset >= offset + length) {
                break;
            }
            if (ch >= 128) {
                break;
            }
            out[index + offset] = (byte)ch;
        }

        // 如果整句都是ASCII則會提前跑完所有迴圈，此時 index == textLength
        if (index == textLength) {
            return offset + index;
        }

        pos = offset + index;

        for (; index < textLength; ++index) {
            char ch = text.charAt(index);
            if (ch < 128 && pos < offset + length) {
                out[pos] = (byte)ch;
                ++pos;
            } else if (ch < 2048 && pos <= offset + length - 2) {
                // 0x3C0 = 0000 0011 1100 0000
                // 0x780 = 0000 0111 1000 0000
                out[pos] = (byte)(0x3C0 | ch >>> 6);
                // The byte cast keeps only the low 8 bits, so the lead written above is 0xC0 plus
                // ch >>> 6. For example, é (0xE9) becomes C3 A9.
                out[pos + 1] = (byte)(0x80 | 0x3F & ch);
                pos += 2;
            } else if (ch >= '\ud800' && ch <= '\udfff' || pos > offset + length - 3) {
                // With four bytes of room, a valid pair is written as four bytes; for example,
                // U+1F600 gives F0 9F 98 80. An unpaired surrogate throws instead.
                if (pos <= offset + length - 4) {
                    if (index + 1 != text.length()) {
                        char low = text.charAt(index + 1);
                        if (Character.isSurrogatePair(ch, low)) {
                            ++index;
                            int codePoint = Character.toCodePoint(ch, low);
                            out[pos] = (byte)(0xF0 | codePoint >>> 18);
                            out[pos + 1] = (byte)(0x80 | codePoint >>> 12 & 0x3F);
                            out[pos + 2] = (byte)(0x80 | codePoint >>> 6 & 0x3F);
                            pos += 4;
                            out[pos - 1] = (byte)(0x80 | codePoint & 0x3F);
                            continue;
                        }
                        ++index;
                    }
                    throw new UnpairedSurrogateException(--index, textLength);
                }
                // With less room, an unpaired surrogate still throws, while a valid pair or any
                // other char reaches failWriting.
                if (ch >= '\ud800' && ch <= '\udfff') {
                    // index + 1 != textLength 相當於 index != textLength - 1
                    if (index + 1 == text.length() || !Character.isSurrogatePair(ch, text.charAt(index + 1))) {
                        throw new UnpairedSurrogateException(index, textLength);
                    }
                }
                EncodeErrors.failWriting(ch, pos);
                return ZERO;
            } else {
                // 0x1E0 == 0000 0001 1110 0000
                // 0x3E0 == 0000 0011 1110 0000
                out[pos] = (byte)(0x1E0 | ch >>> 12);
                // The same low-byte truncation gives 0xE0 plus ch >>> 12 for the lead. For
                // example, 中 (U+4E2D) becomes E4 B8 AD.
                out[pos + 1] = (byte)(0x80 | 0x3F & ch >>> 6);
                out[pos + 2] = (byte)(0x80 | 0x3F & ch);
                pos += 3;
            }
        }
        // pos minus offset is the number of bytes written.
        return pos;
    }
}
