/*
 * Bundles a file name, its resolved Uri and the viewer kind chosen for it.
 */
package com.syrolin.anymore.feature.preview.local

import android.net.Uri

data class LocalDownloadedViewerTarget(
    val fileName: String,
    val uri: Uri,
    val kind: LocalDownloadedViewerKind,
)
