/*
 * Names the archive container and compression formats, with OTHER for anything else.
 */
package com.syrolin.lib.file.store.archive

enum class ArchiveFormat {
    ZIP,
    RAR,
    SEVEN_ZIP,
    TAR,
    GZIP,
    BZIP2,
    XZ,
    ZSTD,
    LZ4,
    ARJ,
    OTHER
}
