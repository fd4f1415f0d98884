package be.raldevo.arcana.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small file and stream steps shared by the extractors.
 */
public final class IOHelper {

    private IOHelper() {
    }

    /** Makes the directory and its parents; fails when it cannot be there afterwards. */
    public static void mkdirs(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot create directory " + dir);
        }
    }

    /** Reads the stream to its end, dropping the bytes. */
    public static void drain(InputStream in) throws IOException {
        byte[] buf = new byte[65536];
        while (in.read(buf) >= 0) {
            // nothing to keep
        }
    }
}
