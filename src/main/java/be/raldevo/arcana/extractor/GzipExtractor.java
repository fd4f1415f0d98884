package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaFormat;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

import java.io.IOException;
import java.io.InputStream;

/** gzip ({@code .gz}) files, every concatenated member, through commons-compress. */
public class GzipExtractor extends CompressedStreamExtractor {

    public GzipExtractor() {
        super(ArcanaFormat.GZIP, ".gz");
    }

    @Override
    public InputStream openDecompressedStream(InputStream in) throws IOException {
        return GzipCompressorInputStream.builder().setInputStream(in).setDecompressConcatenated(true).get();
    }
}
