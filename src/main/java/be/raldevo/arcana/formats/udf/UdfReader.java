package be.raldevo.arcana.formats.udf;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads the directory tree and file data of a UDF image (ECMA-167 / OSTA UDF up to 2.01, as on
 * DVDs and in ISO/UDF bridge images): anchor, volume descriptors, file set, then File Entries and
 * Extended File Entries with short, long or embedded allocation descriptors. Images that need a
 * metadata or virtual partition (UDF 2.50+, packet-written discs) are reported as unsupported.
 */
public final class UdfReader implements Closeable {

    /** One file or directory of the image. */
    public static final class Entry {
        /** The path from the root, '/'-separated. */
        public final String path;
        public final boolean directory;
        public final long size;
        /** Modification time in seconds since the epoch, 0 when not recorded. */
        public final long mtime;
        final byte[] fileEntry;
        final int partition;

        Entry(String path, boolean directory, byte[] fileEntry, int partition) {
            this.path = path;
            this.directory = directory;
            this.fileEntry = fileEntry;
            this.partition = partition;
            this.size = u64(fileEntry, 56);
            this.mtime = time(fileEntry, tag(fileEntry) == TAG_EXTENDED_FILE_ENTRY ? 92 : 84);
        }
    }

    public interface Visitor {
        void visit(Entry entry) throws IOException;
    }

    private static final int TAG_ANCHOR = 2;
    private static final int TAG_PARTITION = 5;
    private static final int TAG_LOGICAL_VOLUME = 6;
    private static final int TAG_TERMINATOR = 8;
    private static final int TAG_FILE_SET = 256;
    private static final int TAG_FILE_IDENTIFIER = 257;
    private static final int TAG_ALLOCATION_EXTENT = 258;
    private static final int TAG_FILE_ENTRY = 261;
    private static final int TAG_EXTENDED_FILE_ENTRY = 266;
    private static final int MAX_DEPTH = 64;

    private final RandomAccessFile file;
    private final int blockSize;
    /** The first sector of the partition of each partition map, by map index. */
    private final long[] partitionStart;
    private final byte[] root;
    private final int rootPartition;
    private final Set<Long> seen = new HashSet<>();

    public UdfReader(File image) throws IOException {
        file = new RandomAccessFile(image, "r");
        try {
            int size = 0;
            for (int candidate : new int[] {2048, 512, 4096}) {
                if ((long) candidate * 257 <= file.length() && tag(read(256L * candidate, candidate)) == TAG_ANCHOR) {
                    size = candidate;
                    break;
                }
            }
            if (size == 0) {
                throw new ArcanaCorruptedException("UDF image without anchor volume descriptor");
            }
            blockSize = size;
            byte[] anchor = read(256L * blockSize, blockSize);
            long vds = u32(anchor, 20);
            long vdsEnd = vds + u32(anchor, 16) / blockSize;
            byte[] volume = null;
            long[] starts = new long[65536];
            for (long s = vds; s < vdsEnd; s++) {
                byte[] d = read(s * blockSize, blockSize);
                if (tag(d) == TAG_PARTITION) {
                    starts[u16(d, 22)] = u32(d, 188);
                } else if (tag(d) == TAG_LOGICAL_VOLUME) {
                    volume = d;
                } else if (tag(d) == TAG_TERMINATOR) {
                    break;
                }
            }
            if (volume == null) {
                throw new ArcanaCorruptedException("UDF image without logical volume descriptor");
            }
            partitionStart = partitionMaps(volume, starts);
            byte[] fileSet = read(sector(u16(volume, 256), u32(volume, 252)), blockSize);
            if (tag(fileSet) != TAG_FILE_SET) {
                throw new ArcanaCorruptedException("UDF image without file set descriptor");
            }
            rootPartition = u16(fileSet, 408);
            root = fileEntry(rootPartition, u32(fileSet, 404));
        } catch (IOException | RuntimeException e) {
            file.close();
            throw e;
        }
    }

    private long[] partitionMaps(byte[] volume, long[] starts) throws ArcanaUnsupportedFormatException {
        int count = (int) u32(volume, 268);
        long[] result = new long[count];
        int at = 440;
        for (int i = 0; i < count && at + 2 <= volume.length; i++) {
            int type = volume[at] & 0xFF;
            if (type == 1) {
                result[i] = starts[u16(volume, at + 4)];
            } else if (new String(volume, at + 5, 23, StandardCharsets.US_ASCII).startsWith("*UDF Sparable Partition")) {
                result[i] = starts[u16(volume, at + 38)];
            } else {
                throw new ArcanaUnsupportedFormatException("UDF partition map "
                        + new String(volume, at + 5, 23, StandardCharsets.US_ASCII).trim() + " is not supported");
            }
            at += volume[at + 1] & 0xFF;
        }
        return result;
    }

    /** Visits every entry below the root, each directory before its contents. */
    public void walk(Visitor visitor) throws IOException {
        seen.clear();
        walk(root, rootPartition, "", visitor, 0);
    }

    private void walk(byte[] directory, int partition, String prefix, Visitor visitor, int depth) throws IOException {
        if (depth > MAX_DEPTH) {
            throw new ArcanaCorruptedException("UDF directory tree too deep");
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        copy(directory, partition, data);
        byte[] d = data.toByteArray();
        int at = 0;
        while (at + 38 <= d.length && u16(d, at) == TAG_FILE_IDENTIFIER) {
            int characteristics = d[at + 18] & 0xFF;
            int nameLength = d[at + 19] & 0xFF;
            int nameAt = at + 38 + u16(d, at + 36);
            int next = at + ((38 + u16(d, at + 36) + nameLength + 3) & ~3);
            if ((characteristics & 0x0C) == 0 && nameLength > 0 && nameAt + nameLength <= d.length) {
                int childPartition = u16(d, at + 28);
                long block = u32(d, at + 24);
                boolean isDirectory = (characteristics & 0x02) != 0;
                if (isDirectory && !seen.add(((long) childPartition << 32) | block)) {
                    throw new ArcanaCorruptedException("UDF directory loop");
                }
                byte[] fe = fileEntry(childPartition, block);
                Entry entry = new Entry(prefix + name(d, nameAt, nameLength), isDirectory, fe, childPartition);
                visitor.visit(entry);
                if (isDirectory) {
                    walk(fe, childPartition, entry.path + "/", visitor, depth + 1);
                }
            }
            at = next;
        }
    }

    public void copyFile(Entry entry, OutputStream out) throws IOException {
        copy(entry.fileEntry, entry.partition, out);
    }

    /** Writes the data of a (Extended) File Entry, extent by extent. */
    private void copy(byte[] fe, int partition, OutputStream out) throws IOException {
        boolean extended = tag(fe) == TAG_EXTENDED_FILE_ENTRY;
        int adType = u16(fe, 34) & 0x07;
        int eaLength = (int) u32(fe, extended ? 208 : 168);
        int adLength = (int) u32(fe, extended ? 212 : 172);
        int at = (extended ? 216 : 176) + eaLength;
        long remaining = u64(fe, 56);
        if (at + adLength > fe.length) {
            throw new ArcanaCorruptedException("Invalid UDF file entry");
        }
        if (adType == 3) {
            out.write(fe, at, (int) Math.min(adLength, remaining));
            return;
        }
        if (adType > 1) {
            throw new ArcanaUnsupportedFormatException("UDF extended allocation descriptors are not supported");
        }
        int adSize = adType == 0 ? 8 : 16;
        byte[] ads = fe;
        int end = at + adLength;
        byte[] buf = new byte[65536];
        byte[] zeros = new byte[buf.length];
        while (remaining > 0 && at + adSize <= end) {
            long length = u32(ads, at) & 0x3FFFFFFFL;
            int kind = (int) (u32(ads, at) >>> 30);
            long block = u32(ads, at + 4);
            int part = adType == 0 ? partition : u16(ads, at + 8);
            at += adSize;
            if (length == 0) {
                break;
            }
            if (kind == 3) {
                // the list goes on in an allocation extent descriptor
                ads = read(sector(part, block), blockSize);
                if (tag(ads) != TAG_ALLOCATION_EXTENT) {
                    throw new ArcanaCorruptedException("Invalid UDF allocation extent");
                }
                at = 24;
                end = (int) Math.min(24 + u32(ads, 20), ads.length);
                continue;
            }
            long n = Math.min(length, remaining);
            remaining -= n;
            if (kind != 0) {
                for (; n > 0; n -= Math.min(n, buf.length)) {
                    out.write(zeros, 0, (int) Math.min(n, buf.length));
                }
                continue;
            }
            file.seek(sector(part, block));
            while (n > 0) {
                int r = file.read(buf, 0, (int) Math.min(n, buf.length));
                if (r < 0) {
                    throw new ArcanaCorruptedException("UDF image truncated");
                }
                out.write(buf, 0, r);
                n -= r;
            }
        }
    }

    private byte[] fileEntry(int partition, long block) throws IOException {
        byte[] fe = read(sector(partition, block), blockSize);
        if (tag(fe) != TAG_FILE_ENTRY && tag(fe) != TAG_EXTENDED_FILE_ENTRY) {
            throw new ArcanaCorruptedException("Invalid UDF file entry at block " + block);
        }
        return fe;
    }

    private long sector(int partition, long block) throws ArcanaCorruptedException {
        if (partition >= partitionStart.length) {
            throw new ArcanaCorruptedException("Invalid UDF partition reference " + partition);
        }
        return (partitionStart[partition] + block) * blockSize;
    }

    private byte[] read(long pos, int size) throws IOException {
        if (pos < 0 || pos + size > file.length()) {
            throw new ArcanaCorruptedException("UDF image truncated");
        }
        byte[] b = new byte[size];
        file.seek(pos);
        file.readFully(b);
        return b;
    }

    @Override
    public void close() throws IOException {
        file.close();
    }

    /** A d-string: compression id 8 is one byte a character, 16 is UTF-16BE. */
    private static String name(byte[] b, int at, int length) {
        String s = (b[at] & 0xFF) == 16
                ? new String(b, at + 1, length - 1, StandardCharsets.UTF_16BE)
                : new String(b, at + 1, length - 1, StandardCharsets.ISO_8859_1);
        return s.replace('/', '_');
    }

    /** A timestamp: type and time zone (0x801: none), year, month, day, hour, minute, second. */
    private static long time(byte[] b, int at) {
        int zone = u16(b, at) & 0x0FFF;
        int year = (short) u16(b, at + 2);
        if (year <= 0 || b[at + 4] < 1 || b[at + 4] > 12 || b[at + 5] < 1 || b[at + 5] > 31) {
            return 0;
        }
        int offsetMinutes = zone == 0x0801 || (u16(b, at) >> 12) != 1 ? 0 : (zone << 20) >> 20;
        try {
            return LocalDateTime.of(year, b[at + 4], b[at + 5], b[at + 6], b[at + 7], b[at + 8])
                    .toEpochSecond(ZoneOffset.ofTotalSeconds(offsetMinutes * 60));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int tag(byte[] b) {
        return u16(b, 0);
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] b, int at) {
        return u16(b, at) | (long) u16(b, at + 2) << 16;
    }

    private static long u64(byte[] b, int at) {
        return u32(b, at) | u32(b, at + 4) << 32;
    }
}
