/*
 * Defines the register screen's form state, the user events that change it and the effects it
 * sends out, all nested in one object.
 */
package com.syrolin.anymore.feature.register.ui

object Contract {
    /**
     * Defaults give an empty form with the terms not yet agreed and no request running.
     */
    data class State(
        val username: String = "",
        val password: String = "",
        val confirmPassword: String = "",
        val agreedToTerms: Boolean = false,
        val isLoading: Boolean = false,
    )

    sealed interface Event {
        data class ChangeUsername(val username: String) : Event
        data class ChangePassword(val password: String) : Event
        data class ChangeConfirmPassword(val confirmPassword: String) : Event
        data class ChangeAgreement(val agreed: Boolean) : Event
        data object RegisterAndLoginClick : Event
        data object NavigateToLoginClick : Event
    }

    /**
     * Failure text reaches the UI only through RegisterFailedToast, since State has no error
     * field.
     */
    sealed interface Effect {
        data object RegisterSuccess : Effect
        data class RegisterFailedToast(val message: String) : Effect
        data object NavigateToBack : Effect
    }
}
