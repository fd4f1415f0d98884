package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.ReadAheadInputStream;
import be.raldevo.arcana.util.SafePathBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * The steps shared by the single-stream formats (gzip, xz, bzip2, Zstandard, LZ4): one entry,
 * named after the archive less its suffix ("a.txt.gz" gives "a.txt"), or "output" for a stream.
 * Subclasses give the decompressing stream.
 */
abstract class CompressedStreamExtractor implements ArchiveExtractor {

    private final ArcanaFormat format;
    private final String suffix;

    CompressedStreamExtractor(ArcanaFormat format, String suffix) {
        this.format = format;
        this.suffix = suffix;
    }

    public abstract InputStream openDecompressedStream(InputStream in) throws IOException;

    /** Opens the file with a 64 KiB buffer; the file is closed when the header cannot be read. */
    public InputStream openDecompressedStream(File source) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(source), 65536);
        try {
            return openDecompressedStream(in);
        } catch (IOException | RuntimeException e) {
            in.close();
            throw e;
        }
    }

    /** Only the name is known without decompressing everything. */
    @Override
    public List<ArcanaEntry> list(File source) {
        return Collections.singletonList(new ArcanaEntry.Builder(outputName(source.getName()))
                .compressedSize(source.length())
                .lastModifiedTime(source.lastModified() / 1000)
                .format(format)
                .build());
    }

    @Override
    public void extract(File source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        File dest = SafePathBuilder.buildSafePath(destination, outputName(source.getName()));
        try (InputStream in = openDecompressedStream(source);
             OutputStream out = new BufferedOutputStream(ExtractionGuard.open(dest), 65536)) {
            ReadAheadInputStream.copy(in, out);
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (InputStream in = openDecompressedStream(source);
             OutputStream out = new BufferedOutputStream(ExtractionGuard.open(new File(destination, "output")), 65536)) {
            ReadAheadInputStream.copy(in, out);
        }
    }

    @Override
    public boolean supportsStream() {
        return true;
    }

    /** The suffix matches case-insensitively; a name without it, or only it, gets ".out". */
    private String outputName(String archiveName) {
        String lower = archiveName.toLowerCase();
        if (lower.endsWith(suffix) && lower.length() > suffix.length()) {
            return archiveName.substring(0, archiveName.length() - suffix.length());
        }
        return archiveName + ".out";
    }
}
