/*
 * Unpacks or lists a Zstandard-compressed tar archive by passing zstd output through a read-ahead
 * wrapper into a tar reader that a shared tar extractor consumes. The zstd delegate takes an
 * InputStream, so the File-based methods open the file here behind a 65536-byte buffer. Extraction
 * creates the destination, extracts, then drains the decompressed stream before closing.
 * Try-with-resources closes the tar reader first, then the decompressed stream, then the file
 * stream.
 */
package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.formats.tar.TarEntry;
import be.raldevo.arcana.formats.tar.TarInputStream;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.ReadAheadInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TarZstdExtractor implements ArchiveExtractor {

    /**
     * Held for the extractor's lifetime and reused by every extract and list call.
     */
    private final ZstdExtractor zstd = new ZstdExtractor();
    private final TarExtractor tar = new TarExtractor();

    @Override
    public void extract(File source, File destination) throws IOException {
        // Happens before the source is opened, so a failed open still leaves the destination
        // directory in place.
        IOHelper.mkdirs(destination);
        // The buffer holds 65536 bytes, and the file stream is declared first so it is closed
        // last.
        try (InputStream fileIn = new BufferedInputStream(new FileInputStream(source), 65536);
             InputStream decompressed = ReadAheadInputStream.wrap(
                zstd.openDecompressedStream(fileIn));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            tar.extractFrom(tarIn, destination);
            // Drains the decompressed stream once the tar extractor returns, while it is still
            // open.
            IOHelper.drain(decompressed);
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (InputStream decompressed = ReadAheadInputStream.wrap(zstd.openDecompressedStream(source));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            tar.extractFrom(tarIn, destination);
            IOHelper.drain(decompressed);
        }
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> entries = new ArrayList<>();
        try (InputStream fileIn = new BufferedInputStream(new FileInputStream(source), 65536);
             InputStream decompressed = ReadAheadInputStream.wrap(
                zstd.openDecompressedStream(fileIn));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            TarEntry entry;
            // A null entry marks the end of the archive. Each record is kept in memory until the
            // method returns.
            while ((entry = tarIn.getNextTarEntry()) != null) {
                entries.add(new ArcanaEntry.Builder(entry.getName())
                        .uncompressedSize(entry.getSize())
                        .lastModifiedTime(entry.getModTime().getTime() / 1000)
                        .directory(entry.isDirectory())
                        .format(ArcanaFormat.TAR_ZSTD)
                        .build());
            }
        }
        return entries;
    }

    @Override
    public boolean supportsStream() {
        // Returns true because the InputStream overload of extract is implemented.
        return true;
    }
}
