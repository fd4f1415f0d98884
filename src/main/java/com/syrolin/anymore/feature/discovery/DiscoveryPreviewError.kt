/*
 * Closed set of reasons a discovery preview can fail: fixed cases with no data, plus Remote, which
 * carries free message text.
 */
package com.syrolin.anymore.feature.discovery

sealed interface DiscoveryPreviewError {
    data object PreviewUnsupported : DiscoveryPreviewError
    data object PreviewLoadFailed : DiscoveryPreviewError
    data object ImageLoadFailed : DiscoveryPreviewError
    data object VideoLoadFailed : DiscoveryPreviewError
    data object VideoUrlFailed : DiscoveryPreviewError
    data object PreviewUrlFailed : DiscoveryPreviewError
    data class Remote(val text: String) : DiscoveryPreviewError
}
