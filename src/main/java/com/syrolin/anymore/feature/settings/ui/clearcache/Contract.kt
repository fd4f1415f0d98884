/*
 * Defines the clear-cache screen's contract: State is an immutable snapshot that starts in loading
 * with no size shown, and Event is the closed set of user actions the screen reports back.
 */
package com.syrolin.anymore.feature.settings.ui.clearcache

object Contract {
    data class State(
        val cacheSizeDisplay: String = "",
        val isLoading: Boolean = true,
        val isClearing: Boolean = false,
        val showConfirm: Boolean = false,
        val clearedMessage: String? = null,
    )

    sealed interface Event {
        data object Refresh : Event
        data object ClearClick : Event
        data object ConfirmClear : Event
        data object DismissConfirm : Event
        data object DismissCleared : Event
    }
}
