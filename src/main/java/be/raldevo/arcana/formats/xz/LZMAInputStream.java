package be.raldevo.arcana.formats.xz;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decompresses raw LZMA data (.lzma files, and the LZMA members of lzip and disk images), handing
 * on to org.tukaani.xz.
 */
public class LZMAInputStream extends org.tukaani.xz.LZMAInputStream {

    /** Reads the .lzma header (properties, dictionary size, uncompressed size) first. */
    public LZMAInputStream(InputStream in) throws IOException {
        super(in);
    }

    /** Reads headerless LZMA data with the given properties; a size of -1 means an end marker ends it. */
    public LZMAInputStream(InputStream in, long uncompressedSize, byte propsByte, int dictSize) throws IOException {
        super(in, uncompressedSize, propsByte, dictSize);
    }
}
