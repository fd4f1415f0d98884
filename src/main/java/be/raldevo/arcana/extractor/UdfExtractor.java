/*
 * Unpacks and lists UDF disc images by walking a UdfReader opened on the source file and handling
 * each entry in the visitor callback as it arrives. Extraction creates directories and copies each
 * file's bytes through the same reader during the walk, so the reader stays open, inside
 * try-with-resources, until the walk ends. Listing turns each visited entry into an ArcanaEntry
 * tagged UDF. Stream sources are refused.
 */
package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.formats.udf.UdfReader;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.SafePathBuilder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extracts UDF disc images.
 *
 * <p>File data is copied via {@link UdfReader#copyFile} into a 64 KB
 * buffered output stream.</p>
 *
 * <p><b>Streaming is not supported.</b> Reading the image requires random
 * file access, so only a {@link File} source can be extracted.</p>
 */
public class UdfExtractor implements ArchiveExtractor {

    @Override
    public void extract(File source, File destination) throws IOException {
        // Creates the destination root first, so entries have a base directory even if the image
        // holds no directory entries.
        IOHelper.mkdirs(destination);
        try (UdfReader reader = new UdfReader(source)) {
            reader.walk(new UdfReader.Visitor() {
                @Override
                public void visit(UdfReader.Entry entry) throws IOException {
                    // Each entry path is resolved under the destination through SafePathBuilder
                    // rather than joined to it directly.
                    File file = SafePathBuilder.buildSafePath(destination, entry.path);
                    if (entry.directory) {
                        IOHelper.mkdirs(file);
                        return;
                    }
                    // Creating the parent here means writing a file does not depend on the walk
                    // having visited its directory first.
                    IOHelper.mkdirs(file.getParentFile());
                    // The stream is closed, and so flushed, at the end of this block, before the
                    // timestamp is set below.
                    try (OutputStream out = new BufferedOutputStream(ExtractionGuard.open(file), 65536)) {
                        reader.copyFile(entry, out);
                    }
                    // Zero or negative times are skipped, which leaves the write time in place.
                    // Positive values are seconds, so 1000000 becomes 1000000000 ms for
                    // setLastModified.
                    if (entry.mtime > 0) {
                        file.setLastModified(entry.mtime * 1000L);
                    }
                }
            });
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        // Always throws, so callers should check supportsStream() before choosing this overload.
        throw new ArcanaUnsupportedFormatException(
                "UDF requires random file access - use extract(File,File).");
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        final List<ArcanaEntry> result = new ArrayList<ArcanaEntry>();
        try (UdfReader reader = new UdfReader(source)) {
            reader.walk(new UdfReader.Visitor() {
                @Override
                public void visit(UdfReader.Entry entry) {
                    // mtime is passed on unscaled here, unlike extract, which multiplies it by
                    // 1000.
                    result.add(new ArcanaEntry.Builder(entry.path)
                            .uncompressedSize(entry.size)
                            .lastModifiedTime(entry.mtime)
                            .directory(entry.directory)
                            .format(ArcanaFormat.UDF)
                            .build());
                }
            });
        }
        return result;
    }

    @Override
    public boolean supportsStream() {
        return false;
    }
}
