package be.raldevo.arcana.formats.wim;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.util.NativeSevenZip;
import net.sf.sevenzipjbinding.ArchiveFormat;
import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.simple.ISimpleInArchiveItem;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the directory trees and file data of a Windows Imaging (WIM) file: header, lookup table,
 * then each image's metadata resource (security data, then the dentry tree). A WIM whose header
 * says its resources are compressed (XPRESS, LZX, LZMS, solid) is handed on to 7-Zip-JBinding; one
 * split over several parts is reported as unsupported. With several images, each is under a folder
 * named after its number.
 */
public final class WimReader implements Closeable {

    /** One file or directory of an image. */
    public static final class Entry {
        /** The path from the root, '/'-separated. */
        public final String path;
        public final boolean directory;
        public final long size;
        /** Last write time in seconds since the epoch. */
        public final long mtime;
        /**
         * Where the data is in the WIM file, or the item's index when 7-Zip-JBinding reads it; -1 for
         * a directory or an empty file.
         */
        final long offset;

        Entry(String path, boolean directory, long size, long mtime, long offset) {
            this.path = path;
            this.directory = directory;
            this.size = size;
            this.mtime = mtime;
            this.offset = offset;
        }
    }

    public interface Visitor {
        void visit(Entry entry) throws IOException;
    }

    /** The order of the data in the file, so copying reads it front to back. */
    public static final Comparator<Entry> DATA_ORDER = Comparator.comparingLong(e -> e.offset);

    private static final int HEADER_SIZE = 208;
    private static final int HEADER_COMPRESSION = 0x02;
    private static final int RESOURCE_METADATA = 0x02;
    private static final int RESOURCE_COMPRESSED = 0x04;
    private static final int RESOURCE_SOLID = 0x10;
    private static final int ATTRIBUTE_DIRECTORY = 0x10;
    private static final int ATTRIBUTE_REPARSE_POINT = 0x400;
    private static final long FILETIME_EPOCH_SECONDS = 11644473600L;
    private static final int MAX_DEPTH = 256;

    /** An uncompressed resource: its offset and size in the file. */
    private static final class Resource {
        final long offset;
        final long size;

        Resource(long offset, long size) {
            this.offset = offset;
            this.size = size;
        }
    }

    private final RandomAccessFile file;
    /** Data resources by SHA-1 (as hex), and the metadata resource of each image in order. */
    private final Map<String, Resource> resources = new HashMap<>();
    private final List<Resource> images = new ArrayList<>();
    /** The compressed WIM as 7-Zip-JBinding reads it; null when its resources are read here. */
    private IInArchive archive;

    public WimReader(File wim) throws IOException {
        file = new RandomAccessFile(wim, "r");
        try {
            byte[] header = read(0, HEADER_SIZE);
            if (u16(header, 42) > 1) {
                throw new ArcanaUnsupportedFormatException("Split WIM (" + u16(header, 42) + " parts) is not supported");
            }
            if ((u32(header, 16) & HEADER_COMPRESSION) != 0) {
                archive = NativeSevenZip.open(file, ArchiveFormat.WIM);
                return;
            }
            byte[] table = read(resource(header, 48));
            for (int at = 0; at + 50 <= table.length; at += 50) {
                int flags = table[at + 7] & 0xFF;
                Resource r = new Resource(u64(table, at + 8), u64(table, at + 16));
                if ((flags & (RESOURCE_COMPRESSED | RESOURCE_SOLID)) != 0) {
                    throw new ArcanaUnsupportedFormatException("WIM with compressed resources is not supported");
                }
                if ((flags & RESOURCE_METADATA) != 0) {
                    images.add(r);
                } else {
                    resources.put(hex(table, at + 30), r);
                }
            }
        } catch (IOException | RuntimeException e) {
            file.close();
            throw e;
        }
    }

    /** Visits every entry of every image, each directory before its contents. */
    public void walk(Visitor visitor) throws IOException {
        if (archive != null) {
            for (ISimpleInArchiveItem item : archive.getSimpleInterface().getArchiveItems()) {
                Long size = item.getSize();
                Date time = item.getLastWriteTime();
                visitor.visit(new Entry(item.getPath(), item.isFolder(), size == null ? 0 : size,
                        time == null ? 0 : time.getTime() / 1000, item.getItemIndex()));
            }
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            byte[] metadata = read(images.get(i));
            // the security data comes first; its length, rounded up to 8, gives the root dentry
            long root = (Math.max(u32(metadata, 0), 8) + 7) & ~7L;
            String prefix = images.size() > 1 ? (i + 1) + "/" : "";
            if (root + 24 > metadata.length) {
                throw new ArcanaCorruptedException("Invalid WIM metadata resource");
            }
            if (!prefix.isEmpty()) {
                visitor.visit(new Entry(String.valueOf(i + 1), true, 0, 0, -1));
            }
            walk(metadata, u64(metadata, (int) root + 16), prefix, visitor, 0);
        }
    }

    /** The dentries of one directory: each is followed by its extra stream entries, a zero length ends the list. */
    private void walk(byte[] m, long list, String prefix, Visitor visitor, int depth) throws IOException {
        if (depth > MAX_DEPTH) {
            throw new ArcanaCorruptedException("WIM directory tree too deep");
        }
        // an offset of 0 (the security data) means no children
        long at = list;
        while (at > 0 && at + 8 <= m.length) {
            int o = (int) at;
            long length = u64(m, o);
            if (length < 8) {
                break;
            }
            if (length < 102 || at + length > m.length) {
                throw new ArcanaCorruptedException("Invalid WIM directory entry");
            }
            long attributes = u32(m, o + 8);
            int nameBytes = u16(m, o + 100);
            if (102 + nameBytes > length) {
                throw new ArcanaCorruptedException("Invalid WIM directory entry");
            }
            String path = prefix + new String(m, o + 102, nameBytes, StandardCharsets.UTF_16LE).replace('/', '_');
            long mtime = u64(m, o + 56) / 10_000_000L - FILETIME_EPOCH_SECONDS;
            String hash = hex(m, o + 64);
            at += (length + 7) & ~7L;
            for (int s = u16(m, o + 96); s > 0; s--) {
                if (at + 38 > m.length) {
                    throw new ArcanaCorruptedException("Invalid WIM stream entry");
                }
                // the unnamed data stream may stand here instead of in the dentry
                if (u16(m, (int) at + 36) == 0 && !isZero(m, (int) at + 16)) {
                    hash = hex(m, (int) at + 16);
                }
                at += (Math.max(u64(m, (int) at), 8) + 7) & ~7L;
            }
            if ((attributes & ATTRIBUTE_REPARSE_POINT) != 0) {
                continue;
            }
            if ((attributes & ATTRIBUTE_DIRECTORY) != 0) {
                visitor.visit(new Entry(path, true, 0, mtime, -1));
                walk(m, u64(m, o + 16), path + "/", visitor, depth + 1);
            } else {
                Resource data = resources.get(hash);
                visitor.visit(new Entry(path, false, data == null ? 0 : data.size, mtime, data == null ? -1 : data.offset));
            }
        }
    }

    public void copyFile(Entry entry, OutputStream out) throws IOException {
        if (entry.offset < 0) {
            return;
        }
        if (archive != null) {
            NativeSevenZip.copy(archive, (int) entry.offset, out);
            return;
        }
        byte[] buf = new byte[65536];
        file.seek(entry.offset);
        for (long n = entry.size; n > 0; ) {
            int r = file.read(buf, 0, (int) Math.min(n, buf.length));
            if (r < 0) {
                throw new ArcanaCorruptedException("WIM file truncated");
            }
            out.write(buf, 0, r);
            n -= r;
        }
    }

    @Override
    public void close() throws IOException {
        if (archive != null) {
            archive.close();
        }
        file.close();
    }

    /** A resource header: 7 bytes of stored size, a flags byte, the offset, the original size. */
    private static Resource resource(byte[] b, int at) throws ArcanaUnsupportedFormatException {
        if (((b[at + 7] & 0xFF) & RESOURCE_COMPRESSED) != 0) {
            throw new ArcanaUnsupportedFormatException("WIM with compressed resources is not supported");
        }
        return new Resource(u64(b, at + 8), u64(b, at + 16));
    }

    private byte[] read(Resource r) throws IOException {
        if (r.size > Integer.MAX_VALUE - 8) {
            throw new ArcanaCorruptedException("WIM resource too large");
        }
        return read(r.offset, (int) r.size);
    }

    private byte[] read(long pos, int size) throws IOException {
        if (pos < 0 || pos + size > file.length()) {
            throw new ArcanaCorruptedException("WIM file truncated");
        }
        byte[] b = new byte[size];
        file.seek(pos);
        file.readFully(b);
        return b;
    }

    private static boolean isZero(byte[] b, int at) {
        for (int i = 0; i < 20; i++) {
            if (b[at + i] != 0) {
                return false;
            }
        }
        return true;
    }

    private static String hex(byte[] b, int at) {
        StringBuilder s = new StringBuilder(40);
        for (int i = 0; i < 20; i++) {
            s.append(String.format("%02x", b[at + i]));
        }
        return s.toString();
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
