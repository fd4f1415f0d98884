package be.raldevo.arcana.formats.tar;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a tar archive entry by entry, handing on to commons-compress (ustar, GNU and pax
 * headers); reading the stream gives the data of the current entry.
 */
public class TarInputStream extends FilterInputStream {

    public TarInputStream(InputStream in) {
        super(new TarArchiveInputStream(in));
    }

    /** The next header, or null at the end of the archive. */
    public TarEntry getNextTarEntry() throws IOException {
        TarArchiveEntry entry = ((TarArchiveInputStream) in).getNextEntry();
        return entry == null ? null : new TarEntry(entry);
    }
}
