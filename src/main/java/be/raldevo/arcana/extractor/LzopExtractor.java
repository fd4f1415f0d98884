package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaException;
import be.raldevo.arcana.formats.lzo.LzopInputStream;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.ReadAheadInputStream;
import be.raldevo.arcana.util.SafePathBuilder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * {@link ArchiveExtractor} implementation for lzop files ({@code .lzo},
 * {@code .tzo}, tar archives compressed with lzop).
 *
 * <ul>
 *   <li>{@link #list(File)} — metadata only; nothing is decompressed.</li>
 *   <li>{@link #extract(File, File)} — output file streamed directly.</li>
 *   <li>{@link #extract(InputStream, File)} — same as above without needing a {@link File}
 *       input.</li>
 * </ul>
 *
 * <p>The destination path is built with {@link SafePathBuilder} and output is written
 * via {@link ExtractionGuard}.
 *
 * <p><strong>Note on {@link ArcanaEntry#uncompressedSize()}:</strong> the size is not
 * reported, so {@code uncompressedSize} returns {@code -1} (unknown).
 */
public class LzopExtractor implements ArchiveExtractor {

    /**
     * Unlike lzip, the header is parsed to get the stored name and modification time. The stream
     * is closed on return.
     */
    @Override
    public List<ArcanaEntry> list(File archive) throws IOException {
        try (LzopInputStream in = open(new FileInputStream(archive), archive.getName())) {
            ArcanaEntry entry = new ArcanaEntry.Builder(outputName(in.getName(), archive.getName()))
                .compressedSize(archive.length())
                // uncompressed size is not reported
                .uncompressedSize(-1L)
                .lastModifiedTime(in.getModificationTime())
                .directory(false)
                .format(ArcanaFormat.LZOP)
                .build();
            return Collections.singletonList(entry);
        }
    }

    /**
     * Extracts the lzop payload to {@code output/<original-filename>}.
     *
     * @param archive the {@code .lzo} input file
     * @param output  the output directory, created if it does not exist
     * @throws ArcanaException if the input is not a valid lzop stream
     */
    @Override
    public void extract(File archive, File output) throws IOException {
        IOHelper.mkdirs(output);
        FileInputStream fileIn = new FileInputStream(archive);
        // open closes fileIn if the header cannot be parsed. After that, decompress owns it and
        // closes it on failure, which is why fileIn is passed separately.
        LzopInputStream in = open(fileIn, archive.getName());
        String name = outputName(in.getName(), archive.getName());
        // A stored name can point back at the archive. For example, archive "x" holding stored
        // name "x", extracted into its own directory, is written to "x.out".
        File dest = LzipExtractor.notOnArchive(SafePathBuilder.buildSafePath(output, name), archive);
        decompress(in, fileIn, dest, archive.getName());
    }

    @Override
    public void extract(InputStream in, File output) throws IOException {
        IOHelper.mkdirs(output);
        // "stream" only labels error messages.
        LzopInputStream lzop = open(in, "stream");
        // Falls back to "output" when the stream carries no usable name
        File dest = SafePathBuilder.buildSafePath(output, outputName(lzop.getName(), "output"));
        decompress(lzop, in, dest, "stream");
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private static LzopInputStream open(InputStream in, String name) throws IOException {
        // ArcanaExceptions pass through unchanged; other IOExceptions become
        // ArcanaCorruptedException. The input is closed in both cases because no LzopInputStream
        // exists yet to own it.
        try {
            return new LzopInputStream(in);
        } catch (ArcanaException e) {
            in.close();
            throw e;
        } catch (IOException e) {
            in.close();
            throw new ArcanaCorruptedException("Corrupted lzop file: " + name, e);
        }
    }

    private static void decompress(LzopInputStream lzop, InputStream in, File dest, String name) throws IOException {
        // Resources close in reverse order: the output first, then the lzop stream.
        try (lzop; OutputStream out = new BufferedOutputStream(ExtractionGuard.open(dest), 65536)) {
            ReadAheadInputStream.copy(lzop, out);
        } catch (ArcanaException e) {
            in.close();
            throw e;
        } catch (IOException e) {
            in.close();
            throw new ArcanaCorruptedException("Corrupted lzop file: " + name, e);
        }
    }

    /**
     * Derives the output file name, preferring the original file name stored in
     * the archive and falling back to the archive name.
     */
    static String outputName(String storedName, String archiveName) {
        // Backslashes count as separators and whitespace is trimmed, so "dir\sub/ a.txt " →
        // "a.txt". A null or empty result, "." or ".." falls back to the archive name.
        if (storedName != null) {
            // Only the base name is kept — the archive may be hostile
            String base = storedName.replace('\\', '/');
            base = base.substring(base.lastIndexOf('/') + 1).trim();
            if (!base.isEmpty() && !base.equals(".") && !base.equals("..")) {
                return base;
            }
        }
        // The suffix rules mirror lzip with ".lzo": "logs.tar.lzo" → "logs.tar", "a.TZO" →
        // "a.tar", "a.lzo" → "a". The length checks keep the result non-empty: ".lzo" becomes
        // ".lzo.out".
        String lower = archiveName.toLowerCase();
        if (lower.endsWith(".tar.lzo") && lower.length() > 8) {
            return archiveName.substring(0, archiveName.length() - 4); // strip ".lzo", keep ".tar"
        } else if (lower.endsWith(".tzo") && lower.length() > 4) {
            return archiveName.substring(0, archiveName.length() - 4) + ".tar";
        } else if (lower.endsWith(".lzo") && lower.length() > 4) {
            return archiveName.substring(0, archiveName.length() - 4);
        } else if ("output".equals(archiveName)) {
            return archiveName; // piped input, no extension to recover
        } else {
            return archiveName + ".out";
        }
    }

    @Override public boolean supportsStream() { return true; }
}
