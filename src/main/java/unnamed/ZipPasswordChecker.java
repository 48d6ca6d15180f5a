/*
 * Decrypting entry stream whose decryptor factory behaves according to mode. Mode 0 returns a
 * fixed MultiModeDispatcher. Other modes check the password against the entry's 12-byte encryption
 * header and then return a decrypter that holds the keys. The check seeds the key state, feeds it
 * the password bytes and then runs the header bytes through the keys. A mismatch on the last
 * header byte, or a null or empty password, reports "Wrong password!" through Diagnostics.
 */
package unnamed;

public final class ZipPasswordChecker extends DecryptingInputStream {
    public final byte mode;

    public ZipPasswordChecker(EntryInputStream source, EntryHeader header, char[] password, int bufferSize, boolean utf8Password, byte mode) {
        super(source, header, password, bufferSize, utf8Password);
        this.mode = mode;
    }

    @Override
    public final Decrypter createFileDecryptor(EntryHeader header, char[] password, boolean utf8Password) {
        switch(this.mode) {
            case 0:
                // This mode reads no header and checks no password.
                return new MultiModeDispatcher((byte)13);
            default:
                long crc = header.crc;
                long modTime = header.modTime;
                byte[] encryptionHeader = new byte[12];
                // These are the 12 bytes the loop below decrypts, so the header must be read
                // before the check.
                this.readHeader(encryptionHeader);
                int i = 0;
                KeyedDecrypter decrypter = new KeyedDecrypter((byte)19, false);
                Crc32Generator keys = new Crc32Generator();
                decrypter.keys = keys;
                if (password != null && password.length > 0) {
                    // standard ZipCrypto key initialisation
                    int[] state = keys.state;
                    state[0] = 305419896;
                    state[1] = 591751049;
                    state[2] = 878082192;
                    byte[] passwordBytes = PasswordBytes.encode(password, utf8Password);

                    for (byte b : passwordBytes) {
                        keys.update((byte)(b & 255));
                    }

                    byte current = encryptionHeader[0];

                    // Each pass decrypts the current byte and feeds the result back into the keys:
                    // passes 1 to 11 handle bytes 0 to 10 and then load the next byte, and pass 12
                    // checks and feeds byte 11.
                    while (i < 12) {
                        // the last header byte must match the CRC or the modification time
                        if (++i == 12) {
                            byte check = (byte)(keys.nextByte() ^ current);
                            // The check byte is accepted if it equals the CRC's top byte (a crc of
                            // 0xA1B2C3D4 gives 0xA1) or bits 8 to 15 of the modification time
                            // (0x6B3C gives 0x6B).
                            if (check != (byte)((int)(crc >> 24)) && check != (byte)((int)(modTime >> 8))) {
                                Diagnostics.throwCustomException("Wrong password!");
                                return null;
                            }
                        }

                        keys.update((byte)(keys.nextByte() ^ current));
                        if (i != 12) {
                            current = encryptionHeader[i];
                        }
                    }

                    return decrypter;
                } else {
                    Diagnostics.throwCustomException("Wrong password!");
                    return null;
                }
        }
    }
}
