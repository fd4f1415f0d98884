package be.raldevo.arcana.formats.tar;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;

import java.util.Date;

/**
 * A tar header as {@link TarInputStream} reads it (commons-compress underneath).
 */
public final class TarEntry {

    private final TarArchiveEntry entry;

    TarEntry(TarArchiveEntry entry) {
        this.entry = entry;
    }

    public String getName() {
        return entry.getName();
    }

    public long getSize() {
        return entry.getSize();
    }

    public Date getModTime() {
        return entry.getModTime();
    }

    public boolean isDirectory() {
        return entry.isDirectory();
    }

    /** A regular file: links, devices and FIFOs are not. */
    public boolean isFile() {
        return entry.isFile();
    }
}
