/*
 * Two Compose screens for logging in to a web client by QR code. QrLoginConfirmEntry looks up a
 * scanned code through AuthWiring's scan use case and shows the requesting device or an error. It
 * then confirms or cancels the login through the matching use cases and reports back through
 * onConfirm or onCancel. QrScanEntry runs QrScanAutoLaunchEffect first and draws its own card and
 * buttons only when qrScanShowsManualEntryUi() returns true. Codes found on either screen path
 * reach the caller through onQrDetected.
 */
package com.syrolin.anymore.feature.qrscan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import anymore.feature_qrscan.generated.resources.Res
import anymore.feature_qrscan.generated.resources.qr_device_label
import anymore.feature_qrscan.generated.resources.qr_ip_label
import anymore.feature_qrscan.generated.resources.qr_login_cancel
import anymore.feature_qrscan.generated.resources.qr_login_confirm
import anymore.feature_qrscan.generated.resources.qr_login_confirm_message
import anymore.feature_qrscan.generated.resources.qr_login_confirm_title
import anymore.feature_qrscan.generated.resources.qr_scan_hint
import anymore.feature_qrscan.generated.resources.qr_scan_placeholder
import anymore.feature_qrscan.generated.resources.qr_scan_title
import anymore.feature_qrscan.generated.resources.qr_web_client

import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.service.auth.domain.QrWebDevice
import com.syrolin.anymore.ui.auth.AppAuthButton
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

@Composable
fun QrLoginConfirmEntry(
  qrId: String,
  onConfirm: () -> Unit = {},
  onCancel: () -> Unit = {},
) {
  val colors = AppTheme.colors
  val typography = AppTheme.typography
  // The loading, device and error states are keyed on qrId, so a new code resets them to loading,
  // no device and no error. isSubmitting is not keyed, so it carries over when qrId changes.
  var isLoading by remember(qrId) { mutableStateOf(true) }
  var isSubmitting by remember { mutableStateOf(false) }
  var webDevice by remember(qrId) { mutableStateOf<QrWebDevice?>(null) }
  var errorMessage by remember(qrId) { mutableStateOf<QrLoginError?>(null) }
  val scope = rememberCoroutineScope()

  // Runs on first composition and again whenever qrId changes. Every branch clears isLoading, so
  // the spinner never outlives a result.
  LaunchedEffect(qrId) {
    isLoading = true
    when (val result = AuthWiring.scanQrLoginUseCase(qrId)) {
      is AppResult.Success -> {
        // A success whose data or webDevice is null leaves webDevice null. No branch of the card
        // then matches, so the card stays empty, yet confirm is still enabled because errorMessage
        // is null.
        webDevice = result.data?.webDevice
        isLoading = false
      }
      is AppResult.Failure -> {
        // Only a non-blank server message becomes Remote with that text. A null, empty or
        // whitespace-only message such as "   " falls back to ScanFailed.
        errorMessage = result.error?.takeIf { it.isNotBlank() }?.let { QrLoginError.Remote(it) }
          ?: QrLoginError.ScanFailed
        isLoading = false
      }
      is AppResult.Exception -> {
        errorMessage = QrLoginError.ScanFailed
        isLoading = false
      }
    }
  }

  Column(
    modifier =
      Modifier.fillMaxSize()
        .appScreenBackground()
        .statusBarsPadding()
        .padding(AppSpacing.lg),
    verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    AppText(
      text = stringResource(Res.string.qr_login_confirm_title),
      style = typography.holoLabel,
    )
    AppText(
      text = stringResource(Res.string.qr_login_confirm_message),
      style = typography.bodyMedium,
      color = colors.text.muted,
      textAlign = TextAlign.Center,
    )

    Column(
      modifier = Modifier.fillMaxWidth().appCardStyle(),
      verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Branch order sets precedence: loading hides everything, and an error hides the device. A
      // device that has already loaded disappears once a confirm failure sets errorMessage.
      when {
        isLoading -> {
          AppCircularProgress()
        }
        errorMessage != null -> {
          AppText(
            text = resolveQrLoginError(errorMessage!!),
            color = colors.fill.error,
            textAlign = TextAlign.Center,
          )
        }
        webDevice != null -> {
          AppText(
            text =
              stringResource(
                Res.string.qr_device_label,
                webDevice!!.deviceName.ifBlank { stringResource(Res.string.qr_web_client) },
              ),
            style = typography.bodyMedium,
          )
          // The IP line appears only for a non-blank ip. Location is passed as " (X)" when
          // non-blank and as an empty string otherwise, so the label never shows empty
          // parentheses.
          if (webDevice!!.ip.isNotBlank()) {
            AppText(
              text =
                stringResource(
                  Res.string.qr_ip_label,
                  webDevice!!.ip,
                  if (webDevice!!.location.isNotBlank()) " (${webDevice!!.location})" else "",
                ),
              style = typography.caption,
              color = colors.text.muted,
              textAlign = TextAlign.Center,
            )
          }
        }
      }
    }

    Spacer(Modifier.weight(1f))

    // While submitting, confirm shows progress and both buttons are disabled. On success onConfirm
    // runs before isSubmitting is reset. Any failure sets ConfirmFailed, and since that is
    // non-null, confirm stays disabled for this qrId.
    AppAuthButton(
      title = stringResource(Res.string.qr_login_confirm),
      onClick = {
        scope.launch {
          isSubmitting = true
          when (AuthWiring.confirmQrLoginUseCase(qrId)) {
            is AppResult.Success -> onConfirm()
            is AppResult.Failure,
            is AppResult.Exception -> errorMessage = QrLoginError.ConfirmFailed
          }
          isSubmitting = false
        }
      },
      style = AppButtonStyle.Primary,
      isLoading = isSubmitting,
      enabled = !isLoading && !isSubmitting && errorMessage == null,
    )
    AppAuthButton(
      title = stringResource(Res.string.qr_login_cancel),
      onClick = {
        scope.launch {
          // The cancel result is ignored, and onCancel runs whatever the outcome. Cancel is
          // disabled only during submission, so it stays usable while loading and after errors.
          AuthWiring.cancelQrLoginUseCase(qrId)
          onCancel()
        }
      },
      style = AppButtonStyle.Secondary,
      enabled = !isSubmitting,
    )
  }
}

@Composable
fun QrScanEntry(
  onDismiss: () -> Unit = {},
  onQrDetected: (String) -> Unit = {},
) {
  // Called before the early return, so the effect is composed whether or not the manual UI is
  // shown.
  QrScanAutoLaunchEffect(onQrDetected = onQrDetected, onDismiss = onDismiss)
  // When this is false the screen emits no layout of its own.
  if (!qrScanShowsManualEntryUi()) return

  val colors = AppTheme.colors
  val typography = AppTheme.typography

  Column(
    modifier = Modifier.fillMaxSize().appScreenBackground().padding(AppSpacing.lg),
    verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    AppText(
      text = stringResource(Res.string.qr_scan_title),
      style = typography.holoLabel,
    )
    AppText(
      text = stringResource(Res.string.qr_scan_hint),
      style = typography.bodyMedium,
      color = colors.text.muted,
      textAlign = TextAlign.Center,
    )
    // A fixed 280 dp card holds a camera glyph and placeholder text, so the layout height does not
    // depend on its content.
    Box(
      modifier = Modifier.fillMaxWidth().height(280.dp).appCardStyle(),
      contentAlignment = Alignment.Center,
    ) {
      Column(
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        AppUiGlyphIcon(
          glyph = AppUiGlyph.Camera,
          modifier = Modifier.size(48.dp),
          tint = colors.text.muted,
        )
        AppText(
          text = stringResource(Res.string.qr_scan_placeholder),
          style = typography.caption,
          color = colors.text.muted,
        )
      }
    }
    // QrScanButton gets the same onQrDetected callback as the auto-launch effect, so both routes
    // deliver codes to the caller in the same way.
    QrScanButton(onQrDetected = onQrDetected, modifier = Modifier.fillMaxWidth())
    // Unlike the confirm screen, this cancel calls onDismiss directly without any auth use case.
    AppButton(
      text = stringResource(Res.string.qr_login_cancel),
      onClick = onDismiss,
      style = AppButtonStyle.Secondary,
    )
  }
}
