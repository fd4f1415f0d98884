/*
 * Turns business-session events into dialogs and navigation, and schedules a phone-binding
 * reminder around them. Four collectors, each started once, write one shared pendingAction slot,
 * and only when no prompt and no reminder is showing. An event that arrives while a dialog is up
 * is dropped, not queued. A keyed effect decides when a due reminder may appear: it waits while
 * the app-lock overlay, a pending action or the bind-phone dialog is up, and it compares reminder
 * generations so a reset reminder is discarded. Confirm handlers route to membership, identity
 * verification or phone binding, picking a desktop overlay or dialog versus a mobile
 * sub-destination from isDesktop, then clear the slot.
 */
package com.syrolin.anymore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import anymore.composeapp.generated.resources.Res
import anymore.composeapp.generated.resources.business_action_cancel
import anymore.composeapp.generated.resources.business_action_go
import anymore.composeapp.generated.resources.business_action_membership_go
import anymore.composeapp.generated.resources.business_action_membership_preview_default
import anymore.composeapp.generated.resources.business_action_membership_share_traffic_default
import anymore.composeapp.generated.resources.business_action_membership_title
import anymore.composeapp.generated.resources.business_action_phone_bind_default
import anymore.composeapp.generated.resources.business_action_phone_bind_identity_default
import anymore.composeapp.generated.resources.business_action_prompt_title
import anymore.composeapp.generated.resources.phone_binding_reminder_bind
import anymore.composeapp.generated.resources.phone_binding_reminder_content
import anymore.composeapp.generated.resources.phone_binding_reminder_later
import anymore.composeapp.generated.resources.phone_binding_reminder_title
import com.syrolin.anymore.feature.account.ui.bindphone.BindPhoneDialog
import com.syrolin.anymore.feature.settings.applock.isAppLockOverlayVisible
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MainOverlayRoute
import com.syrolin.anymore.navigation.main.MobileSubDestination
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.service.account.PhoneBindingReminder
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.api.provider.MembershipUpgradeReason
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.voice.MembershipTipVoicePlayer
import org.jetbrains.compose.resources.stringResource

/**
 * Every collector below runs in an effect keyed on Unit, so it starts when this composable enters
 * composition and keeps running across recompositions until the composable leaves.
 */
@Composable
fun BusinessActionHost(mainNavigationState: MainNavigationState, isDesktop: Boolean) {
    // The one business prompt on screen; null means none. Only dialog callbacks set it back to
    // null.
    var pendingAction by remember { mutableStateOf<PendingBusinessAction?>(null) }
    // Controls the bind-phone dialog composed at the end of this function. Both the
    // PhoneBindRequired confirm and the reminder confirm set it on desktop.
    var showGlobalBindPhoneDialog by remember { mutableStateOf(false) }
    // Set by membership events that ask for navigation without a prompt. The conditional effect
    // further down consumes it.
    var pendingMembershipNavigation by remember { mutableStateOf(false) }
    // User of a due reminder that is waiting to be shown. A non-null value does not mean the
    // dialog is visible; phoneReminderVisible tracks that.
    var phoneReminderUserId by remember { mutableStateOf<Int?>(null) }
    // Generation captured with the due event. It is compared with
    // PhoneBindingReminder.currentGeneration() to detect a reset, and it returns to 0 on
    // dismissal.
    var phoneReminderGeneration by remember { mutableStateOf(0) }
    var phoneReminderVisible by remember { mutableStateOf(false) }
    // Also a key of the reminder effect, so a reminder that was held back by the lock overlay is
    // retried once the overlay closes.
    val appLockVisible = isAppLockOverlayVisible()

    // Gate shared by the four business collectors. For example, if two phoneBindRequired events
    // arrive back to back, the second is ignored while the first dialog is open.
    fun canPresentBusinessAction() = pendingAction == null && !phoneReminderVisible

    LaunchedEffect(Unit) {
        BusinessSession.insufficientTrafficEvent.collect {
            if (canPresentBusinessAction()) {
                // This dialog type never reads the message, and resolveBusinessActionMessage maps
                // this type to an empty string anyway.
                pendingAction = PendingBusinessAction.InsufficientTraffic("")
            }
        }
    }

    LaunchedEffect(Unit) {
        BusinessSession.phoneBindRequiredEvent.collect { message ->
            if (canPresentBusinessAction()) {
                pendingAction = PendingBusinessAction.PhoneBindRequired(message)
            }
        }
    }

    LaunchedEffect(Unit) {
        BusinessSession.phoneBindAndIdentityRequiredEvent.collect { message ->
            if (canPresentBusinessAction()) {
                pendingAction = PendingBusinessAction.PhoneBindAndIdentityRequired(message)
            }
        }
    }

    LaunchedEffect(Unit) {
        BusinessSession.membershipRequiredEvent.collect { request ->
            if (!request.prompt) {
                pendingMembershipNavigation = true
            } else if (canPresentBusinessAction()) {
                pendingAction = PendingBusinessAction.MembershipRequired(request)
            }
        }
    }

    LaunchedEffect(Unit) {
        // A due event that is stale or for an ineligible user is ignored. An accepted one only
        // records the user and generation; the keyed effect below decides whether to show it.
        PhoneBindingReminder.due.collect { due ->
            if (due.generation != PhoneBindingReminder.currentGeneration()) return@collect
            if (!PhoneBindingReminder.isEligible(due.userId)) return@collect
            phoneReminderGeneration = due.generation
            phoneReminderUserId = due.userId
        }
    }

    LaunchedEffect(Unit) {
        // Clears every reminder field at once, which also hides a reminder dialog that is already
        // visible.
        PhoneBindingReminder.dismissed.collect {
            phoneReminderUserId = null
            phoneReminderGeneration = 0
            phoneReminderVisible = false
        }
    }

    // Reruns whenever one of these keys changes, so a reminder blocked by a pending action, the
    // lock overlay or the bind dialog gets another try once that blocker clears. The generation
    // and visibility flags are not keys.
    LaunchedEffect(
        phoneReminderUserId,
        appLockVisible,
        pendingAction,
        showGlobalBindPhoneDialog,
    ) {
        val userId = phoneReminderUserId
        if (userId == null) return@LaunchedEffect
        // The reminder was reset after the due event was taken, so the stored user is stale and is
        // dropped.
        if (phoneReminderGeneration != PhoneBindingReminder.currentGeneration()) {
            phoneReminderUserId = null
            phoneReminderVisible = false
            return@LaunchedEffect
        }
        // Stops reruns triggered by other keys from marking an already visible reminder again.
        if (phoneReminderVisible) return@LaunchedEffect
        // A blocked reminder keeps its userId, so the next change to a key retries it.
        if (appLockVisible || pendingAction != null || showGlobalBindPhoneDialog) return@LaunchedEffect
        // Eligibility can change between the due event and this point, so an ineligible user is
        // discarded here.
        if (!PhoneBindingReminder.isEligible(userId)) {
            phoneReminderUserId = null
            return@LaunchedEffect
        }
        // The generation is checked again around showing, since the reminder may have been reset meanwhile.
        if (phoneReminderGeneration != PhoneBindingReminder.currentGeneration()) return@LaunchedEffect
        phoneReminderVisible = true
        // Visibility is set first and then confirmed. If the generation changed in between, the
        // dialog is withdrawn, and markShown runs only after both checks pass.
        if (phoneReminderGeneration != PhoneBindingReminder.currentGeneration()) {
            phoneReminderVisible = false
            phoneReminderUserId = null
            return@LaunchedEffect
        }
        PhoneBindingReminder.markShown(userId)
    }

    // The effect exists only while the flag is true. Clearing the flag after navigating removes it
    // from composition, and a change of isDesktop while the flag is still set restarts it.
    if (pendingMembershipNavigation) {
        LaunchedEffect(isDesktop) {
            openMembershipPurchase(mainNavigationState, isDesktop)
            pendingMembershipNavigation = false
        }
    }

    pendingAction?.let { action ->
        when (action) {
            is PendingBusinessAction.InsufficientTraffic -> {
                InsufficientTrafficGuidanceDialog(
                    visible = true,
                    onConfirm = {
                        openMembershipTraffic(mainNavigationState, isDesktop)
                        pendingAction = null
                    },
                )
            }

            is PendingBusinessAction.MembershipRequired -> {
                val isVideoPreview = action.request.isVideo
                // Keyed on the action, so the voice tip plays once per distinct request and does
                // not replay on recomposition.
                LaunchedEffect(action) { MembershipTipVoicePlayer.play() }
                // Video previews get their own confirm-only dialog. Other reasons use the generic
                // dialog with a resolved message.
                if (isVideoPreview) {
                    MembershipVideoPreviewDialog(
                        visible = true,
                        onConfirm = {
                            openMembershipPurchase(mainNavigationState, isDesktop)
                            pendingAction = null
                        },
                    )
                } else {
                    // Dismissing clears the slot without navigating anywhere.
                    AppDialog(
                        visible = true,
                        onDismissRequest = { pendingAction = null },
                        title = stringResource(Res.string.business_action_membership_title),
                        message = resolveBusinessActionMessage(action),
                        confirmText = stringResource(Res.string.business_action_membership_go),
                        onConfirm = {
                            openMembershipPurchase(mainNavigationState, isDesktop)
                            pendingAction = null
                        },
                    )
                }
            }

            is PendingBusinessAction.PhoneBindRequired,
            is PendingBusinessAction.PhoneBindAndIdentityRequired -> {
                // One dialog serves both phone-related actions; only the confirm handler branches
                // on the action type.
                AppDialog(
                    visible = true,
                    onDismissRequest = { pendingAction = null },
                    title = stringResource(Res.string.business_action_prompt_title),
                    message = resolveBusinessActionMessage(action),
                    confirmText = stringResource(Res.string.business_action_go),
                    onConfirm = {
                        when (action) {
                            is PendingBusinessAction.PhoneBindRequired -> {
                                // Desktop opens the bind dialog hosted at the end of this
                                // function. Mobile navigates to a sub-destination that does not
                                // continue on to identity verification.
                                if (isDesktop) {
                                    showGlobalBindPhoneDialog = true
                                } else {
                                    mainNavigationState.requestMobileSubDestination(
                                        MobileSubDestination.BindPhone(thenNavigateToIdentity = false),
                                    )
                                }
                            }

                            is PendingBusinessAction.PhoneBindAndIdentityRequired -> {
                                // Binding and identity together go straight to the identity
                                // section of the profile.
                                openIdentityVerification(mainNavigationState, isDesktop)
                            }

                            else -> Unit
                        }
                        pendingAction = null
                    },
                    cancelText = stringResource(Res.string.business_action_cancel),
                    onCancel = { pendingAction = null },
                )
            }
        }
    }

    // Every close path clears both visibility and userId. The reminder effect therefore returns
    // early until a new due event supplies a userId.
    if (phoneReminderVisible) {
        AppDialog(
            visible = true,
            onDismissRequest = {
                phoneReminderVisible = false
                phoneReminderUserId = null
            },
            title = stringResource(Res.string.phone_binding_reminder_title),
            message = stringResource(Res.string.phone_binding_reminder_content),
            confirmText = stringResource(Res.string.phone_binding_reminder_bind),
            onConfirm = {
                phoneReminderVisible = false
                phoneReminderUserId = null
                if (isDesktop) {
                    // This flag is also a key of the reminder effect, but that rerun exits at once
                    // because userId has just been cleared.
                    showGlobalBindPhoneDialog = true
                } else {
                    mainNavigationState.requestMobileSubDestination(
                        MobileSubDestination.BindPhone(thenNavigateToIdentity = false),
                    )
                }
            },
            cancelText = stringResource(Res.string.phone_binding_reminder_later),
            onCancel = {
                phoneReminderVisible = false
                phoneReminderUserId = null
            },
        )
    }

    // Always composed and shown or hidden by the flag; dismissing it and binding successfully both
    // simply hide it.
    BindPhoneDialog(
        visible = showGlobalBindPhoneDialog,
        onDismissRequest = { showGlobalBindPhoneDialog = false },
        onBindSuccess = { showGlobalBindPhoneDialog = false },
    )
}

/**
 * A non-blank caller message wins; otherwise a default for the type is used. For example,
 * PhoneBindRequired("") yields business_action_phone_bind_default.
 */
@Composable
private fun resolveBusinessActionMessage(action: PendingBusinessAction): String =
    action.message.ifBlank {
        when (action) {
            is PendingBusinessAction.InsufficientTraffic -> ""
            is PendingBusinessAction.PhoneBindRequired -> stringResource(Res.string.business_action_phone_bind_default)
            is PendingBusinessAction.PhoneBindAndIdentityRequired -> stringResource(Res.string.business_action_phone_bind_identity_default)
            is PendingBusinessAction.MembershipRequired -> when (action.request.reason) {
                MembershipUpgradeReason.ShareCoverTraffic ->
                    stringResource(Res.string.business_action_membership_share_traffic_default)

                MembershipUpgradeReason.FilePreview ->
                    stringResource(Res.string.business_action_membership_preview_default)
            }
        }
    }

/**
 * Forwards isDesktop so MainNavigationState picks the platform-specific traffic destination.
 */
private fun openMembershipTraffic(mainNavigationState: MainNavigationState, isDesktop: Boolean) {
    mainNavigationState.requestMembershipTraffic(isDesktop)
}

/**
 * Shared by the prompt-less navigation effect and both membership dialog confirms.
 */
private fun openMembershipPurchase(mainNavigationState: MainNavigationState, isDesktop: Boolean) {
    mainNavigationState.requestMembershipPurchase(isDesktop)
}

/**
 * Desktop opens the Profile overlay at the Identity section; mobile requests the same section
 * through the mobile overlay call.
 */
private fun openIdentityVerification(mainNavigationState: MainNavigationState, isDesktop: Boolean) {
    if (isDesktop) {
        mainNavigationState.showOverlay(MainOverlayRoute.Profile, ProfileOverlaySection.Identity)
    } else {
        mainNavigationState.requestMobileProfileSectionOverlay(ProfileOverlaySection.Identity)
    }
}
