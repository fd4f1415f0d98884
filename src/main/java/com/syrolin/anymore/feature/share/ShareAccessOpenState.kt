/*
 * A mutable holder that openResolvedShare fills with the open outcome.
 */
package com.syrolin.anymore.feature.share

internal class ShareAccessOpenState(
    var isOpening: Boolean,
    var errorMessage: String?,
)
