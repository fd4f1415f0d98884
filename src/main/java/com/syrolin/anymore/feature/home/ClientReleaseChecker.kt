/*
 * Checks for a newer client release and walks the user through a chain of update dialogs. A forced
 * check runs shortly after first composition, and later checks run on each return to the
 * foreground, throttled by the stored check interval. performCheck fills releaseInfo only when
 * shouldPromptUpdate approves the result. Confirming the update dialog either opens the store or
 * downloads through installClientUpdate, which moves the state into the progress, permission or
 * error dialog. These remembered states decide which dialog is drawn, and ClientReleasePromptGate
 * is told whenever any of them is active.
 */
package com.syrolin.anymore.feature.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.syrolin.anymore.lib.database.ClientReleasePreferences
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.lifecycle.ObserveAppForeground
import com.syrolin.anymore.service.client.release.ClientReleaseWiring
import com.syrolin.anymore.service.client.release.domain.CheckOutcome
import com.syrolin.anymore.service.client.release.domain.ClientUpdateCheckResult
import com.syrolin.anymore.service.client.release.domain.UpdateArtifact
import com.syrolin.anymore.service.client.release.domain.UpdateType
import com.syrolin.anymore.ui.component.AppLinearProgress
import com.syrolin.anymore.ui.component.AppUpdateDialog
import com.syrolin.lib.environment.AppProtocol
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.openAppStoreUpdatePage
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.i18n.generated.resources.Res
import com.syrolin.lib.i18n.generated.resources.client_release_default_notes
import com.syrolin.lib.i18n.generated.resources.client_release_downloading
import com.syrolin.lib.i18n.generated.resources.client_release_install_permission_message
import com.syrolin.lib.i18n.generated.resources.client_release_install_permission_title
import com.syrolin.lib.i18n.generated.resources.client_release_later
import com.syrolin.lib.i18n.generated.resources.client_release_open_settings
import com.syrolin.lib.i18n.generated.resources.client_release_restart_notice
import com.syrolin.lib.i18n.generated.resources.client_release_title
import com.syrolin.lib.i18n.generated.resources.client_release_update_failed
import com.syrolin.lib.i18n.generated.resources.client_release_update_now
import com.syrolin.lib.i18n.generated.resources.client_release_update_via_store
import com.syrolin.lib.i18n.generated.resources.client_release_verify_failed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Clock

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

@Composable
fun ClientReleaseChecker(enabled: Boolean = true) {
    // When disabled, nothing below is composed, so no check runs and no dialog shows; the
    // remembered state below is dropped and starts fresh if the flag turns true again.
    if (!enabled) return
    // Non-null while a release that passed shouldPromptUpdate awaits the user; a Force result is
    // kept after confirm so its dialog can return.
    val releaseInfo = remember { mutableStateOf<ClientUpdateCheckResult?>(null) }
    // Fed by installClientUpdate's onProgress and reset to 0 before each download.
    val downloadProgress = remember { mutableFloatStateOf(0f) }
    val isDownloading = remember { mutableStateOf(false) }
    val installError = remember { mutableStateOf<String?>(null) }
    val needsInstallPermission = remember { mutableStateOf(false) }
    // Set only after the first forced check returns, whether or not it succeeded, so foreground
    // events before then start no check.
    val initialCheckDone = remember { mutableStateOf(false) }
    val platformActions = rememberPlatformActions()
    val scope = rememberCoroutineScope()
    val app = Environment.app
    // Strings are resolved here because the click lambdas below are not composable and cannot call
    // stringResource.
    val defaultNotes = stringResource(Res.string.client_release_default_notes)
    val updateNow = stringResource(Res.string.client_release_update_now)
    val later = stringResource(Res.string.client_release_later)
    val downloading = stringResource(Res.string.client_release_downloading)
    val openSettings = stringResource(Res.string.client_release_open_settings)
    val installPermissionMessage = stringResource(Res.string.client_release_install_permission_message)
    val installPermissionTitle = stringResource(Res.string.client_release_install_permission_title)
    val updateFailed = stringResource(Res.string.client_release_update_failed)
    val verifyFailed = stringResource(Res.string.client_release_verify_failed)
    val restartNotice = stringResource(Res.string.client_release_restart_notice)

    // 首次进入：延迟后忽略检查间隔执行一次检查
    LaunchedEffect(enabled) {
        if (!enabled) return@LaunchedEffect
        delay(800)
        // force = true skips the interval test, so every fresh composition checks once even if a
        // check ran moments ago.
        performCheck(app, releaseInfo, force = true)
        initialCheckDone.value = true
    }

    // 回到前台时再次检查（首次检查完成后才生效），按本地检查间隔节流
    ObserveAppForeground {
        // Returning to the foreground (for example from settings) hides the permission dialog, so
        // the update dialog shows again and the install can be started once more.
        needsInstallPermission.value = false
        if (initialCheckDone.value) {
            scope.launch {
                // force = false, so this check is throttled by lastCheckAtMillis and
                // checkIntervalSec.
                performCheck(app, releaseInfo, force = false)
            }
        }
    }

    // A non-null releaseInfo counts as visible even while another dialog hides the update dialog.
    val promptVisible = releaseInfo.value != null ||
        isDownloading.value ||
        installError.value != null ||
        needsInstallPermission.value
    LaunchedEffect(promptVisible) {
        // Reruns only when promptVisible changes, publishing each new value to the gate.
        ClientReleasePromptGate.setVisible(promptVisible)
    }
    DisposableEffect(Unit) {
        onDispose {
            // Leaving composition resets the gate, so it cannot stay true after this checker is
            // gone.
            ClientReleasePromptGate.setVisible(false)
        }
    }

    // 更新提示弹窗
    releaseInfo.value?.takeIf { !isDownloading.value && installError.value == null && !needsInstallPermission.value }?.let { info ->
        val isForce = info.updateType == UpdateType.Force
        // This dialog is drawn only while no download, error or permission dialog is active.
        val dialogTitle = stringResource(
            Res.string.client_release_title,
            info.latestVersion
        )
        val normalizedNotes = info.releaseNotes.ifBlank { defaultNotes }
        // For desktop installer artifacts the restart notice is appended after a blank line.
        val dialogText = buildUpdateDialogText(normalizedNotes, restartNotice, info.artifact)

        // Confirm tries three routes in order: a non-direct channel always goes to the store, even
        // when an artifact exists; a direct channel downloads the artifact; failing that, it opens
        // a non-blank store URL. A Force result passes shouldPromptUpdate without any target, so
        // on a direct channel with neither an artifact nor a store URL, confirm does nothing.
        AppUpdateDialog(
            visible = true,
            title = dialogTitle,
            text = dialogText,
            confirmText = updateNow,
            onConfirm = {
                installError.value = null
                val artifact = info.artifact
                val storeUrl = info.storeUrl

                if (app.channel != "direct") {
                    // 非直装渠道：直接走商店市场，不下载更新包。
                    scope.launch {
                        // getString suspends, so the message is loaded inside the coroutine.
                        val notInstalledMessage = getString(Res.string.client_release_update_via_store)
                        openAppStoreUpdatePage(
                            storeUrl = storeUrl,
                            marketPackage = info.marketPackage,
                            openFailedMessage = notInstalledMessage
                        )
                    }
                    // This runs without waiting for the store to open; a Force prompt stays set
                    // and is shown again at once.
                    if (!isForce) { releaseInfo.value = null }
                } else if (artifact != null) {
                    // The flags are set before launching, so the progress dialog replaces the
                    // update dialog on the next recomposition.
                    isDownloading.value = true
                    downloadProgress.floatValue = 0f

                    scope.launch {
                        val result = installClientUpdate(
                            artifact = artifact,
                            releaseVersion = info.latestVersion,
                            onProgress = { downloadProgress.floatValue = it }
                        )
                        // Each branch clears isDownloading, so the progress dialog never outlives
                        // the install attempt.
                        when (result) {
                            is InstallResult.Success -> {
                                isDownloading.value = false
                                // After a successful Force install, releaseInfo is kept, so the
                                // update dialog appears again.
                                if (!isForce) releaseInfo.value = null
                            }
                            is InstallResult.NeedInstallPermission -> {
                                isDownloading.value = false
                                // Cleared again by the foreground observer, after which the update
                                // dialog reappears for another attempt.
                                needsInstallPermission.value = true
                            }
                            is InstallResult.Failed -> {
                                isDownloading.value = false
                                // The message may be blank; the error dialog then shows
                                // verifyFailed instead.
                                installError.value = result.message
                            }
                        }
                    }
                } else if (!storeUrl.isNullOrBlank()) {
                    scope.launch {
                        val notInstalledMessage = getString(Res.string.client_release_update_via_store)
                        val opened = openAppStoreUpdatePage(
                            storeUrl = storeUrl,
                            marketPackage = info.marketPackage,
                            openFailedMessage = notInstalledMessage
                        )
                        // Only this route falls back to a plain URL open when the store page
                        // cannot be opened.
                        if (!opened) {
                            platformActions.openUrl(storeUrl)
                        }
                    }
                    if (!isForce) { releaseInfo.value = null }
                }
            },
            dismissText = if (isForce) null else later,
            onDismiss = {
                if (info.updateType == UpdateType.Optional) {
                    // Only Optional dismissals are recorded for the cooldown check; Recommended
                    // prompts are limited by the session marker instead.
                    ClientReleasePreferences.recordDismiss(info.latestVersion)
                }
                releaseInfo.value = null
            }
        )
    }

    // 下载进度弹窗
    if (isDownloading.value) {
        // No confirm or dismiss callbacks are passed here, so the progress dialog closes only when
        // isDownloading turns false.
        AppUpdateDialog(
            visible = true,
            title = downloading,
            content = {
                AppLinearProgress(
                    progress = downloadProgress.floatValue,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }

    // 安装失败弹窗
    installError.value?.let { errMsg ->
        AppUpdateDialog(
            visible = true,
            title = updateFailed,
            text = errMsg.ifBlank { verifyFailed },
            confirmText = updateNow,
            onConfirm = { installError.value = null },
            onDismissRequest = { installError.value = null }
        )
    }

    // 安装权限弹窗
    if (needsInstallPermission.value) {
        // A Force update removes the Later button here and ignores dismiss requests, so the
        // permission dialog stays until the app returns to the foreground.
        val isForce = releaseInfo.value?.updateType == UpdateType.Force
        // Confirm does not clear the flag; the dialog stays until the user dismisses it or the app
        // returns to the foreground.
        AppUpdateDialog(
            visible = true,
            title = installPermissionTitle,
            text = installPermissionMessage,
            confirmText = openSettings,
            onConfirm = {
                openInstallUnknownAppsSettings()
            },
            dismissText = if (isForce) null else later,
            onDismiss = {
                needsInstallPermission.value = false
            },
            onDismissRequest = {
                if (releaseInfo.value?.updateType != UpdateType.Force) {
                    needsInstallPermission.value = false
                }
            }
        )
    }
}

/**
 * 执行一次版本检查。force=true 时忽略客户端检查间隔。
 */
private suspend fun performCheck(
    app: AppProtocol,
    releaseInfo: MutableState<ClientUpdateCheckResult?>,
    force: Boolean
) {
    // The time is taken before the request, and the same value is stored as the last check time.
    val now = Clock.System.now().toEpochMilliseconds()
    val intervalSec = ClientReleasePreferences.checkIntervalSec
    if (!force) {
        val last = ClientReleasePreferences.lastCheckAtMillis
        // Integer seconds are compared. Example: last = 1,000,000 ms, now = 1,250,000 ms, interval
        // = 300 s gives 250 < 300, so the check is skipped. A last value of 0 or less means no
        // check was recorded, so it always proceeds.
        if (last > 0L && (now - last) / 1000L < intervalSec) return
    }

    val request = ClientReleaseWiring.checkClientReleaseUseCase(
        releaseKey = app.releaseKey,
        currentVersion = app.version,
        buildNumber = app.buildNumber,
        track = app.track,
        deviceId = LightDatabase.deviceId,
    )

    // A failed request leaves lastCheckAtMillis unchanged, so the next foreground return retries
    // without waiting out the interval.
    if (request is AppResult.Success) {
        // 请求成功即记录最近检查时间
        ClientReleasePreferences.lastCheckAtMillis = now
        val outcome = request.data
        if (outcome is CheckOutcome.Available) {
            val result = outcome.result
            // The server policy overwrites the local interval and cooldown, but only when an
            // update is available.
            ClientReleasePreferences.checkIntervalSec = result.policy.checkIntervalSec
            ClientReleasePreferences.dismissCooldownSec = result.policy.dismissCooldownSec
            if (shouldPromptUpdate(app.channel, result)) {
                if (result.updateType == UpdateType.Recommended) {
                    // Marking before assigning means later checks in this session refuse the same
                    // Recommended version.
                    ClientReleasePromptSession.markRecommendedShown(result.latestVersion)
                }
                // A result that should not prompt leaves any earlier releaseInfo as it was.
                releaseInfo.value = result
            }
        }
    }
}

private fun buildUpdateDialogText(
    releaseNotes: String,
    restartNotice: String,
    artifact: UpdateArtifact?
): String {
    // A null artifact yields null, and comparing it with true maps it to false.
    val shouldShowRestartNotice = artifact?.let(::isDesktopInstallerArtifact) == true
    if (!shouldShowRestartNotice) return releaseNotes
    return "$releaseNotes\n\n$restartNotice"
}

private fun isDesktopInstallerArtifact(artifact: UpdateArtifact): Boolean {
    // Example: packageType "  MSI " trims and lowercases to "msi", which matches; URL suffixes are
    // compared ignoring case.
    val packageType = artifact.packageType.trim().lowercase()
    val downloadUrl = artifact.downloadUrl
    return packageType == "exe" ||
        packageType == "nsis" ||
        packageType == "msi" ||
        downloadUrl.endsWith(".exe", ignoreCase = true) ||
        downloadUrl.endsWith(".msi", ignoreCase = true)
}

/**
 * 判定当前是否应该弹出更新提示：
 * - Force：总是弹
 * - Recommended：同一版本在当前会话中只弹一次
 * - Optional：dismiss 后冷却期内不再弹
 */
private fun shouldPromptUpdate(
    channel: String,
    info: ClientUpdateCheckResult
): Boolean {
    // No update means no prompt, whatever the update type.
    if (!info.updateAvailable) return false
    // Both branches give true when either a non-blank store URL or an artifact exists.
    val hasDistributionTarget = if (channel != "direct") {
        !info.storeUrl.isNullOrBlank() || info.artifact != null
    } else {
        info.artifact != null || !info.storeUrl.isNullOrBlank()
    }
    return when (info.updateType) {
        UpdateType.None -> false
        // Force ignores the distribution target and any earlier prompts or dismissals.
        UpdateType.Force -> true
        UpdateType.Recommended ->
            hasDistributionTarget && !ClientReleasePromptSession.hasShownRecommended(info.latestVersion)
        // The cooldown length comes from this result's policy, not from the stored
        // dismissCooldownSec.
        UpdateType.Optional ->
            hasDistributionTarget &&
                !ClientReleasePreferences.isInDismissCooldown(
                    version = info.latestVersion,
                    cooldownSec = info.policy.dismissCooldownSec
                )
    }
}
