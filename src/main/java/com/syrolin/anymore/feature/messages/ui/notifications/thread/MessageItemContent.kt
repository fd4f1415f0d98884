/*
 * Renders one lazy-list item by index as a notification message row and forwards action clicks.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MessageItemContent(
    private val items: List<Any>,
    private val onActionClick: (String, Contract.MessageRefUi?) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The item at index must be a MessageUi, otherwise the cast throws.
        val message = items[index] as Contract.MessageUi
        NotificationMessageRow(
            message = message,
            onActionClick = onActionClick,
        )
    }
}
