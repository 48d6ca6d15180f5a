package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

/**
 * One instance serves several unrelated roles. Each method casts the four Object fields to its own
 * types, so call only the methods that match the way this instance's fields were filled. The
 * Context constructor sets them for the archive and database methods.
 */
public final class ArchiveRepository implements ValueMapper {
    public Object dataDao;
    public Object database;
    public Object archiveDao;
    public Object context;
    public Object entityDao;
    public Object itemDao;
    public Object historyDao;

    public ArchiveRepository(Context context) {
        this.context = context.getApplicationContext();
        AppDatabase database = AppDatabase.getInstance(context);
        this.database = database;
        this.archiveDao = database.productDao();
        this.dataDao = database.teamDao();
    }


        /**
         * Adds a record only when the trimmed values differ. Null counts as empty, so null against
         * "  " adds nothing. Without a context, rawOldLabel is used as the field name.
         */
        public static void addChangedItem(Context context, ArrayList l, int oldResId, String rawOldLabel, String rawOldValue, String rawNewValue) {
                String fieldName = context != null ? context.getString(oldResId) : rawOldLabel;
                String trimmedOld = trimOrEmpty(rawOldValue);
                String trimmedNew = trimOrEmpty(rawNewValue);

                if (!trimmedOld.equals(trimmedNew)) {
                l.add(new ChangeRecord(fieldName, trimmedOld, trimmedNew));
            }
        }

        /**
         * Example: (" us ", "shoe", null, x) gives "US|shoe|". When all three parts are blank, the
         * trimmed fallback is used. If that is blank too, the result is a random UUID, so the
         * result is never empty but not repeatable.
         */
        public static String buildKey(String country, String keyword, String itemId, String fallback) {
                String normalizedCountry = trimOrEmpty(country).toUpperCase(Locale.US);
                String normalizedKeyword = trimOrEmpty(keyword);
                String normalizedItemId = trimOrEmpty(itemId);
                if (!normalizedCountry.isEmpty() || !normalizedKeyword.isEmpty() || !normalizedItemId.isEmpty()) {
                return normalizedCountry + "|" + normalizedKeyword + "|" + normalizedItemId;
            }
                String normalizedFallback = trimOrEmpty(fallback);
                if (!normalizedFallback.isEmpty()) {
                return normalizedFallback;
            }
                return UUID.randomUUID().toString();
        }

        /**
         * Duplicate tokens from both strings collapse to one. The output order follows HashMap
         * iteration, not the input order.
         */
        public static String joinUnique(String current, String incoming, String separator) {
                HashMap map = new HashMap();
                splitIntoMap(current, separator, map);
                splitIntoMap(incoming, separator, map);
                return TextUtils.join(separator, map.values());
        }

        public static void splitIntoMap(String value, String separator, HashMap map) {
                String normalized = trimOrEmpty(value);
                if (!normalized.isEmpty()) {
                // Only "," splits on commas. Any other separator splits on the fixed alternative
                // delimiter, not on the separator itself.
                String regex = !",".equals(separator) ? "\u3001" : ",";
                String[] parts = normalized.split(regex);
                for (String part : parts) {
                    String token = part.trim();
                    if (!token.isEmpty()) {
                        map.put(token, token);
                    }
                }
            }
        }

        public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    @Override
    public TokenRequest map(Object o) {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.database;
        String subType = (String) this.archiveDao;
        String scope = (String) this.dataDao;
        String senderId = (String) this.context;
        String grantToken = (String) o;

        TokenStore tokenStore = FirebaseInstanceId.i;
        String instanceKey = firebaseInstanceId.j();
        String firebaseInstallationsId = firebaseInstanceId.c.f();

        synchronized (tokenStore) {
            long currentTimeMillis = System.currentTimeMillis();
            String encodedToken = TokenCodec.encode(grantToken, currentTimeMillis, firebaseInstallationsId);
            if (encodedToken != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) tokenStore.preferences).edit();
                edit.putString(TokenStore.createKey(instanceKey, subType, scope), encodedToken);
                edit.commit();
            }
        }

        return Tasks.d(new CallbackHolder(senderId, grantToken));
    }

    /**
     * The archive id has the form "<lowercase scope>_<millis>_<8 chars of a UUID>". Two calls in
     * the same millisecond differ by the suffix.
     */
    public SyncRecord createLocalArchive(String scopeType, long relatedId, String password) {
        FragmentStore fragmentStore = (FragmentStore) this.archiveDao;
        long now = System.currentTimeMillis();

        String suffix = UUID.randomUUID().toString().substring(0, 8);
        String archiveId = scopeType.toLowerCase(Locale.US) + "_" + now + "_" + suffix;
        String name = null;

        String archiveName = !TextUtils.isEmpty(name)
                ? name
                : (
                this.context != null
                        ? ((Context) this.context).getString(
                        2131887910,
                        new Object[]{new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now))}
                )
                        : "\u65e7\u6279\u6b21 " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now))
        )
        ;

        // TEAM with a positive relatedId runs one query, TEAM with relatedId 0 or less runs
        // another, and any other scope reads all entities.
        List list = "TEAM".equals(scopeType) && relatedId > 0
                ? (List) DbTransactions.runQuery((AppDatabase_Impl) fragmentStore.source, true, false, new SqlQueryTask(password, relatedId, (byte) 3))
                : ("TEAM".equals(scopeType)
                ? (List) DbTransactions.runQuery((AppDatabase_Impl) fragmentStore.source, true, false, new CountTask(password, (byte) 8))
                : fragmentStore.getAllEntities());

        // totalCount is the size of the list read before the transaction runs.
        int totalCount = list.size();
        String sourceType = "TEAM".equals(scopeType) ? "team_local_archive" : "local_archive";

        SyncRecord archiveEntity = new SyncRecord();
        archiveEntity.code = archiveId;
        archiveEntity.name = scopeType;
        archiveEntity.extra = password;
        archiveEntity.note = archiveName;
        archiveEntity.startTime = now;
        archiveEntity.count = totalCount;
        archiveEntity.detail = sourceType;
        archiveEntity.title = null;

        AppDatabase appDatabase = (AppDatabase) this.database;
        TeamMemberSyncTask task = new TeamMemberSyncTask(this, archiveEntity, list, archiveId, scopeType, relatedId, password);
        appDatabase.runInTransaction((Runnable) new TransactionRunnable(task, (byte) 17));

        return archiveEntity;
    }

    /**
     * __MACOSX entries are not written, but their size still advances progress so the total
     * matches. The volume stream opened by openZipStream is always closed in finally, even on
     * failure.
     */
    public void extractZip(TypedDelegate request, ProgressTracker progressTracker) throws IOException {
        try {
            try (ZipEntryReader zipInputStream = this.openZipStream((ZipHeaderSource) request.config)) {
                for (ZipFileHeader fileHeader : (ArrayList<ZipFileHeader>) ((ClonableConfig) this.archiveDao).centralDirectory.fileHeaders) {
                    if (!fileHeader.fileName.startsWith("__MACOSX")) {
                        ((VolumeInputStream) this.context).prepareForEntry(fileHeader);
                        // A fresh 4096-byte buffer is used per entry.
                        byte[] buff = new byte[4096];
                        String outputPath = (String) request.outputPath;
                        this.extractEntry(zipInputStream, fileHeader, outputPath, progressTracker, buff);
                    } else {
                        progressTracker.advance(fileHeader.uncompressedSize);
                    }
                }
            }
        } finally {
            InputStream volumeStream = (VolumeInputStream) this.context;
            if (volumeStream != null) {
                volumeStream.close();
            }
        }
    }

    /**
     * Writes one entry under outputDir as a directory, a symlink or a file. Entries with flag bit
     * 6 set are refused.
     */
    public void extractEntry(ZipEntryReader reader, ZipFileHeader fileHeader, String outputDir, ProgressTracker progressTracker, byte[] buff) throws IOException {
        boolean isSymlink = checkIfSymLink(fileHeader);

        if (!outputDir.endsWith(PathSeparators.SEPARATOR)) {
            outputDir = CommonUtils.concat(outputDir, PathSeparators.SEPARATOR);
        }

        // Keep filename safe
        String safeFileName = fileHeader
                .fileName.replaceAll(":\\\\", "_")
                .replaceAll("[/\\\\]", Matcher.quoteReplacement(PathSeparators.SEPARATOR));

        File file = new File(outputDir, safeFileName);
        file.getAbsolutePath();

        String ca = file.getCanonicalPath();

        // A directory that already exists gets a trailing separator so it still matches the output
        // dir prefix when it equals that dir.
        if (file.isDirectory() && !ca.endsWith(PathSeparators.SEPARATOR)) {
            ca = CommonUtils.concat(ca, PathSeparators.SEPARATOR);
        }

        String da = new File(outputDir).getCanonicalPath();

        if (!da.endsWith(PathSeparators.SEPARATOR)) {
            da = CommonUtils.concat(da, PathSeparators.SEPARATOR);
        }

        // Both canonical paths end in a separator before the prefix test, so an output dir "/out/"
        // does not accept "/out2/x". An entry name that resolves outside the output dir is
        // rejected before anything is read or written.
        if (!ca.startsWith(da)) {
            throw new ChainedIOException("illegal file name that breaks out of the target directory: " + fileHeader.fileName);
        } else if (!ZipBits.isSet(fileHeader.generalPurposeFlags[0], 6)) {
            // Read the local file header of the entry and open its data stream
            PushbackInputStream source = reader.source;
            MemberHost headerReader = reader.headerReader;
            LittleEndianReader rawReader = (LittleEndianReader) headerReader.rawReader;
            LocalEntryHeader localHeader = new LocalEntryHeader();
            byte[] intBytes = new byte[4];
            byte[] intBuffer = (byte[]) rawReader.intBuffer;
            byte[] shortBuffer = (byte[]) rawReader.shortBuffer;
            int signature = rawReader.readInt(source);
            // a split archive marker may precede the local file header signature
            int headerSignature = signature == 808471376L ? rawReader.readInt(source) : signature;
            long entryLength = -1L;
            // Any other signature means there is no local header at this position. localHeader
            // becomes null and is reported below as a missing header.
            if (headerSignature != 67324752L) {
                localHeader = null;
            } else {
                LittleEndianReader.readFully(source, shortBuffer, shortBuffer.length);
                LittleEndianReader.readShort(0, shortBuffer);
                byte[] flagBytes = new byte[2];
                if (ZipIo.readBytes(source, flagBytes) != 2) {
                    ZipErrors.raise("Could not read enough bytes for generalPurposeFlags");
                    return;
                }
                localHeader.encrypted = ZipBits.isSet(flagBytes[0], 0);
                localHeader.dataDescriptorExists = ZipBits.isSet(flagBytes[0], 3);
                localHeader.fileNameUtf8 = ZipBits.isSet(flagBytes[1], 3);
                localHeader.generalPurposeFlags = flagBytes.clone();
                LittleEndianReader.readFully(source, shortBuffer, shortBuffer.length);
                localHeader.compressionMethod = CommonUtils.toCompressionMethod(LittleEndianReader.readShort(0, shortBuffer));
                localHeader.lastModifiedTime = rawReader.readInt(source);
                ZipIo.readBytes(source, intBytes);
                localHeader.crc = rawReader.readUnsignedInt(0, intBytes);
                Arrays.fill(intBuffer, (byte) 0);
                LittleEndianReader.readFully(source, intBuffer, 4);
                localHeader.compressedSize = rawReader.readUnsignedInt(0, intBuffer);
                Arrays.fill(intBuffer, (byte) 0);
                LittleEndianReader.readFully(source, intBuffer, 4);
                localHeader.uncompressedSize = rawReader.readUnsignedInt(0, intBuffer);
                LittleEndianReader.readFully(source, shortBuffer, shortBuffer.length);
                int fileNameLength = LittleEndianReader.readShort(0, shortBuffer);
                LittleEndianReader.readFully(source, shortBuffer, shortBuffer.length);
                localHeader.extraFieldLength = LittleEndianReader.readShort(0, shortBuffer);
                if (fileNameLength <= 0) {
                    ZipErrors.raise("Invalid entry name in local file header");
                    return;
                }
                byte[] fileNameBytes = new byte[fileNameLength];
                ZipIo.readBytes(source, fileNameBytes);
                String decodedName = FileNameDecoder.decode(fileNameBytes, localHeader.fileNameUtf8, null);
                localHeader.fileName = decodedName;
                localHeader.directory = decodedName.endsWith("/") || decodedName.endsWith("\\");
                int extraFieldLength = localHeader.extraFieldLength;
                if (extraFieldLength > 0) {
                    List extraRecords;
                    // An extra field shorter than 4 bytes is skipped unparsed. A parse failure on
                    // a longer field gives an empty list instead of aborting.
                    if (extraFieldLength < 4) {
                        if (extraFieldLength > 0) {
                            source.skip(extraFieldLength);
                        }
                        extraRecords = null;
                    } else {
                        byte[] extraBytes = new byte[extraFieldLength];
                        ZipIo.readBytes(source, extraBytes);
                        try {
                            extraRecords = headerReader.parseExtraRecords(extraFieldLength, extraBytes);
                        } catch (Exception e) {
                            extraRecords = Collections.EMPTY_LIST;
                        }
                    }
                    localHeader.extraRecords = extraRecords;
                }
                List records = localHeader.extraRecords;
                if (records != null && records.size() > 0) {
                    Zip64Info zip64Info = MemberHost.readZip64Info(localHeader.extraRecords, rawReader,
                            localHeader.uncompressedSize, localHeader.compressedSize, 0L, 0);
                    if (zip64Info != null) {
                        localHeader.zip64Info = zip64Info;
                        long uncompressed = zip64Info.uncompressedSize;
                        // Zip64 values replace the 32-bit sizes only when present. A value of -1
                        // means the field was absent.
                        if (uncompressed != -1L) {
                            localHeader.uncompressedSize = uncompressed;
                        }
                        long compressed = zip64Info.compressedSize;
                        if (compressed != -1L) {
                            localHeader.compressedSize = compressed;
                        }
                    }
                }
                MemberHost.readAesExtraRecord(localHeader, rawReader);
                // Encrypted entries without the AES record get method 3 when flag bit 6 is set and
                // method 2 otherwise. Only 2 and 4 can be decrypted below.
                if (localHeader.encrypted && localHeader.encryptionMethod != 4) {
                    if (ZipBits.isSet(localHeader.generalPurposeFlags[0], 6)) {
                        localHeader.encryptionMethod = 3;
                    } else {
                        localHeader.encryptionMethod = 2;
                    }
                }
            }
            reader.localHeader = localHeader;
            LocalEntryHeader openedHeader;
            if (localHeader == null) {
                openedHeader = null;
            } else {
                String headerName = localHeader.fileName;
                if (!headerName.endsWith("/") && !headerName.endsWith("\\") && localHeader.compressionMethod == 1
                        && localHeader.uncompressedSize < 0L) {
                    HeaderErrors.raise("Invalid local file header for: " + localHeader.fileName
                            + ". Uncompressed size has to be set for entry of compression type store which is not a directory");
                    return;
                }
                reader.crc.reset();
                LocalEntryHeader entryHeader = reader.localHeader;
                // The central directory's CRC, sizes and directory flag replace the values read
                // from the local header, so the entry length below comes from the central
                // directory.
                entryHeader.crc = fileHeader.crc;
                entryHeader.compressedSize = fileHeader.compressedSize;
                entryHeader.uncompressedSize = fileHeader.uncompressedSize;
                entryHeader.directory = fileHeader.directory;
                reader.canSkipDataDescriptor = true;
                // A stored entry (method 1) is read for exactly uncompressedSize bytes. Other
                // methods read compressedSize minus the encryption header bytes, e.g.
                // compressedSize 1000 with 12 bytes of overhead gives entryLength 988.
                if (ZipCodes.matches(ZipIo.compressionOf(entryHeader), 1)) {
                    entryLength = entryHeader.uncompressedSize;
                } else if (!entryHeader.dataDescriptorExists || reader.canSkipDataDescriptor) {
                    long compressedSize = entryHeader.compressedSize;
                    int headerOverhead;
                    if (entryHeader.encrypted) {
                        if (ZipCodes.matches(entryHeader.encryptionMethod, 4)) {
                            AesExtraRecord aesRecord = entryHeader.aesExtraRecord;
                            int keyStrength;
                            // An AES entry needs a key strength from its extra record to know the
                            // salt length. Without it the entry length cannot be computed.
                            if (aesRecord == null || (keyStrength = aesRecord.keyStrength) == 0) {
                                ZipErrors.raise("AesExtraDataRecord not found or invalid for Aes encrypted entry");
                                return;
                            }
                            headerOverhead = ZipCodes.saltLength(keyStrength) + 12;
                        } else if (ZipCodes.matches(entryHeader.encryptionMethod, 2)) {
                            headerOverhead = 12;
                        } else {
                            headerOverhead = 0;
                        }
                    } else {
                        headerOverhead = 0;
                    }
                    entryLength = compressedSize - headerOverhead;
                }
                EntryInputStream entryStream = new EntryInputStream();
                entryStream.bytesRead = 0L;
                entryStream.singleByte = new byte[1];
                entryStream.source = source;
                entryStream.limit = entryLength;
                CipherStream cipherStream;
                if (!entryHeader.encrypted) {
                    char[] password = reader.password;
                    cipherStream = new EntryCipherStream(entryStream, entryHeader, password, 4096, true, (byte) 0);
                } else {
                    int encryptionMethod = entryHeader.encryptionMethod;
                    if (encryptionMethod == 4) {
                        char[] password = reader.password;
                        AesCipherStream aesStream = new AesCipherStream(entryStream, entryHeader, password, 4096, true);
                        cipherStream = aesStream;
                        aesStream.singleByte = new byte[1];
                        aesStream.aesBlock = new byte[16];
                        aesStream.aesBlockOffset = 0;
                        aesStream.aesBlockRemaining = 0;
                        aesStream.outputOffset = 0;
                        aesStream.outputLength = 0;
                        aesStream.copyLength = 0;
                        aesStream.copiedLength = 0;
                    } else {
                        if (encryptionMethod != 2) {
                            ZipErrors.raise("Entry [" + entryHeader.fileName + "] Strong Encryption not supported");
                            return;
                        }
                        char[] password = reader.password;
                        cipherStream = new EntryCipherStream(entryStream, entryHeader, password, 4096, true, (byte) 1);
                    }
                }
                DecompressingStream decompressor;
                if (ZipIo.compressionOf(entryHeader) == 2) {
                    InflatingStream inflatingStream = new InflatingStream(cipherStream);
                    decompressor = inflatingStream;
                    inflatingStream.singleByte = new byte[1];
                    // The nowrap inflater reads raw deflate data, which is how ZIP stores it.
                    inflatingStream.inflater = new Inflater(true);
                    inflatingStream.buffer = new byte[4096];
                } else {
                    decompressor = new StoredStream(cipherStream);
                }
                reader.decompressor = decompressor;
                reader.entryEnded = false;
                openedHeader = reader.localHeader;
            }

            String entryName = fileHeader.fileName;
            if (openedHeader == null) {
                ZipErrors.raise(CommonUtils.concat("Could not read corresponding local file header for file header: ", entryName));
                return;
            }
            // The local header name must equal the central directory name. Otherwise the stream is
            // positioned on a different entry.
            if (!entryName.equals(openedHeader.fileName)) {
                ZipErrors.raise("File header and local file header mismatch");
                return;
            }

            if (fileHeader.directory) {
                if (!file.exists() && !file.mkdirs()) {
                    ZipErrors.raise(CommonUtils.appendFile((File) file, "Could not create directory: "));
                    return;
                }
            } else if (isSymlink) {
                // The link target is the whole entry data. The size is cast to int and must be
                // read in one call.
                int linkLength = (int) fileHeader.uncompressedSize;
                byte[] linkBytes = new byte[linkLength];
                if (reader.read(linkBytes, 0, linkLength) != linkLength) {
                    ZipErrors.raise("Could not read complete entry");
                    return;
                }
                progressTracker.advance(linkLength);
                String linkTarget = new String(linkBytes);
                if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                    ZipErrors.raise("Could not create parent directories");
                    return;
                }
                try {
                    Path targetPath = Paths.get(linkTarget);
                    if (file.exists() && !file.delete()) {
                        throw new ChainedIOException("Could not delete existing symlink " + file);
                    }
                    Files.createSymbolicLink(file.toPath(), targetPath);
                } catch (NoSuchMethodError noSymlinkSupport) {
                    try (OutputStream outputStream = new FileOutputStream(file)) {
                        outputStream.write(linkTarget.getBytes());
                    }
                }
            } else {
                if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                    throw new ChainedIOException("Unable to create parent directories: " + file.getParentFile());
                }

                try {
                    try (OutputStream outputStream = new FileOutputStream(file)) {
                        int readLen;
                        while ((readLen = reader.read(buff, 0, buff.length)) != -1) {
                            outputStream.write(buff, 0, readLen);
                            progressTracker.advance(readLen);
                        }
                    }
                } catch (Exception exp) {
                    if (file.exists()) {
                        file.delete();
                    }

                    throw exp;
                }
            }

            if (!isSymlink) {
                try {
                    Path path = file.toPath();
                    ZipFileAttributes.applyAttributes(path, fileHeader.externalAttributes);
                    long lastModifiedMillis = fileHeader.lastModifiedTime;
                    // The modification time is applied only when it is positive and the path
                    // exists. Failures to set it are ignored.
                    if (lastModifiedMillis > 0L && Files.exists(path)) {
                        try {
                            FileTime ft = FileTime.fromMillis(ZipIo.toJavaTime(lastModifiedMillis));
                            Files.setLastModifiedTime(path, ft);
                        } catch (Exception ignored) {
                        }
                    }
                } catch (NoSuchMethodError noNioSupport) {
                    file.setLastModified(ZipIo.toJavaTime(fileHeader.lastModifiedTime));
                }
            }
        } else {
            ZipErrors.raise("Entry with name " + fileHeader.fileName
                    + " is encrypted with Strong Encryption. Zip4j does not support Strong Encryption, as this is patented.");
        }
    }

    /**
     * Names ending ".zip.001" are read as numbered volumes. All others go through one
     * RandomAccessFile, which for split archives starts at the end record's disk number. The
     * stream is kept in context so extractZip can close it.
     */
    public ZipEntryReader openZipStream(ZipHeaderSource headerSource) throws IOException {
        ClonableConfig config = (ClonableConfig) this.archiveDao;
        VolumeInputStream zipInputStream;
        if (config.zipFile.getName().endsWith(".zip.001")) {
            File x = config.zipFile;
            NumberedVolumeStream numberedStream = new NumberedVolumeStream();
            File[] book = ZipFileAttributes.listVolumeFiles(x);
            numberedStream.volumeFile = new NumberedVolumeFile((File[]) book, x);
            zipInputStream = numberedStream;
        } else {
            File x = config.zipFile;
            boolean isSplit = config.splitArchive;
            int diskNumber = config.endRecord.diskNumber;
            StandardVolumeStream standardStream = new StandardVolumeStream();
            standardStream.currentDiskNumber = 0;
            standardStream.singleByte = new byte[1];
            standardStream.randomAccessFile = new RandomAccessFile(x, "r");
            standardStream.zipFile = x;
            standardStream.splitArchive = isSplit;
            standardStream.lastDiskNumber = diskNumber;
            if (isSplit) {
                standardStream.currentDiskNumber = diskNumber;
            }

            zipInputStream = standardStream;
        }

        this.context = zipInputStream;

        ZipFileHeader localFileHeader = null;
        // An archive with no entries skips preparing the first entry.
        if (config.centralDirectory.fileHeaders.size() != 0) {
            localFileHeader = (ZipFileHeader) config.centralDirectory.fileHeaders.get(0);
        }

        if (localFileHeader != null) {
            ((VolumeInputStream) this.context).prepareForEntry(localFileHeader);
        }

        VolumeInputStream volumeStream = (VolumeInputStream) this.context;
        char[] password = (char[]) this.dataDao;
        ZipEntryReader entryReader = new ZipEntryReader();
        entryReader.headerReader = new MemberHost((byte) 5);
        entryReader.crc = new CRC32();
        entryReader.canSkipDataDescriptor = false;
        entryReader.closed = false;
        entryReader.entryEnded = false;
        // The pushback buffer allows up to 4096 bytes to be unread back into the stream.
        entryReader.source = new PushbackInputStream(volumeStream, 4096);
        entryReader.password = password;
        entryReader.config = headerSource;
        return entryReader;
    }

    public List listEntries() {
        return (List) DbTransactions.runQuery((cn.ixmetec.hxhcheck.AppDatabase_Impl) this.database, true, false, new BatchQueryTask((byte) 14));
    }

    /**
     * Fewer than 4 attribute bytes, or null, means the entry is not a symlink.
     */
    private static boolean checkIfSymLink(ZipFileHeader fileHeader) {
        byte[] b = fileHeader.externalAttributes;
        if (b != null && b.length >= 4) {
            return ZipBits.isSet(b[3], 5);
        }

        return false;
    }

    /**
     * All four page actions are handled first, then only the applicable ones are re-added. Nothing
     * is added with no adapter, zero items, or r false.
     */
    public void updatePageAccessibility() {
        MultiTypeHolder previousCommand = (MultiTypeHolder) this.archiveDao;
        MultiTypeHandler handler = (MultiTypeHandler) this.database;
        ViewPager2 pager = (ViewPager2) this.context;
        final int accessibilityActionPageLeftId = android.R.id.accessibilityActionPageLeft;
        ViewCompat.removeAccessibilityAction(pager, accessibilityActionPageLeftId);
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight);
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp);
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown);

        if (pager.getAdapter() == null) {
        } else {
            final int itemCount = pager.getAdapter().getItemCount();
            if (itemCount != 0) {
                if (!pager.isUserInputEnabled()) {
                } else {
                    if (pager.getOrientation() == 0) {
                        // Layout direction 1 is RTL, where the forward action is "page left".
                        boolean isRtl = pager.getLayoutDirection() == 1;
                        int nextItem = isRtl ? accessibilityActionPageLeftId : android.R.id.accessibilityActionPageRight;
                        int previousItem = isRtl ? android.R.id.accessibilityActionPageRight : accessibilityActionPageLeftId;

                        // Forward is offered only while the current item is below itemCount - 1,
                        // and backward only while it is above 0.
                        if (pager.getCurrentItem() < itemCount - 1) {
                            ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(nextItem, (CharSequence) null), null, (view, arguments) -> handler.advancePage(view));
                        }
                        if (pager.getCurrentItem() > 0) {
                            ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(previousItem, (CharSequence) null), null, (view, arguments) -> previousCommand.advancePage(view));
                        }
                    } else {
                        if (pager.getCurrentItem() < itemCount - 1) {
                            ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, (CharSequence) null), null, (view, arguments) -> handler.advancePage(view));
                        }
                        if (pager.getCurrentItem() > 0) {
                            ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, (CharSequence) null), null, (view, arguments) -> previousCommand.advancePage(view));
                        }
                    }
                }
            }
        }
    }

    public ArchiveRepository() {
    }

    /**
     * The check database's batch rows in their short form, newest first.
     */
    public List getAll() {
        return (List) DbTransactions.run((ma4) this.database, true, false, new BatchQueryTask((byte) 14));
    }

    }
