package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import org.apache.commons.compress.compressors.zstandard.ZstdCompressorInputStream;
import org.apache.commons.compress.compressors.zstandard.ZstdUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Zstandard ({@code .zst}) files through commons-compress, which needs the zstd-jni library on the
 * class path; without it the format is reported as unsupported.
 */
public class ZstdExtractor extends CompressedStreamExtractor {

    public ZstdExtractor() {
        super(ArcanaFormat.ZSTD, ".zst");
    }

    @Override
    public InputStream openDecompressedStream(InputStream in) throws IOException {
        if (!ZstdUtils.isZstdCompressionAvailable()) {
            throw new ArcanaUnsupportedFormatException("Zstandard needs zstd-jni, which is not available");
        }
        return new ZstdCompressorInputStream(in);
    }
}
