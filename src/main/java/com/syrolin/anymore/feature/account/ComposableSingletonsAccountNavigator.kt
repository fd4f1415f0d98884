/*
 * Keeps one reusable composable lambda for each account screen entry, so the same instances are
 * handed out instead of being rebuilt on each composition. The header lambda takes no arguments.
 * Every destination lambda receives an AnimatedContentScope and a NavBackStackEntry, ignores both,
 * and shows one screen. Most destinations open MembershipNavigator in Full mode, and they differ
 * only in entry tab, wallet sub-tab and page flag. The theme preferences lambda is the only one
 * that holds state: it seeds a local mode and sends each change both to that state and to the app
 * theme controller.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.syrolin.anymore.feature.account.ui.hero.ProfileSidebarHeader
import com.syrolin.anymore.feature.passkey.PasskeyNavigator
import com.syrolin.anymore.feature.profile.SharePreferencesNavigator
import com.syrolin.anymore.feature.settings.AboutNavigator
import com.syrolin.anymore.feature.settings.ClearCacheNavigator
import com.syrolin.anymore.feature.settings.PreferencesNavigator
import com.syrolin.anymore.feature.settings.rememberInitialThemeMode
import com.syrolin.anymore.feature.vip.MembershipEntryTab
import com.syrolin.anymore.feature.vip.MembershipNavigator
import com.syrolin.anymore.feature.vip.MembershipWalletSubTab
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.anymore.ui.theme.LocalAppThemeController

// Keyed composable lambdas for the account navigator's sidebar header and destinations.
internal object `ComposableSingletons$AccountNavigatorKt` {

/**
 * Having no parameters, this lambda is cast to Function2 of Composer and Int, while the
 * destination lambdas below carry Composer and Int after their two visible parameters.
 */
internal val `lambda$_621152372` = composableLambdaInstance(
	key = -621152372,
	tracked = false
) @Composable {
	ProfileSidebarHeader(modifier = Modifier.padding(top = AppSpacing.base))
} as Function2<Composer, Int, Unit>

/**
 * This is the only membership entry that passes opensMembershipPage = true, and it also leaves
 * tabId unset.
 */
internal val `lambda$_1001111169` = composableLambdaInstance(
	key = -1001111169,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	MembershipNavigator(mode = MembershipPresentationMode.Full, entryTab = MembershipEntryTab.Membership, opensMembershipPage = true)
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

/**
 * The wallet entries differ only in tabId: Coupons here, then none, Orders, Overview and
 * ConsumeLogs further down.
 */
internal val `lambda$1531030401` = composableLambdaInstance(
	key = 1531030401,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	MembershipNavigator(mode = MembershipPresentationMode.Full, entryTab = MembershipEntryTab.Wallet, tabId = MembershipWalletSubTab.Coupons)
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

/**
 * No tabId is passed, so the sub-tab is whatever MembershipNavigator does when it is omitted.
 */
internal val `lambda$_1497866110` = composableLambdaInstance(
	key = -1497866110,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	MembershipNavigator(mode = MembershipPresentationMode.Full, entryTab = MembershipEntryTab.Wallet)
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

internal val `lambda$537520519` = composableLambdaInstance(
	key = 537520519,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	MembershipNavigator(mode = MembershipPresentationMode.Full, entryTab = MembershipEntryTab.Wallet, tabId = MembershipWalletSubTab.Orders)
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

internal val `lambda$_924332171` = composableLambdaInstance(
	key = -924332171,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	PasskeyNavigator()
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

internal val `lambda$341738614` = composableLambdaInstance(
	key = 341738614,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	DevicesNavigator()
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

internal val `lambda$_1421087112` = composableLambdaInstance(
	key = -1421087112,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	SharePreferencesNavigator()
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

internal val `lambda$_155016327` = composableLambdaInstance(
	key = -155016327,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	ClearCacheNavigator()
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

internal val `lambda$1111054458` = composableLambdaInstance(
	key = 1111054458,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	AboutNavigator()
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

internal val `lambda$_1917842053` = composableLambdaInstance(
	key = -1917842053,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	val themeController = LocalAppThemeController.current
	// The starting selection is read from rememberInitialThemeMode on every composition, but it is
	// only used to seed the state below.
	val initialMode = rememberInitialThemeMode()
	// remember has no keys, so modeState keeps its first seed while this lambda stays in
	// composition; a later different initialMode does not reset it.
	val modeState = remember {
		mutableStateOf(initialMode)
	}
	
	// This state is read during composition, so a change made through onThemeModeChange recomposes
	// here and passes the new selection down.
	val selectedThemeMode = modeState.value
	
	// The callback is keyed only on themeController, so it is rebuilt only when a different
	// controller is provided; modeState is the same object on every recomposition and needs no
	// key.
	val onThemeModeChange = remember(
		themeController,
	) {
		{ mode: AppThemeMode ->
			modeState.value = mode
			// If no controller is provided, choosing a mode still updates the local selection, but
			// nothing outside this lambda is told.
			themeController?.setMode(mode)
			// The explicit Unit makes the callback's return type Unit, whatever the safe call
			// before it yields.
			Unit
		}
	}
	
	PreferencesNavigator(
		selectedMode = selectedThemeMode,
		onModeChange = onThemeModeChange,
	)
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

internal val `lambda$_1596914285` = composableLambdaInstance(
	key = -1596914285,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	MembershipNavigator(mode = MembershipPresentationMode.Full, entryTab = MembershipEntryTab.Wallet, tabId = MembershipWalletSubTab.Overview)
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

/**
 * Same Full wallet entry as the others, opened on the ConsumeLogs sub-tab.
 */
internal val `lambda$_330843500` = composableLambdaInstance(
	key = -330843500,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	MembershipNavigator(mode = MembershipPresentationMode.Full, entryTab = MembershipEntryTab.Wallet, tabId = MembershipWalletSubTab.ConsumeLogs)
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

/**
 * Opens on the Traffic entry tab with no wallet sub-tab.
 */
internal val `lambda$935227285` = composableLambdaInstance(
	key = 935227285,
	tracked = false
) @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry ->
	MembershipNavigator(mode = MembershipPresentationMode.Full, entryTab = MembershipEntryTab.Traffic)
} as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

}
