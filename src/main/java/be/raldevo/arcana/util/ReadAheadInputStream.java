package be.raldevo.arcana.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A stream that reads its source ahead in large blocks, so decoders above it are not called
 * byte by byte; and the copy loop the extractors share.
 */
public final class ReadAheadInputStream extends BufferedInputStream {

    private static final int BLOCK = 1 << 16;

    private ReadAheadInputStream(InputStream in) {
        super(in, BLOCK);
    }

    public static InputStream wrap(InputStream in) {
        return in instanceof ReadAheadInputStream ? in : new ReadAheadInputStream(in);
    }

    /** Copies {@code in} to its end into {@code out}. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[BLOCK];
        int n;
        while ((n = in.read(buf)) >= 0) {
            out.write(buf, 0, n);
        }
    }
}
