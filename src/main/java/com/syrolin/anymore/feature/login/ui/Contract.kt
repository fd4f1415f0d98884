/*
 * Defines the login screen's contract: the state it shows, the user events it receives, and
 * one-shot effects such as navigation, toasts and login results. Grouping them in one object gives
 * the screen and its handler a single shared vocabulary.
 */
package com.syrolin.anymore.feature.login.ui

object Contract {
    /**
     * Starts with empty fields and no loading; username and password are turned into credentials
     * by toCredentials in Mapper.
     */
    data class State(
        val username: String = "",
        val password: String = "",
        val isLoading: Boolean = false
    )
    sealed interface Event {
        data object RegisterClick: Event
        data object ResetClick: Event
        data object LoginClick: Event
        data object PasskeyClick: Event
        data object QrLoginSuccess: Event
        data class ChangeUsername(val username: String): Event
        data class ChangePassword(val password: String): Event
    }
    sealed interface Effect {
        data object NavigateToRegister: Effect
        data object NavigateToResetPassword: Effect
        data object LoginSuccess: Effect
        data class LoginFailedToast(val message: String): Effect
        data object PasskeyLoginFailed: Effect
    }
}
