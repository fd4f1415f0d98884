/*
 * Reasons the share form fails validation; only one exists.
 */
package com.syrolin.anymore.feature.share

enum class ShareCreateValidationError {
    NeedDownloadOrPreview,
}
