/*
 * Unpacks or lists an LZ4-compressed tar archive by passing LZ4 output through a read-ahead
 * wrapper into a tar reader, which a shared tar extractor consumes. The LZ4 delegate is given an
 * InputStream, so the File-based methods open the file themselves behind a 65536-byte buffer.
 * Extraction creates the destination first and drains the decompressed stream after the tar
 * extractor returns. Try-with-resources closes the resources in reverse order: tar reader,
 * decompressed stream, then file.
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

public class TarLz4Extractor implements ArchiveExtractor {

    /**
     * Created once per instance and shared by extract and list.
     */
    private final LZ4Extractor lz4 = new LZ4Extractor();
    private final TarExtractor tar = new TarExtractor();

    @Override
    public void extract(File source, File destination) throws IOException {
        // Runs before the file is opened, so a missing or corrupt source still leaves the
        // destination directory created.
        IOHelper.mkdirs(destination);
        try (InputStream fileIn = new BufferedInputStream(new FileInputStream(source), 65536);
             InputStream decompressed = ReadAheadInputStream.wrap(
                lz4.openDecompressedStream(fileIn));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            tar.extractFrom(tarIn, destination);
            // Still inside the try block, so the decompressed stream is drained before it is
            // closed.
            IOHelper.drain(decompressed);
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (InputStream decompressed = ReadAheadInputStream.wrap(lz4.openDecompressedStream(source));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            tar.extractFrom(tarIn, destination);
            IOHelper.drain(decompressed);
        }
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> entries = new ArrayList<>();
        // Opens the file the same way as extract, so listing and extracting read identical bytes.
        try (InputStream fileIn = new BufferedInputStream(new FileInputStream(source), 65536);
             InputStream decompressed = ReadAheadInputStream.wrap(
                lz4.openDecompressedStream(fileIn));
             TarInputStream tarIn = new TarInputStream(decompressed)) {
            TarEntry entry;
            // Each iteration advances the tar reader past the previous entry's data. A null result
            // ends the loop, giving an empty list for an empty archive.
            while ((entry = tarIn.getNextTarEntry()) != null) {
                entries.add(new ArcanaEntry.Builder(entry.getName())
                        .uncompressedSize(entry.getSize())
                        .lastModifiedTime(entry.getModTime().getTime() / 1000)
                        .directory(entry.isDirectory())
                        .format(ArcanaFormat.TAR_LZ4)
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
