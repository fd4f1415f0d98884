package com.syrolin.anymore.feature.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.membership_center
import anymore.feature_account.generated.resources.membership_tab_traffic
import anymore.feature_account.generated.resources.account_task_center
import anymore.feature_account.generated.resources.daily_checkin
import anymore.feature_account.generated.resources.my_fish_snacks
import anymore.feature_account.generated.resources.account_settings
import anymore.feature_account.generated.resources.identity_verification
import anymore.feature_account.generated.resources.passkey
import anymore.feature_account.generated.resources.login_devices
import anymore.feature_account.generated.resources.profile_home_settings
import anymore.feature_account.generated.resources.share_preferences
import anymore.feature_account.generated.resources.clear_cache
import anymore.feature_account.generated.resources.app_preferences
import anymore.feature_account.generated.resources.about
import anymore.feature_account.generated.resources.my_shares
import com.syrolin.anymore.feature.checkin.CheckInNavigator
import com.syrolin.anymore.feature.passkey.PasskeyNavigator
import com.syrolin.anymore.feature.profile.ProfileHomeSettingsNavigator
import com.syrolin.anymore.feature.profile.SharePreferencesNavigator
import com.syrolin.anymore.feature.settings.AboutNavigator
import com.syrolin.anymore.feature.settings.ClearCacheNavigator
import com.syrolin.anymore.feature.settings.PreferencesNavigator
import com.syrolin.anymore.feature.settings.rememberInitialThemeMode
import com.syrolin.anymore.feature.share.ShareNavigator
import com.syrolin.anymore.feature.vip.MembershipEntryTab
import com.syrolin.anymore.feature.vip.MembershipNavigator
import com.syrolin.anymore.feature.vip.MembershipWalletSubTab
import com.syrolin.anymore.feature.vip.PlatformMembershipNavigator
import com.syrolin.anymore.navigation.main.MembershipInitialTab
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.anymore.ui.theme.LocalAppThemeController
import com.syrolin.lib.pay.QrPaymentBridge
import org.jetbrains.compose.resources.stringResource

/**
 * Renders the navigator for one overlay section, filling the given space. membershipInitialTab and
 * membershipPresentationMode only matter for the Membership section.
 */
@Composable
fun ProfileSectionOverlayEntry(
    section: ProfileOverlaySection,
    onOpenProfileSection: (ProfileOverlaySection) -> Unit,
    modifier: Modifier = Modifier,
    membershipInitialTab: MembershipInitialTab = MembershipInitialTab.Default,
    membershipPresentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
    onNavigateToMembershipGuide: (MembershipPresentationMode) -> Unit = {},
    onNavigateToFiles: () -> Unit = {},
    onNavigateToOpenedShare: (
        shareId: String,
        shareTitle: String,
        shareOwnedByCurrentUser: Boolean,
    ) -> Unit = { _, _, _ -> },
    onNavigateBindPhone: ((() -> Unit) -> Unit)? = null,
    onLogout: () -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
    onOpenTaskBindPhone: () -> Unit = {},
    onOpenTaskIdentity: () -> Unit = {},
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // No else branch, so every ProfileOverlaySection needs an entry here and in
        // profileOverlaySectionTitle, or the build fails.
        when (section) {
            ProfileOverlaySection.Membership -> when (membershipInitialTab) {
                // Only the Default tab in Full mode goes to PlatformMembershipNavigator. A
                // MembershipOnly or TrafficOnly request stays on MembershipNavigator so the
                // requested presentation mode is kept.
                MembershipInitialTab.Default -> if (membershipPresentationMode == MembershipPresentationMode.Full) {
                    PlatformMembershipNavigator(
                        presentationMode = MembershipPresentationMode.Full,
                    )
                } else {
                    MembershipNavigator(
                        presentationMode = membershipPresentationMode,
                        initialTab = MembershipEntryTab.Membership,
                        qrPaymentRequests = QrPaymentBridge.requests,
                    )
                }
                // Vip ignores membershipPresentationMode and always opens Full, on the membership
                // tab with openRightHolding set.
                MembershipInitialTab.Vip -> MembershipNavigator(
                    presentationMode = MembershipPresentationMode.Full,
                    initialTab = MembershipEntryTab.Membership,
                    forceInitialTab = true,
                    qrPaymentRequests = QrPaymentBridge.requests,
                )
                // Traffic and Wallet keep the caller's presentation mode, unlike the dedicated
                // traffic and wallet sections below, which always use Full.
                MembershipInitialTab.Traffic -> MembershipNavigator(
                    presentationMode = membershipPresentationMode,
                    initialTab = MembershipEntryTab.Traffic,
                    qrPaymentRequests = QrPaymentBridge.requests,
                )
                MembershipInitialTab.Wallet -> MembershipNavigator(
                    presentationMode = membershipPresentationMode,
                    initialTab = MembershipEntryTab.Wallet,
                    qrPaymentRequests = QrPaymentBridge.requests,
                )
            }

            ProfileOverlaySection.MembershipTraffic -> MembershipNavigator(
                presentationMode = MembershipPresentationMode.Full,
                initialTab = MembershipEntryTab.Traffic,
                qrPaymentRequests = QrPaymentBridge.requests,
            )

            ProfileOverlaySection.AccountTask -> AccountTaskNavigator(
                onOpenBindPhone = onOpenTaskBindPhone,
                onOpenIdentity = onOpenTaskIdentity,
            )
            ProfileOverlaySection.CheckIn -> {
                // Keyed on the callback so both guide actions keep the same identity across
                // recompositions and are rebuilt only when the callback changes.
                val membershipGuideAction = remember(onNavigateToMembershipGuide) {
                    { onNavigateToMembershipGuide(MembershipPresentationMode.MembershipOnly) }
                }
                // The check-in screen gets two entry points: MembershipOnly for the membership
                // guide and TrafficOnly for the traffic guide.
                val trafficGuideAction = remember(onNavigateToMembershipGuide) {
                    { onNavigateToMembershipGuide(MembershipPresentationMode.TrafficOnly) }
                }
                CheckInNavigator(
                    membershipGuideAction,
                    trafficGuideAction,
                )
            }
            ProfileOverlaySection.Orders -> MembershipNavigator(
                presentationMode = MembershipPresentationMode.Full,
                initialTab = MembershipEntryTab.Wallet,
                walletInitialSubTab = MembershipWalletSubTab.Orders,
                qrPaymentRequests = QrPaymentBridge.requests,
            )
            // Logging out from account settings is reported through onLogout.
            ProfileOverlaySection.Account -> AccountSettingsNavigator(
                onNavigateBindPhone = onNavigateBindPhone,
                onLogout = onLogout,
            )
            ProfileOverlaySection.Identity -> IdentityVerificationNavigator(
                onNavigateBindPhone = onNavigateBindPhone,
            )
            ProfileOverlaySection.Passkey -> PasskeyNavigator()
            ProfileOverlaySection.Devices -> DevicesNavigator()
            ProfileOverlaySection.ProfileHome -> ProfileHomeSettingsNavigator(onNavigateToUserProfile)
            ProfileOverlaySection.SharePrefs -> SharePreferencesNavigator()
            ProfileOverlaySection.Storage -> ClearCacheNavigator()
            ProfileOverlaySection.Appearance -> {
                val controller = LocalAppThemeController.current
                val initialMode = rememberInitialThemeMode()
                // Seeded once from initialMode and not keyed, so a later change of the stored mode
                // does not reset it. The picker reads this local value rather than the controller.
                var currentMode by remember { mutableStateOf(initialMode) }
                // Rebuilt only when the controller changes. The captured currentMode is a state
                // delegate, so writes still reach the current value.
                val onModeChange = remember(controller) {
                    { mode: AppThemeMode ->
                        currentMode = mode
                        // The local mode is updated first, so the picker still shows the choice
                        // when no theme controller is provided.
                        controller?.mode = mode
                        // controller?.setMode yields a nullable result, so an explicit Unit keeps
                        // the lambda typed as (AppThemeMode) -> Unit.
                        Unit
                    }
                }
                PreferencesNavigator(
                    themeMode = currentMode,
                    onThemeModeChange = onModeChange,
                )
            }
            ProfileOverlaySection.About -> AboutNavigator()
            ProfileOverlaySection.WalletRecharge -> MembershipNavigator(
                presentationMode = MembershipPresentationMode.Full,
                initialTab = MembershipEntryTab.Wallet,
                walletInitialSubTab = MembershipWalletSubTab.Overview,
                qrPaymentRequests = QrPaymentBridge.requests,
            )
            ProfileOverlaySection.WalletConsumption -> MembershipNavigator(
                presentationMode = MembershipPresentationMode.Full,
                initialTab = MembershipEntryTab.Wallet,
                walletInitialSubTab = MembershipWalletSubTab.ConsumeLogs,
                qrPaymentRequests = QrPaymentBridge.requests,
            )
            // Renders exactly like MembershipTraffic; only the section value differs.
            ProfileOverlaySection.WalletTraffic -> MembershipNavigator(
                presentationMode = MembershipPresentationMode.Full,
                initialTab = MembershipEntryTab.Traffic,
                qrPaymentRequests = QrPaymentBridge.requests,
            )
            ProfileOverlaySection.MyShares -> ShareNavigator(
                onNavigateToFiles = onNavigateToFiles,
                onNavigateToOpenedShare = onNavigateToOpenedShare,
            )
        }
    }
}

/**
 * Several sections share a title: Orders, WalletRecharge and WalletConsumption all use
 * my_fish_snacks, and MembershipTraffic and WalletTraffic both use membership_tab_traffic.
 */
@Composable
fun profileOverlaySectionTitle(section: ProfileOverlaySection): String = when (section) {
    ProfileOverlaySection.Membership -> stringResource(Res.string.membership_center)
    ProfileOverlaySection.MembershipTraffic -> stringResource(Res.string.membership_tab_traffic)
    ProfileOverlaySection.AccountTask -> stringResource(Res.string.account_task_center)
    ProfileOverlaySection.CheckIn -> stringResource(Res.string.daily_checkin)
    ProfileOverlaySection.Orders -> stringResource(Res.string.my_fish_snacks)
    ProfileOverlaySection.Account -> stringResource(Res.string.account_settings)
    ProfileOverlaySection.Identity -> stringResource(Res.string.identity_verification)
    ProfileOverlaySection.Passkey -> stringResource(Res.string.passkey)
    ProfileOverlaySection.Devices -> stringResource(Res.string.login_devices)
    ProfileOverlaySection.ProfileHome -> stringResource(Res.string.profile_home_settings)
    ProfileOverlaySection.SharePrefs -> stringResource(Res.string.share_preferences)
    ProfileOverlaySection.Storage -> stringResource(Res.string.clear_cache)
    ProfileOverlaySection.Appearance -> stringResource(Res.string.app_preferences)
    ProfileOverlaySection.About -> stringResource(Res.string.about)
    ProfileOverlaySection.WalletRecharge -> stringResource(Res.string.my_fish_snacks)
    ProfileOverlaySection.WalletConsumption -> stringResource(Res.string.my_fish_snacks)
    ProfileOverlaySection.WalletTraffic -> stringResource(Res.string.membership_tab_traffic)
    ProfileOverlaySection.MyShares -> stringResource(Res.string.my_shares)
}

/**
 * Accepts only an exact, case-sensitive constant name; valueOf throws for anything else, including
 * an empty string, and runCatching turns that into null instead of crashing.
 */
fun profileOverlaySectionFromArg(value: String): ProfileOverlaySection? = runCatching {
    ProfileOverlaySection.valueOf(value)
}.getOrNull()
