package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.block_confirm_message
import anymore.feature_im.generated.resources.block_confirm_title
import anymore.feature_im.generated.resources.block_user
import anymore.feature_im.generated.resources.cancel
import anymore.feature_im.generated.resources.clear_history_confirm_message
import anymore.feature_im.generated.resources.clear_history_confirm_title
import anymore.feature_im.generated.resources.confirm_clear_history
import anymore.feature_im.generated.resources.image_preview_title
import anymore.feature_im.generated.resources.im_biz_alert_ok
import anymore.feature_im.generated.resources.link_open_blocked
import anymore.feature_im.generated.resources.load_older_messages
import anymore.feature_im.generated.resources.loading_older_messages
import anymore.feature_im.generated.resources.no_nickname
import anymore.feature_im.generated.resources.report_title
import com.syrolin.anymore.feature.im.ui.components.ImImagePreviewPage
import com.syrolin.anymore.feature.im.ui.components.ImStickerPickerView
import com.syrolin.anymore.lib.ui.interaction.dismissKeyboardOnTap
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppLayoutWidthClass
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.window.LocalWindowManager
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/** Chat safety banner colors. */
private val SafetyTipBannerBackground = Color(0xFFFFF9E6)
private val SafetyTipBannerText = Color(0xFFB48A4D)

private val ThreadInputIconSize = 24.dp
private val DesktopInputMinHeight = 96.dp
private val DesktopToolbarIconSize = 18.dp
private val ThreadHeaderAvatarSize = 40.dp
private val MessageAvatarSize = 40.dp
private val DesktopComposerToolbarHeight = 38.dp
private val DesktopSendButtonReserve = 64.dp
private val DesktopComposerToolInset = 4.dp
private val ImImagePickExtensions = listOf("jpg", "jpeg", "png", "gif", "webp", "heic", "heif")

@Composable
fun ChatThreadScreen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    effect: SharedFlow<Contract.Effect>,
    showBackButton: Boolean = true,
    onDeepLink: suspend (String) -> Boolean = { false },
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    LaunchedEffect(effect) {
        // collectLatest cancels handling of the previous effect when a new one arrives, so a newer
        // message replaces one still being shown.
        effect.collectLatest { snackbarHostState.showSnackbar(it) }
    }
    DisposableEffect(Unit) {
        // Keyed on Unit, so Clear is sent once, when the screen leaves composition, and not on
        // each state change.
        onDispose { event(Contract.Event.Clear) }
    }
    if (state.showBlockConfirm) {
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissBlockConfirm) },
            title = stringResource(Res.string.block_confirm_title),
            message = stringResource(Res.string.block_confirm_message),
            confirmText = stringResource(Res.string.block_user),
            onConfirm = { event(Contract.Event.ConfirmBlock) },
            cancelText = stringResource(Res.string.cancel),
            onCancel = { event(Contract.Event.DismissBlockConfirm) },
        )
    }
    if (state.showClearHistoryConfirm) {
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissClearHistoryConfirm) },
            title = stringResource(Res.string.clear_history_confirm_title),
            message = stringResource(Res.string.clear_history_confirm_message),
            confirmText = stringResource(Res.string.confirm_clear_history),
            onConfirm = { event(Contract.Event.ConfirmClearHistory) },
            cancelText = stringResource(Res.string.cancel),
            onCancel = { event(Contract.Event.DismissClearHistoryConfirm) },
        )
    }
    if (state.showReportSheet) {
        ReportSheet(
            selectedReason = state.reportReason,
            description = state.reportDescription,
            onReasonChange = { event(Contract.Event.ReportReasonChanged(it)) },
            onDescriptionChange = { event(Contract.Event.ReportDescriptionChanged(it)) },
            onDismiss = { event(Contract.Event.DismissReportSheet) },
            onConfirm = { event(Contract.Event.SubmitReport) },
        )
    }
    // A non-null result doubles as the dialog's visibility flag. Both dismissing and confirming
    // send the same event, which is expected to null it.
    state.reportResultInfo?.let { info ->
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissReportResult) },
            title = stringResource(Res.string.report_title),
            message = info,
            confirmText = stringResource(Res.string.im_biz_alert_ok),
            onConfirm = { event(Contract.Event.DismissReportResult) },
        )
    }

    val listState = rememberLazyListState()
    // Null (no rows, or the last row is a time divider) counts as false. Keying the scroll effect
    // on this flag re-runs it when the newest own message starts showing read status, even though
    // the row count stays the same.
    val lastRowRead = (state.threadRows.lastOrNull() as? Contract.ThreadRowUi.Message)
        ?.message
        ?.let { it.isMine && it.showReadStatus } == true
    // Scroll to the newest row, then reveal any part of it still below the viewport.
    LaunchedEffect(state.threadRows.size, lastRowRead) {
        // Without this guard, lastIndex would be -1, which is not a valid scroll target.
        if (state.threadRows.isEmpty()) return@LaunchedEffect
        val lastIndex = state.threadRows.lastIndex
        listState.animateScrollToItem(lastIndex)

        // Layout info is read only after the animated scroll has finished, so the offsets below
        // describe the settled list.
        val layoutInfo = listState.layoutInfo
        // If the newest row is not among the visible items, the last visible item is measured
        // instead. With nothing visible there is nothing to reveal.
        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull { it.index == lastIndex }
            ?: layoutInfo.visibleItemsInfo.lastOrNull()
            ?: return@LaunchedEffect
        // For example, an item at offset 900 px with size 200 px in a viewport ending at 1000 px
        // overflows by 100 px, so the list scrolls 100 px more. A zero or negative value means the
        // item already fits.
        val bottomOverflow = lastVisible.offset + lastVisible.size - layoutInfo.viewportEndOffset
        if (bottomOverflow > 0) {
            listState.animateScrollBy(bottomOverflow.toFloat())
        }
    }

    val colors = AppTheme.colors
    val isCompact = AppTheme.layoutWidthClass == AppLayoutWidthClass.Compact
    // Dismissal lives only in remembered state. The banner shows again whenever the screen
    // re-enters composition.
    var showSafetyTip by remember { mutableStateOf(true) }
    var linkPreviewUrl by remember { mutableStateOf<String?>(null) }
    var imagePreviewUrl by remember { mutableStateOf<String?>(null) }
    val windowManager = LocalWindowManager.current
    val imagePreviewTitle = stringResource(Res.string.image_preview_title)
    val platformActions = rememberPlatformActions()
    val linkOpenBlockedMessage = stringResource(Res.string.link_open_blocked)
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(colors.screen.page)) {
        // A whitespace-only title is treated as empty and falls back to the no-nickname label.
        val displayTitle = state.title.trim().ifEmpty { stringResource(Res.string.no_nickname) }
        val subtitle = headerSubtitle(state.username, state.signature)
        ThreadHeader(
            displayTitle,
            subtitle,
            state.avatar,
            state.muted,
            showBackButton,
            event,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.border.subtle.copy(alpha = colors.border.subtle.alpha * 0.6f)),
        )
        if (showSafetyTip) {
            ChatSafetyTipBanner(onDismiss = { showSafetyTip = false })
        }
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .dismissKeyboardOnTap()
                .padding(horizontal = AppSpacing.base),
            state = listState,
            contentPadding = PaddingValues(top = AppSpacing.base, bottom = AppSpacing.lg),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        ) {
            if (state.canLoadOlder) {
                // This key shares the list's key space with rowKey values, so no row may use
                // "load-older" as its rowKey.
                item(key = "load-older") {
                    AppButton(
                        text = if (state.loadingOlder) {
                            stringResource(Res.string.loading_older_messages)
                        } else {
                            stringResource(Res.string.load_older_messages)
                        },
                        onClick = { event(Contract.Event.LoadOlder) },
                        modifier = Modifier.fillMaxWidth(),
                        style = AppButtonStyle.Text,
                        size = AppButtonSize.Small,
                        enabled = !state.loadingOlder,
                    )
                }
            }
            // Stable keys let rows keep their item state and position when older rows are
            // prepended at the top.
            items(state.threadRows, key = { it.rowKey }) { row ->
                when (row) {
                    is Contract.ThreadRowUi.TimeDivider -> {
                        ChatTimeDivider(row.text)
                    }

                    is Contract.ThreadRowUi.Message -> {
                        val message = row.message
                        key(row.rowKey) {
                            val systemLabel = message.systemLabel
                            val linkedUrl = message.linkPreview?.url
                            // The branch order sets precedence. A system label wins, then a
                            // citation quote, image, sticker and link preview, with plain text
                            // last. A message carrying both an image and text renders only as an
                            // image.
                            when {
                                systemLabel != null -> {
                                    ChatSystemMessage(systemLabel)
                                }

                                // The `!!` calls below depend on parseCitationQuote returning
                                // non-null again for the same text that passed this check.
                                message.text?.let(::parseCitationQuote) != null -> {
                                    ChatQuoteBubble(
                                        isMine = message.isMine,
                                        sender = message.sender,
                                        timeText = message.time,
                                        quotePreview = message.text?.let(::parseCitationQuote)!!,
                                        replyText = message.text?.let(::parseCitationQuote)!!.reply,
                                        deliveryStatus = message.deliveryStatus,
                                        avatar = message.avatar,
                                        messageId = message.id,
                                        showReadStatus = message.showReadStatus,
                                        onResend = { event(Contract.Event.Resend(it)) },
                                        onPreviewImage = { imagePreviewUrl = it },
                                        onForward = {
                                            event(
                                                Contract.Event.ForwardMessage(
                                                    messageId = it,
                                                    toUsername = message.sender,
                                                ),
                                            )
                                        },
                                    )
                                }

                                message.imageUrl != null -> {
                                    ChatImageBubble(
                                        isMine = message.isMine,
                                        sender = message.sender,
                                        timeText = message.time,
                                        imageUrl = message.imageUrl,
                                        deliveryStatus = message.deliveryStatus,
                                        avatar = message.avatar,
                                        messageId = message.id,
                                        showReadStatus = message.showReadStatus,
                                        onResend = { event(Contract.Event.Resend(it)) },
                                        onPreviewImage = { imagePreviewUrl = it },
                                        onForward = {
                                            event(
                                                Contract.Event.ForwardMessage(
                                                    messageId = it,
                                                    toUsername = message.sender,
                                                ),
                                            )
                                        },
                                    )
                                }

                                message.stickerUrl != null -> {
                                    ChatStickerBubble(
                                        isMine = message.isMine,
                                        sender = message.sender,
                                        timeText = message.time,
                                        stickerUrl = message.stickerUrl,
                                        deliveryStatus = message.deliveryStatus,
                                        avatar = message.avatar,
                                        messageId = message.id,
                                        showReadStatus = message.showReadStatus,
                                        onResend = { event(Contract.Event.Resend(it)) },
                                        onForward = {
                                            event(
                                                Contract.Event.ForwardMessage(
                                                    messageId = it,
                                                    toUsername = message.sender,
                                                ),
                                            )
                                        },
                                    )
                                }

                                // linkedUrl is captured as a non-null local, so the open-link
                                // lambda uses this message's preview URL.
                                message.linkPreview != null && linkedUrl != null -> {
                                    ChatLinkPreviewBubble(
                                        isMine = message.isMine,
                                        sender = message.sender,
                                        timeText = message.time,
                                        text = message.text.orEmpty(),
                                        linkPreview = message.linkPreview,
                                        deliveryStatus = message.deliveryStatus,
                                        avatar = message.avatar,
                                        messageId = message.id,
                                        showReadStatus = message.showReadStatus,
                                        onResend = { event(Contract.Event.Resend(it)) },
                                        onOpenLink = { linkPreviewUrl = linkedUrl },
                                        onPreviewImage = { imagePreviewUrl = it },
                                        onForward = {
                                            event(
                                                Contract.Event.ForwardMessage(
                                                    messageId = it,
                                                    toUsername = message.sender,
                                                ),
                                            )
                                        },
                                    )
                                }

                                else -> {
                                    // A message that reaches this branch with null text renders
                                    // nothing.
                                    message.text?.let { text ->
                                        ChatTextBubble(
                                            isMine = message.isMine,
                                            sender = message.sender,
                                            timeText = message.time,
                                            text = text,
                                            deliveryStatus = message.deliveryStatus,
                                            avatar = message.avatar,
                                            messageId = message.id,
                                            showReadStatus = message.showReadStatus,
                                            onResend = { event(Contract.Event.Resend(it)) },
                                            onOpenLink = { linkPreviewUrl = it },
                                            onOpenProfileLink = {
                                                scope.launch {
                                                    // Profile links go through a coroutine because
                                                    // onDeepLink suspends. Other links in the text open
                                                    // the in-app link preview instead.
                                                    handlePlatformLinkTap(it, onDeepLink, platformActions, linkOpenBlockedMessage)
                                                }
                                            },
                                            onForward = {
                                                event(
                                                    Contract.Event.ForwardMessage(
                                                        messageId = it,
                                                        toUsername = message.sender,
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // In non-compact layouts the picker sits inline above the input. Compact layouts use the
        // sheet further down. The isCompact check keeps the two from showing together.
        if (state.showStickerPicker && !isCompact) {
            ImStickerPickerView(
                packs = state.stickerPacks,
                onSendSticker = { payload ->
                    event(
                        Contract.Event.SendSticker(
                            packId = payload.packId,
                            item = ImStickerCatalogItem(
                                stickerId = payload.stickerId,
                                staticUrl = payload.staticUrl,
                                animatedUrl = payload.animatedUrl.ifBlank { null },
                                altText = payload.altText,
                            ),
                        ),
                    )
                },
                modifier = Modifier.align(Alignment.Start),
            )
        }
        ThreadInputArea(
            inputText = state.inputText,
            isSending = state.isSending,
            onInputChange = { event(Contract.Event.InputChanged(it)) },
            onSend = { event(Contract.Event.Send(it)) },
            onToggleStickerPicker = { event(Contract.Event.ToggleStickerPicker) },
            onDismissStickerPicker = { event(Contract.Event.DismissStickerPicker) },
            onSendImage = { path, name -> event(Contract.Event.SendImage(path, name)) },
            onSendLink = { message ->
                scope.launch { snackbarHostState.showSnackbar(message) }
            },
        )
    }
        // Later children of the Box draw above earlier ones. The link preview, image preview and
        // snackbar host therefore sit over the message column, with the snackbar on top.
        ChatLinkPreviewHost(
            previewUrl = linkPreviewUrl,
            onDismiss = { linkPreviewUrl = null },
        )
        // The in-screen image preview is used only when LocalWindowManager provides no window
        // manager.
        if (windowManager == null) {
            ImImagePreviewPage(
                url = imagePreviewUrl,
                onDismiss = { imagePreviewUrl = null },
                onLinkTap = { message -> scope.launch { snackbarHostState.showSnackbar(message) } },
            )
        }
        AppSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
    // The compact sheet is placed outside the Box, so it is not constrained by the screen's column
    // layout.
    if (state.showStickerPicker && isCompact) {
        StickerPickerSheet(
            packs = state.stickerPacks,
            onDismiss = { event(Contract.Event.DismissStickerPicker) },
            onSendSticker = { packId, item ->
                event(Contract.Event.SendSticker(packId, item))
            },
        )
    }
}

private val MessageBubbleMinSideInset = 48.dp
private val MessageBubbleCornerRadius = 18.dp
