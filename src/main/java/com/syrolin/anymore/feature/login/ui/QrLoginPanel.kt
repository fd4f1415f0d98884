/*
 * Runs a QR-code login in which another device scans the code and approves the session, modelled
 * as a small status machine held in remembered Compose state. Three LaunchedEffects share that
 * state. The first, keyed on loadGeneration, creates a QR session and marks it expired once its
 * lifetime has passed. The second polls every two seconds while the code is Pending or Scanned.
 * The third finishes the login once a session token has arrived. The refresh button bumps
 * loadGeneration, which restarts the whole cycle, and the mask and tip text are chosen from the
 * current status.
 */
package com.syrolin.anymore.feature.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import anymore.feature_login.generated.resources.Res
import anymore.feature_login.generated.resources.qr_login_canceled
import anymore.feature_login.generated.resources.qr_login_canceled_title
import anymore.feature_login.generated.resources.qr_login_confirmed
import anymore.feature_login.generated.resources.qr_login_confirmed_title
import anymore.feature_login.generated.resources.qr_login_expired
import anymore.feature_login.generated.resources.qr_login_expired_title
import anymore.feature_login.generated.resources.qr_login_load_failed
import anymore.feature_login.generated.resources.qr_login_load_failed_title
import anymore.feature_login.generated.resources.qr_login_refresh
import anymore.feature_login.generated.resources.qr_login_scanned
import anymore.feature_login.generated.resources.qr_login_scanned_hint
import anymore.feature_login.generated.resources.qr_login_scanned_title
import anymore.feature_login.generated.resources.qr_login_tip

import com.syrolin.anymore.feature.login.platform.loginQrDeviceType
import com.syrolin.anymore.lib.ui.qrcode.QrCodeImage
import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.foundation.AppResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import org.jetbrains.compose.resources.stringResource

/**
 * 二维码登录面板。
 *
 * @param onLoginSuccess 登录成功后的回调。
 * @param modifier 面板修饰符。
 */
@Composable
fun QrLoginPanel(
    onLoginSuccess: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val radius = AppTheme.radius
    // Status is read by all three effects and by the layout; starting at Loading shows the spinner
    // before the first create call returns.
    var status by remember { mutableStateOf(QrLoginPanelStatus.Loading) }
    var qrContent by remember { mutableStateOf<String?>(null) }
    // qrId and webTicket use empty strings for "no session", which the poll effect detects through
    // its isBlank checks.
    var qrId by remember { mutableStateOf("") }
    var webTicket by remember { mutableStateOf("") }
    // loadGeneration serves only as the key of the create effect, so incrementing it cancels the
    // running create-and-expiry coroutine and launches a new one.
    var loadGeneration by remember { mutableIntStateOf(0) }
    // Counts consecutive failed polls; any successful poll resets it, so only an unbroken run of
    // failures leads to Error.
    var pollFailCount by remember { mutableIntStateOf(0) }
    var sessionToken by remember { mutableStateOf<String?>(null) }

    // Clearing every field first means a restarted generation never polls or completes with values
    // left over from the previous QR session.
    LaunchedEffect(loadGeneration) {
        status = QrLoginPanelStatus.Loading
        qrContent = null
        qrId = ""
        webTicket = ""
        pollFailCount = 0
        sessionToken = null

        val createResult = AuthWiring.createQrLoginUseCase(
            deviceName = Environment.device.name,
            deviceType = loginQrDeviceType()
        )
        // A non-Success create result leaves qrContent null, so the box shows the load-failed text
        // under the Error mask.
        val qrSession = (createResult as? AppResult.Success)?.data ?: run {
            status = QrLoginPanelStatus.Error
            return@LaunchedEffect
        }
        // Polling needs qrId and webTicket and rendering needs qrContent, so a session missing any
        // of them is treated as a failed load.
        if (qrSession.qrId.isBlank() || qrSession.qrContent.isBlank() || qrSession.webTicket.isBlank()) {
            status = QrLoginPanelStatus.Error
            return@LaunchedEffect
        }
        qrId = qrSession.qrId
        webTicket = qrSession.webTicket
        qrContent = qrSession.qrContent
        status = QrLoginPanelStatus.Pending
        // expiresIn is taken as seconds and clamped to at least 1, so 120 waits 120000 ms and 0 or
        // a negative value waits 1000 ms; afterwards only Pending or Scanned becomes Expired, so
        // Confirmed, Canceled or Error set in the meantime is kept.
        delay(qrSession.expiresIn.coerceAtLeast(1) * 1_000L)
        if (status == QrLoginPanelStatus.Pending || status == QrLoginPanelStatus.Scanned) {
            status = QrLoginPanelStatus.Expired
        }
    }

    // Because status is a key, a change from Pending to Scanned cancels this loop and starts a
    // fresh one with a full 2-second delay, while any other status returns at once.
    LaunchedEffect(status, qrId, webTicket) {
        if (status != QrLoginPanelStatus.Pending && status != QrLoginPanelStatus.Scanned) return@LaunchedEffect
        if (qrId.isBlank() || webTicket.isBlank()) return@LaunchedEffect
        // The loop condition reads status again on each pass, so a status set inside the body,
        // such as Error after repeated failures, ends the loop at the next check.
        while (isActive && (status == QrLoginPanelStatus.Pending || status == QrLoginPanelStatus.Scanned)) {
            delay(2_000)
            val pollResult = AuthWiring.pollQrLoginUseCase(qrId = qrId, webTicket = webTicket)
            if (pollResult is AppResult.Success) {
                pollFailCount = 0
                val poll = pollResult.data
                // A null result or an unrecognised status string leaves status unchanged and
                // polling continues; "canceled" stops the loop through the loop condition rather
                // than an explicit return.
                when (poll?.status) {
                    "scanned" -> status = QrLoginPanelStatus.Scanned
                    "canceled" -> status = QrLoginPanelStatus.Canceled
                    "confirmed" -> {
                        val receivedSessionToken = poll?.sessionToken
                        // A confirmation without a usable token cannot complete the login, so it
                        // becomes Error, which offers a refresh.
                        if (receivedSessionToken.isNullOrBlank()) {
                            status = QrLoginPanelStatus.Error
                            return@LaunchedEffect
                        }
                        // The token is stored before status changes to Confirmed because the
                        // completion effect returns early while sessionToken is null.
                        sessionToken = receivedSessionToken
                        status = QrLoginPanelStatus.Confirmed
                        return@LaunchedEffect
                    }

                    "expired" -> {
                        status = QrLoginPanelStatus.Expired
                        return@LaunchedEffect
                    }
                }
            } else {
                pollFailCount += 1
                // Failures one through four keep polling every two seconds; the fifth consecutive
                // failure sets Error, and the loop exits at its next condition check.
                if (pollFailCount >= 5) {
                    status = QrLoginPanelStatus.Error
                }
            }
        }
    }

    // This does work only for Confirmed with a stored token; if completion fails, status becomes
    // Error, so the mask offers a refresh instead of leaving the panel stuck on Confirmed.
    LaunchedEffect(status, sessionToken) {
        if (status != QrLoginPanelStatus.Confirmed) return@LaunchedEffect
        val confirmedSessionToken = sessionToken ?: return@LaunchedEffect
        val launchResult = AuthWiring.completeLoginSessionUseCase(sessionToken = confirmedSessionToken)
        if (launchResult is AppResult.Success) {
            onLoginSuccess()
        } else {
            status = QrLoginPanelStatus.Error
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The QR card is 200 dp high and 72 percent of the row's width, and the mask drawn
            // inside it is clipped to the same rounded shape.
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(fraction = 0.72f)
                    .clip(ContinuousRoundedCornerShape(radius.sm))
                    .background(colors.screen.card)
                    .border(1.dp, colors.border.default, ContinuousRoundedCornerShape(radius.sm)),
                contentAlignment = Alignment.Center,
            ) {
                val content = qrContent
                // The spinner takes precedence during Loading; otherwise the QR image stays drawn
                // whenever content exists, including under the Expired or Error masks, and the
                // failure text appears only when no content was obtained.
                when {
                    status == QrLoginPanelStatus.Loading -> AppCircularProgress()
                    content != null -> QrCodeImage(content = content, modifier = Modifier.fillMaxSize().padding(10.dp), null)
                    else -> AppText(stringResource(Res.string.qr_login_load_failed), style = typography.caption, color = colors.text.muted, textAlign = TextAlign.Center)
                }
                // Every status except Loading and Pending gets the overlay.
                if (status in setOf(QrLoginPanelStatus.Scanned, QrLoginPanelStatus.Confirmed, QrLoginPanelStatus.Canceled, QrLoginPanelStatus.Expired, QrLoginPanelStatus.Error)) {
                    // The handler resets state at once as well as bumping the generation, so the
                    // spinner appears before the restarted effect runs.
                    QrLoginMask(status = status, onRefresh = {
                        loadGeneration += 1
                        status = QrLoginPanelStatus.Loading
                        qrContent = null
                        qrId = ""
                        webTicket = ""
                        pollFailCount = 0
                        sessionToken = null
                    })
                }
            }
        }
        AppText(qrLoginTip(status), style = typography.caption, color = colors.text.secondary, textAlign = TextAlign.Center)
    }
}

/** 二维码状态遮罩，覆盖扫码、确认、取消、过期或错误提示。 */
@Composable
private fun QrLoginMask(
    status: QrLoginPanelStatus,
    onRefresh: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val radius = AppTheme.radius
    // Only the end states Canceled, Expired and Error offer a refresh; Scanned and Confirmed show
    // text while polling or completion continues.
    val showRefresh = status in setOf(
        QrLoginPanelStatus.Canceled,
        QrLoginPanelStatus.Expired,
        QrLoginPanelStatus.Error,
    )

    // The near-opaque card background mostly hides the QR code beneath, so a code that is already
    // scanned or expired is not offered for scanning again.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(ContinuousRoundedCornerShape(radius.sm))
            .background(colors.screen.card.copy(alpha = 0.96f)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = AppSpacing.md),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(qrLoginMaskTitle(status), style = typography.labelMedium, textAlign = TextAlign.Center)
            if (status == QrLoginPanelStatus.Scanned) {
                AppText(stringResource(Res.string.qr_login_scanned_hint), style = typography.caption, color = colors.text.secondary, textAlign = TextAlign.Center)
            }
            if (showRefresh) {
                AppButton(
                    text = stringResource(Res.string.qr_login_refresh),
                    onClick = onRefresh,
                    style = AppButtonStyle.Primary,
                    size = AppButtonSize.Small,
                )
            }
        }
    }
}

/**
 * Maps status to the caption below the card; Loading and Pending fall through to the general scan
 * tip.
 */
@Composable
private fun qrLoginTip(status: QrLoginPanelStatus): String = when (status) {
    QrLoginPanelStatus.Scanned -> stringResource(Res.string.qr_login_scanned)
    QrLoginPanelStatus.Confirmed -> stringResource(Res.string.qr_login_confirmed)
    QrLoginPanelStatus.Canceled -> stringResource(Res.string.qr_login_canceled)
    QrLoginPanelStatus.Expired -> stringResource(Res.string.qr_login_expired)
    QrLoginPanelStatus.Error -> stringResource(Res.string.qr_login_load_failed)
    else -> stringResource(Res.string.qr_login_tip)
}

/** 获取二维码遮罩标题。 */
@Composable
private fun qrLoginMaskTitle(status: QrLoginPanelStatus): String = when (status) {
    // Loading and Pending reach the else branch only in theory, because the mask is shown solely
    // for the other statuses.
    QrLoginPanelStatus.Scanned -> stringResource(Res.string.qr_login_scanned_title)
    QrLoginPanelStatus.Confirmed -> stringResource(Res.string.qr_login_confirmed_title)
    QrLoginPanelStatus.Canceled -> stringResource(Res.string.qr_login_canceled_title)
    QrLoginPanelStatus.Expired -> stringResource(Res.string.qr_login_expired_title)
    QrLoginPanelStatus.Error -> stringResource(Res.string.qr_login_load_failed_title)
    else -> stringResource(Res.string.qr_login_tip)
}
