/*
 * Renders the signed-in devices screen purely from a Contract.State and reports every user action
 * back through onEvent, holding no state of its own. DevicesScreen lays out a pull-to-refresh list
 * or an empty placeholder, a transient message line and a kick confirmation dialog. DeviceRow
 * draws each device and starts a kick with a long press. The resolve helpers turn raw device
 * fields and Contract.UserMessage values into localized strings. A kick runs as RequestKick, which
 * sets kickTarget and opens the dialog, followed by ConfirmKick or CancelKick.
 */
package com.syrolin.anymore.feature.account.ui.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.cancel
import anymore.feature_account.generated.resources.devices_confirm_kick
import anymore.feature_account.generated.resources.devices_confirm_kick_action
import anymore.feature_account.generated.resources.devices_confirm_kick_title
import anymore.feature_account.generated.resources.devices_current
import anymore.feature_account.generated.resources.devices_empty
import anymore.feature_account.generated.resources.devices_ip
import anymore.feature_account.generated.resources.devices_kick_failed
import anymore.feature_account.generated.resources.devices_kick_success
import anymore.feature_account.generated.resources.devices_load_failed
import anymore.feature_account.generated.resources.devices_login_time
import anymore.feature_account.generated.resources.devices_title
import anymore.feature_account.generated.resources.devices_type_desktop
import anymore.feature_account.generated.resources.devices_type_generic
import anymore.feature_account.generated.resources.devices_type_phone
import anymore.feature_account.generated.resources.devices_type_tablet
import anymore.feature_account.generated.resources.devices_unknown

import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppSettingsTabPage
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

/**
 * Top-level devices screen. Whoever handles onEvent must update state for anything here to change,
 * since every branch reads state directly.
 */
@Composable
fun DevicesScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Auto-dismiss the user message after three seconds.
    LaunchedEffect(state.userMessage) {
        // The effect is keyed on the message value, so a new message cancels any running timer and
        // starts a fresh three-second delay. Clearing it to null cancels a pending dismiss.
        if (state.userMessage != null) {
            delay(3000L)
            onEvent(Contract.Event.DismissMessage)
        }
    }

    // The full-page loader shows only while loading with an empty list. A refresh over an existing
    // list uses the pull-to-refresh indicator instead, so the rows stay on screen.
    AppSettingsTabPage(
        title = stringResource(Res.string.devices_title),
        isLoading = state.isLoading && state.devices.isEmpty(),
        contentWidth = AppPageWidth.Standard,
    ) {
        // Weight 1f gives the list all remaining height, which keeps the message text placed after
        // this box inside the page.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            AppPullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = { onEvent(Contract.Event.Refresh) },
                modifier = Modifier.fillMaxSize(),
            ) {
                // With no devices the centre shows the current message, or the devices_empty text
                // when the message is null. It passes loadContext = true, so a blank RemoteError
                // reads as a load failure.
                if (state.devices.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = AppSpacing.xxl),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = resolveUserMessage(state.userMessage, loadContext = true),
                            color = AppTheme.colors.text.secondary,
                        )
                    }
                } else {
                    // Rows are keyed by device id.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
                    ) {
                        // Each device renders through DeviceRow and shares the same onEvent
                        // callback.
                        items(
                            items = state.devices,
                            key = { it.id },
                        ) { device ->
                            DeviceRow(device = device, onEvent = onEvent)
                        }
                    }
                }
            }
        }

        // A load failure with no devices is already shown in the empty state.
        val showMessage = state.userMessage != null &&
            !(state.loadFailed && state.devices.isEmpty())
        // For example, with loadFailed true and no devices the message appears only in the centre.
        // After a kick failure with rows present it appears here in the error colour.
        state.userMessage
            ?.takeIf { showMessage }
            ?.let { msg ->
                AppText(
                    text = resolveUserMessage(msg, loadContext = state.loadFailed),
                    color = if (msg is Contract.UserMessage.KickSuccess) {
                        AppTheme.colors.theme.primary
                    } else {
                        AppTheme.colors.fill.error
                    },
                )
            }
    }

    // The dialog exists whenever kickTarget is non-null. Dismissing and cancelling both send
    // CancelKick. ConfirmKick carries no device, so its handler has to use the target stored from
    // RequestKick.
    state.kickTarget?.let { target ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(Contract.Event.CancelKick) },
            title = stringResource(Res.string.devices_confirm_kick_title),
            message = stringResource(
                Res.string.devices_confirm_kick,
                resolveDeviceName(target.deviceName),
            ),
            confirmText = stringResource(Res.string.devices_confirm_kick_action),
            onConfirm = { onEvent(Contract.Event.ConfirmKick) },
            cancelText = stringResource(Res.string.cancel),
            onCancel = { onEvent(Contract.Event.CancelKick) },
        )
    }
}

/**
 * One device card showing a type and name heading, an optional current-device badge, the IP
 * address and the login time.
 */
@Composable
private fun DeviceRow(
    device: Contract.DeviceUi,
    onEvent: (Contract.Event) -> Unit,
) {
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.lg)
    // The current device gets a 30%-alpha brand tint so it stands out from the plain card rows.
    val rowBackground = if (device.isCurrentDevice) {
        AppTheme.semantic.brandPrimarySelected.copy(alpha = 0.3f)
    } else {
        AppTheme.colors.screen.card
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(rowBackground, shape)
            .combinedClickable(
                enabled = !device.isCurrentDevice,
                onClick = {},
                onLongClick = { onEvent(Contract.Event.RequestKick(device)) },
            )
            .padding(AppSpacing.base),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The heading joins the type label and the name, for example "Phone · Unknown" for
            // type "Android" with a blank name. Weight 1f lets it wrap to two lines while leaving
            // room for the badge.
            AppText(
                text = "${resolveDeviceTypeLabel(device.deviceType)} · ${resolveDeviceName(device.deviceName)}",
                style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                maxLines = 2,
                modifier = Modifier.weight(1f),
            )
            if (device.isCurrentDevice) {
                AppText(
                    text = stringResource(Res.string.devices_current),
                    style = AppTheme.typography.labelMedium,
                    color = AppTheme.colors.theme.primary,
                )
            }
        }

        AppText(
            text = stringResource(Res.string.devices_ip, device.ipAddress),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
            maxLines = 1,
            modifier = Modifier.padding(top = AppSpacing.xs),
        )

        AppText(
            text = stringResource(Res.string.devices_login_time, device.loginTimeDisplay),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
            maxLines = 1,
        )
    }
}

/**
 * A blank or whitespace-only name, such as " ", becomes the localized devices_unknown text.
 */
@Composable
private fun resolveDeviceName(raw: String): String = raw.ifBlank { stringResource(Res.string.devices_unknown) }

/**
 * The match ignores case. "iOS" gives the phone label, "iPad" the tablet label and "Windows" the
 * desktop label. Any unlisted value, including an empty one, gives the generic label.
 */
@Composable
private fun resolveDeviceTypeLabel(type: String): String =
    when (type.lowercase()) {
        "android", "ios", "mobile", "phone" -> stringResource(Res.string.devices_type_phone)
        "ipad", "tablet" -> stringResource(Res.string.devices_type_tablet)
        "mac", "windows", "linux", "jvm", "desktop", "pc" -> stringResource(Res.string.devices_type_desktop)
        else -> stringResource(Res.string.devices_type_generic)
    }

/**
 * Maps a message to display text. loadContext only affects RemoteError with blank text. A null
 * message is the empty-list placeholder, not an error.
 */
@Composable
private fun resolveUserMessage(
    message: Contract.UserMessage?,
    loadContext: Boolean,
): String =
    when (message) {
        Contract.UserMessage.LoadFailed -> stringResource(Res.string.devices_load_failed)
        Contract.UserMessage.KickSuccess -> stringResource(Res.string.devices_kick_success)
        Contract.UserMessage.KickFailed -> stringResource(Res.string.devices_kick_failed)
        is Contract.UserMessage.RemoteError ->
            message.text.ifBlank {
                // A blank remote error falls back by context: a load failure reads as a load
                // failure, anything else as a kick failure.
                if (loadContext) {
                    stringResource(Res.string.devices_load_failed)
                } else {
                    stringResource(Res.string.devices_kick_failed)
                }
            }
        // A null message can only reach this function from the empty-list branch, because the
        // bottom message line filters null out first.
        null -> stringResource(Res.string.devices_empty)
    }
