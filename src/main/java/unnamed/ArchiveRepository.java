/*
 * Groups unrelated helpers around seven untyped Object fields whose meaning depends on the calling
 * method. The Context constructor fills them with database handles, map reads them as a Firebase
 * instance and token strings, the zip methods treat them as a ZipModel, a password char array and
 * the open split stream, and updatePageAccessibility reads a ViewPager2 and two page commands.
 * Each method casts the fields it needs, so an instance only works for methods whose casts match
 * what was stored. extractZip calls openZipStream first, which leaves the split stream in context
 * for extractZip to reposition and close.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdStore;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.NumberedSplitFileInputStream;
import net.lingala.zip4j.io.inputstream.SplitFileInputStream;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.io.inputstream.ZipStandardSplitFileInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.LocalFileHeader;
import net.lingala.zip4j.model.Zip4jConfig;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.util.BitUtils;
import net.lingala.zip4j.util.FileUtils;
import net.lingala.zip4j.util.InternalZipConstants;
import net.lingala.zip4j.util.Zip4jUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;

public final class ArchiveRepository implements ValueMapper {
    public Object dataDao;
    public Object database;
    public Object archiveDao;
    public Object context;
    public Object entityDao;
    public Object itemDao;
    public Object historyDao;

    /**
     * Keeps the application context rather than the caller's, and puts the product DAO in
     * archiveDao and the team DAO in dataDao; the other fields stay null.
     */
    public ArchiveRepository(Context context) {
        this.context = context.getApplicationContext();
        AppDatabase database = AppDatabase.getInstance(context);
        this.database = database;
        this.archiveDao = database.productDao();
        this.dataDao = database.teamDao();
    }


        /**
         * Adds a ChangeRecord only when the trimmed old and new values differ, so null, empty and
         * blank count as equal: old " 5 " and new "5" add nothing, while old null and new "6" add
         * "" to "6". The label comes from the resource when a context is given, otherwise from
         * rawOldLabel.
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
         * When any of the three parts is non-blank the key keeps all three slots, so " cn ", null,
         * "42" gives "CN||42". With all three blank the trimmed fallback is used, and if that is
         * blank too a random UUID is returned, which differs on every call.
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
         * Merges both lists into one without repeated tokens, since each token is a HashMap key:
         * "a,b" and "b,c" with "," yield a, b and c once each. HashMap gives no ordering
         * guarantee, so the joined order may differ from the input order.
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
                // Only a comma separator splits on commas; any other separator splits on this
                // single fixed character, while joinUnique still joins with the separator it was
                // given.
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
    public Object map(Object o) {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.database;
        String subType = (String) this.archiveDao;
        String scope = (String) this.dataDao;
        String senderId = (String) this.context;
        String grantToken = (String) o;

        InstanceIdStore.saveToken(firebaseInstanceId, subType, scope, grantToken);
        return Tasks.forResult(InstanceIdStore.result(senderId, grantToken));
    }

    /**
     * The id joins the lower-cased scope, the current millis and the first eight characters of a
     * random UUID, so scope "TEAM" at 1000 ms gives "team_1000_" followed by eight hex characters.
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

        // TEAM with a positive relatedId runs SqlQueryTask with the password argument and that id,
        // TEAM with relatedId of 0 or less runs CountTask with the password argument alone, and
        // any other scope takes every entity from the store; count is then this list's size.
        List list = "TEAM".equals(scopeType) && relatedId > 0
                ? (List) DbTransactions.runQuery((AppDatabase_Impl) fragmentStore.source, true, false, new SqlQueryTask(password, relatedId, (byte) 3))
                : ("TEAM".equals(scopeType)
                ? (List) DbTransactions.runQuery((AppDatabase_Impl) fragmentStore.source, true, false, new CountTask(password, (byte) 8))
                : fragmentStore.getAllEntities());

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
        // TeamMemberSyncTask receives the record, the rows and the arguments and runs inside
        // Room's runInTransaction, so an exception from it ends the transaction without
        // committing; the record is returned only afterwards.
        appDatabase.runInTransaction((Runnable) new TransactionRunnable(task, (byte) 17));

        return archiveEntity;
    }

    /**
     * Extracts each central-directory entry into outputPath through one ZipInputStream, moving the
     * split stream to the entry before reading it and giving each entry a fresh 4096-byte buffer.
     */
    public void extractZip(String outputPath, Zip4jConfig zip4jConfig, ProgressTracker progressTracker) throws IOException {
        try {
            try (ZipInputStream zipInputStream = this.openZipStream(zip4jConfig)) {
                for (FileHeader fileHeader : ((ZipModel) this.archiveDao).getCentralDirectory().getFileHeaders()) {
                    // Entries under __MACOSX are not written, but their uncompressed size still
                    // goes to the tracker so progress advances as if they had been.
                    if (!fileHeader.getFileName().startsWith("__MACOSX")) {
                        ((SplitFileInputStream) this.context).prepareExtractionForFileHeader(fileHeader);
                        byte[] buff = new byte[4096];
                        this.extractEntry(zipInputStream, fileHeader, outputPath, progressTracker, buff);
                    } else {
                        progressTracker.advance(fileHeader.getUncompressedSize());
                    }
                }
            }
        } finally {
            // The split stream is closed in finally as well, so it is released even when an entry
            // throws.
            InputStream volumeStream = (SplitFileInputStream) this.context;
            if (volumeStream != null) {
                volumeStream.close();
            }
        }
    }

    /**
     * Writes one entry under outputDir as a directory, symbolic link or regular file, after
     * checking that its resolved path stays inside outputDir and that it is not strongly
     * encrypted.
     */
    public void extractEntry(ZipInputStream reader, FileHeader fileHeader, String outputDir, ProgressTracker progressTracker, byte[] buff) throws IOException {
        boolean isSymlink = checkIfSymLink(fileHeader);

        if (!outputDir.endsWith(InternalZipConstants.FILE_SEPARATOR)) {
            outputDir = CommonUtils.concat(outputDir, InternalZipConstants.FILE_SEPARATOR);
        }

        // Keep filename safe
        String safeFileName = fileHeader
                .getFileName().replaceAll(":\\\\", "_")
                .replaceAll("[/\\\\]", Matcher.quoteReplacement(InternalZipConstants.FILE_SEPARATOR));

        // By now each colon-backslash pair in the name has become an underscore and both slash
        // kinds the platform separator, so "a\b" is written as a/b.
        File file = new File(outputDir, safeFileName);
        file.getAbsolutePath();

        String ca = file.getCanonicalPath();

        // An existing directory gets a trailing separator so that an entry resolving to outputDir
        // itself still passes the prefix test below.
        if (file.isDirectory() && !ca.endsWith(InternalZipConstants.FILE_SEPARATOR)) {
            ca = CommonUtils.concat(ca, InternalZipConstants.FILE_SEPARATOR);
        }

        String da = new File(outputDir).getCanonicalPath();

        if (!da.endsWith(InternalZipConstants.FILE_SEPARATOR)) {
            da = CommonUtils.concat(da, InternalZipConstants.FILE_SEPARATOR);
        }

        // Both paths are canonical, which resolves ".." and symbolic links: with outputDir
        // /data/out, entry "../x" resolves to /data/x and is rejected. The trailing separator on
        // outputDir stops /data/out2/x from passing as inside /data/out.
        if (!ca.startsWith(da)) {
            throw new ChainedIOException("illegal file name that breaks out of the target directory: " + fileHeader.getFileName());
        } else if (!BitUtils.isBitSet(fileHeader.getGeneralPurposeFlag()[0], 6)) {
            // Reads the local file header of the entry and opens its data stream. The central
            // directory's CRC, sizes and directory flag replace the values read from the local
            // header.
            LocalFileHeader openedHeader = reader.getNextEntry(fileHeader, false);

            String entryName = fileHeader.getFileName();
            // The local header must exist and carry the same name as the central-directory entry;
            // otherwise extraction stops with a ZipException.
            if (openedHeader == null) {
                throw new ZipException(CommonUtils.concat("Could not read corresponding local file header for file header: ", entryName));
            }
            if (!entryName.equals(openedHeader.getFileName())) {
                throw new ZipException("File header and local file header mismatch");
            }

            if (fileHeader.isDirectory()) {
                if (!file.exists() && !file.mkdirs()) {
                    throw new ZipException(CommonUtils.appendFile((File) file, "Could not create directory: "));
                }
            } else if (isSymlink) {
                // A link entry's content is its target path, read in one call; the size is
                // narrowed to int, a short read is an error, and the bytes are decoded with the
                // platform default charset.
                int linkLength = (int) fileHeader.getUncompressedSize();
                byte[] linkBytes = new byte[linkLength];
                if (reader.read(linkBytes, 0, linkLength) != linkLength) {
                    throw new ZipException("Could not read complete entry");
                }
                progressTracker.advance(linkLength);
                String linkTarget = new String(linkBytes);
                if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                    throw new ZipException("Could not create parent directories");
                }
                try {
                    Path targetPath = Paths.get(linkTarget);
                    // Any existing file at the link path is deleted first, because
                    // createSymbolicLink fails when the path already exists.
                    if (file.exists() && !file.delete()) {
                        throw new ChainedIOException("Could not delete existing symlink " + file);
                    }
                    Files.createSymbolicLink(file.toPath(), targetPath);
                } catch (NoSuchMethodError noSymlinkSupport) {
                    // If these calls raise NoSuchMethodError, the link target is written instead
                    // as the text of a regular file.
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
                        // Copies until the entry stream returns -1 at the entry's end, advancing
                        // progress by each chunk's length.
                        while ((readLen = reader.read(buff, 0, buff.length)) != -1) {
                            outputStream.write(buff, 0, readLen);
                            progressTracker.advance(readLen);
                        }
                    }
                } catch (Exception exp) {
                    // A partly written file is removed before the exception is rethrown, so a
                    // failed entry leaves no truncated output.
                    if (file.exists()) {
                        file.delete();
                    }

                    throw exp;
                }
            }

            if (!isSymlink) {
                try {
                    Path path = file.toPath();
                    FileUtils.setFileAttributes(path, fileHeader.getExternalFileAttributes());
                    long lastModifiedMillis = fileHeader.getLastModifiedTime();
                    // Attributes and times are applied only to non-link entries. The time is set
                    // only when positive and the path exists, after converting the DOS-format
                    // value to epoch millis, and a failure to set it is ignored so extraction
                    // continues.
                    if (lastModifiedMillis > 0L && Files.exists(path)) {
                        try {
                            FileTime ft = FileTime.fromMillis(Zip4jUtil.dosToExtendedEpochTme(lastModifiedMillis));
                            Files.setLastModifiedTime(path, ft);
                        } catch (Exception ignored) {
                        }
                    }
                } catch (NoSuchMethodError noNioSupport) {
                    // Fallback when the nio calls raise NoSuchMethodError: only the modification
                    // time is set, through File, and the external attributes are not applied.
                    file.setLastModified(Zip4jUtil.dosToExtendedEpochTme(fileHeader.getLastModifiedTime()));
                }
            }
        } else {
            // Bit 6 of the first general-purpose flag byte marks strong encryption, which is
            // rejected before any entry data is read.
            throw new ZipException("Entry with name " + fileHeader.getFileName()
                    + " is encrypted with Strong Encryption. Zip4j does not support Strong Encryption, as this is patented.");
        }
    }

    /**
     * A name ending in .zip.001 uses the numbered split reader; otherwise the standard split
     * reader gets the split flag and the disk number from the end-of-central-directory record.
     */
    public ZipInputStream openZipStream(Zip4jConfig zip4jConfig) throws IOException {
        ZipModel config = (ZipModel) this.archiveDao;
        SplitFileInputStream zipInputStream;
        if (config.getZipFile().getName().endsWith(".zip.001")) {
            zipInputStream = new NumberedSplitFileInputStream(config.getZipFile());
        } else {
            zipInputStream = new ZipStandardSplitFileInputStream(config.getZipFile(), config.isSplitArchive(),
                    config.getEndOfCentralDirectoryRecord().getNumberOfThisDisk());
        }

        // Kept in context because extractZip repositions this stream for each entry and closes it
        // at the end.
        this.context = zipInputStream;

        FileHeader localFileHeader = null;
        if (config.getCentralDirectory().getFileHeaders().size() != 0) {
            localFileHeader = config.getCentralDirectory().getFileHeaders().get(0);
        }

        if (localFileHeader != null) {
            ((SplitFileInputStream) this.context).prepareExtractionForFileHeader(localFileHeader);
        }

        SplitFileInputStream volumeStream = (SplitFileInputStream) this.context;
        // dataDao is read as the password char array handed to ZipInputStream.
        char[] password = (char[]) this.dataDao;
        return new ZipInputStream(volumeStream, password, zip4jConfig);
    }

    public List listEntries() {
        return (List) DbTransactions.runQuery((cn.ixmetec.hxhcheck.AppDatabase_Impl) this.database, true, false, new BatchQueryTask((byte) 14));
    }

    /**
     * Bit 5 of the fourth external-attribute byte is taken as the link marker; missing or shorter
     * attributes mean the entry is not a link.
     */
    private static boolean checkIfSymLink(FileHeader fileHeader) {
        byte[] b = fileHeader.getExternalFileAttributes();
        if (b != null && b.length >= 4) {
            return BitUtils.isBitSet(b[3], 5);
        }

        return false;
    }

    /**
     * All four page actions are removed first, so none outlives a change in item count, position
     * or orientation.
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

        // No adapter, zero items or disabled user input leave the pager with no page actions.
        if (pager.getAdapter() == null) {
        } else {
            final int itemCount = pager.getAdapter().getItemCount();
            if (itemCount != 0) {
                if (!pager.isUserInputEnabled()) {
                } else {
                    if (pager.getOrientation() == 0) {
                        // With right-to-left layout (direction 1) forward maps to page-left and
                        // backward to page-right; with 3 items, position 0 offers only forward and
                        // position 2 only backward.
                        boolean isRtl = pager.getLayoutDirection() == 1;
                        int nextItem = isRtl ? accessibilityActionPageLeftId : android.R.id.accessibilityActionPageRight;
                        int previousItem = isRtl ? android.R.id.accessibilityActionPageRight : accessibilityActionPageLeftId;

                        // Forward is offered only while the current item is below itemCount - 1,
                        // and backward only while it is above 0.
                        if (pager.getCurrentItem() < itemCount - 1) {
                            // Forward actions call advancePage on handler and backward actions
                            // call it on previousCommand.
                            ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(nextItem, (CharSequence) null), null, (view, arguments) -> handler.advancePage(view));
                        }
                        if (pager.getCurrentItem() > 0) {
                            ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(previousItem, (CharSequence) null), null, (view, arguments) -> previousCommand.advancePage(view));
                        }
                    } else {
                        // A vertical pager uses page-down for forward and page-up for backward,
                        // under the same position limits.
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

    /**
     * Leaves every field null; callers must store what each method casts before calling it, such
     * as a ZipModel in archiveDao and a password in dataDao for extraction.
     */
    public ArchiveRepository() {
    }

    /**
     * The check database's batch rows in their short form, newest first.
     */
    public List getAll() {
        // Same BatchQueryTask mode 14 as listEntries, run through run with the database cast to
        // BaseRoomDatabase.
        return (List) DbTransactions.run((BaseRoomDatabase) this.database, true, false, new BatchQueryTask((byte) 14));
    }

    }
