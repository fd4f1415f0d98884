/*
 * Reads an HFS+ or HFSX volume through a random-access Source, including one embedded in an HFS
 * wrapper, and lists and extracts its files. The constructor parses the volume header and the
 * forks of the extents, catalog and attributes files. walk scans the catalog B-tree leaves once
 * and groups records by parent ID, resolves hard-link targets, loads decmpfs attributes when a
 * file carries the compressed flag, then recurses from the root folder and hands Entry objects to
 * the Visitor. copyFile later uses the Rec inside an Entry to stream plain fork data, or to decode
 * decmpfs data stored inline or in the resource fork. Overflow extents, the catalog tree and
 * per-fork extent tables are built lazily and cached on the instance.
 */
package be.raldevo.arcana.formats.hfs;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.formats.lzfse.LzfseDecoder;
import be.raldevo.arcana.formats.lzfse.LzvnDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Read-only reader for HFS+ (HFSX) volumes. Walks the catalog B-tree to enumerate every file,
 * handling compressed files (HFS+ compression inside decmpfs extended attributes), hard links,
 * soft links and folder aliases. Resource forks are counted, not extracted.
 *
 * <p>Not supported: Mac OS Standard (HFS) volumes without embedded HFS+ and B-tree node sizes
 * above 32 KB.
 */
public final class HfsPlusReader {
    /**
     * Generic random-access source.
     */
    public interface Source {
        /**
         * Fill the complete buffer from the given source position.
         */
        void readFully(long position, byte[] buffer, int offset, int length) throws IOException;

        /**
         * Total source size.
         */
        long length();
    }

    /**
     * Volume header signatures, compared with the first big-endian 16-bit word of the header at
     * byte 1024.
     */
    private static final int SIG_HFS = 0x4244;
    private static final int SIG_HFSPLUS = 0x482B;
    private static final int SIG_HFSX = 0x4858;

    /**
     * Catalog node IDs of the special files; used as Fork.fileId so extent lookups and error
     * messages name the right file.
     */
    private static final int ATTRIBUTES_FILE_ID = 8;
    private static final int CATALOG_FILE_ID = 4;
    private static final int EXTENTS_FILE_ID = 3;
    /**
     * Record types found right after a catalog key; the thread record types are skipped by
     * catalogRecord.
     */
    private static final int REC_FILE = 2;
    private static final int REC_FOLDER = 1;
    /**
     * Subtracted by unixTime to turn a stored Mac timestamp into Unix seconds.
     */
    private static final long MAC_EPOCH_OFFSET = 2082844800L;
    /**
     * Upper bound of 16 MiB (16777216 bytes) on a decmpfs attribute kept in an attribute fork.
     */
    private static final int MAX_ATTRIBUTE = 16 << 20;
    private static final int TYPE_HLNK = 0x686C6E6B; // 'hlnk'
    private static final int CREATOR_HFSPLUS = 0x6866732B; // 'hfs+'
    /**
     * Maximum nesting depth of directories accepted by the walk, protection against corrupted
     * volumes.
     */
    private static final int MAX_DEPTH = 512;
    /**
     * Key parent ID of the root folder record, and the root folder's own ID; getVolumeName matches
     * both, and walk starts from the second.
     */
    private static final int ROOT_PARENT_ID = 1;
    private static final int ROOT_FOLDER_ID = 2;
    private static final int TYPE_FDRP = 0x66647270; // 'fdrp', folder alias
    private static final int CREATOR_MACS = 0x4D414353; // 'MACS', Finder
    private static final int TYPE_SLNK = 0x736C6E6B; // 'slnk', symbolic link
    private static final int CREATOR_RHAP = 0x72686170; // 'rhap'
    /**
     * Raw (not normalized) root-level folder name that walkFolder hides from the listing.
     */
    private static final String PRIVATE_DIRS = ".HFS+ Private Directory Data\r";
    private static final String PRIVATE_FILES = "";
    private static final int DECMPFS_MAGIC = 0x636D7066; // 'cmpf'
    /**
     * Bit of the BSD owner flags byte marking a file whose content is in a decmpfs attribute or
     * resource fork.
     */
    private static final int UF_COMPRESSED = 0x20;
    /**
     * Uncompressed size of every resource-fork chunk except the last; 65536 bytes.
     */
    private static final int DECMPFS_CHUNK = 64 << 10;

    /**
     * Values of Entry.kind.
     */
    public static final int DIRECTORY = 1;
    public static final int FILE = 2;
    public static final int SYMLINK = 3;
    private final Source src;
    /**
     * Byte offset of the HFS+ volume inside the source: zero for a bare volume, the
     * wrapper-derived position for an embedded one. readFork adds it to every extent address.
     */
    private final long volumeOffset;
    private final int signature;
    private final int version;
    private final int attributes;
    private final long fileCount;
    private final long folderCount;
    private final int blockSize;
    /**
     * Volume size in allocation blocks; extents() rejects any extent ending past it.
     */
    private final long totalBlocks;
    private final Fork extentsFork;
    private final Fork catalogFork;
    private final Fork attributesFork;
    /**
     * overflow extents records, indexed by fileId << 8 | forkType, then sorted by startBlock
     */
    private Map<Long, List<long[]>> overflow;
    /**
     * Catalog tree, opened on first use by catalog() and reused by getVolumeName and every walk.
     */
    private BTree catalog;
    /**
     * decmpfs attribute value per file ID, only when the volume contains compressed files
     */
    private Map<Integer, byte[]> decmpfs;
    /**
     * Both counters are reset at the start of each walk and incremented by walkFolder.
     */
    private int resourceForks;
    private int directoryLinks;

    public HfsPlusReader(Source src) throws IOException {
        this.src = src;
        // The volume header sits at byte 1024 and spans 512 bytes, so at least 3 * 512 bytes must
        // exist.
        if (src.length() < 3L * 512) {
            throw new ArcanaCorruptedException("HFS+ volume too short");
        }
        byte[] vh = read(1024, 512);
        int sig = be16(vh, 0);
        long offset = 0;
        // An HFS wrapper carries the embedded HFS+ signature at byte 124 of its own header;
        // without it the volume is rejected.
        if (sig == SIG_HFS) {
            if (be16(vh, 124) != SIG_HFSPLUS) {
                throw new ArcanaUnsupportedFormatException(
                        "HFS (Mac OS Standard) volume without embedded HFS+ volume: not supported");
            }
            // Wrapper fields: allocation block size at 20, first allocation block in 512-byte
            // sectors at 28, start block of the embedded volume at 126. With aStart 16, aSize 4096
            // and embedStart 3, offset = 16 * 512 + 3 * 4096 = 20480.
            long aSize = be32(vh, 20) & 0xFFFFFFFFL;
            int aStart = be16(vh, 28);
            int embedStart = be16(vh, 126);
            offset = aStart * 512L + embedStart * aSize;
            // The embedded volume must itself hold a full header, so its start plus 1536 bytes
            // must fit in the source.
            if (offset <= 0 || offset + 3L * 512 > src.length()) {
                throw new ArcanaCorruptedException("Invalid embedded HFS+ volume position");
            }
            vh = read(offset + 1024, 512);
        }
        this.volumeOffset = offset;
        this.signature = be16(vh, 0);
        if (this.signature != SIG_HFSPLUS && this.signature != SIG_HFSX) {
            throw new ArcanaCorruptedException("Not an HFS+ volume (no H+ / HX signature)");
        }
        // Header fields read at fixed big-endian offsets; the 32-bit counts are masked to keep
        // them unsigned.
        this.version = be16(vh, 2);
        this.attributes = be32(vh, 4);
        this.fileCount = be32(vh, 32) & 0xFFFFFFFFL;
        this.folderCount = be32(vh, 36) & 0xFFFFFFFFL;
        this.blockSize = be32(vh, 40);
        this.totalBlocks = be32(vh, 44) & 0xFFFFFFFFL;
        // The block size must be a power of two between 512 bytes and 64 MiB; readFork divides and
        // multiplies positions by it.
        if (this.blockSize < 512 || Integer.bitCount(this.blockSize) != 1 || this.blockSize > (64 << 20)) {
            throw new ArcanaCorruptedException("Invalid HFS+ block size " + this.blockSize);
        }
        // extents file fork: needed to read other B-trees with overflow extents
        this.extentsFork = new Fork(vh, 192, EXTENTS_FILE_ID, 0);
        // Each special-file fork is an 80-byte fork record; catalog at 272, attributes at 352.
        this.catalogFork = new Fork(vh, 272, CATALOG_FILE_ID, 0);
        this.attributesFork = new Fork(vh, 352, ATTRIBUTES_FILE_ID, 0);
    }

    public String getSignature() {
        return signature == SIG_HFSX ? "" : "";
    }

    public int getVersion() {
        return version;
    }

    public long getFileCount() {
        return fileCount;
    }

    public long getFolderCount() {
        return folderCount;
    }

    public boolean isJournaled() {
        return (attributes & 0x2000) != 0;
    }

    /**
     * Number of resource forks ignored during the last walk
     * (not supported).
     */
    public int getResourceForkCount() {
        return resourceForks;
    }

    /**
     * Number of directory links ignored during the last walk
     * (not supported).
     */
    public int getDirectoryLinkCount() {
        return directoryLinks;
    }

    /**
     * Scans catalog leaves until a record keyed under parent 1 has ID 2, then stops the scan by
     * returning false. Returns an empty string when no such record exists. The one-element array
     * lets the lambda store its result.
     */
    public String getVolumeName() throws IOException {
        BTree cat = catalog();
        String[] name = new String[1];
        cat.forEachLeafRecord((n, off) -> {
            // The key's parent ID is checked first, so catalogRecord only runs on candidates.
            if (be32(n, off + 2) == ROOT_PARENT_ID) {
                Rec r = catalogRecord(n, off);
                if (r != null && r.id == ROOT_FOLDER_ID) {
                    name[0] = r.name;
                    return false;
                }
            }
            return true;
        });
        return name[0] != null ? name[0] : "";
    }

    /**
     * Enumerate every entry of the volume and supply each to the visitor.
     * Resource forks are not extracted but counted, see {@link
     * #getResourceForkCount()}.
     */
    public void walk(Visitor visitor) throws IOException {
        // Parent ID to child records, in catalog key order; it is rebuilt on every call so the
        // tree is read again each walk.
        Map<Integer, List<Rec>> folders = new HashMap<>();
        BTree cat = catalog();
        // One-element array because the lambda can only change state through an effectively final
        // variable.
        boolean[] hasCompressed = new boolean[1];
        cat.forEachLeafRecord((n, off) -> {
            Rec r = catalogRecord(n, off);
            if (r != null) {
                folders.computeIfAbsent(r.parent, k -> new ArrayList<>()).add(r);
                hasCompressed[0] |= (r.ownerFlags & UF_COMPRESSED) != 0;
            }
            return true;
        });
        // 'iNode' files under the hidden private data directory: targets of 'hlnk'
        Map<Integer, Rec> hardLinkTargets = new HashMap<>();
        // Looks in matching root-level folders for children named "iNode" followed by a decimal
        // number. That number keys the map that hard-link records reach through their special
        // field.
        for (Rec pd : list(folders, ROOT_FOLDER_ID)) {
            if (pd.type == REC_FOLDER && "".equals(pd.rawName)) {
                for (Rec r : list(folders, pd.id)) {
                    if (r.type == REC_FILE
                            && r.rawName.startsWith("iNode")) {
                        try {
                            // substring(5) strips the "iNode" prefix, so "iNode1234" maps to 1234;
                            // names with a non-numeric suffix are left out.
                            hardLinkTargets.put(Integer.parseInt(r.rawName.substring(5)), r);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
        }
        // Reading the attributes B-tree is skipped when no record carries the compressed flag.
        if (hasCompressed[0]) {
            loadDecmpfs();
        }
        resourceForks = 0;
        directoryLinks = 0;
        // An empty prefix gives top-level entries bare names with no leading slash.
        walkFolder(ROOT_FOLDER_ID, "", folders, hardLinkTargets, visitor, new HashSet<>(), 0);
    }

    /**
     * A folder without children yields a fresh empty list, which is not stored in the map.
     */
    private static List<Rec> list(Map<Integer, List<Rec>> folders, int dirId) {
        List<Rec> l = folders.get(dirId);
        return l != null ? l : new ArrayList<>();
    }

    /**
     * Depth-first traversal that emits each folder before its children. current holds the IDs on
     * the recursion path, so a folder whose children lead back to an ancestor throws instead of
     * recursing forever.
     */
    private void walkFolder(int dirId, String prefix, Map<Integer, List<Rec>> folders,
                            Map<Integer, Rec> hardLinkTargets, Visitor visitor, Set<Integer> current,
                            int depth) throws IOException {
        // depth starts at 0 for the root, so at most 513 nested levels are walked.
        if (depth > MAX_DEPTH || !current.add(dirId)) {
            // depth overflow, or a directory ID already being walked (id loop)
            throw new ArcanaCorruptedException("HFS+ folder loop");
        }
        for (Rec r : list(folders, dirId)) {
            // Hiding only applies directly under the root; same-named items deeper down are
            // listed.
            if (dirId == ROOT_FOLDER_ID) {
                if (r.type == REC_FOLDER
                        && ("".equals(r.rawName) || PRIVATE_DIRS.equals(r.rawName))
                        || r.type == REC_FILE
                        && (".journal".equals(r.rawName)
                        || ".journal_info_block".equals(r.rawName))) {
                    // private data directories, journal
                    continue;
                }
            }
            // For prefix "a" and name "b" the path is "a/b"; names already had '/' replaced by
            // catalogRecord.
            String path = prefix.isEmpty() ? r.name : prefix + "/" + r.name;
            if (r.type == REC_FOLDER) {
                // The folder's size is reported as 0 and its compressed flag as false.
                visitor.visit(new Entry(path, DIRECTORY, 0, r.mtime, false, r));
                walkFolder(r.id, path, folders, hardLinkTargets, visitor, current, depth + 1);
            } else if (r.fdType == TYPE_FDRP && r.fdCreator == CREATOR_MACS) {
                // folder aliases: ignored
                directoryLinks++;
            } else if (r.fdType == TYPE_SLNK && r.fdCreator == CREATOR_RHAP) {
                // symbolic links
                visitor.visit(new Entry(path, SYMLINK, 0, r.mtime, false, r));
            } else {
                // For a hard link, content becomes the target iNode record, while the name and
                // mtime stay the link's own.
                Rec content = r;
                if (r.fdType == TYPE_HLNK && r.fdCreator == CREATOR_HFSPLUS) {
                    // special holds the link number that matches the iNode suffix parsed in walk.
                    content = hardLinkTargets.get(r.special);
                    if (content == null) {
                        throw new ArcanaCorruptedException("HFS+ hard link without target: " + path);
                    }
                }
                // The flag is read from the target, since the data lives there.
                boolean compressed = (content.ownerFlags & UF_COMPRESSED) != 0;
                // A resource fork is counted only on plain, non-link files; compressed files keep
                // their chunks in the resource fork, and links would count the target twice.
                if (!compressed && content == r) {
                    if (r.rsrc.logicalSize > 0) {
                        resourceForks++;
                    }
                }
                // Compressed files report the uncompressed size from the decmpfs header, not the
                // data fork size.
                long size = compressed ? decmpfsSize(content, path) : content.data.logicalSize;
                visitor.visit(new Entry(path, FILE, size, r.mtime, compressed, content));
            }
        }
        current.remove(dirId);
    }

    /**
     * Parses a catalog leaf record whose key is: key length (2), parent ID (4), name length in
     * UTF-16 units (2), then the name in UTF-16BE. Returns null for thread records.
     */
    private Rec catalogRecord(byte[] n, int off) throws IOException {
        int keyLen = be16(n, off);
        int nameLen = be16(n, off + 6);
        // The name must fit inside the key: with nameLen 5, 8 + 10 = 18 requires keyLen of at
        // least 16.
        if (keyLen < 6 || nameLen > 255 || 8 + nameLen * 2 > keyLen + 2) {
            throw new ArcanaCorruptedException("Invalid HFS+ catalog key");
        }
        // The record body follows the 2-byte key length field and the key itself.
        int rec = off + 2 + keyLen;
        int type = be16(n, rec);
        if (type != REC_FOLDER && type != REC_FILE) {
            return null; // thread record (type 3/4): ignored
        }
        Rec r = new Rec();
        r.parent = be32(n, off + 2);
        r.rawName = new String(n, off + 8, nameLen * 2, StandardCharsets.UTF_16BE);
        // NFC normalization plus '/' to ':' turns the name into a single path segment; rawName
        // keeps the on-disk form for the fixed-name comparisons.
        r.name = Normalizer.normalize(r.rawName, Normalizer.Form.NFC).replace('/', ':');
        r.type = type;
        // Empty, "." and ".." names become "_", "_." and "_.." so no path segment is empty or a
        // relative step.
        if (r.name.isEmpty() || r.name.equals(".") || r.name.equals("..")) {
            r.name = "_" + r.name;
        }
        if (type == REC_FOLDER) {
            // A folder record body is 88 bytes; its ID is at 8 and its content modification time
            // at 16.
            if (rec + 88 > n.length) {
                throw new ArcanaCorruptedException("Invalid HFS+ folder record");
            }
            r.id = be32(n, rec + 8);
            r.mtime = unixTime(be32(n, rec + 16) & 0xFFFFFFFFL);
        } else {
            // A file record body ends at 248 bytes: the data fork occupies 88 to 168 and the
            // resource fork 168 to 248.
            if (rec + 248 > n.length) {
                throw new ArcanaCorruptedException("Invalid HFS+ file record");
            }
            r.id = be32(n, rec + 8);
            r.mtime = unixTime(be32(n, rec + 16) & 0xFFFFFFFFL);
            r.ownerFlags = n[rec + 41] & 0xFF;
            r.special = be32(n, rec + 44);
            r.fdType = be32(n, rec + 48);
            r.fdCreator = be32(n, rec + 52);
            // Fork types 0 and 0xFF match the forkType byte of extents-file keys, so overflow()
            // lookups find each fork's own records.
            r.data = new Fork(n, rec + 88, r.id, 0);
            r.rsrc = new Fork(n, rec + 168, r.id, 0xFF);
        }
        return r;
    }

    /**
     * Extract a file, writing its data (uncompressed) to the stream.
     */
    public void copyFile(Entry e, OutputStream out) throws IOException {
        // Directories and symbolic links produce no output.
        if (e.kind != FILE) {
            return;
        }
        if (e.compressed) {
            copyCompressed(e.rec, e.path, out);
            return;
        }
        Fork fork = e.rec.data;
        byte[] buf = new byte[1 << 16];
        for (long pos = 0; pos < fork.logicalSize; ) {
            // The final chunk is shortened to the bytes left in the fork.
            int chunk = (int) Math.min(buf.length, fork.logicalSize - pos);
            readFork(fork, pos, buf, 0, chunk);
            out.write(buf, 0, chunk);
            pos += chunk;
        }
    }

    /**
     * Copies len bytes starting at logical offset pos of a fork into dest, crossing extents as
     * needed.
     */
    private void readFork(Fork fork, long pos, byte[] dest, int off, int len)
            throws IOException {
        if (pos < 0 || pos + len > fork.logicalSize) {
            throw new ArcanaCorruptedException("Read beyond the end of an HFS+ fork");
        }
        long[][] extents = extents(fork);
        while (len > 0) {
            // search the block containing 'pos'
            long block = pos / blockSize;
            int i = 0;
            for (; i < extents.length; i++) {
                if (block < extents[i][1]) {
                    break;
                }
                block -= extents[i][1];
            }
            if (i == extents.length) {
                throw new ArcanaCorruptedException(
                        "HFS+ fork shorter than its size (file ID " + fork.fileId + ")");
            }
            long inExtent = block * blockSize + pos % blockSize;
            int n = (int) Math.min(len, extents[i][1] * blockSize - inExtent);
            long at = volumeOffset + extents[i][0] * blockSize + inExtent;
            // Each source read is bounded by the source length, in addition to the totalBlocks
            // check made by extents().
            if (at + n > src.length()) {
                throw new ArcanaCorruptedException(
                        "HFS+ extent beyond the end of the volume (file ID " + fork.fileId + ")");
            }
            src.readFully(at, dest, off, n);
            pos += n;
            off += n;
            len -= n;
        }
    }

    /**
     * Builds and caches the fork's full extent list. It takes the inline extents first, then
     * overflow records whose start block continues the chain.
     */
    private long[][] extents(Fork fork) throws IOException {
        if (fork.extents != null) {
            return fork.extents;
        }
        // inline extents (8), then overflow records of the extents B-tree
        List<long[]> e = new ArrayList<>();
        long allocated = 0;
        // Inline extents end at the first one with a zero block count.
        for (int i = 0; i < 8 && fork.count[i] > 0; i++) {
            e.add(new long[]{fork.start[i], fork.count[i]});
            allocated += fork.count[i];
        }
        // The extents file is excluded here because looking up its overflow would open the extents
        // B-tree, which needs the extents file's own extents.
        if (allocated < fork.blocks && fork.fileId != EXTENTS_FILE_ID) {
            List<long[]> more = overflow().get(((long) fork.fileId << 8) | fork.forkType);
            if (more != null) {
                for (long[] ext : more) {
                    // A record applies only when its start block equals the blocks mapped so far.
                    // Since the list is sorted by start block, the chain continues record by
                    // record.
                    if (ext[0] != allocated) {
                        continue;
                    }
                    for (int i = 0; i < 8 && ext[1 + i * 2 + 1] > 0; i++) {
                        e.add(new long[]{ext[1 + i * 2], ext[1 + i * 2 + 1]});
                        allocated += ext[1 + i * 2 + 1];
                    }
                    if (allocated >= fork.blocks) {
                        break;
                    }
                }
            }
        }
        // The mapped blocks must cover the logical size. For example, 2 blocks of 4096 bytes
        // cannot back a 9000-byte fork.
        if (allocated * blockSize < fork.logicalSize) {
            throw new ArcanaCorruptedException(
                    "HFS+ fork shorter than its size (file ID " + fork.fileId + ", missing extents)");
        }
        for (long[] ext : e) {
            if (ext[0] + ext[1] > totalBlocks) {
                throw new ArcanaCorruptedException(
                        "HFS+ extent beyond the end of the volume (file ID " + fork.fileId + ")");
            }
        }
        fork.extents = e.toArray(new long[0][]);
        return fork.extents;
    }

    /**
     * Loads every leaf record of the extents B-tree into the overflow map. The key layout is key
     * length (2), fork type (1), a pad byte, file ID (4), start block (4). An empty extents file
     * yields an empty map.
     */
    private Map<Long, List<long[]>> overflow() throws IOException {
        if (overflow != null) {
            return overflow;
        }
        overflow = new HashMap<>();
        if (extentsFork.logicalSize == 0) {
            return overflow;
        }
        new BTree(extentsFork).forEachLeafRecord((n, off) -> {
            int keyLen = be16(n, off);
            if (keyLen < 10) {
                throw new ArcanaCorruptedException("Invalid HFS+ extents key");
            }
            int forkType = n[off + 2] & 0xFF;
            long fileId = be32(n, off + 4) & 0xFFFFFFFFL;
            long startBlock = be32(n, off + 8) & 0xFFFFFFFFL;
            int rec = off + 2 + keyLen;
            // The record body is 8 extents of 8 bytes each: start block then block count.
            if (rec + 8 * 8 > n.length) {
                throw new ArcanaCorruptedException("Invalid HFS+ extents record");
            }
            long[] ext = new long[17]; // startBlock, then (blockStart, blockCount) * 8
            ext[0] = startBlock;
            for (int i = 0; i < 8; i++) {
                ext[1 + i * 2] = be32(n, rec + i * 8) & 0xFFFFFFFFL;
                ext[1 + i * 2 + 1] = be32(n, rec + 4 + i * 8) & 0xFFFFFFFFL;
            }
            overflow.computeIfAbsent((fileId << 8) | forkType, k -> new ArrayList<>()).add(ext);
            return true;
        });
        // Sorting by start block is what extents() relies on to chain records in fork order.
        for (List<long[]> exts : overflow.values()) {
            exts.sort((a, b) -> Long.compare(a[0], b[0]));
        }
        return overflow;
    }

    /**
     * Opens the catalog B-tree once and caches it; a volume with an empty catalog fork is
     * rejected.
     */
    private BTree catalog() throws IOException {
        if (catalog == null) {
            if (catalogFork.logicalSize == 0) {
                throw new ArcanaCorruptedException("HFS+ volume without catalog file");
            }
            catalog = new BTree(catalogFork);
        }
        return catalog;
    }

    /**
     * Maps file IDs to the value of their "com.apple.decmpfs" attribute. The attribute key layout
     * is key length (2), pad (2), file ID (4), start block (4), name length in UTF-16 units (2),
     * then the name in UTF-16BE.
     */
    private void loadDecmpfs() throws IOException {
        decmpfs = new HashMap<>();
        if (attributesFork.logicalSize == 0) {
            return;
        }
        BTree tree = new BTree(attributesFork);
        // The name is compared as raw UTF-16BE bytes, so only the exact lowercase spelling
        // matches.
        byte[] name = "com.apple.decmpfs".getBytes(StandardCharsets.UTF_16BE);
        tree.forEachLeafRecord((n, off) -> {
            int keyLen = be16(n, off);
            int nameLen = be16(n, off + 12);
            if (keyLen < 12 || 14 + nameLen * 2 > keyLen + 2) {
                throw new ArcanaCorruptedException("Invalid HFS+ attribute key");
            }
            if (nameLen * 2 != name.length) {
                return true;
            }
            for (int i = 0; i < name.length; i++) {
                if (n[off + 14 + i] != name[i]) {
                    return true;
                }
            }
            int fileId = be32(n, off + 4);
            int rec = off + 2 + keyLen;
            int recType = be32(n, rec);
            byte[] value;
            // Inline data record: its size is at offset 12 and the bytes follow at 16.
            if (recType == 0x10) { // inline attribute data
                int size = be32(n, rec + 12);
                if (size < 0 || rec + 16 + size > n.length) {
                    throw new ArcanaCorruptedException("Invalid HFS+ inline attribute");
                }
                value = Arrays.copyOfRange(n, rec + 16, rec + 16 + size);
            } else if (recType == 0x20) { // attribute fork stored in extents records
                // Fork data record: the 80-byte fork record starts at offset 8 and is read through
                // readFork like any other fork.
                Fork f = new Fork(n, rec + 8, fileId, 0);
                if (f.logicalSize > MAX_ATTRIBUTE) {
                    throw new ArcanaCorruptedException("HFS+ attribute too large");
                }
                // Attribute forks spanning more than 8 allocation blocks are rejected.
                if (f.blocks > 8) {
                    throw new ArcanaUnsupportedFormatException(
                            "HFS+ attribute with extents records: not supported");
                }
                value = new byte[(int) f.logicalSize];
                readFork(f, 0, value, 0, value.length);
            } else {
                return true;
            }
            decmpfs.put(fileId, value);
            return true;
        });
    }

    /**
     * Returns the raw decmpfs attribute after checking its 16-byte little-endian header: magic at
     * 0, compression type at 4, uncompressed size at 8.
     */
    private byte[] decmpfsHeader(Rec r, String path) throws IOException {
        byte[] v = decmpfs != null ? decmpfs.get(r.id) : null;
        if (v == null) {
            throw new ArcanaCorruptedException("HFS+ compressed file without decmpfs attribute: " + path);
        }
        if (v.length < 16 || le32(v, 0) != DECMPFS_MAGIC) {
            throw new ArcanaCorruptedException("Invalid decmpfs attribute: " + path);
        }
        return v;
    }

    /**
     * Negative values of the 64-bit size field are rejected before they reach Entry.size.
     */
    private long decmpfsSize(Rec r, String path) throws IOException {
        long size = le64(decmpfsHeader(r, path), 8);
        if (size < 0) {
            throw new ArcanaCorruptedException("Invalid decmpfs size: " + path);
        }
        return size;
    }

    private void copyCompressed(Rec r, String path, OutputStream out) throws IOException {
        byte[] v = decmpfsHeader(r, path);
        // Odd types keep the compressed payload right after the 16-byte header. Types 4, 8 and 12
        // keep it in the resource fork as 64 KiB chunks.
        int type = le32(v, 4);
        long size = le64(v, 8);
        switch (type) {
            case 1: // data stored in the decmpfs attribute
                // The inline payload must hold at least size bytes after the header.
                if (v.length - 16 < size) {
                    throw new ArcanaCorruptedException("decmpfs data too short: " + path);
                }
                out.write(v, 16, (int) size);
                break;
            case 3: // zlib
            case 7: // LZVN
            case 11: // LZFSE
                // Inline compressed data is decoded into a single buffer, so its size is capped at
                // 1 MiB.
                if (size > (1 << 20)) {
                    throw new ArcanaCorruptedException("Invalid decmpfs size: " + path);
                }
                byte[] block = new byte[(int) size];
                int n = decodeBlock(type, v, 16, v.length - 16, block, path);
                if (n != size) {
                    throw new ArcanaCorruptedException(
                            "decmpfs data decoded to " + n + " bytes instead of " + size + ": " + path);
                }
                out.write(block, 0, n);
                break;
            case 4: // zlib, resource fork stored per chunk
            case 8: // LZVN, idem
                copyCompressedFork(type, r, size, path, out);
                break;
            case 12: // LZFSE, resource fork stored per chunk
                copyCompressedFork(type, r, size, path, out);
                break;
            default:
                // other compression types: not supported
                throw new ArcanaUnsupportedFormatException(
                        "HFS+ compression type " + type + " is not supported: " + path);
        }
    }

    /**
     * Decodes a compressed resource fork chunk by chunk. It first builds per-chunk positions and
     * lengths from the fork's block table, then decodes each chunk into a 64 KiB buffer and writes
     * it.
     */
    private void copyCompressedFork(int type, Rec r, long size, String path, OutputStream out)
            throws IOException {
        Fork rf = r.rsrc;
        if (size < 0) {
            throw new ArcanaCorruptedException("Invalid decmpfs size: " + path);
        }
        // Rounds up. For example, size 150000 gives 150000 / 65536 = 2 with remainder 18928, so 3
        // chunks.
        long chunks = size / DECMPFS_CHUNK + (size % DECMPFS_CHUNK != 0 ? 1 : 0);
        // the block table holds at least 4 bytes per chunk, inside the resource fork and the volume
        if (chunks > rf.logicalSize / 4 || chunks > Integer.MAX_VALUE / 8 - 1
                || chunks * 4 > src.length()) {
            throw new ArcanaCorruptedException("Invalid decmpfs resource fork: " + path);
        }
        // per chunk: position in the resource fork and compressed length
        long[] pos = new long[(int) chunks];
        long[] len = new long[(int) chunks];
        // Type 4 uses a resource-fork layout. A big-endian offset at byte 0 locates the table; 4
        // bytes further sits a little-endian chunk count, followed by (offset, length) pairs whose
        // offsets are relative to tableStart + 4. With tableStart 256 and entry offset 12, the
        // chunk starts at 272.
        if (type == 4) {
            byte[] header = new byte[16];
            readFork(rf, 0, header, 0, 16);
            long tableStart = be32(header, 0) & 0xFFFFFFFFL;
            byte[] tn = new byte[8];
            if (tableStart + 8 > rf.logicalSize) {
                throw new ArcanaCorruptedException("Invalid decmpfs resource fork: " + path);
            }
            readFork(rf, tableStart, tn, 0, 8);
            if ((le32(tn, 4) & 0xFFFFFFFFL) != chunks) {
                throw new ArcanaCorruptedException("decmpfs block count mismatch: " + path);
            }
            byte[] ends = new byte[(int) (chunks * 8)];
            if (tableStart + 8 + ends.length > rf.logicalSize) {
                throw new ArcanaCorruptedException("Invalid decmpfs resource fork: " + path);
            }
            readFork(rf, tableStart + 8, ends, 0, ends.length);
            for (int i = 0; i < chunks; i++) {
                pos[i] = tableStart + 4 + (le32(ends, i * 8) & 0xFFFFFFFFL);
                len[i] = le32(ends, i * 8 + 4) & 0xFFFFFFFFL;
            }
        } else { // types 8 and 12, no header: (chunks + 1) little endian 32 bits offsets
            byte[] offs = new byte[(int) ((chunks + 1) * 4)];
            if (offs.length > rf.logicalSize) {
                throw new ArcanaCorruptedException("Invalid decmpfs resource fork: " + path);
            }
            readFork(rf, 0, offs, 0, offs.length);
            for (int i = 0; i < chunks; i++) {
                pos[i] = le32(offs, i * 4) & 0xFFFFFFFFL;
                // Each chunk's length is the distance to the next offset, which is why the table
                // holds chunks + 1 entries.
                len[i] = (le32(offs, (i + 1) * 4) & 0xFFFFFFFFL) - pos[i];
            }
        }
        // Compressed chunks may be up to 128 KiB, or the whole fork when it is smaller.
        byte[] cblock = new byte[(int) Math.min(1 << 17, rf.logicalSize)];
        byte[] block = new byte[DECMPFS_CHUNK];
        for (int i = 0; i < chunks; i++) {
            // Chunk offsets out of order give a negative length, which this check rejects.
            if (len[i] < 0 || len[i] > cblock.length || pos[i] + len[i] > rf.logicalSize) {
                throw new ArcanaCorruptedException("Invalid decmpfs block table: " + path);
            }
            readFork(rf, pos[i], cblock, 0, (int) len[i]);
            // Every chunk decodes to 65536 bytes except the last. With size 150000, the third
            // chunk expects 150000 - 2 * 65536 = 18928.
            int expected = (int) Math.min(DECMPFS_CHUNK, size - i * (long) DECMPFS_CHUNK);
            int n = decodeBlock(type, cblock, 0, (int) len[i], block, path);
            if (n != expected) {
                throw new ArcanaCorruptedException("decmpfs block " + i + " decoded to " + n
                        + " bytes instead of " + expected + ": " + path);
            }
            out.write(block, 0, n);
        }
    }

    /**
     * Decompress a decmpfs block into 'dest', and return the actual number of
     * bytes decompressed (possibly a partial block).
     */
    private static int decodeBlock(int type, byte[] src, int off, int len, byte[] dest, String path)
            throws IOException {
        // An empty input decodes to 0 bytes, which callers compare with the expected size.
        if (len <= 0) {
            return 0;
        }
        switch (type) {
            case 3:
            case 4: { // zlib, first byte: 0xF = data stored as is, else zlib stream
                // Only the low nibble of the first byte is tested for the stored marker.
                int first = src[off] & 0x0F;
                if (first == 0x0F) {
                    return stored(src, off + 1, len - 1, dest, path);
                }
                Inflater inflater = new Inflater();
                try {
                    inflater.setInput(src, off, len);
                    int n = 0;
                    // Inflation stops when dest is full or the stream ends. A call that makes no
                    // progress while needing input or a dictionary also ends the loop, which would
                    // otherwise spin; the caller then sees a short count.
                    while (n < dest.length && !inflater.finished()) {
                        int i = inflater.inflate(dest, n, dest.length - n);
                        if (i == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                            break;
                        }
                        n += i;
                    }
                    return n;
                } catch (DataFormatException ex) {
                    throw new ArcanaCorruptedException("decmpfs zlib data: " + ex.getMessage() + ": " + path, ex);
                } finally {
                    inflater.end();
                }
            }
            case 7:
            case 8: // LZVN, first byte: 0x06 = data stored as is, else LZVN stream
                if (src[off] == 0x06) {
                    return stored(src, off + 1, len - 1, dest, path);
                }
                // LZVN is decoded into dest from index 0, up to dest.length bytes.
                return LzvnDecoder.decode(src, off, off + len, dest, 0, 0, dest.length);
            default: // 11 and 12, LZFSE: block starting by "bvx" (LZFSE stream), or by 0xFF (data stored as is)
                if (len >= 3 && src[off] == 'b' && src[off + 1] == 'v'
                        && src[off + 2] == 'x') {
                    return LzfseDecoder.decode(src, off, len, dest, 0, dest.length);
                }
                if ((src[off] & 0xFF) != 0xFF) {
                    throw new ArcanaCorruptedException("Invalid decmpfs LZFSE data: " + path);
                }
                return stored(src, off + 1, len - 1, dest, path);
        }
    }

    /**
     * Copies a stored (uncompressed) block after its marker byte and returns its length; blocks
     * larger than dest are rejected.
     */
    private static int stored(byte[] src, int off, int len, byte[] dest, String path)
            throws ArcanaCorruptedException {
        if (len > dest.length) {
            throw new ArcanaCorruptedException("decmpfs block too large: " + path);
        }
        System.arraycopy(src, off, dest, 0, len);
        return len;
    }

    /**
     * Reads len bytes at an absolute source position, with no volumeOffset added; used only for
     * the volume headers.
     */
    private byte[] read(long pos, int len) throws IOException {
        if (pos + len > src.length()) {
            throw new ArcanaCorruptedException("HFS+ volume truncated");
        }
        byte[] b = new byte[len];
        src.readFully(pos, b, 0, len);
        return b;
    }

    /**
     * Unsigned 16-bit result in 0..65535.
     */
    static int be16(byte[] b, int off) {
        return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
    }

    /**
     * Returns a signed int; callers mask with 0xFFFFFFFFL when the field is unsigned.
     */
    static int be32(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16)
                | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    /**
     * The low word is masked so its sign bit cannot spread into the high half.
     */
    static long be64(byte[] b, int off) {
        return ((long) be32(b, off) << 32) | (be32(b, off + 4) & 0xFFFFFFFFL);
    }

    private static int le32(byte[] b, int off) {
        return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8)
                | ((b[off + 2] & 0xFF) << 16) | ((b[off + 3] & 0xFF) << 24);
    }

    /**
     * Little-endian 64-bit value, as used by the decmpfs header size.
     */
    private static long le64(byte[] b, int off) {
        return (le32(b, off) & 0xFFFFFFFFL) | ((long) le32(b, off + 4) << 32);
    }

    /**
     * A stored 0 means no date and stays 0. Otherwise, for example, 2082844800 + 86400 becomes
     * 86400.
     */
    private static long unixTime(long mac) {
        return mac == 0 ? 0 : mac - MAC_EPOCH_OFFSET;
    }

    /**
     * Visitor of B-tree leaf records.
     */
    private interface RecordVisitor {
        /**
         * Visit a record, or return false to stop.
         */
        boolean visit(byte[] node, int recordOffset) throws IOException;
    }

    /**
     * In-memory description of a file or folder catalog record.
     */
    static final class Rec {
        /**
         * type is REC_FOLDER or REC_FILE; the fields from ownerFlags to rsrc are set only for
         * files.
         */
        int type;
        int id;
        int parent;
        String name;
        String rawName;
        long mtime;
        /**
         * BSD owner flags byte; tested against UF_COMPRESSED.
         */
        int ownerFlags;
        int fdType;
        int fdCreator;
        /**
         * For 'hlnk' files, the link number matched against the iNode suffix.
         */
        int special;
        Fork data;
        Fork rsrc;
    }

    /**
     * A fork: logical size and up to 8 inline extents (overflow ones loaded lazily).
     */
    static final class Fork {
        /**
         * Fork identity used for overflow lookups: (fileId << 8) | forkType.
         */
        final int fileId;
        final int forkType;
        final long logicalSize;
        /**
         * Allocated block count from the fork record; extents() compares it with the blocks found
         * so far.
         */
        final long blocks;
        final long[] start = new long[8];
        final long[] count = new long[8];
        /**
         * Filled by extents() on first use and then reused by every readFork on this fork.
         */
        long[][] extents;

        /**
         * Fork record layout: logical size (8), a 4-byte field that is skipped, total blocks at
         * 12, then 8 extents of (start, count) from 16.
         */
        Fork(byte[] n, int off, int fileId, int forkType) {
            this.fileId = fileId;
            this.forkType = forkType;
            this.logicalSize = be64(n, off);
            this.blocks = be32(n, off + 12) & 0xFFFFFFFFL;
            for (int i = 0; i < 8; i++) {
                start[i] = be32(n, off + 16 + i * 8) & 0xFFFFFFFFL;
                count[i] = be32(n, off + 20 + i * 8) & 0xFFFFFFFFL;
            }
        }
    }

    public interface Visitor {
        void visit(Entry e) throws IOException;
    }

    /**
     * Result of walk. For hard links, rec is the target record, so copyFile reads the target's
     * data.
     */
    public static final class Entry {
        public final String path;
        public final int kind;
        public final long size;
        /**
         * Unix seconds, or 0 when the catalog holds no date.
         */
        public final long mtime;
        public final boolean compressed;
        final Rec rec;

        Entry(String path, int kind, long size, long mtime, boolean compressed, Rec rec) {
            this.path = path;
            this.kind = kind;
            this.size = size;
            this.mtime = mtime;
            this.compressed = compressed;
            this.rec = rec;
        }
    }

    /**
     * B-tree volume file (catalog, extents, attributes).
     */
    private final class BTree {
        private final Fork fork;
        private final long firstLeaf;
        private final int nodeSize;
        private final long totalNodes;

        BTree(Fork fork) throws IOException {
            this.fork = fork;
            // 106 bytes cover the 14-byte node descriptor plus the header record up to the node
            // count. First leaf is at 24, node size at 32, total nodes at 36.
            byte[] h = new byte[106]; // node descriptor and header record fields
            if (fork.logicalSize < 512) {
                throw new ArcanaCorruptedException(
                        "HFS+ B-tree file too short (file ID " + fork.fileId + ")");
            }
            readFork(fork, 0, h, 0, h.length);
            // Byte 8 of a node descriptor is its kind; 1 marks the header node.
            if (h[8] != 1) {
                throw new ArcanaCorruptedException(
                        "Invalid HFS+ B-tree header node (file ID " + fork.fileId + ")");
            }
            firstLeaf = be32(h, 24) & 0xFFFFFFFFL;
            nodeSize = be16(h, 32);
            totalNodes = be32(h, 36) & 0xFFFFFFFFL;
            // The node size is a power of two from 512 bytes to 32 KB; every node read allocates
            // this much.
            if (nodeSize < 512 || nodeSize > (32 << 10) || Integer.bitCount(nodeSize) != 1) {
                throw new ArcanaCorruptedException(
                        "Invalid HFS+ B-tree node size " + nodeSize);
            }
            // All declared nodes must fit in the fork, so node() reads stay inside it.
            if (totalNodes > fork.logicalSize / nodeSize) {
                throw new ArcanaCorruptedException("Invalid HFS+ B-tree node count");
            }
        }

        /**
         * Node 0 is the header and is never a valid leaf target; numbers from totalNodes up are
         * also rejected.
         */
        byte[] node(long number) throws IOException {
            if (number <= 0 || number >= totalNodes) {
                throw new ArcanaCorruptedException("Invalid HFS+ B-tree node number " + number);
            }
            byte[] n = new byte[nodeSize];
            readFork(fork, number * (long) nodeSize, n, 0, n.length);
            return n;
        }

        /**
         * Visit every record of the leaf nodes, by increasing key order.
         */
        void forEachLeafRecord(RecordVisitor visitor) throws IOException {
            // Follows the leaf chain through forward links until a zero link. The hop count is
            // capped at totalNodes so a cyclic chain throws instead of looping.
            long number = firstLeaf;
            for (long hops = 1; number != 0; hops++) {
                if (hops > totalNodes) {
                    throw new ArcanaCorruptedException("HFS+ B-tree leaf loop");
                }
                byte[] n = node(number);
                // A leaf has kind -1 (0xFF as a signed byte).
                if (n[8] != -1) {
                    throw new ArcanaCorruptedException("HFS+ B-tree node " + number + " is not a leaf");
                }
                int count = be16(n, 10);
                // Each record needs a 2-byte offset slot, so no more than nodeSize / 2 records
                // fit.
                if (count > nodeSize / 2) {
                    throw new ArcanaCorruptedException("Invalid HFS+ B-tree node " + number);
                }
                for (int i = 0; i < count; i++) {
                    // Record offsets are stored backwards from the end of the node: record 0's
                    // offset is in the last 2 bytes.
                    int rec = be16(n, nodeSize - (i + 1) * 2);
                    // A record must start after the 14-byte descriptor and leave 8 bytes before
                    // the offset table.
                    if (rec < 14 || rec + 8 > nodeSize - count * 2) {
                        throw new ArcanaCorruptedException(
                                "Invalid HFS+ B-tree record offset in node " + number);
                    }
                    try {
                        if (!visitor.visit(n, rec)) {
                            return;
                        }
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        throw new ArcanaCorruptedException(
                                "Invalid HFS+ B-tree record in node " + number, ex);
                    }
                }
                // The forward link is in the first 4 bytes of the descriptor; 0 ends the chain.
                number = be32(n, 0) & 0xFFFFFFFFL; // forward link
            }
        }
    }
}
