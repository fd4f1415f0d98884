/*
 * Unpacks and lists WIM images through a WimReader opened on the source file. Extraction runs in
 * two phases inside one open reader. The walk creates each directory as it is visited and only
 * collects file entries. The collected files are then sorted with WimReader.DATA_ORDER and copied
 * one at a time, so the reader must stay open through both phases. Listing maps every visited
 * entry, files and directories alike, to an ArcanaEntry tagged WIM. Stream sources are refused.
 */
package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.formats.wim.WimReader;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.SafePathBuilder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extracts Windows Imaging (WIM) images.
 *
 * <p>Directories are created while walking the directory tree; file entries
 * are collected, sorted by {@link WimReader#DATA_ORDER} and then copied via
 * {@link WimReader#copyFile} into a 64 KB buffered output stream.</p>
 *
 * <p><b>Streaming is not supported.</b> Reading the image requires random
 * file access, so only a {@link File} source can be extracted.</p>
 */
public class WimExtractor implements ArchiveExtractor {

    @Override
    public void extract(File source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (WimReader reader = new WimReader(source)) {
            // Holds file entries until the walk finishes, so they can be copied in DATA_ORDER
            // rather than in the order the walk visits them.
            final List<WimReader.Entry> files = new ArrayList<WimReader.Entry>();
            reader.walk(new WimReader.Visitor() {
                @Override
                public void visit(WimReader.Entry entry) throws IOException {
                    if (entry.directory) {
                        File directory = SafePathBuilder.buildSafePath(destination, entry.path);
                        IOHelper.mkdirs(directory);
                        return;
                    }
                    files.add(entry);
                }
            });
            // The sort runs only after the walk has finished, so every directory the walk visited
            // already exists before any file is written.
            Collections.sort(files, WimReader.DATA_ORDER);
            for (WimReader.Entry entry : files) {
                File file = SafePathBuilder.buildSafePath(destination, entry.path);
                // The parent is still created here, because a file's directory may never have
                // appeared as a directory entry during the walk.
                IOHelper.mkdirs(file.getParentFile());
                // The stream is closed, and so flushed, at the end of this block, before the
                // timestamp is set below.
                try (OutputStream out = new BufferedOutputStream(ExtractionGuard.open(file), 65536)) {
                    reader.copyFile(entry, out);
                }
                // Zero or negative times are skipped. Positive values are seconds, so 1000000
                // becomes 1000000000 ms for setLastModified.
                if (entry.mtime > 0) {
                    file.setLastModified(entry.mtime * 1000L);
                }
            }
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        // Always throws, so callers should check supportsStream() before choosing this overload.
        throw new ArcanaUnsupportedFormatException(
                "WIM requires random file access - use extract(File,File).");
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        final List<ArcanaEntry> result = new ArrayList<ArcanaEntry>();
        try (WimReader reader = new WimReader(source)) {
            reader.walk(new WimReader.Visitor() {
                @Override
                public void visit(WimReader.Entry entry) {
                    // Entries are added in walk order without the DATA_ORDER sort, and mtime is
                    // passed on unscaled.
                    result.add(new ArcanaEntry.Builder(entry.path)
                            .uncompressedSize(entry.size)
                            .lastModifiedTime(entry.mtime)
                            .directory(entry.directory)
                            .format(ArcanaFormat.WIM)
                            .build());
                }
            });
        }
        return result;
    }

    @Override
    public boolean supportsStream() {
        // Returns false so that callers know to pass a File to extract instead of an InputStream.
        return false;
    }
}
