package com.syrolin.anymore.feature.messages

import com.syrolin.anymore.feature.messages.ui.notifications.thread.Contract
import com.syrolin.anymore.service.notification.domain.NotificationMessageRef

/**
 * Routes [Contract.Effect]s raised by the thread view model — it only emits navigation intents
 * (`NavigateBack`, `OpenDeepLink`), unlike the parent list which flips inline state.
 */
private fun threadEffectHandler(
    onNavigateBack: () -> Unit,
    onDeepLink: suspend (String, NotificationMessageRef?) -> Boolean,
    onDeepLinkFailed: () -> Unit,
): suspend (Contract.Effect) -> Unit = { effect ->
    when (effect) {
        Contract.Effect.NavigateBack -> onNavigateBack()
        is Contract.Effect.OpenDeepLink -> {
            // Copies the effect's ref into the domain NotificationMessageRef type; a null ref
            // stays null.
            val ref = effect.ref?.let { NotificationMessageRef(it.type, it.id) }
            val handled = onDeepLink(effect.url, ref)
            // Only a false result triggers onDeepLinkFailed; an exception from onDeepLink
            // propagates instead.
            if (!handled) {
                onDeepLinkFailed()
            }
        }
    }
}
