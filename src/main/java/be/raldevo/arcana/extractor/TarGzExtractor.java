/*
 * Unpacks or lists a gzip-compressed tar archive by stacking three streams: gzip decompression, a
 * read-ahead wrapper, and a tar reader that a shared tar extractor consumes. Both extract
 * overloads use the same order: create the destination, open the chain, extract, then drain the
 * decompressed stream while it is still open. Try-with-resources then closes the tar reader before
 * the decompressed stream. Listing walks the same chain but builds entry records instead of
 * writing files.
 */
package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.formats.tar.TarEntry;
import be.raldevo.arcana.formats.tar.TarInputStream;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.ReadAheadInputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TarGzExtractor implements ArchiveExtractor {

    /**
     * Both delegates are created once per extractor instance and reused by every call on it.
     */
    private final GzipExtractor gzip = new GzipExtractor();
    private final TarExtractor tar = new TarExtractor();

    @Override
    public void extract(File source, File destination) throws IOException {
        // This runs before the archive is opened, so the destination directory is left behind even
        // when opening or decoding fails.
        IOHelper.mkdirs(destination);
        try (InputStream decompressed = ReadAheadInputStream.wrap(gzip.openDecompressedStream(source));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            tar.extractFrom(tarIn, destination);
            // Drains whatever the tar extractor left unread, before either stream is closed.
            IOHelper.drain(decompressed);
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (InputStream decompressed = ReadAheadInputStream.wrap(gzip.openDecompressedStream(source));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            tar.extractFrom(tarIn, destination);
            IOHelper.drain(decompressed);
        }
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> entries = new ArrayList<>();
        try (InputStream decompressed = ReadAheadInputStream.wrap(gzip.openDecompressedStream(source));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            TarEntry entry;
            // The loop stops when getNextTarEntry returns null, so an archive without entries
            // yields an empty list. All records are held in memory until return.
            while ((entry = tarIn.getNextTarEntry()) != null) {
                // The timestamp is divided by 1000 with truncation, so a getTime() value of
                // 1500999 becomes 1500.
                entries.add(new ArcanaEntry.Builder(entry.getName())
                        .uncompressedSize(entry.getSize())
                        .lastModifiedTime(entry.getModTime().getTime() / 1000)
                        .directory(entry.isDirectory())
                        .format(ArcanaFormat.TAR_GZ)
                        .build());
            }
        }
        return entries;
    }

    @Override
    public boolean supportsStream() {
        return true;
    }
}
