package com.syrolin.anymore.feature.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.syrolin.anymore.R
import com.syrolin.anymore.service.share.domain.AppShareOpenResult

import kotlinx.coroutines.launch

/**
 * 分享链接与独立密码合并在一个输入框中的打开对话框；打开成功后回调 [onOpenSuccess]。
 */
@Composable
fun ShareAccessCombinedInputDialog(
    onOpenSuccess: (shortUrl: String, pickupCode: String, result: AppShareOpenResult) -> Unit,
) {
    val context = LocalContext.current
    // Messages are resolved during composition, so the suspend action needs no Context.
    val missingLinkMsg = context.getString(R.string.feature_share_access_error_missing_link)
    val missingCodeMsg = context.getString(R.string.feature_share_access_error_missing_code)
    val invalidIdMsg = context.getString(R.string.feature_share_access_error_invalid_id)
    val openFailedMsg = context.getString(R.string.feature_share_access_open_failed)

    // remember keeps the input, error and busy state across recompositions, but not across
    // configuration changes.
    val inputText = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    val isOpening = remember { mutableStateOf(false) }

    // The local suspend function closes over the states and messages above. Each confirm launches
    // one run in the scope that the body supplies.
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

    // Link and code are held in separate states here, unlike the single field in the combined
    // dialog.
    val linkText = remember { mutableStateOf("") }
    val codeText = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    val isOpening = remember { mutableStateOf(false) }

    // This gets the same messages and callback as the combined dialog, so both report errors the
    // same way.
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
