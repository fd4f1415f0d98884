package com.syrolin.anymore.feature.profile.poster

/**
 * Outcome of saving or sharing a poster image.
 */
sealed class ProfileQrPosterSaveResult {
    /** Poster image written to Pictures, or share picker opened. */
    data object Success : ProfileQrPosterSaveResult()

    /** Storage permission required for the legacy save path is not granted. */
    data object PermissionDenied : ProfileQrPosterSaveResult()

    /** Poster save or share failed. Use [message] for diagnostics. */
    data class Failure(val message: String) : ProfileQrPosterSaveResult()
}
