/*
 * Gates app startup behind a privacy consent prompt made of two dialogs, and runs the post-consent
 * startup work once the user agrees. PrivacyConsentGate themes the dialogs and wraps the caller's
 * accept callback so the flag is persisted and startup runs first. Declining the first dialog
 * swaps in a second one that can reopen the first or call onExit. initializeAfterPrivacyAccepted
 * can also be called on its own, without writing the flag.
 */
package com.syrolin.anymore.privacy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.auth_agreement_privacy
import anymore.app_ui.generated.resources.auth_agreement_user
import anymore.app_ui.generated.resources.auth_app_title
import anymore.composeapp.generated.resources.Res as ComposeAppRes
import anymore.composeapp.generated.resources.privacy_consent_agree_continue
import anymore.composeapp.generated.resources.privacy_consent_disagree
import anymore.composeapp.generated.resources.privacy_consent_disagree_exit
import anymore.composeapp.generated.resources.privacy_consent_primary_body
import anymore.composeapp.generated.resources.privacy_consent_recheck
import anymore.composeapp.generated.resources.privacy_consent_secondary_body
import anymore.composeapp.generated.resources.privacy_consent_title
import com.syrolin.anymore.feature.launcher.bootstrapBusinessApi
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.auth.AppLinkableLegalText
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.push.PushManager
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource

internal fun initializeAfterPrivacyAccepted() {
    // runCatching swallows any failure of the device-info write, so the bootstrap and push setup
    // below still run. runBlocking blocks the calling thread until the suspend call returns.
    runCatching {
        runBlocking {
            ConfigScopeLogger.writeDeviceInfoOnFirstOpenIfNeeded()
        }
    }
    // Runs only after the device-info write has finished or failed, then business API bootstrap,
    // then push setup, in that order.
    bootstrapBusinessApi()
    PushManager.initialize()
}

internal fun markPrivacyAcceptedAndInitialize() {
    // The flag is written before any startup step, so it stays set even if one of the steps below
    // throws.
    AppPreferences.privacyAccepted = true
    initializeAfterPrivacyAccepted()
}

@Composable
internal fun PrivacyConsentGate(
    onAccepted: () -> Unit,
    onExit: () -> Unit
) {
    AppTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            // remember keyed on onAccepted keeps the same wrapper lambda across recompositions
            // until the caller passes a different callback.
            PrivacyConsentDialogs(
                onAccepted = remember(onAccepted) {
                    {
                        // Persisting and initializing come before the caller's callback, so the
                        // caller runs after startup work has been done.
                        markPrivacyAcceptedAndInitialize()
                        onAccepted()
                    }
                },
                onExit = onExit
            )
        }
    }
}

@Composable
private fun PrivacyConsentDialogs(
    onAccepted: () -> Unit,
    onExit: () -> Unit
) {
    // Starts with the first dialog shown and the second hidden; every button handler below sets
    // one flag true and the other false, so at most one dialog is visible.
    var showFirstDialog by remember { mutableStateOf(true) }
    var showSecondDialog by remember { mutableStateOf(false) }
    val platformActions = rememberPlatformActions()
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val userAgreement = stringResource(Res.string.auth_agreement_user)
    val privacyAgreement = stringResource(Res.string.auth_agreement_privacy)
    val appTitle = stringResource(Res.string.auth_app_title)
    val dialogTitle = stringResource(ComposeAppRes.string.privacy_consent_title)
    val agreeAndContinue = stringResource(ComposeAppRes.string.privacy_consent_agree_continue)
    val disagree = stringResource(ComposeAppRes.string.privacy_consent_disagree)
    val recheck = stringResource(ComposeAppRes.string.privacy_consent_recheck)
    val disagreeAndExit = stringResource(ComposeAppRes.string.privacy_consent_disagree_exit)
    // The two bodies take the same three strings in different orders: title, user, privacy here
    // versus user, privacy, title below.
    val primaryMessage = stringResource(
        ComposeAppRes.string.privacy_consent_primary_body,
        appTitle,
        userAgreement,
        privacyAgreement
    )
    val secondaryMessage = stringResource(
        ComposeAppRes.string.privacy_consent_secondary_body,
        userAgreement,
        privacyAgreement,
        appTitle
    )

    // The dismiss request is a no-op, so this handler never closes the dialog; leaving goes
    // through the confirm or cancel actions.
    AppDialog(
        visible = showFirstDialog,
        onDismissRequest = {},
        title = dialogTitle,
        confirmText = agreeAndContinue,
        onConfirm = onAccepted,
        cancelText = disagree,
        onCancel = { showFirstDialog = false; showSecondDialog = true }
    ) {
        // The two agreement names are passed alongside the full message, and links are opened
        // through the platform openUrl action.
        AppLinkableLegalText(
            primaryMessage,
            userAgreement,
            privacyAgreement,
            style = typography.bodyMedium,
            textColor = colors.text.secondary,
            linkColor = colors.text.link,
            onOpenUrl = platformActions.openUrl
        )
    }

    // Shown after declining: review the terms again or leave the app
    AppDialog(
        visible = showSecondDialog,
        onDismissRequest = {},
        title = dialogTitle,
        confirmText = recheck,
        onConfirm = { showSecondDialog = false; showFirstDialog = true },
        cancelText = disagreeAndExit,
        onCancel = onExit
    ) {
        // The layout matches the first dialog; only the body text differs.
        AppLinkableLegalText(
            secondaryMessage,
            userAgreement,
            privacyAgreement,
            style = typography.bodyMedium,
            textColor = colors.text.secondary,
            linkColor = colors.text.link,
            onOpenUrl = platformActions.openUrl
        )
    }
}
