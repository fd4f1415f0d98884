/*
 * Draws one chat thread in Compose and turns every user action into a Contract.Event: a header
 * with an overflow menu, a dismissible safety banner, a lazy list of rows with an optional
 * load-older button, a sticker picker and a composer, plus confirm dialogs and a report sheet. All
 * content comes from Contract.State. The only local state is the banner flag, the menu flags and
 * two nullable URL holders that the row content fills to open the link and image previews.
 * ShowToast effects from the SharedFlow go to a snackbar, and openChatLink decides where a tapped
 * link goes. The composer is chosen by platform first, then by width class.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.back
import anymore.feature_im.generated.resources.block_confirm_message
import anymore.feature_im.generated.resources.block_confirm_title
import anymore.feature_im.generated.resources.block_user
import anymore.feature_im.generated.resources.cancel
import anymore.feature_im.generated.resources.chat_safety_tip
import anymore.feature_im.generated.resources.clear_history
import anymore.feature_im.generated.resources.clear_history_confirm_message
import anymore.feature_im.generated.resources.clear_history_confirm_title
import anymore.feature_im.generated.resources.confirm_clear_history
import anymore.feature_im.generated.resources.copy
import anymore.feature_im.generated.resources.delete_message
import anymore.feature_im.generated.resources.dismiss_safety_tip
import anymore.feature_im.generated.resources.ic_external_link
import anymore.feature_im.generated.resources.im_biz_alert_ok
import anymore.feature_im.generated.resources.im_thread_open_link
import anymore.feature_im.generated.resources.image_preview_title
import anymore.feature_im.generated.resources.link_open_blocked
import anymore.feature_im.generated.resources.load_older_messages
import anymore.feature_im.generated.resources.loading_older_messages
import anymore.feature_im.generated.resources.mute
import anymore.feature_im.generated.resources.no_nickname
import anymore.feature_im.generated.resources.read_status_read
import anymore.feature_im.generated.resources.report_conversation
import anymore.feature_im.generated.resources.report_description_hint
import anymore.feature_im.generated.resources.report_reason_fraud
import anymore.feature_im.generated.resources.report_reason_harassment
import anymore.feature_im.generated.resources.report_reason_other
import anymore.feature_im.generated.resources.report_reason_porn
import anymore.feature_im.generated.resources.report_reason_spam
import anymore.feature_im.generated.resources.report_reason_violence
import anymore.feature_im.generated.resources.report_submit
import anymore.feature_im.generated.resources.report_title
import anymore.feature_im.generated.resources.send_image
import anymore.feature_im.generated.resources.sticker
import anymore.feature_im.generated.resources.thread_day_format
import anymore.feature_im.generated.resources.thread_day_format_same_year
import anymore.feature_im.generated.resources.thread_today
import anymore.feature_im.generated.resources.thread_yesterday
import anymore.feature_im.generated.resources.unmute
import coil3.compose.AsyncImage
import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.syrolin.anymore.feature.im.ui.components.ImImageBubbleView
import com.syrolin.anymore.feature.im.ui.components.ImImagePreviewPage
import com.syrolin.anymore.feature.im.ui.components.ImLinkUrlHelper
import com.syrolin.anymore.feature.im.ui.components.ImStickerBubbleView
import com.syrolin.anymore.feature.im.ui.components.ImStickerPickerView
import com.syrolin.anymore.feature.im.ui.components.imContextMenuTrigger
import com.syrolin.anymore.lib.ui.composable.AppIcon
import com.syrolin.anymore.lib.ui.interaction.dismissKeyboardOnTap
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.lib.ui.platform.PlatformActions
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.service.im.domain.ImMessageType
import com.syrolin.anymore.service.im.domain.ImReportReason
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import com.syrolin.anymore.service.im.domain.ImStickerSendPayload
import com.syrolin.anymore.ui.component.AppBottomSheet
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.component.rememberExpandedAppBottomSheetState
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppLayoutWidthClass
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.web.bridge.BridgeWebLauncher
import com.syrolin.lib.web.bridge.api.BridgeOrigins
import com.syrolin.lib.window.LocalWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

/** Chat safety banner colors. */
private val SafetyTipBannerBackground = Color(0xFFFFF9E6)
/**
 * The banner's text color also tints its close glyph, so the two always match.
 */
private val SafetyTipBannerText = Color(0xFFB48A4D)

private val ThreadInputIconSize = 24.dp
private val DesktopInputMinHeight = 96.dp
private val DesktopToolbarIconSize = 18.dp
private val ThreadHeaderAvatarSize = 40.dp
private val MessageAvatarSize = 40.dp
private val DesktopComposerToolbarHeight = 38.dp
private val DesktopSendButtonReserve = 64.dp
private val DesktopComposerToolInset = 4.dp
val ImImagePickExtensions = listOf("jpg", "jpeg", "png", "gif", "webp", "heic", "heif")

/**
 * Stateless over Contract.State: each dialog, sheet and picker appears only while its state flag
 * is set, and closes only by sending an event, so it stays open until the handler changes state.
 * onDeepLink is passed on to the row content, and its default returns false.
 */
@Composable
fun ChatThreadScreen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    effect: SharedFlow<Contract.Effect>,
    showBackButton: Boolean = true,
    onDeepLink: suspend (String) -> Boolean = { false },
) {
    // Snackbar state lives here, outside Contract.State. Effects, composer messages and the image
    // preview page all share it.
    val snackbarHostState = rememberAppSnackbarHostState()
    LaunchedEffect(effect) {
        // collectLatest cancels a toast still waiting in showSnackbar when the next effect
        // arrives. Effects other than ShowToast are ignored here. Keying on effect restarts
        // collection if a different flow is passed.
        effect.collectLatest { if (it is Contract.Effect.ShowToast) snackbarHostState.showSnackbar(it.message) }
    }
    DisposableEffect(Unit) {
        // Keyed on Unit, so Disappear is sent once when the screen leaves composition, not on each
        // recomposition.
        onDispose { event(Contract.Event.Disappear) }
    }
    // Dismissing the dialog and tapping cancel both send DismissBlockConfirm; only the confirm
    // button sends ConfirmBlock.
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
    // Same pattern as the block dialog: only ConfirmClearHistory acts, and every other way out
    // sends the dismiss event.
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
        // The sheet is fully controlled. Reason and description are read from state, and each edit
        // goes back as an event, so typed text appears only after the handler writes it into
        // state.
        ReportSheet(
            reason = state.reportReason,
            description = state.reportDescription,
            onReasonChanged = { event(Contract.Event.ReportReasonChanged(it)) },
            onDescriptionChanged = { event(Contract.Event.ReportDescriptionChanged(it)) },
            onDismiss = { event(Contract.Event.DismissReportSheet) },
            onSubmit = { event(Contract.Event.SubmitReport) },
        )
    }
    // A non-null reportResultInfo becomes the dialog message. OK and outside dismiss both send
    // DismissReportResult, and the dialog stays until that field is null again.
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
    // True only when the last row is a Message that is mine and shows its read label; a row of any
    // other type gives false. A read label appearing makes the last row taller without changing
    // the row count, so this value is a key of the scroll effect below.
    val lastRowRead = (state.threadRows.lastOrNull() as? Contract.ThreadRowUi.Message)
        ?.message
        ?.let { it.isMine && it.showReadStatus } == true
    // Scroll to the newest row, then reveal any part of it still below the viewport.
    LaunchedEffect(state.threadRows.size, lastRowRead) {
        // An empty thread has nothing to scroll to. Without this return, the load-older button
        // alone could be scrolled to.
        if (state.threadRows.isEmpty()) return@LaunchedEffect
        // Row indices shift by one when the load-older item sits at list index 0. With 10 rows and
        // that button, lastIndex is 9 + 1 = 10; without the button it is 9.
        val lastIndex = state.threadRows.lastIndex + if (state.canLoadOlder) 1 else 0
        // Suspends until the animation ends, so the layout info read next reflects the scrolled
        // position.
        listState.animateScrollToItem(lastIndex)

        val layoutInfo = listState.layoutInfo
        // Prefers the target item. If it is not among the visible items, the bottom-most visible
        // item is measured instead, and with none visible the effect stops.
        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull { it.index == lastIndex }
            ?: layoutInfo.visibleItemsInfo.lastOrNull()
            ?: return@LaunchedEffect
        // Pixels of the item that lie past the viewport's end. For offset 600, size 300 and
        // viewportEndOffset 800, the overflow is 100 and the list scrolls 100 more; zero or a
        // negative value means the item already fits.
        val bottomOverflow = lastVisible.offset + lastVisible.size - layoutInfo.viewportEndOffset
        if (bottomOverflow > 0) {
            listState.animateScrollBy(bottomOverflow.toFloat())
        }
    }

    val colors = AppTheme.colors
    // Decides where the sticker picker goes: an inline view in the column on wider layouts, a
    // bottom sheet on compact ones.
    val isCompact = AppTheme.layoutWidthClass == AppLayoutWidthClass.Compact
    // Kept with remember, not in Contract.State, so a dismissed banner comes back when the screen
    // is composed again.
    var showSafetyTip by remember { mutableStateOf(true) }
    // Both holders are handed to the row content. Setting a URL opens the matching preview below,
    // and each preview's dismiss sets it back to null.
    val linkPreviewUrl = remember { mutableStateOf<String?>(null) }
    val imagePreviewUrl = remember { mutableStateOf<String?>(null) }
    // A null value selects the in-screen ImImagePreviewPage further down; when a window manager
    // exists, that page is not composed here.
    val windowManager = LocalWindowManager.current
    // Strings are resolved here because stringResource needs composition, while the handlers they
    // feed run from click callbacks.
    val imagePreviewTitle = stringResource(Res.string.image_preview_title)
    val platformActions = rememberPlatformActions()
    val linkOpenBlockedMessage = stringResource(Res.string.link_open_blocked)
    // Used for snackbars here and passed to the row content. Its coroutines are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    // The outer Box layers the previews and the snackbar host over the column. The column is drawn
    // first, so they appear on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(colors.screen.page)) {
        // A title of only whitespace counts as empty and shows the no-nickname text.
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
        // Hairline divider whose alpha is 60% of the subtle border color's alpha; an alpha of 0.5
        // becomes 0.3.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.border.subtle.copy(alpha = colors.border.subtle.alpha * 0.6f)),
        )
        if (showSafetyTip) {
            ChatSafetyTipBanner(onDismiss = { showSafetyTip = false })
        }
        // weight(1f) gives the list all the height left after the header, banner, inline picker
        // and composer, so the composer stays at the bottom.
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
            // This item comes before the rows, which is why the scroll effect adds one to the last
            // index when canLoadOlder is true.
            if (state.canLoadOlder) {
                // The fixed key must not equal any rowKey, since LazyColumn rejects duplicate
                // keys.
                item(key = "load-older") {
                    // Disabled and relabelled while loadingOlder, so repeated taps cannot send
                    // more LoadOlder events until the load ends.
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
            // Built once per pass over the list content, with every handler and preview holder.
            // The returned function is then called for each item with the item scope and the row
            // index.
            val rowContent = ThreadItemContent(
                state.threadRows, state, event, scope, onDeepLink, platformActions, linkOpenBlockedMessage,
                windowManager, imagePreviewTitle, linkPreviewUrl, imagePreviewUrl,
            )
            // Rows are keyed by rowKey, so keys must be unique and stable across updates; this
            // keeps item identity when rows are inserted before the visible ones.
            items(state.threadRows.size, key = { state.threadRows[it].rowKey }) { index -> rowContent(this, index) }
        }
        // The inline picker appears only on non-compact widths; compact widths get
        // StickerPickerSheet after the Box instead.
        if (state.showStickerPicker && !isCompact) {
            // The payload is turned into a catalog item before sending. A blank animated URL
            // becomes null, so only a real URL counts as animated.
            ImStickerPickerView(
                packs = state.stickerPacks,
                onPick = { payload ->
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
        // Every composer action becomes an event except onMessage, which is shown directly as a
        // snackbar.
        ThreadInputArea(
            inputText = state.inputText,
            isSending = state.isSending,
            onInputChanged = { event(Contract.Event.InputChanged(it)) },
            onSend = { event(Contract.Event.Send(it)) },
            onToggleStickerPicker = { event(Contract.Event.ToggleStickerPicker) },
            onDismissStickerPicker = { event(Contract.Event.DismissStickerPicker) },
            onPickImage = { path, name -> event(Contract.Event.SendImage(path, name)) },
            onMessage = { message ->
                scope.launch { snackbarHostState.showSnackbar(message) }
            },
        )
    }
        // Always composed; a null URL means no link preview is showing.
        ChatLinkPreviewHost(
            url = linkPreviewUrl.value,
            onDismiss = { linkPreviewUrl.value = null },
        )
        // Only screens without a window manager host the image preview inline. The preview page's
        // messages reuse the same snackbar.
        if (windowManager == null) {
            ImImagePreviewPage(
                url = imagePreviewUrl.value,
                onDismiss = { imagePreviewUrl.value = null },
                onMessage = { message -> scope.launch { snackbarHostState.showSnackbar(message) } },
            )
        }
        // Placed last in the Box so snackbars draw over the list, banner and previews.
        AppSnackbarHost(
            state = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
    // Composed after the Box rather than inside it. Closing and picking both go through events,
    // and StickerPickerSheet maps the payload.
    if (state.showStickerPicker && isCompact) {
        StickerPickerSheet(
            packs = state.stickerPacks,
            onDismiss = { event(Contract.Event.DismissStickerPicker) },
            onSelect = { packId, item ->
                event(Contract.Event.SendSticker(packId, item))
            },
        )
    }
}

/**
 * Width left empty beside each bubble on the side without an avatar, so no bubble spans the full
 * row.
 */
private val MessageBubbleMinSideInset = 48.dp
/**
 * Corner radius shared by the text bubble and LinkMessageBubbleContent.
 */
private val MessageBubbleCornerRadius = 18.dp

private fun MutableState<Boolean>.readFlag(): Boolean = value

private fun MutableState<Boolean>.writeFlag(value: Boolean) {
    this.value = value
}

private fun MutableState<String?>.readText(): String? = value

private fun MutableState<String?>.readLink(): String? = value

// Routes a tapped chat link: app deep links, blocked links, bridge pages, in-app preview or the system browser.
internal fun openChatLink(
    scope: CoroutineScope,
    platform: PlatformActions,
    linkBlockedMessage: String,
    onOpenDeepLink: suspend (String) -> Boolean,
    previewLinkState: MutableState<String?>,
    url: String,
) {
    // Trimmed once and used for every check and handler, so surrounding spaces never cause a
    // mismatch.
    val normalizedUrl = url.trim()
    // Deep links are checked before the allow list, so they never go through isAllowed. The
    // handler's answer decides whether the blocked message appears.
    if (ImLinkUrlHelper.isAppDeepLink(normalizedUrl)) {
        // Launched because the deep-link handler suspends; its result arrives after this function
        // has returned.
        scope.launch {
            if (!onOpenDeepLink(normalizedUrl)) {
                platform.showShortMessage(linkBlockedMessage)
            }
        }
    } else if (!ImLinkUrlHelper.isAllowed(normalizedUrl)) {
        // Any URL that is not allowed stops here with a short message and is never opened.
        platform.showShortMessage(linkBlockedMessage)
    } else if (BridgeOrigins.matchesUrl(normalizedUrl) && supportsInAppChatLinkPreview()) {
        // Bridge-origin URLs open through BridgeWebLauncher, but only on platforms with in-app
        // preview. Elsewhere they fall through to the system browser like any other allowed URL.
        BridgeWebLauncher.open(normalizedUrl)
    } else if (supportsInAppChatLinkPreview()) {
        // Setting the holder is what opens ChatLinkPreviewHost in the screen.
        previewLinkState.value = normalizedUrl
    } else {
        // Last resort when this platform has no in-app preview.
        platform.openUrl(normalizedUrl)
    }
}

private fun showChatSnackbar(scope: CoroutineScope, hostState: AppSnackbarHostState, message: String) {
    scope.launch { hostState.showSnackbar(message) }
}

private fun showChatSnackbarAlt(
    scope: CoroutineScope,
    hostState: AppSnackbarHostState,
    message: String,
) {
    scope.launch { hostState.showSnackbar(message) }
}

@Composable
private fun ChatSafetyTipBanner(
    onDismiss: () -> Unit,
) {
    // Read outside the semantics block because stringResource is composable and that lambda is
    // not.
    val dismissDescription = stringResource(Res.string.dismiss_safety_tip)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(SafetyTipBannerBackground)
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        // weight(1f) lets the text take the rest of the row and wrap, while the close button keeps
        // its fixed size at the end.
        AppText(
            text = stringResource(Res.string.chat_safety_tip),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.listMeta,
            color = SafetyTipBannerText,
        )
        // The semantics on the Box name the dismiss action, since the glyph itself carries no
        // description.
        Box(
            modifier = Modifier
                .size(AppSize.Icon.sm)
                .semantics { contentDescription = dismissDescription }
                .uiClickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Close,
                tint = SafetyTipBannerText,
                size = AppSize.Icon.sm,
            )
        }
    }
}

// Top bar of a thread: optional back button, the peer's avatar and names, and the overflow menu.
@Composable
private fun ThreadHeader(
    title: String,
    subtitle: String?,
    avatar: String?,
    muted: Boolean,
    showBackButton: Boolean,
    event: (Contract.Event) -> Unit,
) {
    val colors = AppTheme.colors
    val avatarSize = ThreadHeaderAvatarSize
    // Focus is cleared before the profile opens, so the keyboard closes first.
    val focusManager = LocalFocusManager.current
    // The overflow menu's open state is local. Every menu item closes the menu before sending its
    // event.
    var menuExpanded by remember { mutableStateOf(false) }
    // statusBarsPadding comes before background, so the card color starts below the status bar
    // inset. With a back button the start padding is smaller, because the button's touch target
    // adds its own space.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .background(colors.screen.card)
            .padding(
                start = if (showBackButton) AppSpacing.sm else AppSpacing.base,
                end = AppSpacing.base,
                top = AppSpacing.sm + 2.dp,
                bottom = AppSpacing.sm + 2.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        if (showBackButton) {
            Box(
                modifier = Modifier
                    .size(AppSize.Touch.targetMin)
                    .uiClickable { event(Contract.Event.NavigateBack) },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = AppIcon.NavigationBack,
                    contentDescription = stringResource(Res.string.back),
                    modifier = Modifier.size(AppSize.Icon.sm),
                    colorFilter = ColorFilter.tint(colors.text.primary),
                )
            }
        }
        // The whole avatar and name area is one touch target, and it takes all the width between
        // the back button and the menu.
        Row(
            modifier = Modifier
                .weight(1f)
                .uiClickable(onClick = {
                    focusManager.clearFocus()
                    event(Contract.Event.OpenPeerProfile)
                }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        ) {
            // A null avatar becomes an empty string, which ThreadAvatar shows as the title's first
            // letter.
            ThreadAvatar(title = title, avatarUrl = avatar.orEmpty(), size = avatarSize)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                AppText(
                    text = title,
                    style = AppFont.brandTitle,
                    color = colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The second line is left out entirely when headerSubtitle found neither a
                // signature nor a username.
                if (subtitle != null) {
                    AppText(
                        text = subtitle,
                        style = AppFont.caption,
                        color = colors.text.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        // The menu opens 4dp below its anchor, aligned to the end.
        AppContextMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
            side = AnchorSide.Bottom,
            alignment = AnchorAlignment.End,
            sideOffset = 4.dp,
            anchor = {
                Box(
                    modifier = Modifier
                        .size(AppSize.Touch.targetMin)
                        .uiClickable { menuExpanded = true },
                    contentAlignment = Alignment.Center,
                ) {
                    // A text glyph serves as the overflow icon, inside a box of minimum touch
                    // size.
                    AppText(
                        text = "\u22ef",
                        style = AppTheme.typography.titleMedium,
                        color = colors.text.primary,
                    )
                }
            },
        ) {
            // One item toggles both ways; its label follows the current muted flag.
            AppContextMenuItem(
                text = stringResource(if (muted) Res.string.unmute else Res.string.mute),
                onClick = { menuExpanded = false; event(Contract.Event.ToggleMute) },
            )
            AppContextMenuDivider()
            AppContextMenuItem(
                text = stringResource(Res.string.clear_history),
                onClick = { menuExpanded = false; event(Contract.Event.RequestClearHistory) },
            )
            AppContextMenuDivider()
            AppContextMenuItem(
                text = stringResource(Res.string.report_conversation),
                onClick = { menuExpanded = false; event(Contract.Event.OpenReportSheet) },
            )
            AppContextMenuDivider()
            // Block only asks for confirmation here; the dialog in ChatThreadScreen is what sends
            // ConfirmBlock.
            AppContextMenuItem(
                text = stringResource(Res.string.block_user),
                onClick = { menuExpanded = false; event(Contract.Event.RequestBlock) },
                destructive = true,
            )
        }
    }
}

/**
 * Shows the image when avatarUrl is not blank, otherwise a filled circle with the title's first
 * letter. Both branches share the size, the circular clip and a faint border.
 */
@Composable
private fun ThreadAvatar(
    title: String,
    avatarUrl: String,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // The first character is upper-cased. An empty title, or one that starts with whitespace,
    // gives "?": "alice" gives "A", and "  bob" gives "?".
    val letter = title.firstOrNull()?.uppercaseChar()?.toString().orEmpty().ifBlank { "?" }
    val avatarModifier = modifier
        .size(size)
        .clip(CircleShape)
        .border(0.5.dp, colors.border.default.copy(alpha = 0.4f), CircleShape)
    // Blank URLs, including the empty string that callers pass for null, take the letter branch.
    if (avatarUrl.isNotBlank()) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = title,
            modifier = avatarModifier,
            contentScale = ContentScale.Crop,
        )
    } else {
        // No avatar image: show the first letter of the title instead
        Box(
            modifier = avatarModifier.background(colors.fill.fill2),
            contentAlignment = Alignment.Center,
        ) {
            // The letter size scales with the avatar: 40dp gives 0.42 × 40 = 16.8sp.
            AppText(
                text = letter,
                style = AppTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = (size.value * 0.42f).sp,
                ),
                color = colors.text.secondary,
            )
        }
    }
}

// Prefers the signature, falls back to "@username", or null when both are blank.
private fun headerSubtitle(
    username: String,
    signature: String,
): String? {
    val normalizedSignature = signature.trim()
    // A non-blank signature always wins, even when a username exists.
    if (normalizedSignature.isNotEmpty()) return normalizedSignature

    val normalizedUsername = username.trim()
    // With a blank signature, username " bob " gives "@bob".
    if (normalizedUsername.isNotEmpty()) return "@$normalizedUsername"

    return null
}

/**
 * Chooses one of three composers. The Android one is checked first and is the only one that
 * receives the dismiss-picker and message callbacks; otherwise the width class chooses compact or
 * desktop.
 */
@Composable
private fun ThreadInputArea(
    inputText: String,
    isSending: Boolean,
    onInputChanged: (String) -> Unit,
    onSend: (String) -> Unit,
    onToggleStickerPicker: () -> Unit,
    onDismissStickerPicker: () -> Unit,
    onPickImage: (bytes: String, fileName: String) -> Unit,
    onMessage: (String) -> Unit,
) {
    if (usesAndroidChatComposer()) {
        AndroidThreadInputArea(
            inputText = inputText,
            isSending = isSending,
            onInputChanged = onInputChanged,
            onSend = onSend,
            onToggleStickerPicker = onToggleStickerPicker,
            onDismissStickerPicker = onDismissStickerPicker,
            onPickImage = onPickImage,
            onMessage = onMessage,
        )
        return
    }

    // Same width test as isCompact in ChatThreadScreen, so the compact composer pairs with the
    // sticker sheet and the desktop composer with the inline picker.
    if (AppTheme.layoutWidthClass == AppLayoutWidthClass.Compact) {
        CompactThreadInputArea(
            inputText = inputText,
            isSending = isSending,
            onInputChanged = onInputChanged,
            onSend = onSend,
            onToggleStickerPicker = onToggleStickerPicker,
            onPickImage = onPickImage,
        )
    } else {
        DesktopThreadInputArea(
            inputText = inputText,
            isSending = isSending,
            onInputChanged = onInputChanged,
            onSend = onSend,
            onToggleStickerPicker = onToggleStickerPicker,
            onPickImage = onPickImage,
        )
    }
}

/** 仅在 [send] 为 true 时把输入框当前文本交给 [onSend]。 */
internal fun desktopThreadInputAreaTrySend(
    send: Boolean,
    onSend: (String) -> Unit,
    state: TextFieldState,
) {
    if (!send) return
    // The text is read at call time and passed on as is. It is not trimmed, checked for emptiness
    // or cleared here.
    val text = state.text.toString()
    onSend(text)
}

/**
 * 输入面板的“发图”小按钮。点击后在协程里选图，结果经 [onPick] 回调。
 */
@Composable
internal fun ImagePickButton(
    enabled: Boolean,
    iconSize: Dp,
    hitSize: Dp,
    onPick: (String, String) -> Unit,
) {
    // Tied to this button's composition; if the button leaves composition, a pick still in
    // progress is cancelled.
    val scope = rememberCoroutineScope()
    val colors = AppTheme.colors
    val attachLabel = stringResource(Res.string.send_image)
    // The same shape clips the hit area and bounds the hover highlight.
    val controlShape = ContinuousRoundedCornerShape(AppTheme.radius.xs)
    Box(
        modifier = Modifier
            .size(hitSize)
            .clip(controlShape)
            .appHoverHighlight(shape = controlShape, enabled = enabled)
            .semantics { contentDescription = attachLabel }
            .clickable(enabled = enabled) {
                // Runs only when enabled, since clickable ignores taps otherwise. The pick runs in
                // a coroutine, and its result reaches onPick.
                scope.launch {
                    pickImageFile(onPick)
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // The disabled state shows only through alpha: 1 when enabled, 0.4 otherwise.
        AppUiGlyphIcon(
            glyph = AppUiGlyph.Camera,
            tint = colors.icon.secondary.copy(alpha = if (enabled) 1f else 0.4f),
            size = iconSize,
        )
    }
}

/** 跨天 divider 的胶囊 chip。i18n 在 UI 层展开（[Contract.DayDividerLabel] 按今天 / 昨天 / 日期分支）。
 * 视觉是 `fill.fill2` 降到 0.8 倍 alpha 的圆角胶囊，整行居中。 */
@Composable
internal fun DayDividerChip(label: Contract.DayDividerLabel) {
    val colors = AppTheme.colors
    // Today and Yesterday use fixed strings; dates choose a format with or without the year.
    val text = when (label) {
        Contract.DayDividerLabel.Today -> stringResource(Res.string.thread_today)
        Contract.DayDividerLabel.Yesterday -> stringResource(Res.string.thread_yesterday)
        is Contract.DayDividerLabel.Date ->
            if (label.sameYear) {
                // Same-year dates pass the month, then the day; other dates pass the year, month
                // and day to a format that takes three arguments.
                stringResource(Res.string.thread_day_format_same_year, label.month, label.day)
            } else {
                stringResource(Res.string.thread_day_format, label.year, label.month, label.day)
            }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.xs),
        contentAlignment = Alignment.Center,
    ) {
        // The padding comes after clip and background, so the pill's color also covers the text's
        // padding.
        AppText(
            text = text,
            style = AppFont.caption,
            color = colors.text.secondary,
            modifier = Modifier
                .clip(ContinuousRoundedCornerShape(50))
                .background(colors.fill.fill2.copy(alpha = colors.fill.fill2.alpha * 0.8f))
                .padding(horizontal = AppSpacing.md, vertical = AppSpacing.xs),
        )
    }
}

// Own messages show the avatar on the right and keep the side inset on the left; others the reverse.
@Composable
internal fun MessageBubble(
    ui: Contract.MessageUi,
    avatarUrl: String?,
    avatarTitle: String?,
    onAvatarClick: () -> Unit,
    onDelete: () -> Unit,
    onOpenLink: (String) -> Unit,
    onOpenImage: (String) -> Unit,
) {
    val colors = AppTheme.colors
    // Used to clear focus before an avatar click, so the keyboard closes first.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every bubble carries its own centered time label above it.
        AppText(
            text = ui.timeLabel,
            style = AppFont.caption,
            color = colors.text.secondary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.Top,
        ) {
            // Mine: the inset goes on the left and the avatar on the right. Others: the avatar
            // goes on the left and the inset on the right, mirrored at the end of the Row.
            if (ui.isMine) {
                Spacer(modifier = Modifier.width(MessageBubbleMinSideInset))
            } else {
                // The click lambda is remembered per callback and focus manager, so a new lambda
                // is made only when one of them changes.
                ThreadAvatar(
                    title = avatarTitle.orEmpty(),
                    avatarUrl = avatarUrl.orEmpty(),
                    size = MessageAvatarSize,
                    modifier = Modifier.uiClickable(
                        onClick = remember(onAvatarClick, focusManager) {
                            {
                                focusManager.clearFocus()
                                onAvatarClick()
                            }
                        },
                    ),
                )
            }

            // weight(1f) gives the bubble column the width between the avatar and the inset.
            // Content sits at the end for mine and at the start for others.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = if (ui.isMine) Alignment.CenterEnd else Alignment.CenterStart,
            ) {
                // wrapContentWidth lets short bubbles shrink to their content instead of filling
                // the column.
                Column(
                    modifier = Modifier.wrapContentWidth(if (ui.isMine) Alignment.End else Alignment.Start),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = if (ui.isMine) Alignment.End else Alignment.Start,
                ) {
                    // Sticker, link and image have their own branches; every other type, text
                    // included, renders as a text bubble.
                    when (ui.msgType) {
                        ImMessageType.Sticker -> {
                            // Stickers and images pass no copy text, so their menu offers only
                            // delete.
                            MessageContextMenu(
                                copyText = null,
                                onDelete = onDelete,
                                isMine = ui.isMine,
                            ) {
                                // Uses altText unless it is null or blank, in which case the
                                // message text is used.
                                val label = ui.altText?.takeIf { it.isNotBlank() } ?: ui.text
                                ImStickerBubbleView(
                                    staticUrl = ui.staticUrl,
                                    animatedUrl = ui.animatedUrl,
                                    altText = label,
                                )
                            }
                        }
                        // Link messages take their URL from ui.text.
                        ImMessageType.Link -> LinkMessageBubble(
                            url = ui.text,
                            isMine = ui.isMine,
                            onDelete = onDelete,
                            onOpenLink = onOpenLink,
                        )
                        ImMessageType.Image -> MessageContextMenu(
                            copyText = null,
                            onDelete = onDelete,
                            isMine = ui.isMine,
                        ) {
                            ImImageBubbleView(
                                url = ui.imageUrl,
                                thumbUrl = ui.imageThumbUrl,
                                width = ui.imageWidth,
                                height = ui.imageHeight,
                                onOpen = onOpenImage,
                            )
                        }
                        else -> TextMessageBubble(
                            text = ui.text,
                            isMine = ui.isMine,
                            onDelete = onDelete,
                        )
                    }
                    // The read label sits under the bubble, on the same side. Its appearance on
                    // the last row is what triggers the extra scroll in ChatThreadScreen.
                    if (ui.showReadStatus) {
                        AppText(
                            text = stringResource(Res.string.read_status_read),
                            style = AppFont.caption,
                            color = colors.text.secondary,
                        )
                    }
                }
            }

            if (ui.isMine) {
                ThreadAvatar(
                    title = avatarTitle.orEmpty(),
                    avatarUrl = avatarUrl.orEmpty(),
                    size = MessageAvatarSize,
                    modifier = Modifier.uiClickable(
                        onClick = remember(focusManager, onAvatarClick) {
                            {
                                focusManager.clearFocus()
                                onAvatarClick()
                            }
                        },
                    ),
                )
            } else {
                Spacer(modifier = Modifier.width(MessageBubbleMinSideInset))
            }
        }
    }
}

// ── 消息长按上下文菜单 ─────────────────────────────────────

/**
 * 消息气泡的长按 / 右键上下文菜单。
 *
 * 通过 [AppContextMenu] 展示"复制 / 删除"两个动作，按 [isMine] 决定菜单向左还是向右对齐。
 *
 * @param copyText 复制时写入剪贴板的文本，传 null 则隐藏"复制"菜单项。
 * @param onDelete 点击"删除"的回调。
 * @param isMine   决定菜单对齐方向（mine 消息靠右、对方消息靠左）。
 * @param content  菜单锚点处显示的内容。
 */
@Composable
private fun MessageContextMenu(
    copyText: String?,
    onDelete: () -> Unit,
    isMine: Boolean,
    content: @Composable () -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    // Each bubble has its own menu state, so only the triggered bubble's menu opens.
    var menuVisible by remember { mutableStateOf(false) }
    AppContextMenu(
        expanded = menuVisible,
        onDismissRequest = { menuVisible = false },
        side = AnchorSide.Top,
        alignment = if (isMine) AnchorAlignment.End else AnchorAlignment.Start,
        sideOffset = 4.dp,
        anchor = {
            // 触发手势打开菜单，内容包在 Box 中作为锚点。
            Box(
                modifier = Modifier.imContextMenuTrigger(
                    onOpenMenu = { menuVisible = true },
                ),
            ) {
                // The bubble itself is the anchor, so the trigger covers its whole area.
                content()
            }
        },
        content = {
            if (copyText != null) {
                // Both items close the menu before acting; copy writes the text wrapped in an
                // AnnotatedString.
                AppContextMenuItem(
                    text = stringResource(Res.string.copy),
                    onClick = {
                        menuVisible = false
                        clipboard.setText(AnnotatedString(copyText))
                    },
                )
                AppContextMenuDivider()
            }
            AppContextMenuItem(
                text = stringResource(Res.string.delete_message),
                onClick = {
                    menuVisible = false
                    onDelete()
                },
                destructive = true,
            )
        },
    )
}

@Composable
private fun LinkMessageBubble(
    url: String,
    isMine: Boolean,
    onDelete: () -> Unit,
    onOpenLink: (String) -> Unit,
) {
    val colors = AppTheme.colors
    // Mine: the link color fading to 88% alpha. Others: a flat fill2 written as two identical
    // stops.
    val background = if (isMine) {
        Brush.verticalGradient(listOf(colors.text.link, colors.text.link.copy(alpha = 0.88f)))
    } else {
        Brush.verticalGradient(listOf(colors.fill.fill2, colors.fill.fill2))
    }

    // The URL is passed as copy text, so link bubbles offer copy as well as delete.
    MessageContextMenu(copyText = url, onDelete = onDelete, isMine = isMine) {
        val shape = RoundedCornerShape(16.dp)
        // The URL text uses the primary color on both sides; only the accent changes.
        val labelColor = colors.text.primary
        // The accent has to contrast with the background. On mine bubbles the background is the
        // link color, so the accent switches to inverse.
        val accent = if (isMine) colors.text.inverse else colors.text.link
        // clip comes before background and clickable, so the gradient and the press feedback stay
        // inside the rounded shape. The Surface itself is transparent.
        Surface(
            shape = shape,
            color = Color.Transparent,
            modifier = Modifier
                .clip(shape)
                .background(background)
                .clickable { onOpenLink(url) },
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Link label on top, then a divider and the open-link icon.
                Text(
                    text = url,
                    color = labelColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The divider is the accent color at 35% alpha.
                HorizontalDivider(color = accent.copy(alpha = 0.35f))
                Icon(
                    imageVector = vectorResource(Res.drawable.ic_external_link),
                    contentDescription = stringResource(Res.string.im_thread_open_link),
                    tint = accent,
                    modifier = Modifier.size(14.dp),
                )
            }
        }
    }
}

/**
 * Tapping the text calls onImagePreview with the URL. The colors follow the text bubble's side
 * rules, with onPrimary for mine and the link color for others.
 */
@Composable
internal fun LinkMessageBubbleContent(
    isMine: Boolean,
    colors: AppColorScheme,
    textGradient: Brush,
    onImagePreview: (String) -> Unit,
    url: String,
) {
    // The remembered click lambda is keyed on both the callback and url, so a changed URL never
    // leaves an old value captured.
    AppText(
        text = url,
        modifier = Modifier
            .clip(ContinuousRoundedCornerShape(MessageBubbleCornerRadius))
            .background(textGradient)
            .clickable(onClick = remember(onImagePreview, url) { { onImagePreview(url) } })
            .padding(horizontal = 14.dp, vertical = 9.dp),
        style = AppFont.callout,
        color = if (isMine) colors.text.onPrimary else colors.text.link,
    )
}

@Composable
private fun TextMessageBubble(
    text: String,
    isMine: Boolean,
    onDelete: () -> Unit,
) {
    val appColors = AppTheme.colors
    // Same gradient rules as the link bubble: the link color fading to 88% for mine, flat fill2
    // for others.
    val textGradient = if (isMine) {
        Brush.verticalGradient(
            listOf(
                appColors.text.link,
                appColors.text.link.copy(alpha = 0.88f),
            ),
        )
    } else {
        Brush.verticalGradient(
            listOf(
                appColors.fill.fill2,
                appColors.fill.fill2,
            ),
        )
    }
    // Arguments are given by position. copyText is the message text, so text bubbles get both copy
    // and delete.
    MessageContextMenu(
        text,
        onDelete,
        isMine,
    ) {
        // Padding after background keeps the gradient under the text's padding as well.
        AppText(
            text = text,
            modifier = Modifier
                .clip(ContinuousRoundedCornerShape(MessageBubbleCornerRadius))
                .background(textGradient)
                .padding(horizontal = 14.dp, vertical = 9.dp),
            style = AppFont.callout,
            color = if (isMine) appColors.text.onPrimary else appColors.text.primary,
        )
    }
}

@Composable
private fun StickerPickerSheet(
    packs: List<Contract.StickerPackUi>,
    onDismiss: () -> Unit,
    onSelect: (String, ImStickerCatalogItem) -> Unit,
) {
    // The sheet starts expanded. Closing it and tapping cancel both call onDismiss.
    val expanded = rememberExpandedAppBottomSheetState()
    AppBottomSheet(
        expanded,
        onDismiss,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppSpacing.sm),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = stringResource(Res.string.sticker),
                style = AppTheme.typography.titleMedium,
            )
            AppText(
                text = stringResource(Res.string.cancel),
                modifier = Modifier.clickable(onClick = onDismiss),
                style = AppFont.bodyMedium,
                color = AppTheme.colors.text.link,
            )
        }
        // The picker has a fixed 360dp height inside the sheet.
        ImStickerPickerView(
            packs = packs,
            onPick = remember(onSelect) {
                { payload: ImStickerSendPayload ->
                    onSelect(
                        payload.packId,
                        ImStickerCatalogItem(
                            stickerId = payload.stickerId,
                            staticUrl = payload.staticUrl,
                            // A blank animated URL means the sticker is static only.
                            animatedUrl = payload.animatedUrl.ifBlank { null },
                            altText = payload.altText,
                        ),
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(360.dp),
        )
    }
}

@Composable
private fun ReportSheet(
    reason: ImReportReason,
    description: String,
    onReasonChanged: (ImReportReason) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
) {
    // The dialog is always visible while composed; the caller controls it through showReportSheet.
    AppDialog(
        true,
        onDismiss,
        title = stringResource(Res.string.report_title),
        confirmText = stringResource(Res.string.report_submit),
        onConfirm = onSubmit,
        cancelText = stringResource(Res.string.cancel),
        onCancel = onDismiss,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One chip per option, in the order of reportReasonOptions. Exactly one chip is
                // selected when reason is one of the options, and none otherwise.
                reportReasonOptions().forEach { option ->
                    AppChip(
                        text = reportReasonLabel(option),
                        isSelected = reason == option,
                        onClick = { onReasonChanged(option) },
                    )
                }
            }
            // Controlled field: it shows the description from state, and each change goes back
            // through onDescriptionChanged.
            AppTextField(
                value = description,
                onValueChange = onDescriptionChanged,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(Res.string.report_description_hint),
            )
        }
    }
}

// Reasons offered in the report sheet, in display order.
private fun reportReasonOptions(): List<ImReportReason> =
    listOf(
        ImReportReason.Spam,
        ImReportReason.Harassment,
        ImReportReason.Porn,
        ImReportReason.Violence,
        ImReportReason.Fraud,
        ImReportReason.Other,
    )

/**
 * Composable because stringResource is; each of the six offered reasons has its own string.
 */
@Composable
private fun reportReasonLabel(reason: ImReportReason): String =
    when (reason) {
        ImReportReason.Spam -> stringResource(Res.string.report_reason_spam)
        ImReportReason.Harassment -> stringResource(Res.string.report_reason_harassment)
        ImReportReason.Porn -> stringResource(Res.string.report_reason_porn)
        ImReportReason.Violence -> stringResource(Res.string.report_reason_violence)
        ImReportReason.Fraud -> stringResource(Res.string.report_reason_fraud)
        ImReportReason.Other -> stringResource(Res.string.report_reason_other)
        // Reasons without a localized label fall back to their API value.
        else -> reason.apiValue
    }
