package be.raldevo.arcana.util;

import be.raldevo.arcana.exceptions.ArcanaException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Opens the output files of an extraction and counts what is written to them against
 * {@link ExtractionLimits#maxTotalBytes}, so an archive that expands without bound stops with an
 * error instead of filling the disk.
 */
public final class ExtractionGuard {

    /** Bytes written by the extraction running on this thread. */
    private static final ThreadLocal<long[]> WRITTEN = ThreadLocal.withInitial(() -> new long[1]);

    private ExtractionGuard() {
    }

    /** Starts the count of a new extraction on this thread. */
    public static void reset() {
        WRITTEN.get()[0] = 0;
    }

    public static OutputStream open(File file) throws IOException {
        final long[] written = WRITTEN.get();
        return new FilterOutputStream(new FileOutputStream(file)) {
            @Override
            public void write(int b) throws IOException {
                count(1);
                out.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                count(len);
                out.write(b, off, len);
            }

            private void count(int n) throws ArcanaException {
                written[0] += n;
                if (written[0] > ExtractionLimits.maxTotalBytes) {
                    throw new ArcanaException("Extraction exceeds " + ExtractionLimits.maxTotalBytes + " bytes");
                }
            }
        };
    }
}
