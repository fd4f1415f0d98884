/*
 * Renders the About settings page: a brand header with icon, name, tagline and version, a card of
 * feature rows, a card of rows that open web pages or a contact dialog, and a centered footer of
 * legal notices. The version text is also a hidden trigger. Four quick taps launch a coroutine
 * that calls checkForHiddenUpdate, which runs the client release check and reduces its result to a
 * HiddenUpdateOutcome. An Available outcome is stored in hiddenUpdateInfo, which shows
 * AppUpdateDialog; the other outcomes show a snackbar. Both dialogs sit after AppSettingsPage and
 * are driven by remembered state that their own callbacks reset.
 */
package com.syrolin.anymore.feature.settings.ui.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.about_already_latest
import anymore.feature_settings.generated.resources.about_app_name
import anymore.feature_settings.generated.resources.about_check_update_failed
import anymore.feature_settings.generated.resources.about_contact
import anymore.feature_settings.generated.resources.about_contact_close
import anymore.feature_settings.generated.resources.about_contact_email
import anymore.feature_settings.generated.resources.about_contact_phone
import anymore.feature_settings.generated.resources.about_contact_subtitle
import anymore.feature_settings.generated.resources.about_copyright
import anymore.feature_settings.generated.resources.about_icp
import anymore.feature_settings.generated.resources.about_legal_subtitle
import anymore.feature_settings.generated.resources.about_personal_info_collection
import anymore.feature_settings.generated.resources.about_privacy
import anymore.feature_settings.generated.resources.about_public_security
import anymore.feature_settings.generated.resources.about_tagline
import anymore.feature_settings.generated.resources.about_telecom_license
import anymore.feature_settings.generated.resources.about_terms
import anymore.feature_settings.generated.resources.about_third_party_sharing
import anymore.feature_settings.generated.resources.about_title
import anymore.feature_settings.generated.resources.about_track_beta
import anymore.feature_settings.generated.resources.about_version
import anymore.feature_settings.generated.resources.about_website
import anymore.feature_settings.generated.resources.about_website_subtitle

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.service.client.release.ClientReleaseWiring
import com.syrolin.anymore.service.client.release.domain.CheckOutcome
import com.syrolin.anymore.service.client.release.domain.ClientUpdateCheckResult
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsPage
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUpdateDialog
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.environment.AppProtocol
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.openAppStoreUpdatePage
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.i18n.generated.resources.Res as I18nRes
import com.syrolin.lib.i18n.generated.resources.client_release_default_notes
import com.syrolin.lib.i18n.generated.resources.client_release_later
import com.syrolin.lib.i18n.generated.resources.client_release_title
import com.syrolin.lib.i18n.generated.resources.client_release_update_now
import com.syrolin.lib.i18n.generated.resources.client_release_update_via_store

import kotlinx.coroutines.launch

import kotlin.time.Clock

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// region Screen

private const val HIDDEN_UPDATE_TAP_COUNT = 4
/**
 * The window is measured between consecutive taps, not from the first tap. Taps 1500, 1500 and
 * 1200 ms apart reach the count of four, but any gap over 2000 ms restarts the count at 1.
 */
private const val HIDDEN_UPDATE_TAP_WINDOW_MS = 2000L

/**
 * All state here is held with remember, so it survives recomposition but is lost when the screen
 * leaves composition.
 */
@Composable
fun AboutScreen() {
    // The openUrl from these platform actions opens every web link on the page and the update
    // download URL. It is also handed to the contact dialog.
    val actions = rememberPlatformActions()
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // Supplies the version, build number and track shown in the header, and is passed whole to
    // checkForHiddenUpdate for the release check.
    val app = Environment.app
    // The scope is tied to this composition, so a running update check or store launch is
    // cancelled if the screen is removed.
    val scope = rememberCoroutineScope()
    // This host is shared with AppSettingsPage, so the snackbars launched from the tap handler
    // appear inside the page.
    val snackbarHostState = rememberAppSnackbarHostState()
    // Only the Contact row sets this to true, and only the dialog's dismiss callback clears it.
    var showContactDialog by remember { mutableStateOf(false) }
    // 隐藏功能：连点版本四次弹出更新提示。
    var tapCount by remember { mutableIntStateOf(0) }
    // This starts at 0, so the first tap's difference equals the whole epoch time and always falls
    // outside the window, giving a count of 1.
    var lastTapTimeMs by remember { mutableLongStateOf(0L) }
    // A non-null value is what makes the update dialog appear. Both dialog buttons set it back to
    // null.
    var hiddenUpdateInfo by remember { mutableStateOf<ClientUpdateCheckResult?>(null) }

    // The content lambda stacks the brand header, the two section cards and the footer in order.
    AppSettingsPage(
         title = stringResource(Res.string.about_title),
        contentWidth = AppPageWidth.Standard,
        snackbarHostState = snackbarHostState,
    ) {
        // 品牌区：Logo、产品名与版本信息。
        // 使用资源中的应用图标，裁切为圆角方形。
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The null contentDescription leaves the icon unannounced to accessibility services.
            // The product name is provided by the text that follows.
            Image(
                painter = painterResource(AppIcons.appIcon),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(88.dp)
                        .clip(ContinuousRoundedCornerShape(22.dp)),
            )
            AppText(
                text = stringResource(Res.string.about_app_name),
                style = typography.holoLabel,
            )
            AppText(
                text = stringResource(Res.string.about_tagline),
                style = typography.bodyMedium,
                color = colors.text.muted,
            )
            // 隐藏更新入口：连点版本文本四次即触发客户端版本检查。
            AppText(
                text = stringResource(Res.string.about_version, app.version, app.buildNumber),
                style = typography.caption,
                color = colors.text.muted,
                modifier =
                    Modifier
                        .padding(top = 4.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Milliseconds from the system wall clock, compared against the
                            // previous tap's value stored in lastTapTimeMs.
                            val now = Clock.System.now().toEpochMilliseconds()
                            tapCount =
                                if (now - lastTapTimeMs <= HIDDEN_UPDATE_TAP_WINDOW_MS) {
                                    tapCount + 1
                                } else {
                                    1
                                }
                            // The timestamp is updated on every tap, so the window slides along
                            // with the taps.
                            lastTapTimeMs = now
                            // The count is cleared before the check launches, so the next trigger
                            // needs four fresh taps. Nothing stops a second check from starting
                            // while the first is still running.
                            if (tapCount >= HIDDEN_UPDATE_TAP_COUNT) {
                                tapCount = 0
                                // Only Available changes screen state. AlreadyLatest formats its
                                // message with the current version, and Failed shows the resolved
                                // text it carries. showSnackbar suspends until the snackbar is
                                // dismissed.
                                scope.launch {
                                    when (val outcome = checkForHiddenUpdate(app)) {
                                        is HiddenUpdateOutcome.Available -> hiddenUpdateInfo = outcome.info
                                        HiddenUpdateOutcome.AlreadyLatest ->
                                            snackbarHostState.showSnackbar(
                                                getString(Res.string.about_already_latest, app.version),
                                            )
                                        is HiddenUpdateOutcome.Failed ->
                                            snackbarHostState.showSnackbar(outcome.message)
                                    }
                                }
                            }
                        },
            )
            // The beta label appears for any casing of the track name, such as "Beta" or "BETA".
            // Any other track shows nothing.
            if (app.track.equals("beta", ignoreCase = true)) {
                AppText(
                    text = stringResource(Res.string.about_track_beta),
                    style = typography.caption,
                    color = colors.text.muted,
                )
            }
        }

        AppSettingsSectionCard {
            AboutFeatureRows()
        }

        AppSettingsSectionCard {
            // Each link row opens a fixed URL through the platform actions; nothing is loaded
            // in-app.
            AppSettingsRow(
                title = stringResource(Res.string.about_website),
                subtitle = stringResource(Res.string.about_website_subtitle),
                onClick = { actions.openUrl("https://www.app-site.example") },
            )
            // 联系我们：弹窗展示邮箱/电话/官网。
            AppSettingsRow(
                title = stringResource(Res.string.about_contact),
                subtitle = stringResource(Res.string.about_contact_subtitle),
                onClick = { showContactDialog = true },
            )
            // 服务与隐私协议：四份协议在网站维护，这里只负责跳转查看。
            AppSettingsRow(
                title = stringResource(Res.string.about_terms),
                subtitle = stringResource(Res.string.about_legal_subtitle),
                onClick = { actions.openUrl("https://www.app-site.example/legal/service-agreement") },
            )
            // The legal rows share one subtitle string and differ only in title and URL path.
            AppSettingsRow(
                title = stringResource(Res.string.about_privacy),
                subtitle = stringResource(Res.string.about_legal_subtitle),
                onClick = { actions.openUrl("https://www.app-site.example/legal/privacy") },
            )
            AppSettingsRow(
                title = stringResource(Res.string.about_personal_info_collection),
                subtitle = stringResource(Res.string.about_legal_subtitle),
                onClick = { actions.openUrl("https://www.app-site.example/legal/personal-info-collection") },
            )
            AppSettingsRow(
                title = stringResource(Res.string.about_third_party_sharing),
                subtitle = stringResource(Res.string.about_legal_subtitle),
                onClick = { actions.openUrl("https://www.app-site.example/legal/third-party-sharing") },
            )
        }

        // The footer texts are centered both as items and as lines, so wrapped legal text stays
        // aligned.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = AppSpacing.sm),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = stringResource(Res.string.about_icp),
                style = typography.caption,
                color = colors.text.muted,
                textAlign = TextAlign.Center,
            )
            AppText(
                text = stringResource(Res.string.about_public_security),
                style = typography.caption,
                color = colors.text.muted,
                textAlign = TextAlign.Center,
            )
            AppText(
                text = stringResource(Res.string.about_telecom_license),
                style = typography.caption,
                color = colors.text.muted,
                textAlign = TextAlign.Center,
            )
            AppText(
                text = stringResource(Res.string.about_copyright),
                style = typography.caption,
                color = colors.text.muted,
                textAlign = TextAlign.Center,
            )
        }
    }

    // 关于我们：联系方式弹窗（邮箱 / 电话 / 官网）。
    ContactUsDialog(
        visible = showContactDialog,
        onDismiss = { showContactDialog = false },
        onOpenUrl = actions.openUrl,
    )

    // 关于页隐藏更新入口的更新弹窗。
    hiddenUpdateInfo?.let { info ->
        AppUpdateDialog(
            visible = true,
            title = stringResource(I18nRes.string.client_release_title, info.latestVersion),
            text = info.releaseNotes.ifBlank { stringResource(I18nRes.string.client_release_default_notes) },
            confirmText = stringResource(I18nRes.string.client_release_update_now),
            onConfirm = {
                val artifact = info.artifact
                val storeUrl = info.storeUrl
                when {
                    // The artifact wins when both targets exist: its downloadUrl is opened
                    // directly and the store is not tried.
                    artifact != null -> actions.openUrl(artifact.downloadUrl)
                    // The store attempt runs in a coroutine, while hiddenUpdateInfo is cleared
                    // right after the launch. The dialog therefore closes at once, and the
                    // coroutine keeps working from its local copy of storeUrl.
                    !storeUrl.isNullOrBlank() ->
                        scope.launch {
                            // The failure message is resolved with getString before the call. A
                            // false return means the store page could not be opened.
                            if (!openAppStoreUpdatePage(
                                    storeUrl = storeUrl,
                                    marketPackage = info.marketPackage,
                                    openFailedMessage = getString(I18nRes.string.client_release_update_via_store),
                                )
                            ) {
                                // The fallback opens the same store URL as an ordinary link.
                                actions.openUrl(storeUrl)
                            }
                        }
                }
                hiddenUpdateInfo = null
            },
            dismissText = stringResource(I18nRes.string.client_release_later),
            onDismiss = { hiddenUpdateInfo = null },
        )
    }
}

// endregion

// region Components

private sealed interface HiddenUpdateOutcome {
    /**
     * Carries the full check result so the dialog can read the version, notes, artifact, store URL
     * and market package.
     */
    data class Available(val info: ClientUpdateCheckResult) : HiddenUpdateOutcome
    /**
     * A single shared object, because this case carries no data.
     */
    data object AlreadyLatest : HiddenUpdateOutcome
    /**
     * Holds an already-localized message, so the caller only passes it to the snackbar.
     */
    data class Failed(val message: String) : HiddenUpdateOutcome
}

/** 隐藏入口复用客户端版本检查用例。 */
private suspend fun checkForHiddenUpdate(app: AppProtocol): HiddenUpdateOutcome {
    // Resolved before the check so both failure branches share it. It is looked up even when the
    // check succeeds.
    val failedMessage = getString(Res.string.about_check_update_failed)
    // The release key, version, build number and track come from the app environment, and the
    // device id from LightDatabase.
    val result =
        ClientReleaseWiring
            .checkClientReleaseUseCase(
                releaseKey = app.releaseKey,
                currentVersion = app.version,
                buildNumber = app.buildNumber,
                track = app.track,
                deviceId = LightDatabase.deviceId,
            )
    // Success with a usable update maps to Available. An update with no target, NoUpdate, or null
    // data all map to AlreadyLatest. Failure and Exception both map to the same Failed message,
    // and their details are discarded.
    return when (result) {
        is AppResult.Success -> when (val outcome = result.data) {
            is CheckOutcome.Available -> {
                val info = outcome.result
                // An update counts only if it has a target. For example, updateAvailable true with
                // a null artifact and a blank storeUrl yields AlreadyLatest. This guarantees the
                // dialog's confirm handler always has a URL to open.
                val hasUpdate =
                    info.updateAvailable && (info.artifact != null || !info.storeUrl.isNullOrBlank())
                if (hasUpdate) HiddenUpdateOutcome.Available(info) else HiddenUpdateOutcome.AlreadyLatest
            }
            is CheckOutcome.NoUpdate, null -> HiddenUpdateOutcome.AlreadyLatest
        }
        is AppResult.Failure -> HiddenUpdateOutcome.Failed(failedMessage)
        is AppResult.Exception -> HiddenUpdateOutcome.Failed(failedMessage)
    }
}

/**
 * A read-only row: no chevron and no click handler. Internal visibility lets other files in this
 * module use it.
 */
@Composable
internal fun FeatureRow(
    title: String,
    subtitle: String,
) {
    AppSettingsRow(title = title, subtitle = subtitle, showChevron = false)
}

/** 「关于我们」联系方式弹窗：展示邮箱 / 电话 / 官网。 */
@Composable
private fun ContactUsDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    // Both the confirm button and an outside dismiss call onDismiss, so confirm simply closes the
    // dialog.
    AppDialog(
        visible = visible,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.about_contact),
        confirmText = stringResource(Res.string.about_contact_close),
        onConfirm = onDismiss,
    ) {
        // The rows use a fixed 12 dp gap and are start-aligned, unlike the centered header.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the email opens a mailto: URI, leaving it to the platform to pick a mail
            // handler.
            ContactRow(
                label = stringResource(Res.string.about_contact_email),
                value = "contact@company.example",
                onClick = { onOpenUrl("mailto:contact@company.example") },
            )
            // A null onClick makes the phone row plain, unclickable text shown in the primary
            // color.
            ContactRow(
                label = stringResource(Res.string.about_contact_phone),
                value = "000-00000000",
                onClick = null,
            )
            // Reuses the website title string as the label and opens the same address as the
            // page's website row.
            ContactRow(
                label = stringResource(Res.string.about_website),
                value = "www.app-site.example",
                onClick = { onOpenUrl("https://www.app-site.example") },
            )
        }
    }
}

/**
 * Whether the row is interactive depends only on onClick being non-null. That choice controls both
 * the click modifier and the link coloring.
 */
@Composable
private fun ContactRow(
    label: String,
    value: String,
    onClick: (() -> Unit)?,
) {
    val colors = AppTheme.colors
    // The clickable modifier is added only when a handler exists, so rows without one get no
    // ripple or click semantics.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    ) {
        AppText(text = label, style = AppTheme.typography.caption)
        // Values are capped at two lines, so a long value truncates instead of growing the dialog.
        AppText(
            text = value,
            style = AppTheme.typography.bodyMedium,
            color = if (onClick != null) colors.text.link else colors.text.primary,
            maxLines = 2,
        )
    }
}

// endregion
