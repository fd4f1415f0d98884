package be.raldevo.arcana.formats.rar.rar4;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaEncryptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.extractor.ArchiveExtractor;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.SafePathBuilder;
import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * RAR 1.5-4.x archives ({@code Rar!\x1A\x07\x00}): the block headers are read for the listing
 * and for the password flags (encrypted headers, encrypted files). Extraction reports an
 * encrypted archive as encrypted and hands any other on to junrar.
 */
public class Rar4Extractor implements ArchiveExtractor {

    /**
     * Whether extraction prints progress lines on System.out. junrar, which decompresses, prints
     * none; callers that want silence set it to false.
     */
    public static volatile boolean showProgress = true;

    private static final int MARKER_SIZE = 7;
    private static final int MAIN_HEAD = 0x73;
    private static final int FILE_HEAD = 0x74;
    private static final int END_HEAD = 0x7B;
    private static final int MHD_PASSWORD = 0x0080;
    private static final int LHD_PASSWORD = 0x0004;
    private static final int LHD_DIRECTORY = 0x00E0;
    private static final int LHD_LARGE = 0x0100;
    private static final int LONG_BLOCK = 0x8000;

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> result = new ArrayList<>();
        try (RandomAccessFile in = new RandomAccessFile(source, "r")) {
            long pos = MARKER_SIZE;
            while (pos + 7 <= in.length()) {
                byte[] base = read(in, pos, 7);
                int type = base[2] & 0xFF;
                int flags = u16(base, 3);
                int headSize = u16(base, 5);
                if (headSize < 7) {
                    throw new ArcanaCorruptedException("Invalid RAR block header at " + pos);
                }
                byte[] head = read(in, pos, headSize);
                long dataSize = (flags & LONG_BLOCK) != 0 && headSize >= 11 ? u32(head, 7) : 0;
                if (type == MAIN_HEAD && (flags & MHD_PASSWORD) != 0) {
                    throw new ArcanaEncryptedException("RAR archive with encrypted headers: " + source.getName());
                }
                if (type == FILE_HEAD) {
                    boolean large = (flags & LHD_LARGE) != 0;
                    int nameAt = large ? 40 : 32;
                    int nameSize = u16(head, 26);
                    if (nameAt + nameSize > headSize) {
                        throw new ArcanaCorruptedException("Invalid RAR file header at " + pos);
                    }
                    if (large) {
                        dataSize += u32(head, 32) << 32;
                    }
                    result.add(new ArcanaEntry.Builder(name(head, nameAt, nameSize))
                            .compressedSize(dataSize)
                            .uncompressedSize(u32(head, 11) + (large ? u32(head, 36) << 32 : 0))
                            .directory((flags & LHD_DIRECTORY) == LHD_DIRECTORY)
                            .encrypted((flags & LHD_PASSWORD) != 0)
                            .format(ArcanaFormat.RAR)
                            .build());
                }
                if (type == END_HEAD) {
                    break;
                }
                pos += headSize + dataSize;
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
        IOHelper.mkdirs(destination);
        try (Archive archive = new Archive(source)) {
            for (FileHeader header : archive) {
                File file = SafePathBuilder.buildSafePath(destination, header.getFileName());
                if (header.isDirectory()) {
                    IOHelper.mkdirs(file);
                    continue;
                }
                IOHelper.mkdirs(file.getParentFile());
                try (OutputStream out = new BufferedOutputStream(ExtractionGuard.open(file), 65536)) {
                    archive.extractFile(header, out);
                }
            }
        } catch (RarException e) {
            throw new ArcanaCorruptedException("RAR archive: " + e.getMessage(), e);
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        throw new ArcanaUnsupportedFormatException("RAR requires random file access - use extract(File,File).");
    }

    @Override
    public boolean supportsStream() {
        return false;
    }

    /** The name up to its first zero byte: a Unicode name follows the plain one after it. */
    private static String name(byte[] head, int at, int size) {
        int end = at;
        while (end < at + size && head[end] != 0) {
            end++;
        }
        return new String(head, at, end - at, StandardCharsets.UTF_8).replace('\\', '/');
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

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] b, int at) {
        return (u16(b, at) | (long) u16(b, at + 2) << 16);
    }
}
