/*
 * Renders one row of the message thread list by index: a day divider becomes a chip, and a message
 * becomes a bubble with its tap, long-press, link and image handlers. The class holds the screen
 * state, the event sink and the link and image dependencies, so the lazy list only passes an
 * index. Link and image handlers write into MutableState holders that the caller shares.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.syrolin.anymore.lib.ui.platform.PlatformActions
import com.syrolin.lib.window.WindowManager
import kotlinx.coroutines.CoroutineScope

internal class ThreadItemContent(
    private val items: List<Contract.ThreadRowUi>,
    private val state: Contract.State,
    private val event: (Contract.Event) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onDeepLink: suspend (String) -> Boolean,
    private val platformActions: PlatformActions,
    private val linkBlockedMessage: String,
    private val imageWindowManager: WindowManager?,
    private val imagePreviewTitle: String,
    private val previewUrlState: MutableState<String?>,
    private val imagePreviewUrlState: MutableState<String?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        when (val ui = items[index]) {
            is Contract.ThreadRowUi.DayDivider -> DayDividerChip(ui.label)
            is Contract.ThreadRowUi.Message -> {
                val message = ui.message
                // The avatar follows the author: own messages use the self avatar, and others use
                // the thread's avatar.
                val avatar = if (message.isMine) state.selfAvatar else state.avatar
                // Own messages show the trimmed self name, falling back to the username.
                val peerName = if (message.isMine) {
                    state.selfName.trim().ifEmpty { state.selfUsername }
                } else {
                    state.title
                }
                // Keyed on event and the row, so each row keeps the same click lambda across
                // recompositions until one of them changes.
                val onMessageClick = remember(event, ui) { openProfileAction(event, ui) }
                // The delete action is built by deleteMessageAction and keyed the same way as the
                // profile action.
                val onMessageLongClick = remember(event, ui) { deleteMessageAction(event, ui) }
                // No row data is in the keys, so this lambda is rebuilt only when the link
                // dependencies change, and link results go to previewUrlState.
                val onOpenLink = remember(
                    coroutineScope,
                    onDeepLink,
                    platformActions,
                    linkBlockedMessage
                ) {
                    openChatLinkReference(
                        scope = coroutineScope,
                        platformActions = platformActions,
                        linkBlockedMessage = linkBlockedMessage,
                        onDeepLink = onDeepLink,
                        previewUrl = previewUrlState
                    )
                }
                // Rebuilt only when the window manager, which may be null, or the title changes,
                // and the handler writes into imagePreviewUrlState.
                val onOpenImage = remember(imageWindowManager, imagePreviewTitle) {
                    openImagePreview(
                        imageWindowManager = imageWindowManager,
                        imagePreviewTitle = imagePreviewTitle,
                        imagePreviewUrl = imagePreviewUrlState
                    )
                }
                // The profile action is wired to avatar taps and the delete action to onDelete.
                MessageBubble(
                    ui = message,
                    avatarUrl = avatar,
                    avatarTitle = peerName,
                    onAvatarClick = onMessageClick,
                    onDelete = onMessageLongClick,
                    onOpenLink = onOpenLink,
                    onOpenImage = onOpenImage,
                )
            }
        }
    }
}
