/*
 * Shows dialogs that turn a share link and pickup code into an opened share; the user types or
 * pastes them as one text or enters them in two fields. Every path checks the input and then calls
 * openResolvedShare. That function runs ShareWiring.openShareUseCase, puts a success into
 * PendingShareAccessStore and then calls onOpenSuccess; the caller copies the outcome from a
 * ShareAccessOpenState back into the dialog's Compose state. The public onOpenSuccess-only dialogs
 * share one body, use an empty string for no error and have no cancel. ShareAccessEntry picks one
 * of the private prefilled dialogs, which can cancel and show progress, and whose combined form
 * can fall back to resolving a pickup phrase.
 */
package com.syrolin.anymore.feature.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.auto_download_hint
import anymore.feature_share.generated.resources.cancel
import anymore.feature_share.generated.resources.error_invalid_share_id
import anymore.feature_share.generated.resources.error_open_share
import anymore.feature_share.generated.resources.open_share
import anymore.feature_share.generated.resources.pickup_code
import anymore.feature_share.generated.resources.share_access_clipboard_empty
import anymore.feature_share.generated.resources.share_access_enter_pickup_code
import anymore.feature_share.generated.resources.share_access_input_placeholder
import anymore.feature_share.generated.resources.share_access_missing_code
import anymore.feature_share.generated.resources.share_access_missing_link
import anymore.feature_share.generated.resources.share_access_paste
import anymore.feature_share.generated.resources.share_access_title
import anymore.feature_share.generated.resources.share_combo
import anymore.feature_share.generated.resources.share_link
import com.syrolin.anymore.R
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.anymore.service.share.domain.AppShareOpenResult
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.theme.AppCornerRadius
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * 分享链接与独立密码合并在一个输入框中的打开对话框；打开成功后回调 [onOpenSuccess]。
 */
@Composable
fun ShareAccessCombinedInputDialog(
    onOpenSuccess: (shortUrl: String, pickupCode: String, result: AppShareOpenResult) -> Unit,
) {
    // Messages come from Android string resources through the context and are read on every
    // recomposition. They are handed to the suspend action as plain strings, so the action needs
    // no access to the composition.
    val context = LocalContext.current
    val missingLinkMsg = context.getString(R.string.feature_share_access_error_missing_link)
    val missingCodeMsg = context.getString(R.string.feature_share_access_error_missing_code)
    val invalidIdMsg = context.getString(R.string.feature_share_access_error_invalid_id)
    val openFailedMsg = context.getString(R.string.feature_share_access_open_failed)

    // All three states live only in this composition; an empty errorMessage means no error text is
    // shown.
    val inputText = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    val isOpening = remember { mutableStateOf(false) }

    // A local suspend wrapper that captures the current messages and states. It runs in a
    // coroutine launched from the scope that the body passes to onConfirm.
    suspend fun openShare() = shareAccessCombinedInputDialogAction(
        missingLinkMsg = missingLinkMsg,
        missingCodeMsg = missingCodeMsg,
        invalidIdMsg = invalidIdMsg,
        openFailedMsg = openFailedMsg,
        onOpenSuccess = onOpenSuccess,
        inputText = inputText,
        errorMessage = errorMessage,
        isOpening = isOpening,
    )

    // The body owns the coroutine scope and disables confirm while isOpening is true, so a second
    // tap cannot start a parallel open.
    shareAccessCombinedInputDialogBody(
        inputText = inputText,
        errorMessage = errorMessage,
        isOpening = isOpening,
        onConfirm = { scope -> scope.launch { openShare() } },
    )
}

/**
 * 分享链接与独立密码分开输入的打开对话框；打开成功后回调 [onOpenSuccess]。
 */
@Composable
fun ShareAccessSeparateInputDialog(
    onOpenSuccess: (shortUrl: String, pickupCode: String, result: AppShareOpenResult) -> Unit,
) {
    val context = LocalContext.current
    val missingLinkMsg = context.getString(R.string.feature_share_access_error_missing_link)
    val missingCodeMsg = context.getString(R.string.feature_share_access_error_missing_code)
    val invalidIdMsg = context.getString(R.string.feature_share_access_error_invalid_id)
    val openFailedMsg = context.getString(R.string.feature_share_access_open_failed)

    // The link and the code are kept in separate states and are not trimmed until the open action
    // runs.
    val linkText = remember { mutableStateOf("") }
    val codeText = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    val isOpening = remember { mutableStateOf(false) }

    suspend fun openFromSeparateFields() = shareAccessSeparateInputDialogOpenFromSeparateFields(
        missingLinkMsg = missingLinkMsg,
        missingCodeMsg = missingCodeMsg,
        invalidIdMsg = invalidIdMsg,
        openFailedMsg = openFailedMsg,
        onOpenSuccess = onOpenSuccess,
        linkText = linkText,
        codeText = codeText,
        errorMessage = errorMessage,
        isOpening = isOpening,
    )

    shareAccessSeparateInputDialogBody(
        linkText = linkText,
        codeText = codeText,
        errorMessage = errorMessage,
        isOpening = isOpening,
        onConfirm = { scope -> scope.launch { openFromSeparateFields() } },
    )
}

// The two dialogs above keep "" for no error and open through openResolvedShare like the prefilled
// dialogs below.
private suspend fun shareAccessCombinedInputDialogAction(
    missingLinkMsg: String,
    missingCodeMsg: String,
    invalidIdMsg: String,
    openFailedMsg: String,
    onOpenSuccess: (shortUrl: String, pickupCode: String, result: AppShareOpenResult) -> Unit,
    inputText: MutableState<String>,
    errorMessage: MutableState<String>,
    isOpening: MutableState<Boolean>,
) {
    // Only the parser's split is used here. A Failure with MissingPickupCode shows the code
    // message, and every other failure, Empty included, shows the link message. This dialog never
    // tries a pickup phrase.
    when (val parsed = ShareInputParser.parse(inputText.value)) {
        is ShareInputParser.Result.Success -> openIntoDialogState(
            parsed.value.shortUrl, parsed.value.pickupCode, invalidIdMsg, openFailedMsg, onOpenSuccess, errorMessage, isOpening,
        )
        is ShareInputParser.Result.Failure -> errorMessage.value =
            if (parsed.error is ShareInputParser.ParseError.MissingPickupCode) missingCodeMsg else missingLinkMsg
    }
}

/**
 * The two field values are sent as typed, only trimmed, with no parsing, so nothing is split out
 * of either field.
 */
private suspend fun shareAccessSeparateInputDialogOpenFromSeparateFields(
    missingLinkMsg: String,
    missingCodeMsg: String,
    invalidIdMsg: String,
    openFailedMsg: String,
    onOpenSuccess: (shortUrl: String, pickupCode: String, result: AppShareOpenResult) -> Unit,
    linkText: MutableState<String>,
    codeText: MutableState<String>,
    errorMessage: MutableState<String>,
    isOpening: MutableState<Boolean>,
) {
    val link = linkText.value.trim()
    val code = codeText.value.trim()
    when {
        // The link is checked before the code, so with both fields empty the user sees the
        // missing-link message.
        link.isEmpty() -> errorMessage.value = missingLinkMsg
        code.isEmpty() -> errorMessage.value = missingCodeMsg
        else -> openIntoDialogState(link, code, invalidIdMsg, openFailedMsg, onOpenSuccess, errorMessage, isOpening)
    }
}

/**
 * Shared tail of both public dialogs. It marks the dialog busy, clears the error, runs
 * openResolvedShare and copies the outcome back into the dialog's states.
 */
private suspend fun openIntoDialogState(
    shortUrl: String,
    pickupCode: String,
    invalidIdMsg: String,
    openFailedMsg: String,
    onOpenSuccess: (shortUrl: String, pickupCode: String, result: AppShareOpenResult) -> Unit,
    errorMessage: MutableState<String>,
    isOpening: MutableState<Boolean>,
) {
    isOpening.value = true
    errorMessage.value = ""
    // A fresh holder starts as opening with no error. openResolvedShare sets isOpening to false in
    // each of its result branches and may set an error.
    val openState = ShareAccessOpenState(true, null)
    openResolvedShare(shortUrl, pickupCode, invalidIdMsg, openFailedMsg, openState, onOpenSuccess)
    isOpening.value = openState.isOpening
    // orEmpty turns a null error, as left after a successful open, back into the empty string this
    // dialog treats as no error.
    errorMessage.value = openState.errorMessage.orEmpty()
}

@Composable
private fun shareAccessCombinedInputDialogBody(
    inputText: MutableState<String>,
    errorMessage: MutableState<String>,
    isOpening: MutableState<Boolean>,
    onConfirm: (CoroutineScope) -> Unit,
) {
    // The field is multi-line so that pasted share text spanning several lines fits, and every
    // edit clears the current error.
    ShareAccessInputDialogBody(errorMessage, isOpening, onConfirm) {
        AppTextField(
            value = inputText.value,
            onValueChange = {
                inputText.value = it
                errorMessage.value = ""
            },
            placeholder = stringResource(Res.string.share_access_input_placeholder),
            singleLine = false,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun shareAccessSeparateInputDialogBody(
    linkText: MutableState<String>,
    codeText: MutableState<String>,
    errorMessage: MutableState<String>,
    isOpening: MutableState<Boolean>,
    onConfirm: (CoroutineScope) -> Unit,
) {
    ShareAccessInputDialogBody(errorMessage, isOpening, onConfirm) {
        // Renders two fields from (state, placeholder) pairs, link first and code second; an edit
        // to either one clears the error.
        for ((state, placeholder) in listOf(
            linkText to stringResource(Res.string.share_link),
            codeText to stringResource(Res.string.share_access_enter_pickup_code),
        )) {
            AppTextField(
                value = state.value,
                onValueChange = {
                    state.value = it
                    errorMessage.value = ""
                },
                placeholder = placeholder,
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            )
        }
    }
}

/**
 * Common frame for the public dialogs. It remembers the coroutine scope that onConfirm receives,
 * disables confirm while isOpening is true, and shows the error text only when it is not empty.
 */
@Composable
private fun ShareAccessInputDialogBody(
    errorMessage: MutableState<String>,
    isOpening: MutableState<Boolean>,
    onConfirm: (CoroutineScope) -> Unit,
    fields: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Dismiss requests are ignored and no cancelText or onCancel is passed, so the dialog stays
    // until the caller stops composing it.
    AppDialog(
        visible = true,
        onDismissRequest = {},
        title = stringResource(Res.string.share_access_title),
        confirmText = stringResource(Res.string.open_share),
        onConfirm = { onConfirm(scope) },
        confirmEnabled = !isOpening.value,
    ) {
        Column {
            fields()
            if (errorMessage.value.isNotEmpty()) {
                AppText(
                    text = errorMessage.value,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.fill.error,
                )
            }
        }
    }
}

/**
 * 统一分享访问入口：
 * - promptsSeparatePickupCode 为 true：展示分离输入（链接 + 口令）
 * - 否则：展示合并输入（整段分享文本）
 */
@Composable
fun ShareAccessEntry(
    shortUrl: String,
    pickupCode: String,
    autoDownload: Boolean,
    promptsSeparatePickupCode: Boolean = false,
    onDismiss: () -> Unit,
    onOpenSuccess: (
        shortUrl: String,
        pickupCode: String,
        result: AppShareOpenResult
    ) -> Unit = { _, _, _ -> }
) {
    // The named shortUrl, pickupCode, autoDownload and onDismiss arguments select the private
    // prefilled overloads below, not the public onOpenSuccess-only dialogs of the same names.
    if (promptsSeparatePickupCode) {
        ShareAccessSeparateInputDialog(
            shortUrl = shortUrl,
            pickupCode = pickupCode,
            autoDownload = autoDownload,
            onDismiss = onDismiss,
            onOpenSuccess = onOpenSuccess
        )
    } else {
        ShareAccessCombinedInputDialog(
            shortUrl = shortUrl,
            pickupCode = pickupCode,
            autoDownload = autoDownload,
            onDismiss = onDismiss,
            onOpenSuccess = onOpenSuccess
        )
    }
}

/**
 * 按链接和口令打开分享，结果写入 openState；成功时先缓存再回调 onOpenSuccess。
 */
private suspend fun openResolvedShare(
    shortUrl: String,
    pickupCode: String,
    invalidIdError: String,
    openFailedError: String,
    openState: ShareAccessOpenState,
    onOpenSuccess: (
        shortUrl: String,
        pickupCode: String,
        result: AppShareOpenResult
    ) -> Unit
) {
    // Every branch below sets isOpening to false. Only a Success with a non-null result and a
    // non-blank shareUuid reaches the store and the callback; a Success without one is reported as
    // an invalid share id.
    val opened = ShareWiring.openShareUseCase(
        shortUrl = shortUrl,
        pickupCode = pickupCode
    )
    when (opened) {
        is AppResult.Success -> {
            openState.isOpening = false
            val result = opened.data
            if (result == null || result.shareUuid.isBlank()) {
                openState.errorMessage = invalidIdError
            } else {
                // The result is stored before onOpenSuccess runs, so code run from the callback
                // can already take it with the same shortUrl and pickupCode. The store trims both
                // values on put and on take.
                PendingShareAccessStore.put(
                    shortUrl = shortUrl,
                    pickupCode = pickupCode,
                    result = result
                )
                onOpenSuccess(shortUrl, pickupCode, result)
            }
        }

        is AppResult.Failure -> {
            openState.isOpening = false
            // A null or blank message falls back to openFailedError. For example, an error of "  "
            // becomes null through ifBlank, and the generic text is shown.
            openState.errorMessage = opened.error?.ifBlank { null } ?: openFailedError
        }

        is AppResult.Exception -> {
            openState.isOpening = false
            // The exception's details are not shown; the generic failure text is used instead.
            openState.errorMessage = openFailedError
        }
    }
}

/**
 * 分离输入：链接与口令分别输入。
 */
@Composable
private fun ShareAccessSeparateInputDialog(
    shortUrl: String,
    pickupCode: String,
    autoDownload: Boolean,
    onDismiss: () -> Unit,
    onOpenSuccess: (
        shortUrl: String,
        pickupCode: String,
        result: AppShareOpenResult
    ) -> Unit
) {
    // These states are keyed on the prefill values, so new shortUrl or pickupCode arguments reset
    // the fields and the error. isOpeningState is unkeyed and survives such a change.
    val shortUrlState = remember(shortUrl) { mutableStateOf(shortUrl) }
    val pickupCodeState = remember(pickupCode) { mutableStateOf(pickupCode) }
    val errorMessageState = remember(shortUrl, pickupCode) { mutableStateOf<String?>(null) }
    val isOpeningState = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val typography = AppTheme.typography
    val colors = AppTheme.colors

    val missingLinkError = stringResource(Res.string.share_access_missing_link)
    // The missing-code error reuses the pickup code placeholder string, whereas the combined
    // dialog uses share_access_missing_code.
    val missingCodeError = stringResource(Res.string.share_access_enter_pickup_code)
    val invalidIdError = stringResource(Res.string.error_invalid_share_id)
    val openFailedError = stringResource(Res.string.error_open_share)
    val shareLinkLabel = stringResource(Res.string.share_link)
    val pickupCodeLabel = stringResource(Res.string.pickup_code)
    val pickupCodePlaceholder = stringResource(Res.string.share_access_enter_pickup_code)
    val shareAccessTitle = stringResource(Res.string.share_access_title)
    val openShareLabel = stringResource(Res.string.open_share)
    val cancelLabel = stringResource(Res.string.cancel)

    AppDialog(
        visible = true,
        onDismissRequest = onDismiss,
        title = shareAccessTitle,
        confirmText = openShareLabel,
        onConfirm = {
            coroutineScope.launch {
                // Confirm stays enabled in this dialog, so this guard drops taps made while an
                // open is running. Nothing suspends between this check and setting isOpeningState
                // below, so two quick taps cannot both pass.
                if (isOpeningState.value) return@launch
                val parsedUrl = shortUrlState.value.trim()
                val parsedCode = pickupCodeState.value.trim()
                // The link is checked before the code, so with both empty the user sees the
                // missing-link message.
                if (parsedUrl.isEmpty()) {
                    errorMessageState.value = missingLinkError
                    return@launch
                }
                if (parsedCode.isEmpty()) {
                    errorMessageState.value = missingCodeError
                    return@launch
                }

                // The trimmed values are written back, so the fields show exactly what is sent.
                shortUrlState.value = parsedUrl
                pickupCodeState.value = parsedCode
                isOpeningState.value = true
                errorMessageState.value = null
                // This is the same holder pattern as the public dialogs, but here a null error
                // keeps the error text hidden.
                val openState = ShareAccessOpenState(true, null)
                openResolvedShare(
                    shortUrl = parsedUrl,
                    pickupCode = parsedCode,
                    invalidIdError = invalidIdError,
                    openFailedError = openFailedError,
                    openState = openState,
                    onOpenSuccess = onOpenSuccess
                )
                isOpeningState.value = openState.isOpening
                errorMessageState.value = openState.errorMessage
            }
        },
        cancelText = cancelLabel,
        onCancel = onDismiss
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The progress indicator stays up for the whole open, because isOpeningState is
            // cleared from the holder only after openResolvedShare returns.
            if (isOpeningState.value) {
                AppCircularProgress()
                Spacer(Modifier.height(8.dp))
            }

            AppText(
                text = shareLinkLabel,
                style = typography.bodySmall,
                color = colors.text.secondary
            )
            Spacer(Modifier.height(4.dp))
            AppTextField(
                value = shortUrlState.value,
                onValueChange = {
                    shortUrlState.value = it
                    errorMessageState.value = null
                },
                placeholder = shareLinkLabel,
                singleLine = true,
                clearable = true,
                cornerRadius = AppCornerRadius.medium,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(12.dp))

            AppText(
                text = pickupCodeLabel,
                style = typography.bodySmall,
                color = colors.text.secondary
            )
            Spacer(Modifier.height(4.dp))
            AppTextField(
                value = pickupCodeState.value,
                onValueChange = {
                    pickupCodeState.value = it
                    errorMessageState.value = null
                },
                placeholder = pickupCodePlaceholder,
                singleLine = true,
                clearable = true,
                cornerRadius = AppCornerRadius.medium,
                modifier = Modifier.fillMaxWidth()
            )

            // In this file autoDownload only shows a hint; it is never passed to the open calls.
            if (autoDownload) {
                AppText(
                    text = stringResource(Res.string.auto_download_hint),
                    style = typography.bodySmall,
                    color = colors.text.secondary,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            val errorMessage = errorMessageState.value
            if (errorMessage != null) {
                AppText(
                    text = errorMessage,
                    style = typography.bodySmall,
                    color = colors.fill.error,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

/**
 * 合并输入：统一整段分享文本输入框，支持剪贴板粘贴。
 */
@Composable
private fun ShareAccessCombinedInputDialog(
    shortUrl: String,
    pickupCode: String,
    autoDownload: Boolean,
    onDismiss: () -> Unit,
    onOpenSuccess: (
        shortUrl: String,
        pickupCode: String,
        result: AppShareOpenResult
    ) -> Unit
) {
    // When both prefill values are non-blank, the box is filled with share_combo built from them;
    // otherwise only shortUrl is used. A lone pickupCode is therefore dropped: shortUrl "" with
    // pickupCode "ABC" starts an empty box.
    val initialInput = if (shortUrl.isNotBlank() && pickupCode.isNotBlank()) {
        stringResource(Res.string.share_combo, shortUrl, pickupCode)
    } else {
        shortUrl
    }
    // Keyed on the prefill values, so new arguments replace the text and clear the error;
    // isOpeningState is not keyed.
    val inputState = remember(shortUrl, pickupCode) { mutableStateOf(initialInput) }
    val errorMessageState = remember(shortUrl, pickupCode) { mutableStateOf<String?>(null) }
    val isOpeningState = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current

    val typography = AppTheme.typography
    val colors = AppTheme.colors

    val missingLinkError = stringResource(Res.string.share_access_missing_link)
    val missingCodeError = stringResource(Res.string.share_access_missing_code)
    val invalidIdError = stringResource(Res.string.error_invalid_share_id)
    val openFailedError = stringResource(Res.string.error_open_share)
    val clipboardEmptyError = stringResource(Res.string.share_access_clipboard_empty)

    // Parses the current text, and a successful parse opens directly. After a parse failure it
    // resolves a pickup phrase if PickupPhrase.extract finds a valid one; any other failure maps
    // to a missing-link or missing-code message.
    suspend fun openShare() {
        val input = inputState.value.trim()
        // Blank text stops here, before parsing, with the missing-link message.
        if (input.isBlank()) {
            errorMessageState.value = missingLinkError
            return
        }
        val parsed = ShareInputParser.parse(input)
        when (parsed) {
            is ShareInputParser.Result.Success -> {
                isOpeningState.value = true
                errorMessageState.value = null
                val openState = ShareAccessOpenState(true, null)
                openResolvedShare(
                    shortUrl = parsed.value.shortUrl,
                    pickupCode = parsed.value.pickupCode,
                    invalidIdError = invalidIdError,
                    openFailedError = openFailedError,
                    openState = openState,
                    onOpenSuccess = onOpenSuccess
                )
                isOpeningState.value = openState.isOpening
                errorMessageState.value = openState.errorMessage
            }

            is ShareInputParser.Result.Failure -> {
                if (parsed.error is ShareInputParser.ParseError.Empty) {
                    errorMessageState.value = missingLinkError
                    return
                }
                // Without a checksum-valid pickup phrase, the parser's error decides the message.
                // The Empty branch is listed so that the when covers every ParseError case without
                // an else.
                if (PickupPhrase.extract(input) == null) {
                    errorMessageState.value = when (parsed.error) {
                        is ShareInputParser.ParseError.MissingPickupCode -> missingCodeError
                        is ShareInputParser.ParseError.MissingLink -> missingLinkError
                        is ShareInputParser.ParseError.Empty -> missingLinkError
                    }
                    return
                }

                // 文本中含取件口令时，先按口令解析出链接和密码再打开
                isOpeningState.value = true
                errorMessageState.value = null
                // The whole trimmed input, not only the extracted code, is passed to
                // openShareByPhraseUseCase.
                when (val phraseOpened = ShareWiring.openShareByPhraseUseCase(input)) {
                    is AppResult.Success -> {
                        val opened = phraseOpened.data
                        // A null result or a blank link or password from the phrase lookup is
                        // reported as an open failure, not as a parse error.
                        val parsedShortUrl = opened?.shortUrl?.trim().orEmpty()
                        val parsedPickupCode = opened?.sharePassword?.trim().orEmpty()
                        if (parsedShortUrl.isEmpty() || parsedPickupCode.isEmpty()) {
                            isOpeningState.value = false
                            errorMessageState.value = openFailedError
                        } else {
                            val openState = ShareAccessOpenState(true, null)
                            // The resolved pair goes through openResolvedShare like a parsed link.
                            // The pending store and onOpenSuccess therefore receive the resolved
                            // link and password, not the typed text.
                            openResolvedShare(
                                shortUrl = parsedShortUrl,
                                pickupCode = parsedPickupCode,
                                invalidIdError = invalidIdError,
                                openFailedError = openFailedError,
                                openState = openState,
                                onOpenSuccess = onOpenSuccess
                            )
                            isOpeningState.value = openState.isOpening
                            errorMessageState.value = openState.errorMessage
                        }
                    }

                    is AppResult.Failure -> {
                        isOpeningState.value = false
                        // Uses the same blank-message fallback as openResolvedShare.
                        errorMessageState.value = phraseOpened.error?.ifBlank { null } ?: openFailedError
                    }

                    is AppResult.Exception -> {
                        isOpeningState.value = false
                        errorMessageState.value = openFailedError
                    }
                }
            }
        }
    }

    // Reruns whenever either prefill value changes. It parses the prefilled combo text held in
    // inputState rather than the raw arguments, and it does not check isOpeningState first.
    LaunchedEffect(shortUrl, pickupCode) {
        // 链接和口令均已预填时自动尝试打开
        if (shortUrl.isNotBlank() && pickupCode.isNotBlank()) {
            openShare()
        }
    }
    val inputPlaceholder = stringResource(Res.string.share_access_input_placeholder)
    val pasteLabel = stringResource(Res.string.share_access_paste)
    val shareAccessTitle = stringResource(Res.string.share_access_title)
    val openShareLabel = stringResource(Res.string.open_share)
    val cancelLabel = stringResource(Res.string.cancel)

    AppDialog(
        visible = true,
        onDismissRequest = onDismiss,
        title = shareAccessTitle,
        confirmText = openShareLabel,
        onConfirm = {
            coroutineScope.launch {
                // Confirm is not disabled in this dialog, so this check ignores taps made during
                // an open.
                if (isOpeningState.value) return@launch
                openShare()
            }
        },
        cancelText = cancelLabel,
        onCancel = onDismiss
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (isOpeningState.value) {
                AppCircularProgress()
                Spacer(Modifier.height(8.dp))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Pasted text is trimmed and replaces the whole input, and it is not opened
                // automatically. An empty or text-less clipboard shows clipboardEmptyError
                // instead.
                AppButton(
                    text = pasteLabel,
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                    onClick = {
                        val clipboardText = clipboard.getText()?.text?.trim()
                        if (clipboardText.isNullOrBlank()) {
                            errorMessageState.value = clipboardEmptyError
                        } else {
                            inputState.value = clipboardText
                            errorMessageState.value = null
                        }
                    }
                )
            }
            Spacer(Modifier.height(4.dp))

            AppTextField(
                value = inputState.value,
                onValueChange = {
                    inputState.value = it
                    errorMessageState.value = null
                },
                placeholder = inputPlaceholder,
                singleLine = false,
                clearable = true,
                fieldMinHeight = 80.dp,
                cornerRadius = AppCornerRadius.medium,
                modifier = Modifier.fillMaxWidth()
            )

            if (autoDownload) {
                AppText(
                    text = stringResource(Res.string.auto_download_hint),
                    style = typography.bodySmall,
                    color = colors.text.secondary,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            val errorMessage = errorMessageState.value
            if (errorMessage != null) {
                AppText(
                    text = errorMessage,
                    style = typography.bodySmall,
                    color = colors.fill.error,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
