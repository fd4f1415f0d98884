/*
 * Models pagination entries as either a numbered page or a backward or forward jump marker.
 */
package com.syrolin.anymore.feature.profile.ui.components

sealed interface ProfilePageToken {
    data class Page(val number: Int) : ProfilePageToken

    data object JumpBackward : ProfilePageToken

    data object JumpForward : ProfilePageToken
}
