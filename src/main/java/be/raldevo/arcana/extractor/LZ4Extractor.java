package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaFormat;
import org.apache.commons.compress.compressors.lz4.FramedLZ4CompressorInputStream;

import java.io.IOException;
import java.io.InputStream;

/** LZ4 frame ({@code .lz4}) files, every concatenated frame, through commons-compress. */
public class LZ4Extractor extends CompressedStreamExtractor {

    public LZ4Extractor() {
        super(ArcanaFormat.LZ4, ".lz4");
    }

    @Override
    public InputStream openDecompressedStream(InputStream in) throws IOException {
        return new FramedLZ4CompressorInputStream(in, true);
    }
}
