package com.syrolin.anymore.feature.messages

import com.syrolin.anymore.service.notification.domain.NotificationMessageRef

/**
 * Adapts a (url, ref) deep-link callback to one that takes only the url and passes no ref.
 */
private fun deepLinkFromUrlAlt(
    onDeepLink: suspend (String, NotificationMessageRef?) -> Boolean,
): suspend (String) -> Boolean = { url -> onDeepLink(url, null) }
