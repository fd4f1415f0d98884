/*
 * Builds the preferences page. Each setting is mirrored in local Compose state, seeded once from
 * AppPreferences, IntranetMode or NotificationSoundPlayer, and each change handler updates that
 * state and writes the backing store in the same step. PreferencesScreen assembles the sections:
 * the tab bar and transfer sections appear only off desktop, and the intranet toggle appears only
 * on Windows after a hidden title-tap unlock. Locale and notification-sound choices go through
 * picker dialogs composed after the page, and a locale change starts a sync whose progress flag
 * locks the language row. The transfer section collects live task lists from the download and
 * upload managers to decide whether completed transfers can be cleared.
 */
package com.syrolin.anymore.feature.settings.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import anymore.feature_settings.generated.resources.*
import com.syrolin.anymore.feature.settings.NotificationSound
import com.syrolin.anymore.feature.settings.NotificationSoundPlayer
import com.syrolin.anymore.feature.settings.applock.AppLockSettingsSection
import com.syrolin.anymore.feature.settings.applock.isAppLockSupported
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.service.api.provider.IntranetMode
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.DownloadTaskWiring
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.UploadTaskWiring
import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.ui.component.AppChevron
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppNavBarStyle
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSegmentedControl
import com.syrolin.anymore.ui.component.AppSettingsPage
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppSettingsStepperRow
import com.syrolin.anymore.ui.component.AppSettingsToggleRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.lib.environment.DeviceType
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.SystemType
import com.syrolin.lib.i18n.AppLocale
import com.syrolin.lib.i18n.AppLocaleController
import com.syrolin.lib.i18n.AppLocaleControllerImpl
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlin.time.Clock
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

private val preferencesScreenContent: @Composable () -> Unit = {
}

/**
 * The number of title taps needed to awaken intranet mode. Each tap must land within
 * INTRANET_TITLE_CLICK_WINDOW_MS of the tap before it.
 */
private const val INTRANET_TITLE_CLICKS = 10

/**
 * The window is measured from the previous tap, not from the first one. Ten taps 1.5 s apart still
 * count as a run, while any pause longer than 2000 ms restarts the count at 1.
 */
private const val INTRANET_TITLE_CLICK_WINDOW_MS = 2_000L

/**
 * List order sets the left-to-right segment order in ThemeSegmentedControl; TabBarStyleOptions
 * below plays the same role for the tab bar control.
 */
private val ThemeOptions = listOf(AppThemeMode.System, AppThemeMode.Light, AppThemeMode.Dark)

private val TabBarStyleOptions = listOf(AppNavBarStyle.Glass, AppNavBarStyle.Classic)

/**
 * The caller owns themeMode and changes it through onThemeModeChange. localeController both
 * supplies the current locale and receives the locale picked in the dialog.
 */
@Composable
fun PreferencesScreen(
    themeMode: AppThemeMode,
    onThemeModeChange: (AppThemeMode) -> Unit,
    localeController: AppLocaleController
) {
    // Each remember below reads its store only on first composition, so changes made to
    // AppPreferences elsewhere are not seen while this screen stays composed. For that reason
    // every handler writes both the local state and the store.
    var wifiOnlyTransfer by remember { mutableStateOf(AppPreferences.wifiOnlyTransfer) }
    var speedLimitKbps by remember { mutableIntStateOf(AppPreferences.speedLimitKbps) }
    var nightResumeEnabled by remember { mutableStateOf(AppPreferences.nightResumeEnabled) }
    var maxConcurrentDownloads by remember {
        mutableIntStateOf(AppPreferences.maxConcurrentDownloads)
    }
    var maxConcurrentUploads by remember {
        mutableIntStateOf(AppPreferences.maxConcurrentUploads)
    }
    var voiceBroadcastEnabled by remember { mutableStateOf(AppPreferences.voiceBroadcastEnabled) }
    var imShowSendButton by remember { mutableStateOf(AppPreferences.imShowSendButton) }
    // The notification sound is seeded from NotificationSoundPlayer rather than from
    // AppPreferences, and the picker writes it back through NotificationSoundPlayer.select.
    var notificationSound by remember { mutableStateOf(NotificationSoundPlayer.selected()) }
    var showLocaleDialog by remember { mutableStateOf(false) }
    var showNotificationSoundDialog by remember { mutableStateOf(false) }
    var showClearCompletedConfirm by remember { mutableStateOf(false) }
    // The MutableState object itself is kept, not just the delegated value, so it can be handed to
    // syncLocale and flipped from inside that coroutine.
    val localeSyncingState = remember { mutableStateOf(false) }
    var localeSyncing by localeSyncingState
    var intranetAwakened by remember { mutableStateOf(IntranetMode.awakened) }
    var intranetEnabled by remember { mutableStateOf(IntranetMode.enabled) }
    // Tap counter and last tap time for the intranet unlock. Because the start time is 0, the gap
    // on the first tap is the whole epoch, which is far beyond the window, so the first tap counts
    // as 1.
    var intranetTitleClicks by remember { mutableIntStateOf(0) }
    var intranetTitleClickTime by remember { mutableLongStateOf(0L) }
    val snackbarHostState = rememberAppSnackbarHostState()
    // These strings are resolved during composition because stringResource is composable and
    // cannot be called from the coroutines that later show these messages.
    val localeSyncFailedText = stringResource(Res.string.preferences_locale_sync_failed)
    val intranetAwakenedText = stringResource(Res.string.preferences_intranet_mode_awakened)
    // isWindows controls both whether the title gets a tap handler and whether the intranet card
    // can appear.
    val isWindows = Environment.system.type == SystemType.WINDOWS
    val scope = rememberCoroutineScope()
    // For AppLocaleControllerImpl the locale comes from observeLocale(). Any other controller is
    // read through its locale property on each composition.
    val locale = if (localeController is AppLocaleControllerImpl) {
        localeController.observeLocale()
    } else {
        localeController.locale
    }

    AppSettingsPage(
        title = stringResource(Res.string.preferences_title),
        subtitle = stringResource(Res.string.preferences_subtitle),
        contentWidth = AppPageWidth.Standard,
        snackbarHostState = snackbarHostState,
        // Repeated title taps within the click window unlock intranet mode.
        onTitleClick = if (isWindows) {
            {
                // IntranetMode.awakened is read live on each tap, so once the mode is awakened,
                // further taps do nothing.
                if (!IntranetMode.awakened) {
                    val now = Clock.System.now().toEpochMilliseconds()
                    // If the gap since the last tap is at most 2000 ms, the run continues (for
                    // example 4 becomes 5). Otherwise the run restarts at 1, and the current tap
                    // becomes the reference time either way.
                    intranetTitleClicks =
                        if (now - intranetTitleClickTime <= INTRANET_TITLE_CLICK_WINDOW_MS) {
                            intranetTitleClicks + 1
                        } else {
                            1
                        }
                    intranetTitleClickTime = now
                    // On the tenth counted tap the mode is awakened, the local copies switch the
                    // card on, the counter resets, and a snackbar confirms it from the screen's
                    // coroutine scope.
                    if (intranetTitleClicks >= INTRANET_TITLE_CLICKS) {
                        IntranetMode.awaken()
                        intranetAwakened = true
                        intranetEnabled = true
                        intranetTitleClicks = 0
                        scope.launch {
                            showIntranetAwakenedMessage(snackbarHostState, intranetAwakenedText)
                        }
                    }
                }
            }
        } else {
            // On other systems the title gets null and so has no tap handler.
            null
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.lg)
        ) {
            // The app lock section shares this page's snackbar host to show its own messages.
            if (isAppLockSupported()) {
                AppLockSettingsSection(snackbarHostState = snackbarHostState)
            }
            // The card appears right after the unlock. It also appears on later visits, because
            // intranetAwakened is seeded from IntranetMode.awakened.
            if (isWindows && intranetAwakened) {
                AppSettingsSectionCard {
                    // The toggle writes IntranetMode.enabled directly, keeping the local copy in
                    // step.
                    AppSettingsToggleRow(
                        title = stringResource(Res.string.preferences_intranet_mode),
                        checked = intranetEnabled,
                        onCheckedChange = {
                            intranetEnabled = it
                            IntranetMode.enabled = it
                        }
                    )
                }
            }
            PreferencesSection(title = stringResource(Res.string.preferences_language)) {
                AppSettingsSectionCard {
                    // Taps are ignored while a locale sync runs. The trailing slot then shows a
                    // spinner instead of a chevron, which is why the row's own chevron is turned
                    // off.
                    AppSettingsRow(
                        title = stringResource(Res.string.preferences_language),
                        subtitle = locale.nativeDisplayName,
                        onClick = {
                            if (!localeSyncing) showLocaleDialog = true
                        },
                        showChevron = false,
                        leading = desktopLocaleFlag(locale, size = 28.dp),
                        trailing = {
                            if (localeSyncing) {
                                AppCircularProgress()
                            } else {
                                AppChevron()
                            }
                        }
                    )
                }
            }
            PreferencesSection(title = stringResource(Res.string.preferences_theme)) {
                AppSettingsSectionCard(contentPadding = AppSpacing.base) {
                    // ThemeSegmentedControl persists the chosen mode itself, so this call site
                    // only passes the caller's value and callback through.
                    ThemeSegmentedControl(
                        themeMode = themeMode,
                        onThemeModeChange = onThemeModeChange
                    )
                }
            }
            // This state is remembered inside the non-desktop branch and seeded from the stored
            // string through AppNavBarStyle.fromStorage.
            if (Environment.device.type != DeviceType.DESKTOP) {
                var tabBarStyle by remember {
                    mutableStateOf(AppNavBarStyle.fromStorage(AppPreferences.tabBarStyle))
                }
                PreferencesSection(title = stringResource(Res.string.preferences_tab_bar)) {
                    AppSettingsSectionCard(contentPadding = AppSpacing.base) {
                        AppText(
                            text = stringResource(Res.string.preferences_tab_bar_style),
                            style = AppTheme.typography.labelMedium,
                            color = AppTheme.colors.text.primary,
                            modifier = Modifier.padding(bottom = AppSpacing.sm)
                        )
                        // Unlike the theme control, persistence happens here: the local state is
                        // updated and the choice is written back through toStorage().
                        TabBarStyleSegmentedControl(
                            style = tabBarStyle,
                            onStyleChange = { next ->
                                tabBarStyle = next
                                AppPreferences.tabBarStyle = next.toStorage()
                            }
                        )
                        AppText(
                            text = stringResource(Res.string.preferences_tab_bar_desc),
                            style = AppTheme.typography.caption,
                            color = AppTheme.colors.text.muted,
                            modifier = Modifier.padding(top = AppSpacing.sm)
                        )
                    }
                }
            }
            PreferencesSection(title = stringResource(Res.string.preferences_audio)) {
                AppSettingsSectionCard {
                    // The voice broadcast toggle follows the same rule as the others: it updates
                    // the local copy, then writes AppPreferences.
                    AppSettingsToggleRow(
                        title = stringResource(Res.string.preferences_voice_broadcast),
                        checked = voiceBroadcastEnabled,
                        onCheckedChange = {
                            voiceBroadcastEnabled = it
                            AppPreferences.voiceBroadcastEnabled = it
                        },
                        subtitle = stringResource(Res.string.preferences_voice_broadcast_desc)
                    )
                    SettingsCardDivider()
                    AppSettingsRow(
                        title = stringResource(Res.string.preferences_notification_sound),
                        subtitle = notificationSoundLabel(notificationSound),
                        onClick = { showNotificationSoundDialog = true }
                    )
                    // The preview row exists only when a real tone is selected. Playback runs in
                    // the screen's coroutine scope, so taps do not block composition.
                    if (notificationSound != NotificationSound.None) {
                        SettingsCardDivider()
                        AppSettingsRow(
                            title = stringResource(
                                Res.string.preferences_notification_sound_preview
                            ),
                            onClick = {
                                scope.launch {
                                    playSound(notificationSound)
                                }
                            },
                            showChevron = false
                        )
                    }
                }
                // The footer caption sits below the card, inset by xs like the section headers.
                AppText(
                    text = stringResource(Res.string.preferences_notification_sound_footer),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.text.muted,
                    modifier = Modifier.padding(start = AppSpacing.xs)
                )
            }
            PreferencesSection(title = stringResource(Res.string.preferences_chat)) {
                AppSettingsSectionCard {
                    AppSettingsToggleRow(
                        title = stringResource(
                            Res.string.preferences_im_show_send_button
                        ),
                        checked = imShowSendButton,
                        onCheckedChange = {
                            imShowSendButton = it
                            AppPreferences.imShowSendButton = it
                        },
                        subtitle = stringResource(
                            Res.string.preferences_im_show_send_button_desc
                        )
                    )
                }
            }
            // Transfer settings and the clear-completed action appear only off desktop. Each
            // callback mirrors the new value locally and persists it to AppPreferences.
            if (Environment.device.type != DeviceType.DESKTOP) {
                MobileTransferPreferencesSection(
                    wifiOnly = wifiOnlyTransfer,
                    onWifiOnlyChange = {
                        wifiOnlyTransfer = it
                        AppPreferences.wifiOnlyTransfer = it
                    },
                    nightResume = nightResumeEnabled,
                    onNightResumeChange = {
                        nightResumeEnabled = it
                        AppPreferences.nightResumeEnabled = it
                    },
                    speedLimit = speedLimitKbps,
                    onSpeedLimitChange = {
                        speedLimitKbps = it
                        AppPreferences.speedLimitKbps = it
                    },
                    maxDownloads = maxConcurrentDownloads,
                    onMaxDownloadsChange = {
                        maxConcurrentDownloads = it
                        AppPreferences.maxConcurrentDownloads = it
                    },
                    maxUploads = maxConcurrentUploads,
                    onMaxUploadsChange = {
                        maxConcurrentUploads = it
                        AppPreferences.maxConcurrentUploads = it
                    },
                    showClearCompletedConfirm = showClearCompletedConfirm,
                    onShowClearCompletedConfirmChange = { showClearCompletedConfirm = it }
                )
            }
        }
    }

    // The dialog is composed after the page and is visible only while showLocaleDialog is true.
    LocalePickerDialog(
        visible = showLocaleDialog,
        currentLocale = locale,
        onDismiss = { showLocaleDialog = false },
        onSelect = { selected ->
            if (selected == locale) {
                // Picking the locale that is already active just closes the dialog, with no locale
                // change and no sync.
                showLocaleDialog = false
            } else {
                // The locale is set and the dialog closed before the sync result is reported. The
                // `localeSyncing` callback drives the spinner and blocks reopening the picker
                // until the report finishes. The new locale rebuilds this screen (the app's
                // locale environment is keyed on it), so the sync runs apart from this screen's scope.
                localeController.locale = selected
                showLocaleDialog = false
                scope.launch(NonCancellable) {
                    // syncLocale receives the MutableState rather than its value, so it can set
                    // and clear the spinner flag itself while the sync runs.
                    syncLocale(
                        locale = selected,
                        snackbarHostState = snackbarHostState,
                        localeSyncFailedMsg = localeSyncFailedText,
                        isSyncingLocale = localeSyncingState,
                    )
                }
            }
        }
    )
    // Selecting a sound updates the local state, persists it through
    // NotificationSoundPlayer.select and closes the dialog. It then plays the new sound once,
    // unless the choice is None.
    NotificationSoundPickerDialog(
        visible = showNotificationSoundDialog,
        current = notificationSound,
        onDismiss = { showNotificationSoundDialog = false },
        onSelect = { sound ->
            notificationSound = sound
            NotificationSoundPlayer.select(sound)
            showNotificationSoundDialog = false
            if (sound != NotificationSound.None) {
                scope.launch { playSound(sound) }
            }
        }
    )
}

/**
 * Setting values come in as parameters and changes go out through callbacks, so the caller keeps
 * ownership of them. The task managers are looked up here only for the clear-completed action.
 */
@Composable
private fun MobileTransferPreferencesSection(
    wifiOnly: Boolean,
    onWifiOnlyChange: (Boolean) -> Unit,
    nightResume: Boolean,
    onNightResumeChange: (Boolean) -> Unit,
    speedLimit: Int,
    onSpeedLimitChange: (Int) -> Unit,
    maxDownloads: Int,
    onMaxDownloadsChange: (Int) -> Unit,
    maxUploads: Int,
    onMaxUploadsChange: (Int) -> Unit,
    showClearCompletedConfirm: Boolean,
    onShowClearCompletedConfirmChange: (Boolean) -> Unit,
) {
    // Make sure the transfer managers are wired up once before they are used.
    remember {
        DownloadTaskWiring.ensureInitialized()
        UploadTaskWiring.ensureInitialized()
    }
    // These lookups are remembered after the wiring block above. Because composition runs in
    // order, both ensureInitialized calls have run before getInstance is first called.
    val downloadTaskManager = remember { DownloadTaskManager.getInstance() }
    val uploadTaskManager = remember { UploadTaskManager.getInstance() }
    // Both task lists are collected as state, so this section recomposes whenever the managers
    // publish a new list.
    val downloadTasks by downloadTaskManager.tasks.collectAsState()
    val uploadTasks by uploadTaskManager.tasks.collectAsState()
    // True when at least one download or upload is in its Complete workflow. With no tasks at all
    // it is false.
    val hasCompletedTransfers = downloadTasks.any {
        it.workflow is FileDownloadWorkflow.Complete
    } || uploadTasks.any {
        it.workflow is FileUploadWorkflow.Complete
    }

    PreferencesSection(title = stringResource(Res.string.preferences_transfer)) {
        AppSettingsSectionCard {
            AppSettingsToggleRow(
                title = stringResource(Res.string.preferences_wifi_only),
                checked = wifiOnly,
                onCheckedChange = onWifiOnlyChange,
                subtitle = stringResource(Res.string.preferences_wifi_only_desc)
            )
            SettingsCardDivider()
            AppSettingsToggleRow(
                title = stringResource(Res.string.preferences_night_resume),
                checked = nightResume,
                onCheckedChange = onNightResumeChange,
                subtitle = stringResource(Res.string.preferences_night_resume_desc)
            )
            SettingsCardDivider()
            // The limit moves in steps of 512 between 0 and 102400 (100 * 1024), where 0 shows as
            // unlimited. A stored 300 decrements to 0 through coerceAtLeast, and 102000 increments
            // to 102400 through coerceAtMost. The enabled flags turn each button off at its bound.
            AppSettingsStepperRow(
                title = stringResource(Res.string.preferences_speed_limit),
                valueLabel = formatSpeedLimitLabel(speedLimit),
                onDecrement = { onSpeedLimitChange((speedLimit - 512).coerceAtLeast(0)) },
                onIncrement = { onSpeedLimitChange((speedLimit + 512).coerceAtMost(100 * 1024)) },
                decrementEnabled = speedLimit > 0,
                incrementEnabled = speedLimit < 100 * 1024
            )
            SettingsCardDivider()
            // Download concurrency moves by 1 within 1..8. The coerce calls keep each result in
            // range, so 1 - 1 stays 1 and 8 + 1 stays 8.
            AppSettingsStepperRow(
                title = stringResource(Res.string.preferences_max_downloads),
                valueLabel = maxDownloads.toString(),
                onDecrement = {
                    onMaxDownloadsChange((maxDownloads - 1).coerceAtLeast(1))
                },
                onIncrement = {
                    onMaxDownloadsChange((maxDownloads + 1).coerceAtMost(8))
                },
                decrementEnabled = maxDownloads > 1,
                incrementEnabled = maxDownloads < 8
            )
            SettingsCardDivider()
            // Upload concurrency follows the same 1..8 rule and bounds as downloads.
            AppSettingsStepperRow(
                title = stringResource(Res.string.preferences_max_uploads),
                valueLabel = maxUploads.toString(),
                onDecrement = {
                    onMaxUploadsChange((maxUploads - 1).coerceAtLeast(1))
                },
                onIncrement = {
                    onMaxUploadsChange((maxUploads + 1).coerceAtMost(8))
                },
                decrementEnabled = maxUploads > 1,
                incrementEnabled = maxUploads < 8
            )
        }
        // The transfer hint caption sits below the card, inset by xs like the section headers.
        AppText(
            text = stringResource(Res.string.preferences_transfer_hint),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.text.muted,
            modifier = Modifier.padding(start = AppSpacing.xs)
        )
    }
    AppSettingsSectionCard {
        // With no completed transfers, onClick is null, so the row has no click action and the
        // confirm dialog cannot be opened.
        AppSettingsRow(
            title = stringResource(Res.string.preferences_clear_completed),
            onClick = if (hasCompletedTransfers) {
                { onShowClearCompletedConfirmChange(true) }
            } else {
                null
            },
            showChevron = false
        )
    }
    // Confirming clears completed tasks from both managers and then closes the dialog. Dismissing
    // and cancelling only close it. The caller owns visibility through showClearCompletedConfirm.
    AppDialog(
        visible = showClearCompletedConfirm,
        onDismissRequest = { onShowClearCompletedConfirmChange(false) },
        title = stringResource(Res.string.preferences_clear_completed_confirm_title),
        message = stringResource(Res.string.preferences_clear_completed_confirm_message),
        confirmText = stringResource(Res.string.confirm),
        onConfirm = {
            downloadTaskManager.clearCompleted()
            uploadTaskManager.clearCompleted()
            onShowClearCompletedConfirmChange(false)
        },
        cancelText = stringResource(Res.string.cancel),
        onCancel = { onShowClearCompletedConfirmChange(false) }
    )
}

@Composable
private fun SettingsCardDivider() {
    // An inset divider used between rows inside every section card on this page.
    AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.base))
}

/**
 * Lays out an optional header label above the content in a full-width, start-aligned column with
 * sm spacing. A null title renders the content alone.
 */
@Composable
fun PreferencesSection(
    title: String?,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            AppText(
                text = title,
                style = AppTheme.typography.labelMedium,
                color = AppTheme.colors.text.secondary,
                modifier = Modifier.padding(start = AppSpacing.xs)
            )
        }
        content()
    }
}

// Locale flags are only shown on desktop; other platforms get an empty slot.
private fun desktopLocaleFlag(locale: AppLocale, size: Dp): @Composable () -> Unit {
    // Returns a no-op lambda rather than null. The device check runs whenever the caller builds
    // its row.
    if (Environment.device.type != DeviceType.DESKTOP) return {}
    // The lambda captures locale and size, so each row draws its own flag at the size it asked
    // for.
    return { LocaleFlag(locale = locale, modifier = Modifier.size(size)) }
}

@Composable
private fun LocaleFlag(locale: AppLocale, modifier: Modifier = Modifier) {
    // The flag image comes from AppIcons.Locale.flag and is clipped to a 4 dp continuous rounded
    // shape. It has no content description; the row title next to it carries the locale name.
    Image(
        painter = painterResource(AppIcons.Locale.flag(locale)),
        contentDescription = null,
        modifier = modifier.clip(ContinuousRoundedCornerShape(4.dp))
    )
}

@Composable
private fun LocalePickerDialog(
    visible: Boolean,
    currentLocale: AppLocale,
    onDismiss: () -> Unit,
    onSelect: (AppLocale) -> Unit
) {
    // Lists every AppLocale entry in enum order. A tap hands the locale to onSelect, which decides
    // whether to apply it, and the dialog's only own action is cancel.
    AppDialog(
        visible = visible,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.preferences_language),
        cancelText = stringResource(Res.string.cancel),
        onCancel = onDismiss
    ) {
        AppSettingsSectionCard {
            AppLocale.entries.forEachIndexed { index, locale ->
                val selected = locale == currentLocale
                AppSettingsRow(
                    title = locale.nativeDisplayName,
                    onClick = { onSelect(locale) },
                    showChevron = false,
                    leading = desktopLocaleFlag(locale, size = 24.dp),
                    trailing = {
                        if (selected) {
                            AppText(
                                text = "\u2713",
                                style = AppTheme.typography.bodyMedium,
                                color = AppTheme.colors.text.accent
                            )
                        }
                    }
                )
                // A divider follows every row except the last, so N locales give N - 1 dividers.
                if (index < AppLocale.entries.lastIndex) {
                    SettingsCardDivider()
                }
            }
        }
    }
}

@Composable
private fun NotificationSoundPickerDialog(
    visible: Boolean,
    current: NotificationSound,
    onDismiss: () -> Unit,
    onSelect: (NotificationSound) -> Unit
) {
    // Dividers are drawn before each row except the first. This gives the same layout as the
    // locale picker's rule of a divider after each row except the last.
    AppDialog(
        visible = visible,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.preferences_notification_sound),
        cancelText = stringResource(Res.string.cancel),
        onCancel = onDismiss
    ) {
        AppSettingsSectionCard {
            NotificationSound.entries.forEachIndexed { index, sound ->
                if (index > 0) {
                    SettingsCardDivider()
                }
                val selected = sound == current
                AppSettingsRow(
                    title = notificationSoundLabel(sound),
                    onClick = { onSelect(sound) },
                    showChevron = false,
                    trailing = {
                        if (selected) {
                            AppText(
                                text = "\u2713",
                                style = AppTheme.typography.bodyMedium,
                                color = AppTheme.colors.text.accent
                            )
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun notificationSoundLabel(sound: NotificationSound): String {
    // The when is an exhaustive expression, so adding a NotificationSound entry fails to compile
    // until it gets a label here.
    return when (sound) {
        NotificationSound.None -> stringResource(
            Res.string.preferences_notification_sound_none
        )

        NotificationSound.Tone1 -> stringResource(
            Res.string.preferences_notification_sound_tone1
        )

        NotificationSound.Tone2 -> stringResource(
            Res.string.preferences_notification_sound_tone2
        )

        NotificationSound.Tone3 -> stringResource(
            Res.string.preferences_notification_sound_tone3
        )

        NotificationSound.Tone4 -> stringResource(
            Res.string.preferences_notification_sound_tone4
        )
    }
}

@Composable
private fun ThemeSegmentedControl(
    themeMode: AppThemeMode,
    onThemeModeChange: (AppThemeMode) -> Unit
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // The new mode goes to the caller first, then is stored as a lower-case string in
    // AppPreferences.themeMode.
    AppSegmentedControl(
        options = ThemeOptions,
        selectedOption = themeMode,
        onSelectedOptionChange = { mode ->
            onThemeModeChange(mode)
            AppPreferences.themeMode = when (mode) {
                AppThemeMode.System -> "system"
                AppThemeMode.Light -> "light"
                AppThemeMode.Dark -> "dark"
            }
        },
        label = { mode, selected ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs)
            ) {
                val icon = when (mode) {
                    AppThemeMode.System -> AppIcons.Desktop.themeSystem
                    AppThemeMode.Light -> AppIcons.Desktop.themeLight
                    AppThemeMode.Dark -> AppIcons.Desktop.themeDark
                }
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                // The selected segment uses labelMedium in the accent color, and the others use
                // caption in the secondary color. maxLines = 1 keeps every segment the same
                // height.
                AppText(
                    text = themeModeLabel(mode),
                    style = if (selected) {
                        typography.labelMedium
                    } else {
                        typography.caption
                    },
                    color = if (selected) {
                        colors.text.accent
                    } else {
                        colors.text.secondary
                    },
                    maxLines = 1
                )
            }
        }
    )
}

@Composable
private fun themeModeLabel(mode: AppThemeMode): String {
    // An exhaustive when, so a new AppThemeMode also needs a label here, as well as an icon and a
    // storage string above.
    return when (mode) {
        AppThemeMode.System -> stringResource(Res.string.preferences_theme_system)
        AppThemeMode.Light -> stringResource(Res.string.preferences_theme_light)
        AppThemeMode.Dark -> stringResource(Res.string.preferences_theme_dark)
    }
}

@Composable
private fun TabBarStyleSegmentedControl(
    style: AppNavBarStyle,
    onStyleChange: (AppNavBarStyle) -> Unit
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // onStyleChange is passed straight through, and storing the choice is left to the caller,
    // unlike in ThemeSegmentedControl.
    AppSegmentedControl(
        options = TabBarStyleOptions,
        selectedOption = style,
        onSelectedOptionChange = onStyleChange,
        label = { option, selected ->
            AppText(
                text = when (option) {
                    AppNavBarStyle.Glass -> stringResource(
                        Res.string.preferences_tab_bar_glass
                    )

                    AppNavBarStyle.Classic -> stringResource(
                        Res.string.preferences_tab_bar_classic
                    )
                },
                style = if (selected) typography.labelMedium else typography.caption,
                color = if (selected) colors.text.accent else colors.text.secondary,
                maxLines = 1
            )
        }
    )
}

@Composable
private fun formatSpeedLimitLabel(kbps: Int): String {
    // 0 maps to the unlimited text. Any other value, for example 1536, is formatted into the
    // preferences_speed_limit_value string.
    return if (kbps == 0) {
        stringResource(Res.string.preferences_speed_limit_unlimited)
    } else {
        stringResource(Res.string.preferences_speed_limit_value, kbps)
    }
}
