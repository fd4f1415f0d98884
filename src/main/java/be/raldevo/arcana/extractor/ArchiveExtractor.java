package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Lists and extracts one archive format.
 */
public interface ArchiveExtractor {

    /** Writes every entry of {@code source} under {@code destination}, creating it first. */
    void extract(File source, File destination) throws IOException;

    /** The same from a stream; only where {@link #supportsStream()} says so. */
    void extract(InputStream source, File destination) throws IOException;

    /** The entries in archive order, without writing anything. */
    List<ArcanaEntry> list(File source) throws IOException;

    boolean supportsStream();
}
