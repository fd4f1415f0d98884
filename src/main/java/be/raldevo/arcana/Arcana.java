package be.raldevo.arcana;

import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.extractor.ArchiveExtractor;
import be.raldevo.arcana.extractor.ArjExtractor;
import be.raldevo.arcana.extractor.Bzip2Extractor;
import be.raldevo.arcana.extractor.GzipExtractor;
import be.raldevo.arcana.extractor.LZ4Extractor;
import be.raldevo.arcana.extractor.LzipExtractor;
import be.raldevo.arcana.extractor.LzmaExtractor;
import be.raldevo.arcana.extractor.LzopExtractor;
import be.raldevo.arcana.extractor.SevenZipExtractor;
import be.raldevo.arcana.extractor.TarExtractor;
import be.raldevo.arcana.extractor.TarGzExtractor;
import be.raldevo.arcana.extractor.TarLz4Extractor;
import be.raldevo.arcana.extractor.TarXzExtractor;
import be.raldevo.arcana.extractor.TarZstdExtractor;
import be.raldevo.arcana.extractor.UdfExtractor;
import be.raldevo.arcana.extractor.WimExtractor;
import be.raldevo.arcana.extractor.XzExtractor;
import be.raldevo.arcana.extractor.ZipExtractor;
import be.raldevo.arcana.extractor.ZstdExtractor;
import be.raldevo.arcana.formats.rar.rar4.Rar4Extractor;
import be.raldevo.arcana.formats.rar.rar5.Rar5Extractor;
import be.raldevo.arcana.util.ExtractionGuard;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * The entry point: tells what a file is from its first bytes, lists and extracts the archive
 * formats of {@link ArcanaFormat}, and finds archives carried inside other files (self-extracting
 * executables).
 */
public final class Arcana {

    /** How far into a file the signatures are looked for: UDF's recognition sequence starts at 32 KiB. */
    private static final int HEAD_SIZE = 64 * 1024;
    private static final int UDF_VRS = 32 * 1024;
    private static final int SECTOR = 2048;

    private Arcana() {
    }

    /** What {@link #identify} found: a category ("archive", "executable" or "data") and a type name. */
    public static final class Identification {
        private final String category;
        private final String type;

        Identification(String category, String type) {
            this.category = category;
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public String getType() {
            return type;
        }
    }

    /** A region of a file found by {@link #scanEmbedded}: a carved archive, unknown data or zero padding. */
    public static final class Carved {
        private final String type;
        private final long offset;
        private final boolean padding;

        Carved(String type, long offset, boolean padding) {
            this.type = type;
            this.offset = offset;
            this.padding = padding;
        }

        /** The archive type in lower case ("zip", "7z", "rar"), or "unknown". */
        public String getType() {
            return type;
        }

        public boolean isUnknown() {
            return type.equals("unknown") && !padding;
        }

        public boolean isPadding() {
            return padding;
        }
    }

    public static Identification identify(File file) throws IOException {
        byte[] h = head(file);
        ArcanaFormat format = detect(h);
        if (format != null) {
            return new Identification("archive", format.type);
        }
        if (startsWith(h, 0, 'M', 'Z')) {
            return new Identification("executable", "PE");
        }
        if (startsWith(h, 0, 0x7F, 'E', 'L', 'F')) {
            return new Identification("executable", "ELF");
        }
        return new Identification("data", "unknown");
    }

    public static List<ArcanaEntry> listEntries(File file) throws IOException {
        Opened opened = open(file);
        try {
            return opened.extractor.list(opened.file);
        } finally {
            opened.close();
        }
    }

    public static void extractTo(File file, File destination) throws IOException {
        Opened opened = open(file);
        try {
            ExtractionGuard.reset();
            opened.extractor.extract(opened.file, destination);
        } finally {
            opened.close();
        }
    }

    /**
     * Looks through the whole file for the signatures of ZIP, 7-Zip and RAR archives, each checked
     * further so chance bytes in media files are not taken for one. The regions between them are
     * unknown data, or padding when all their bytes are zero.
     */
    public static List<Carved> scanEmbedded(File file) throws IOException {
        List<Carved> items = new ArrayList<>();
        try (InputStream in = new FileInputStream(file)) {
            boolean zipEnd = hasZipEnd(file);
            // a signature is checked on the 32 bytes from its first one, so 32 bytes stay over
            byte[] buf = new byte[65536 + 32];
            int len = 0;
            long base = 0;
            long regionStart = 0;
            boolean regionZero = true;
            while (true) {
                int n = in.read(buf, len, buf.length - len);
                if (n > 0) {
                    len += n;
                    if (len < buf.length) {
                        continue;
                    }
                }
                boolean end = n < 0;
                if (end) {
                    Arrays.fill(buf, len, buf.length, (byte) 0);
                }
                int limit = end ? len : len - 32;
                for (int i = 0; i < limit; i++) {
                    String type = carvedType(buf, i, zipEnd);
                    if (type == null) {
                        regionZero &= buf[i] == 0;
                        continue;
                    }
                    if (base + i > regionStart) {
                        items.add(new Carved("unknown", regionStart, regionZero));
                    }
                    items.add(new Carved(type, base + i, false));
                    regionStart = base + i + 1;
                    regionZero = true;
                }
                if (end) {
                    break;
                }
                System.arraycopy(buf, limit, buf, 0, len - limit);
                base += limit;
                len -= limit;
            }
            if (base + len > regionStart && !items.isEmpty()) {
                items.add(new Carved("unknown", regionStart, regionZero));
            }
        }
        return items;
    }

    private static String carvedType(byte[] b, int at, boolean zipEnd) {
        switch (b[at]) {
            case 'P':
                return zipEnd && startsWith(b, at, 'P', 'K', 3, 4) ? "zip" : null;
            case '7':
                if (at + 32 > b.length || !startsWith(b, at, '7', 'z', 0xBC, 0xAF, 0x27, 0x1C)) {
                    return null;
                }
                // the start header carries the CRC32 of its next 20 bytes
                CRC32 crc = new CRC32();
                crc.update(b, at + 12, 20);
                return crc.getValue() == u32(b, at + 8) ? "7z" : null;
            case 'R':
                // RAR 4 is followed by its main header (type 0x73); RAR 5's 8 bytes are enough
                return startsWith(b, at, 'R', 'a', 'r', '!', 0x1A, 0x07, 0x00) && at + 9 < b.length && (b[at + 9] & 0xFF) == 0x73
                        || startsWith(b, at, 'R', 'a', 'r', '!', 0x1A, 0x07, 0x01, 0x00) ? "rar" : null;
            default:
                return null;
        }
    }

    /** A ZIP carried at the end of a file ends with its end of central directory record. */
    private static boolean hasZipEnd(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            int tail = (int) Math.min(raf.length(), 22 + 65535);
            byte[] b = new byte[tail];
            raf.seek(raf.length() - tail);
            raf.readFully(b);
            for (int i = tail - 22; i >= 0; i--) {
                if (startsWith(b, i, 'P', 'K', 5, 6)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The extractor of a file, and the file it reads: a carved copy for an archive inside another file. */
    private static final class Opened {
        final ArchiveExtractor extractor;
        final File file;
        final boolean carved;

        Opened(ArchiveExtractor extractor, File file, boolean carved) {
            this.extractor = extractor;
            this.file = file;
            this.carved = carved;
        }

        void close() {
            if (carved) {
                file.delete();
            }
        }
    }

    private static Opened open(File file) throws IOException {
        ArchiveExtractor extractor = extractorFor(file);
        if (extractor != null) {
            return new Opened(extractor, file, false);
        }
        for (Carved item : scanEmbedded(file)) {
            if (item.isUnknown() || item.isPadding()) {
                continue;
            }
            // a ZIP's offsets count from the start of the whole file, so it is read in place
            if (item.getType().equals("zip")) {
                return new Opened(new ZipExtractor(), file, false);
            }
            File carved = carve(file, item.offset);
            try {
                extractor = extractorFor(carved);
            } finally {
                if (extractor == null) {
                    carved.delete();
                }
            }
            if (extractor != null) {
                return new Opened(extractor, carved, true);
            }
        }
        throw new ArcanaUnsupportedFormatException("Not an archive of a supported format: " + file.getName());
    }

    private static File carve(File file, long offset) throws IOException {
        File carved = File.createTempFile("arcana-carved-", null);
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream out = new FileOutputStream(carved)) {
            in.seek(offset);
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            carved.delete();
            throw e;
        }
        return carved;
    }

    private static ArchiveExtractor extractorFor(File file) throws IOException {
        byte[] h = head(file);
        ArcanaFormat format = detect(h);
        if (format == null) {
            return null;
        }
        switch (format) {
            case ZIP: return new ZipExtractor();
            case SEVEN_ZIP: return new SevenZipExtractor();
            case RAR: return h[6] == 0 ? new Rar4Extractor() : new Rar5Extractor();
            case ARJ: return new ArjExtractor();
            case TAR: return new TarExtractor();
            case GZIP: return holdsTar(new GzipExtractor().openDecompressedStream(file)) ? new TarGzExtractor() : new GzipExtractor();
            case XZ: return holdsTar(new XzExtractor().openDecompressedStream(file)) ? new TarXzExtractor() : new XzExtractor();
            case ZSTD: return holdsTar(new ZstdExtractor().openDecompressedStream(file)) ? new TarZstdExtractor() : new ZstdExtractor();
            case LZ4: return holdsTar(new LZ4Extractor().openDecompressedStream(file)) ? new TarLz4Extractor() : new LZ4Extractor();
            case BZIP2: return new Bzip2Extractor();
            case LZMA: return new LzmaExtractor();
            case LZIP: return new LzipExtractor();
            case LZOP: return new LzopExtractor();
            case UDF: return new UdfExtractor();
            case WIM: return new WimExtractor();
            default: return null;
        }
    }

    /** Whether decompressed data starts with a tar header; a stream that cannot be read is not one. */
    private static boolean holdsTar(InputStream in) throws IOException {
        try (InputStream data = in) {
            byte[] b = new byte[512];
            int n = 0;
            int r;
            while (n < b.length && (r = data.read(b, n, b.length - n)) > 0) {
                n += r;
            }
            return TarArchiveInputStream.matches(b, n);
        } catch (IOException e) {
            return false;
        }
    }

    /** The outermost format its first bytes announce, or null. */
    private static ArcanaFormat detect(byte[] h) {
        if (startsWith(h, 0, 'P', 'K', 3, 4) || startsWith(h, 0, 'P', 'K', 5, 6) || startsWith(h, 0, 'P', 'K', 7, 8)) {
            return ArcanaFormat.ZIP;
        }
        if (startsWith(h, 0, '7', 'z', 0xBC, 0xAF, 0x27, 0x1C)) {
            return ArcanaFormat.SEVEN_ZIP;
        }
        if (startsWith(h, 0, 'R', 'a', 'r', '!', 0x1A, 0x07, 0x00) || startsWith(h, 0, 'R', 'a', 'r', '!', 0x1A, 0x07, 0x01, 0x00)) {
            return ArcanaFormat.RAR;
        }
        if (startsWith(h, 0, 0xFD, '7', 'z', 'X', 'Z', 0x00)) {
            return ArcanaFormat.XZ;
        }
        // gzip: deflate method, no reserved flag bits
        if (startsWith(h, 0, 0x1F, 0x8B, 0x08) && h.length > 3 && (h[3] & 0xE0) == 0) {
            return ArcanaFormat.GZIP;
        }
        if (startsWith(h, 0, 'B', 'Z', 'h') && h.length > 3 && h[3] >= '1' && h[3] <= '9') {
            return ArcanaFormat.BZIP2;
        }
        if (startsWith(h, 0, 0x28, 0xB5, 0x2F, 0xFD)) {
            return ArcanaFormat.ZSTD;
        }
        if (startsWith(h, 0, 0x04, 0x22, 0x4D, 0x18)) {
            return ArcanaFormat.LZ4;
        }
        if (startsWith(h, 0, 'L', 'Z', 'I', 'P')) {
            return ArcanaFormat.LZIP;
        }
        if (startsWith(h, 0, 0x89, 'L', 'Z', 'O', 0x00, 0x0D, 0x0A, 0x1A, 0x0A)) {
            return ArcanaFormat.LZOP;
        }
        if (startsWith(h, 0, 'M', 'S', 'W', 'I', 'M', 0, 0, 0)) {
            return ArcanaFormat.WIM;
        }
        // ARJ: a main header of at most 2600 bytes follows the two-byte mark
        int arjHeader = h.length > 4 ? (h[2] & 0xFF) | (h[3] & 0xFF) << 8 : 0;
        if (startsWith(h, 0, 0x60, 0xEA) && arjHeader > 0 && arjHeader <= 2600) {
            return ArcanaFormat.ARJ;
        }
        if (TarArchiveInputStream.matches(h, Math.min(h.length, 512))) {
            return ArcanaFormat.TAR;
        }
        // .lzma: properties byte 0x5D and a dictionary size of whole 64 KiB steps
        if (startsWith(h, 0, 0x5D, 0x00, 0x00) && h.length > 12 && (h[3] | h[4]) != 0) {
            return ArcanaFormat.LZMA;
        }
        for (int at = UDF_VRS; at + 6 <= h.length; at += SECTOR) {
            if (startsWith(h, at + 1, 'N', 'S', 'R', '0', '2') || startsWith(h, at + 1, 'N', 'S', 'R', '0', '3')) {
                return ArcanaFormat.UDF;
            }
        }
        return null;
    }

    private static byte[] head(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return in.readNBytes(HEAD_SIZE);
        }
    }

    private static boolean startsWith(byte[] b, int at, int... signature) {
        if (at + signature.length > b.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if ((b[at + i] & 0xFF) != signature[i]) {
                return false;
            }
        }
        return true;
    }

    private static long u32(byte[] b, int at) {
        return (b[at] & 0xFFL) | (b[at + 1] & 0xFFL) << 8 | (b[at + 2] & 0xFFL) << 16 | (b[at + 3] & 0xFFL) << 24;
    }
}
