/*
 * Outcomes of saving a poster image: success, a refused storage permission, or a failure with a
 * message to show.
 */
package com.syrolin.anymore.feature.share.poster

sealed class PosterSaveResult {
    data object Success : PosterSaveResult()
    data object PermissionDenied : PosterSaveResult()

    data class Failure(val message: String) : PosterSaveResult()
}
