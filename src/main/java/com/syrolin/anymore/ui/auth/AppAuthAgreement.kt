/*
 * Renders the consent UI for the login and register screens: a checkbox row whose sentence holds
 * two tappable legal links, and a confirm dialog driven by an AuthAgreementController. The row
 * builds one annotated string in which each link span carries a URL annotation under a shared tag.
 * It keeps the latest text layout and, on tap, maps the touch point back to a character offset to
 * find the annotation there, if any. The dialog reads the controller's visibility flag, sends its
 * buttons back to the controller's methods, and hands the message body to AppLinkableLegalText.
 */
package com.syrolin.anymore.ui.auth

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.action_cancel
import anymore.app_ui.generated.resources.action_confirm
import anymore.app_ui.generated.resources.auth_agreement_and
import anymore.app_ui.generated.resources.auth_agreement_confirm_message
import anymore.app_ui.generated.resources.auth_agreement_confirm_title
import anymore.app_ui.generated.resources.auth_agreement_prefix_login
import anymore.app_ui.generated.resources.auth_agreement_prefix_register
import anymore.app_ui.generated.resources.auth_agreement_privacy
import anymore.app_ui.generated.resources.auth_agreement_user

import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.component.AppCheckbox
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.withAppFontFamily

import org.jetbrains.compose.resources.stringResource

/**
 * Both link URLs are stored under this tag, and the tap handler queries only this tag.
 */
private const val AgreementLinkTag = "agreement_link"

@Composable
fun rememberAuthAgreementController(): AuthAgreementController = remember {
    AuthAgreementController()
}

@Composable
fun AppAuthAgreementConfirmDialog(controller: AuthAgreementController) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val actions = rememberPlatformActions()
    val message = stringResource(Res.string.auth_agreement_confirm_message)
    val userAgreementText = stringResource(Res.string.auth_agreement_user)
    val privacyPolicyText = stringResource(Res.string.auth_agreement_privacy)
    // onDismissRequest and onCancel both call dismissConfirm, so a back press or outside tap acts
    // like Cancel; only the confirm button calls confirmAgreement.
    AppDialog(
        visible = controller.showConfirmDialog,
        onDismissRequest = controller::dismissConfirm,
        title = stringResource(Res.string.auth_agreement_confirm_title),
        confirmText = stringResource(Res.string.action_confirm),
        onConfirm = controller::confirmAgreement,
        cancelText = stringResource(Res.string.action_cancel),
        onCancel = controller::dismissConfirm,
    ) {
        AppLinkableLegalText(
            text = message,
            termsLink = userAgreementText,
            privacyLink = privacyPolicyText,
            style = typography.bodyMedium,
            textColor = colors.text.secondary,
            linkColor = colors.text.link,
            onOpenUrl = actions.openUrl,
        )
    }
}

@Composable
fun AppAuthAgreementRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isRegister: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Chooses the prefix by screen type and forwards to the string-based overload, which handles
    // layout and links.
    AppAuthAgreementRow(
        checked = checked,
        onCheckedChange = onCheckedChange,
        prefix = stringResource(
            if (isRegister) Res.string.auth_agreement_prefix_register else Res.string.auth_agreement_prefix_login,
        ),
        userAgreementText = stringResource(Res.string.auth_agreement_user),
        privacyPolicyText = stringResource(Res.string.auth_agreement_privacy),
        modifier = modifier,
        enabled = enabled,
    )
}

@Composable
fun AppAuthAgreementRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    prefix: String,
    userAgreementText: String,
    privacyPolicyText: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val actions = rememberPlatformActions()
    val and = stringResource(Res.string.auth_agreement_and)
    // colors is a key so a theme change rebuilds the span colours; and is a key because the
    // joining word comes from resources and can change with locale.
    val text = remember(prefix, userAgreementText, privacyPolicyText, colors, and) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = colors.text.muted)) {
                append(prefix)
            }
            // Each push/pop pair wraps exactly one link text, so the annotation covers exactly
            // that text's characters; for example, with a 10-character prefix and a 4-character
            // user text, the first annotation spans offsets 10 to 14, end exclusive.
            pushStringAnnotation(
                tag = AgreementLinkTag,
                annotation = "https://app.example/legal/service-agreement",
            )
            withStyle(SpanStyle(color = colors.text.link)) {
                append(userAgreementText)
            }
            pop()
            withStyle(SpanStyle(color = colors.text.muted)) {
                append(and)
            }
            pushStringAnnotation(
                tag = AgreementLinkTag,
                annotation = "https://app.example/legal/privacy",
            )
            withStyle(SpanStyle(color = colors.text.link)) {
                append(privacyPolicyText)
            }
            pop()
        }
    }
    // Starts as null and is filled by onTextLayout after each layout pass, so a tap that arrives
    // before the first layout is ignored.
    val textLayoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.size(20.dp),
            enabled = enabled,
        )
        BasicText(
            text = text,
            style = typography.bodySmall.withAppFontFamily(),
            modifier = Modifier.weight(1f).pointerInput(enabled, text) {
                // When disabled, the block returns before it detects gestures, so the links cannot
                // be tapped.
                if (!enabled) return@pointerInput
                // Open the link annotated at the tapped character, if any
                detectTapGestures { offset ->
                    val layoutResult = textLayoutResult.value ?: return@detectTapGestures
                    // Turns the touch position into the closest character offset; querying a
                    // zero-width range at that offset returns the annotation whose span covers
                    // that character.
                    val clickOffset = layoutResult.getOffsetForPosition(offset)
                    val annotation = text.getStringAnnotations(
                        tag = AgreementLinkTag,
                        start = clickOffset,
                        end = clickOffset,
                    ).firstOrNull()
                    // A tap on the prefix or the joining word finds no annotation and does
                    // nothing; the box is toggled only through AppCheckbox.
                    if (annotation != null) {
                        actions.openUrl(annotation.item)
                    }
                }
            },
            onTextLayout = { textLayoutResult.value = it },
        )
    }
}
