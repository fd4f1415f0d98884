package be.raldevo.arcana.formats.rar.rar5;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaEncryptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.extractor.ArchiveExtractor;
import be.raldevo.arcana.util.NativeSevenZip;
import net.sf.sevenzipjbinding.ArchiveFormat;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * RAR 5 archives ({@code Rar!\x1A\x07\x01\x00}): the headers are read for the listing and for
 * encryption (an archive encryption header, or a file encryption extra record). Extraction reports
 * an encrypted archive as encrypted and hands any other on to 7-Zip-JBinding.
 */
public class Rar5Extractor implements ArchiveExtractor {

    /**
     * Whether extraction prints progress lines on System.out. 7-Zip-JBinding, which decompresses,
     * prints none; callers that want silence set it to false.
     */
    public static volatile boolean showProgress = true;

    private static final int SIGNATURE_SIZE = 8;
    private static final int FILE_HEADER = 2;
    private static final int ENCRYPTION_HEADER = 4;
    private static final int END_HEADER = 5;
    private static final int HAS_EXTRA = 0x0001;
    private static final int HAS_DATA = 0x0002;
    private static final int FILE_DIRECTORY = 0x0001;
    private static final int FILE_TIME = 0x0002;
    private static final int FILE_CRC = 0x0004;
    private static final int EXTRA_ENCRYPTION = 0x01;

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> result = new ArrayList<>();
        try (RandomAccessFile in = new RandomAccessFile(source, "r")) {
            long pos = SIGNATURE_SIZE;
            while (pos + 5 <= in.length()) {
                // CRC32, then the header size as a vint of at most 3 bytes (headers stay under 2 MB)
                Reader sizeField = new Reader(read(in, pos + 4, (int) Math.min(3, in.length() - pos - 4)), 0);
                long headSize = sizeField.vint();
                if (headSize <= 0 || headSize > 2 * 1024 * 1024) {
                    throw new ArcanaCorruptedException("Invalid RAR5 header size at " + pos);
                }
                long headStart = pos + 4 + sizeField.at;
                Reader h = new Reader(read(in, headStart, (int) headSize), 0);
                int type = (int) h.vint();
                long flags = h.vint();
                long extraSize = (flags & HAS_EXTRA) != 0 ? h.vint() : 0;
                long dataSize = (flags & HAS_DATA) != 0 ? h.vint() : 0;
                if (type == ENCRYPTION_HEADER) {
                    throw new ArcanaEncryptedException("RAR archive with encrypted headers: " + source.getName());
                }
                if (type == FILE_HEADER) {
                    long fileFlags = h.vint();
                    long size = h.vint();
                    h.vint(); // attributes
                    h.at += ((fileFlags & FILE_TIME) != 0 ? 4 : 0) + ((fileFlags & FILE_CRC) != 0 ? 4 : 0);
                    h.vint(); // compression information
                    h.vint(); // host OS
                    int nameSize = (int) h.vint();
                    String name = h.utf8(nameSize);
                    result.add(new ArcanaEntry.Builder(name)
                            .compressedSize(dataSize)
                            .uncompressedSize(size)
                            .directory((fileFlags & FILE_DIRECTORY) != 0)
                            .encrypted(hasEncryptionRecord(h, (int) (headSize - extraSize)))
                            .format(ArcanaFormat.RAR)
                            .build());
                }
                if (type == END_HEADER) {
                    break;
                }
                pos = headStart + headSize + dataSize;
            }
        }
        return result;
    }

    @Override
    public void extract(File source, File destination) throws IOException {
        for (ArcanaEntry entry : list(source)) {
            if (entry.isEncrypted()) {
                throw new ArcanaEncryptedException("Encrypted RAR entry: " + entry.getName());
            }
        }
        NativeSevenZip.extract(source, destination, ArchiveFormat.RAR5);
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        throw new ArcanaUnsupportedFormatException("RAR requires random file access - use extract(File,File).");
    }

    @Override
    public boolean supportsStream() {
        return false;
    }

    /** Walks the extra records at the end of the header: each is a size, a type and its data. */
    private static boolean hasEncryptionRecord(Reader h, int extraStart) throws ArcanaCorruptedException {
        h.at = extraStart;
        while (h.at < h.b.length) {
            long size = h.vint();
            int next = (int) (h.at + size);
            if (h.vint() == EXTRA_ENCRYPTION) {
                return true;
            }
            h.at = next;
        }
        return false;
    }

    private static byte[] read(RandomAccessFile in, long pos, int size) throws IOException {
        byte[] b = new byte[size];
        in.seek(pos);
        try {
            in.readFully(b);
        } catch (EOFException e) {
            throw new ArcanaCorruptedException("RAR archive truncated", e);
        }
        return b;
    }

    /** Reads the little-endian variable-length integers (7 bits a byte) of RAR 5 headers. */
    private static final class Reader {
        final byte[] b;
        int at;

        Reader(byte[] b, int at) {
            this.b = b;
            this.at = at;
        }

        long vint() throws ArcanaCorruptedException {
            long value = 0;
            for (int shift = 0; shift < 70; shift += 7) {
                if (at >= b.length) {
                    throw new ArcanaCorruptedException("RAR5 header truncated");
                }
                int c = b[at++] & 0xFF;
                value |= (long) (c & 0x7F) << shift;
                if ((c & 0x80) == 0) {
                    return value;
                }
            }
            throw new ArcanaCorruptedException("Invalid RAR5 number");
        }

        String utf8(int size) throws ArcanaCorruptedException {
            if (size < 0 || at + size > b.length) {
                throw new ArcanaCorruptedException("RAR5 header truncated");
            }
            String s = new String(b, at, size, StandardCharsets.UTF_8);
            at += size;
            return s;
        }
    }
}
