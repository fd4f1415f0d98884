/*
 * Maps a notification message to its display model, choosing title and body by message type and
 * dropping share-helper actions.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

import com.syrolin.anymore.feature.messages.ui.formatMessageTime
import com.syrolin.anymore.service.notification.domain.NotificationMessage

/** 将领域层 [NotificationMessage] 映射为展示用 [Contract.MessageUi]。 */
fun NotificationMessage.toUi(accountCode: String): Contract.MessageUi {
    // Card messages take a non-blank title and fall back to content; other types show content as
    // the title.
    val titleText = if (msgType == "card") {
        title?.takeIf { it.isNotBlank() } ?: content
    } else {
        content
    }

    // Body is desc only for cards; a null cover, url or desc becomes an empty string, and actions
    // pass through filterShareHelperActions with accountCode.
    return Contract.MessageUi(
        id = id,
        msgType = msgType,
        title = titleText,
        body = if (msgType == "card") desc ?: "" else "",
        content = content,
        coverUrl = cover ?: "",
        imageUrl = url ?: "",
        priority = priority,
        createdAt = createdAt,
        timeDisplay = formatMessageTime(createdAt),
        actions = actions
            .map { Contract.ActionUi(label = it.label, url = it.url) }
            .let { filterShareHelperActions(accountCode, it) },
        ref = ref?.let { Contract.MessageRefUi(type = it.type, id = it.id) },
    )
}
