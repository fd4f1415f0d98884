package be.raldevo.arcana.formats.xz;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decompresses .xz data (every concatenated stream), handing on to org.tukaani.xz.
 */
public class XZInputStream extends org.tukaani.xz.XZInputStream {

    public XZInputStream(InputStream in) throws IOException {
        super(in);
    }
}
