/*
 * Unpacks or lists an xz-compressed tar archive by feeding xz output through a read-ahead wrapper
 * into a tar reader that a shared tar extractor consumes. The xz delegate opens the File argument
 * itself, so no file stream is managed here. Extraction creates the destination, extracts, then
 * drains the decompressed stream before try-with-resources closes the tar reader and then that
 * stream. Listing reads the same chain and records each entry as TAR_XZ.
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

public class TarXzExtractor implements ArchiveExtractor {

    /**
     * Both delegates live as long as this extractor and are reused across calls.
     */
    private final XzExtractor xz = new XzExtractor();
    private final TarExtractor tar = new TarExtractor();

    @Override
    public void extract(File source, File destination) throws IOException {
        // The destination is created before any decoding, so it exists even if the archive proves
        // unreadable.
        IOHelper.mkdirs(destination);
        try (InputStream decompressed = ReadAheadInputStream.wrap(xz.openDecompressedStream(source));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            tar.extractFrom(tarIn, destination);
            // Draining happens before the resources close, while the decompressed stream is still
            // usable.
            IOHelper.drain(decompressed);
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (InputStream decompressed = ReadAheadInputStream.wrap(xz.openDecompressedStream(source));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            tar.extractFrom(tarIn, destination);
            IOHelper.drain(decompressed);
        }
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> entries = new ArrayList<>();
        try (InputStream decompressed = ReadAheadInputStream.wrap(xz.openDecompressedStream(source));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            TarEntry entry;
            // getNextTarEntry returning null ends the walk. Entries are added in archive order,
            // and an empty archive yields an empty list.
            while ((entry = tarIn.getNextTarEntry()) != null) {
                entries.add(new ArcanaEntry.Builder(entry.getName())
                        .uncompressedSize(entry.getSize())
                        .lastModifiedTime(entry.getModTime().getTime() / 1000)
                        .directory(entry.isDirectory())
                        .format(ArcanaFormat.TAR_XZ)
                        .build());
            }
        }
        return entries;
    }

    @Override
    public boolean supportsStream() {
        // Returns true because extract also accepts a raw InputStream.
        return true;
    }
}
