package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.formats.xz.XZInputStream;

import java.io.IOException;
import java.io.InputStream;

/** xz ({@code .xz}) files. */
public class XzExtractor extends CompressedStreamExtractor {

    public XzExtractor() {
        super(ArcanaFormat.XZ, ".xz");
    }

    @Override
    public InputStream openDecompressedStream(InputStream in) throws IOException {
        return new XZInputStream(in);
    }
}
