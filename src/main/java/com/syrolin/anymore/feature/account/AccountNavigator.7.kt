package com.syrolin.anymore.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.feature_about_enter
import anymore.feature_account.generated.resources.feature_coming_soon
import anymore.feature_account.generated.resources.feature_membership_coupons
import anymore.feature_account.generated.resources.feature_membership_vip
import anymore.feature_account.generated.resources.feature_membership_wallet
import anymore.feature_account.generated.resources.feature_orders
import anymore.feature_account.generated.resources.feature_preferences_enter
import anymore.feature_account.generated.resources.feature_share_prefs
import anymore.feature_account.generated.resources.feature_storage
import com.syrolin.anymore.feature.vip.MembershipEntryTab
import com.syrolin.anymore.feature.vip.MembershipNavigator
import com.syrolin.anymore.feature.vip.PlatformMembershipNavigator
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Shared screen for routes without a real page: the given title above a secondary-colored "coming
 * soon" line.
 */
@Composable
internal fun FeaturePlaceholderScreen(title: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppSpacing.lg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(text = title, style = AppTheme.typography.headlineSmall)
        // Padding on an empty Spacer makes a small-spacing vertical gap between the two texts.
        Spacer(Modifier.padding(top = AppSpacing.sm))
        AppText(
            text = stringResource(Res.string.feature_coming_soon),
            color = AppTheme.colors.text.secondary,
        )
    }
}

// ── 2 级详情路由注册（轻量透传 callback） ──

private fun NavGraphBuilder.accountDetailRoutes(
    navController: NavHostController,
    routePresentationModes: Map<String, MembershipPresentationMode> = emptyMap(),
    onNavigateToMembershipGuide: (MembershipPresentationMode) -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
    onSendMessage: (String, String, String) -> Unit = { _, _, _ -> },
    onNavigateToFiles: () -> Unit = {},
    onNavigateToOpenedShare: (String, String, Boolean) -> Unit = { _, _, _ -> },
    bindPhoneOnSuccess: BindPhoneSuccessHolder? = null,
    onLogout: () -> Unit = {},
) {
    // Every callback parameter defaults to a no-op. A caller that passes nothing gets routes whose
    // outward navigation does nothing.
    composable("account/membership") {
        // The mode is looked up by this route's own string. With the default empty map, every
        // route gets whatever the lookup returns for a missing key.
        val presentationMode = membershipPresentationForRoute("account/membership", routePresentationModes)
        // Only Full mode switches to the platform navigator. Every other mode uses the shared
        // navigator opened on the Membership tab.
        if (presentationMode == MembershipPresentationMode.Full) {
            PlatformMembershipNavigator(presentationMode)
        } else {
            MembershipNavigator(presentationMode, MembershipEntryTab.Membership)
        }
    }
    composable("account/membership/vip") {
        FeaturePlaceholderScreen(title = stringResource(Res.string.feature_membership_vip))
    }
    // Traffic has its own lookup key, so it can be configured apart from the main membership
    // route. It always uses the shared navigator, even when the mode is Full.
    composable("account/membership/traffic") {
        MembershipNavigator(
            presentationMode = membershipPresentationForRoute("account/membership/traffic", routePresentationModes),
            initialTab = MembershipEntryTab.Traffic,
        )
    }
    composable("account/membership/coupons") {
        FeaturePlaceholderScreen(title = stringResource(Res.string.feature_membership_coupons))
    }
    composable("account/membership/wallet") {
        FeaturePlaceholderScreen(title = stringResource(Res.string.feature_membership_wallet))
    }
    composable("account/checkin") {
        CheckinNavigator(onNavigateToMembership = onNavigateToMembershipGuide)
    }
    composable("account/task-center") {
        // Upgrade goes to membership with popUpTo the task center, not inclusive. Entries above
        // the task center are cleared and it stays beneath membership. This lambda is not
        // remembered, so it is rebuilt on each recomposition.
        TaskCenterNavigator(
            onNavigateToCheckin = remember(navController) { { navController.navigate(AccountRoutes.CHECKIN) {} } },
            onNavigateToBindPhone = remember(navController) {
                { navController.navigate(AccountRoutes.TASK_CENTER_BIND_PHONE) {} }
            },
            onNavigateToUpgrade = {
                navController.navigate(AccountRoutes.MEMBERSHIP) { popUpTo(AccountRoutes.TASK_CENTER) {} }
            },
        )
    }
    // 我的账号 · 任务中心"绑定手机"绑定流。
    composable("account/task-center/bind-phone") {
        // When a holder is supplied it handles bind-phone success. Otherwise success pops back to
        // the task center without removing it, so the task center is on top again. The remember
        // keyed on navController keeps the lambda stable across recompositions.
        SolarPlexusBindingNavigator(
            on = {},
            onBack = remember(navController) { { navController.popBackStack() } },
            onSuccess = bindPhoneOnSuccess ?: remember(navController) {
                { navController.popBackStack(AccountRoutes.TASK_CENTER, false) }
            },
        )
    }
    composable("account/myshares") {
        MySharesRoute(
            onNavigateToDrive = onNavigateToFiles,
            onOpenShare = onNavigateToOpenedShare,
        )
    }
    composable("account/orders") {
        FeaturePlaceholderScreen(title = stringResource(Res.string.feature_orders))
    }
    // The same success holder is forwarded here, so binding from settings and from the task center
    // ends the same way when one is supplied.
    composable("account/settings") {
        AccountSettingsNavigator(
            onNavigateToChangePassword = remember(navController) { { navController.navigate(AccountRoutes.SETTINGS_CHANGE_PASSWORD) {} } },
            onNavigateToChangeLoginPassword = remember(navController) { { navController.navigate(AccountRoutes.SETTINGS_CHANGE_LOGIN_PASSWORD) {} } },
            onNavigateToChangeSecondPassword = remember(navController) { { navController.navigate(AccountRoutes.SETTINGS_CHANGE_SECOND_PASSWORD) {} } },
            onLogout = onLogout,
            onNavigateToVipHistory = remember(navController) { { navController.navigate(AccountRoutes.SETTINGS_VIP_HISTORY) {} } },
            onNavigateToBindPhone = remember(navController) {
                { navController.navigate(AccountRoutes.TASK_CENTER_BIND_PHONE) {} }
            },
            bindPhoneOnSuccess = bindPhoneOnSuccess,
            on = {},
        )
    }
    composable("account/identity") {
        IdentityNavigator(
            onBackToSettings = remember(navController) { { navController.popBackStack() } },
            onNavigateToDevices = remember(navController) { { navController.navigate(AccountRoutes.IDENTITY_DEVICES) {} } },
            onNavigateToPasskey = remember(navController) { { navController.navigate(AccountRoutes.IDENTITY_PASSKEY) {} } },
            onNavigateToPassword = remember(navController) { { navController.navigate(AccountRoutes.SETTINGS_CHANGE_LOGIN_PASSWORD) {} } },
            onNavigateToSecondPassword = remember(navController) { { navController.navigate(AccountRoutes.SETTINGS_CHANGE_SECOND_PASSWORD) {} } },
            onNavigateToBindPhone = remember(navController) { { navController.navigate(AccountRoutes.TASK_CENTER_BIND_PHONE) {} } },
            on = {},
        )
    }
    composable("account/passkey") {
        IdentityPasskeyNavigator(on = {})
    }
    composable("account/devices") {
        IdentityDevicesNavigator(on = {})
    }
    composable("account/profile-home") {
        ProfileHomeNavigator(
            onNavigateToUserProfile = onNavigateToUserProfile,
        )
    }
    composable("account/share-prefs") {
        FeaturePlaceholderScreen(title = stringResource(Res.string.feature_share_prefs))
    }
    composable("account/storage") {
        FeaturePlaceholderScreen(title = stringResource(Res.string.feature_storage))
    }
    composable("account/about") {
        FeaturePlaceholderScreen(title = stringResource(Res.string.feature_about_enter))
    }
    composable("account/preferences") {
        FeaturePlaceholderScreen(title = stringResource(Res.string.feature_preferences_enter))
    }
    // 关系列表：每种各一条独立详情路由。
    composable("account/relations/0") {
        // Both relation routes pass identical arguments to the same route.
        RelationListRoute(
            onNavigateToProfile = onNavigateToUserProfile,
            onSendMessage = onSendMessage,
        )
    }
    composable("account/relations/1") {
        RelationListRoute(
            onNavigateToProfile = onNavigateToUserProfile,
            onSendMessage = onSendMessage,
        )
    }
    composable("account/wallet/recharge") {
        WalletRechargeNavigator()
    }
    composable("account/wallet/consumption") {
        WalletConsumptionNavigator()
    }
    composable("account/wallet/traffic") {
        WalletTrafficNavigator()
    }
}
