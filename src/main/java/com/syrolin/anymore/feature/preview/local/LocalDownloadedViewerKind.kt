/*
 * Lists the viewer types a downloaded file can be opened with.
 */
package com.syrolin.anymore.feature.preview.local

enum class LocalDownloadedViewerKind {
    Pdf,
    Mp3,
    Video,
    Image,
}
