package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaFormat;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.IOException;
import java.io.InputStream;

/** bzip2 ({@code .bz2}) files, every concatenated stream, through commons-compress. */
public class Bzip2Extractor extends CompressedStreamExtractor {

    public Bzip2Extractor() {
        super(ArcanaFormat.BZIP2, ".bz2");
    }

    @Override
    public InputStream openDecompressedStream(InputStream in) throws IOException {
        return new BZip2CompressorInputStream(in, true);
    }
}
