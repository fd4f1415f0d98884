package be.raldevo.arcana;

/**
 * The formats this library reads. {@link #type} is the name {@link Arcana#identify} reports: that
 * of the outermost layer, so a gzip-compressed tar is "GZIP".
 */
public enum ArcanaFormat {
    ZIP("ZIP"),
    SEVEN_ZIP("7-Zip"),
    RAR("RAR"),
    ARJ("ARJ"),
    TAR("TAR"),
    TAR_GZ("GZIP"),
    TAR_XZ("XZ"),
    TAR_ZSTD("Zstandard"),
    TAR_LZ4("LZ4"),
    GZIP("GZIP"),
    XZ("XZ"),
    BZIP2("bzip2"),
    ZSTD("Zstandard"),
    LZ4("LZ4"),
    LZMA("LZMA"),
    LZIP("lzip"),
    LZOP("lzop"),
    UDF("UDF"),
    WIM("WIM");

    final String type;

    ArcanaFormat(String type) {
        this.type = type;
    }
}
