/*
 * Forwards a notification deep-link value and its optional source message to
 * handleNotificationDeepLink with the last argument fixed to false, and returns that call's
 * Boolean.
 */
package com.syrolin.anymore.feature.main

import com.syrolin.anymore.feature.main.navigation.handleNotificationDeepLink
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.service.notification.domain.NotificationMessageRef

internal suspend fun handleMainTabNotificationDeepLink(
    value: String,
    source: NotificationMessageRef?,
    navigation: MainNavigationState,
): Boolean = handleNotificationDeepLink(value, source, navigation, false)
