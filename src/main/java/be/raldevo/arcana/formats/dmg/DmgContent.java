package be.raldevo.arcana.formats.dmg;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.formats.hfs.HfsPlusReader;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The content plan of a UDIF image: the blocks of each
 * {@linkplain UdifImage#openPartition partition view}, how to name them and
 * whether they can be treated as an HFS+ volume.
 */
public final class DmgContent {

    /** Partition scheme or boot block. */
    public static final int SCHEME = 0;
    /** Empty area. */
    public static final int EMPTY = 1;
    /** HFS family volume, read by {@link HfsPlusReader}. */
    public static final int HFS = 2;
    /** Unknown or unsupported content, delivered as a raw image. */
    public static final int RAW = 3;

    private DmgContent() {
    }

    /** A block of a partition view to process as a whole. */
    public static final class Item {

        public final UdifImage.Partition partition;
        /**
         * The position of a sub-volume within an inner partition map, or -1
         * when the item is the whole partition.
         */
        public final int subIndex;
        /** The display name. */
        public final String name;
        /** The block offset in the partition. */
        public final long offset;
        /** The block length in bytes. */
        public final long length;
        /** {@link #SCHEME}, {@link #EMPTY}, {@link #HFS} or {@link #RAW}. */
        public final int kind;
        /** The detected file system, or null when unknown or empty. */
        public final String fileSystem;
        /** The unique target name (assigned by {@link #plan}). */
        public String target;

        Item(UdifImage.Partition partition, int kind, String fileSystem) {
            // The whole partition: no sub-index, its own name, offset 0 and its full size.
            this(partition, -1, partition.name, 0, partition.size(), kind, fileSystem);
        }

        Item(UdifImage.Partition partition, int subIndex, String name, long offset,
                long length, int kind, String fileSystem) {
            this.partition = partition;
            this.subIndex = subIndex;
            this.name = name;
            this.offset = offset;
            this.length = length;
            this.kind = kind;
            this.fileSystem = fileSystem;
        }

        /**
         * The short name: the name without a trailing parenthesized part and
         * without the parent prefix before " / ".
         */
        public String shortName() {
            // For example, "a / b (c)" gives "b". The parenthesized part is removed first, then
            // the prefix.
            String s = name;
            int k = s.lastIndexOf(" (");
            if (k >= 0 && s.endsWith(")")) {
                s = s.substring(0, k);
            }
            int slash = s.lastIndexOf(" / ");
            if (slash >= 0) {
                s = s.substring(slash + 3);
            }
            return s.trim();
        }
    }

    /** Lists the content of an image, in partition table order. */
    public static List<Item> plan(UdifImage image) throws IOException {
        List<Item> items = new ArrayList<>();
        int hfsCount = 0;
        for (UdifImage.Partition p : image.getPartitions()) {
            if (p.isPartitionScheme()) {
                items.add(new Item(p, SCHEME, null));
                continue;
            }
            // A partition with no sectors counts as empty even when its type says otherwise.
            if (p.isEmpty() || p.sectorCount == 0) {
                items.add(new Item(p, EMPTY, null));
                continue;
            }
            UdifImage.PartitionReader view = image.openPartition(p);
            String fs = fileSystem(view);
            // An inner partition map is only looked for when the partition itself shows no known
            // file system.
            List<UdifImage.MapEntry> inner = (fs == null) ? innerMap(view) : null;
            if (inner != null) {
                // the partition holds its own partition map
                for (UdifImage.MapEntry entry : inner) {
                    String name = p.name + " / " + entry.name;
                    if (UdifImage.Partition.isSchemeType(UdifImage.Partition.typeOf(entry.name))
                            || entry.sectorCount == 0) {
                        // Sectors are 512 bytes here. The 512L keeps the product in long
                        // arithmetic.
                        items.add(new Item(p, entry.index, name, entry.firstSector * 512L,
                                entry.sectorCount * 512L, SCHEME, null));
                    } else {
                        Slice slice = new Slice(view, entry.firstSector * 512L,
                                entry.sectorCount * 512L);
                        // Each inner volume is probed through a slice, so its signatures are read
                        // relative to its own start.
                        String innerFs = fileSystem(slice);
                        boolean hfs = isHfs(innerFs);
                        items.add(new Item(p, entry.index, name, slice.offset, slice.length,
                                hfs ? HFS : RAW, innerFs));
                        if (hfs) {
                            hfsCount++;
                        }
                    }
                }
                continue;
            }
            boolean hfs = isHfs(fs);
            items.add(new Item(p, hfs ? HFS : RAW, fs));
            if (hfs) {
                hfsCount++;
            }
        }
        // the target names: an HFS+ volume gets an empty name when it is the
        // only one, else its volume name; raw blocks become image files
        Set<String> used = new HashSet<>();
        // Only HFS and RAW items get a target; SCHEME and EMPTY items keep a null target.
        for (Item it : items) {
            if (it.kind == HFS) {
                String name = "";
                if (hfsCount > 1) {
                    // The volume name is only read when names are needed to tell several HFS
                    // volumes apart, which means reopening the partition.
                    HfsPlusReader r = new HfsPlusReader(view(image.openPartition(it.partition), it));
                    // A '/' would split the target into two path components, so it becomes ':'.
                    name = r.getVolumeName().replace('/', ':');
                    if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                        // Fallback when the volume has no usable name, for example "volume 3" or
                        // "volume 3.1" for a sub-volume.
                        name = "volume " + it.partition.id
                                + (it.subIndex >= 0 ? "." + it.subIndex : "");
                    }
                }
                it.target = unique(name, used);
            } else if (it.kind == RAW) {
                String n = it.shortName().replace('/', ':');
                if (n.isEmpty()) {
                    n = "partition " + it.partition.id + (it.subIndex >= 0 ? "." + it.subIndex : "");
                }
                // An APFS block gets a distinct ".apfs.img" suffix; every other raw block gets
                // ".img".
                it.target = unique(n + ("APFS".equals(it.fileSystem) ? ".apfs.img" : ".img"), used);
            }
        }
        return items;
    }

    private static String unique(String name, Set<String> used) {
        // Names are compared case-insensitively. The empty name is never recorded, so it is always
        // returned as is.
        if (name.isEmpty() || used.add(name.toLowerCase())) {
            return name;
        }
        // The counter goes before the first dot, so a second "disk.apfs.img" becomes "disk
        // 2.apfs.img". A name with no dot, or starting with one, gets the counter at the end.
        int dot = name.indexOf('.');
        for (int i = 2; ; i++) {
            String candidate = (dot > 0) ? name.substring(0, dot) + " " + i + name.substring(dot)
                    : name + " " + i;
            if (used.add(candidate.toLowerCase())) {
                return candidate;
            }
        }
    }

    private static boolean isHfs(String fs) {
        return (fs != null && fs.startsWith("HFS+")) || "HFSX".equals(fs);
    }

    private static List<UdifImage.MapEntry> innerMap(UdifImage.PartitionReader view)
            throws IOException {
        try {
            List<UdifImage.MapEntry> map = UdifImage.readPartitionMap(view);
            // An empty map counts as no map. A corrupted map is also treated as absent, but other
            // I/O errors propagate.
            return (map != null && !map.isEmpty()) ? map : null;
        } catch (ArcanaCorruptedException e) {
            return null;
        }
    }

    /** An item as an HFS+ source, without copying when it is the whole view. */
    public static HfsPlusReader.Source view(UdifImage.PartitionReader raw, Item it) {
        // A block covering the whole view is read directly, without a Slice wrapper.
        return (it.offset == 0 && it.length == raw.length()) ? raw
                : new Slice(raw, it.offset, it.length);
    }

    /**
     * Copies the content of a source to a stream, block by block.
     */
    public static void copy(HfsPlusReader.Source src, OutputStream out) throws IOException {
        byte[] b = new byte[65536];
        for (long off = 0; off < src.length(); ) {
            // len is at most 65536, so the cast to int never truncates.
            int len = (int) Math.min(b.length, src.length() - off);
            src.readFully(off, b, 0, len);
            out.write(b, 0, len);
            off += len;
        }
    }

    /**
     * Detects the file system on a block from its signatures, or returns null.
     */
    public static String fileSystem(HfsPlusReader.Source v) throws IOException {
        // At most the first 4096 bytes are read. Every signature below lies within the first 1536
        // bytes.
        int n = (int) Math.min(4096, v.length());
        if (n < 1536) {
            return null; // volume header at offset 1024, 512 bytes long
        }
        byte[] b = new byte[n];
        v.readFully(0, b, 0, n);
        // This is a big-endian 16-bit read at the volume header start.
        int sig = UdifImage.be16(b, 1024);
        if (sig == 0x482B) {
            return "HFS+";
        }
        if (sig == 0x4858) {
            return "HFSX";
        }
        if (sig == 0x4244) {
            // an HFS volume, possibly wrapping an embedded HFS+ volume
            return (UdifImage.be16(b, 1148 + 0) == 0x482B)
                    ? "HFS+ (in an HFS wrapper)" : "HFS";
        }
        if (b[32] == 'N' && b[33] == 'X' && b[34] == 'S' && b[35] == 'B') {
            return "APFS";
        }
        // ISO-8859-1 maps each byte to one char, so this always gives 8 chars, space-padded.
        String oem = new String(b, 3, 8, StandardCharsets.ISO_8859_1);
        if (oem.equals("NTFS    ")) {
            return "NTFS";
        }
        if (oem.equals("EXFAT   ")) {
            return "exFAT";
        }
        // FAT needs the 0x55 0xAA boot signature, plus "FAT" at either of the two type-field
        // offsets checked here.
        if ((b[510] & 0xFF) == 0x55 && (b[511] & 0xFF) == 0xAA
                && (new String(b, 54, 3, StandardCharsets.ISO_8859_1).equals("FAT")
                        || new String(b, 82, 3, StandardCharsets.ISO_8859_1).equals("FAT"))) {
            return "FAT";
        }
        return null;
    }

    /** A view of {@code length} bytes from {@code offset} in another view. */
    private static final class Slice implements HfsPlusReader.Source {

        private final HfsPlusReader.Source base;
        final long offset;
        final long length;

        Slice(HfsPlusReader.Source base, long offset, long length) {
            this.base = base;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public long length() {
            return length;
        }

        @Override
        public void readFully(long offset, byte[] buf, int off, int len) throws IOException {
            // Written as offset > length - len so the test cannot overflow, as offset + len could.
            if (offset < 0 || len < 0 || offset > length - len) {
                throw new ArcanaCorruptedException(
                        "Read beyond the end of a partition of the partition map");
            }
            // Offsets are relative to the slice and are shifted into the base view.
            base.readFully(this.offset + offset, buf, off, len);
        }
    }
}
