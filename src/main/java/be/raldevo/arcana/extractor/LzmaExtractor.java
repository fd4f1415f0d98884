package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.formats.xz.LZMAInputStream;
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
 * {@link ArchiveExtractor} implementation for raw {@code .lzma} streams.
 *
 * <p><strong>Listing:</strong> Only the name is reported: the archive name with the
 * {@code .lzma} extension stripped (e.g. {@code logfile.lzma} → {@code logfile}).
 *
 * <p><strong>Extraction:</strong> Decompressed output is streamed — the file is
 * never fully buffered in memory.
 *
 * @see LZMAInputStream
 */
public class LzmaExtractor implements ArchiveExtractor {

    /**
     * Only the name is set; sizes, time and the directory flag are left to the builder.
     */
    @Override
    public List<ArcanaEntry> list(File archive) throws IOException {
        String entryName = stripExt(archive.getName(), ".lzma");
        ArcanaEntry entry = new ArcanaEntry.Builder(entryName)
                .format(ArcanaFormat.LZMA)
                .build();
        return Collections.singletonList(entry);
    }

    @Override
    public void extract(File archive, File output) throws IOException {
        IOHelper.mkdirs(output);
        // A name without ".lzma" extracted into the archive's own directory would resolve to the
        // archive itself, so ".out" is appended as LzipExtractor does.
        File dest = LzipExtractor.notOnArchive(
                SafePathBuilder.buildSafePath(output, stripExt(archive.getName(), ".lzma")), archive);
        try (InputStream fin = new FileInputStream(archive);
             LZMAInputStream lzma = new LZMAInputStream(new BufferedInputStream(fin));
             OutputStream out = new BufferedOutputStream(ExtractionGuard.open(dest))) {
            ReadAheadInputStream.copy(lzma, out);
        }
    }

    /**
     * Extracts the lzma stream from {@code in} to a default-named output file
     * inside {@code outputDir} ({@code output}).
     *
     * @param in        the compressed lzma stream
     * @param outputDir the directory to extract into
     * @throws IOException on any I/O or decompression error
     */
    @Override
    public void extract(InputStream in, File outputDir) throws IOException {
        IOHelper.mkdirs(outputDir);
        // The stream carries no name, so the output always goes to "output" inside outputDir.
        File dest = new File(outputDir, "output");
        try (LZMAInputStream lzma = new LZMAInputStream(in);
             OutputStream out = new BufferedOutputStream(ExtractionGuard.open(dest))) {
            ReadAheadInputStream.copy(lzma, out);
        }
    }

    /**
     * The extension matches case-insensitively and the rest of the name keeps its case:
     * "Data.LZMA" → "Data", while "data.xz" is returned unchanged. A file named just ".lzma"
     * yields an empty string.
     */
    private static String stripExt(String filename, String ext) {
        if (filename.toLowerCase().endsWith(ext.toLowerCase())) {
            return filename.substring(0, filename.length() - ext.length());
        }
        return filename;
    }

    @Override public boolean supportsStream() { return true; }
}
