package be.raldevo.arcana.formats.bzip2;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decompresses one bzip2 stream, handing on to commons-compress.
 */
public class BZip2InputStream extends BZip2CompressorInputStream {

    public BZip2InputStream(InputStream in) throws IOException {
        super(in);
    }
}
