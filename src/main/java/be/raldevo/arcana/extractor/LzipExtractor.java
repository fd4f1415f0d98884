package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaException;
import be.raldevo.arcana.formats.lzip.LzipInputStream;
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
 * {@link ArchiveExtractor} implementation for single-stream lzip ({@code .lz}) files and
 * {@code .tar.lz} tar archives.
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
 * <p><strong>Note on {@link ArcanaEntry#uncompressedSize()}:</strong> the size is not read
 * from the archive, so {@code uncompressedSize} is reported as {@code -1} (unknown).
 */
public class LzipExtractor implements ArchiveExtractor {

    /**
     * Nothing is read from the archive. The name comes from the file name, and the time comes from
     * the file system, converted from milliseconds to seconds (5250 ms → 5).
     */
    @Override
    public List<ArcanaEntry> list(File archive) throws IOException {
        String entryName = deriveOutputName(archive.getName());
        ArcanaEntry entry = new ArcanaEntry.Builder(entryName)
            .compressedSize(archive.length())
            // uncompressed size is not read from the archive
            .uncompressedSize(-1L)
            .lastModifiedTime(archive.lastModified() / 1000L)
            .directory(false)
            .format(ArcanaFormat.LZIP)
            .build();
        return Collections.singletonList(entry);
    }

    /**
     * Extracts the lzip payload to {@code output/<inferred-name>}.
     *
     * @param archive the {@code .lz} input file
     * @param output  the output directory, created if it does not exist
     * @throws ArcanaException if the input is not a valid lzip stream
     */
    @Override
    public void extract(File archive, File output) throws IOException {
        IOHelper.mkdirs(output);
        // If the derived path resolves to the archive itself, ".out" is appended so the input is
        // not overwritten while it is being read.
        File dest = notOnArchive(SafePathBuilder.buildSafePath(output, deriveOutputName(archive.getName())), archive);
        decompress(new FileInputStream(archive), dest, archive.getName());
    }

    @Override
    public void extract(InputStream in, File output) throws IOException {
        IOHelper.mkdirs(output);
        // A stream has no name to derive from, so the fixed name "output" is used and there is no
        // archive file to collide with.
        File dest = SafePathBuilder.buildSafePath(output, "output");
        decompress(in, dest, "stream");
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private static void decompress(InputStream in, File dest, String name) throws IOException {
        // decompress owns the input and closes it on every failure path. ArcanaExceptions pass
        // through unchanged; any other IOException is reported as corruption under the given name.
        LzipInputStream lzip;
        try {
            lzip = new LzipInputStream(in);
        } catch (ArcanaException e) {
            in.close();
            throw e;
        } catch (IOException e) {
            in.close();
            throw new ArcanaCorruptedException("Corrupted lzip file: " + name, e);
        }
        try (lzip; OutputStream out = new BufferedOutputStream(ExtractionGuard.open(dest), 65536)){
            ReadAheadInputStream.copy(lzip, out);
        } catch (ArcanaException e) {
            in.close();
            throw e;
        } catch (IOException e) {
            in.close();
            throw new ArcanaCorruptedException("Corrupted lzip file: " + name, e);
        }
    }

    /**
     * Suffixes match case-insensitively, but the original case is kept: "B.TAR.LZ" → "B.TAR",
     * "a.tlz" → "a.tar", "a.lz" → "a", "a.gz" → "a.gz.out". The length checks keep the result
     * non-empty: ".lz" becomes ".lz.out".
     */
    static String deriveOutputName(String archiveName) {
        String lower = archiveName.toLowerCase();
        if (lower.endsWith(".tar.lz") && lower.length() > 7) {
            return archiveName.substring(0, archiveName.length() - 3); // strip ".lz", keep ".tar"
        } else if (lower.endsWith(".tlz") && lower.length() > 4) {
            return archiveName.substring(0, archiveName.length() - 4) + ".tar";
        } else if (lower.endsWith(".lz") && lower.length() > 3) {
            return archiveName.substring(0, archiveName.length() - 3);
        } else {
            return archiveName + ".out";
        }
    }

    /**
     * Canonical paths are compared, so relative, ".." and linked spellings of one file still
     * match. LzopExtractor uses this too.
     */
    static File notOnArchive(File dest, File archive) throws IOException {
        if (dest.getCanonicalFile().equals(archive.getCanonicalFile())) {
            return new File(dest.getPath() + ".out");
        } else {
            return dest;
        }
    }

    @Override public boolean supportsStream() { return true; }
}
