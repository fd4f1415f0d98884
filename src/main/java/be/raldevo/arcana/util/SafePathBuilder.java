package be.raldevo.arcana.util;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;

import java.io.File;
import java.io.IOException;

/**
 * Turns an entry name from an archive into a file under the destination directory. Names that
 * would leave it ("../x", "/etc/x", "C:\x") are refused.
 */
public final class SafePathBuilder {

    private SafePathBuilder() {
    }

    public static File buildSafePath(File destination, String entryName) throws IOException {
        String name = entryName.replace('\\', '/');
        File base = destination.getCanonicalFile();
        File file = new File(base, name).getCanonicalFile();
        if (name.startsWith("/") || name.matches("^[A-Za-z]:.*")
                || !(file.equals(base) || file.getPath().startsWith(base.getPath() + File.separator))) {
            throw new ArcanaCorruptedException("Entry outside the destination directory: " + entryName);
        }
        return file;
    }
}
