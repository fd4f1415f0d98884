package com.syrolin.anymore.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.about
import anymore.feature_account.generated.resources.account_bind_phone
import anymore.feature_account.generated.resources.account_settings
import anymore.feature_account.generated.resources.account_task_center
import anymore.feature_account.generated.resources.app_preferences
import anymore.feature_account.generated.resources.clear_cache
import anymore.feature_account.generated.resources.daily_checkin
import anymore.feature_account.generated.resources.identity_verification
import anymore.feature_account.generated.resources.login_devices
import anymore.feature_account.generated.resources.membership_center
import anymore.feature_account.generated.resources.membership_tab_traffic
import anymore.feature_account.generated.resources.my_fish_snacks
import anymore.feature_account.generated.resources.my_shares
import anymore.feature_account.generated.resources.passkey
import anymore.feature_account.generated.resources.profile_home_settings
import anymore.feature_account.generated.resources.relations_title
import anymore.feature_account.generated.resources.share_preferences
import com.syrolin.anymore.feature.account.ui.ProfileSectionSpec
import com.syrolin.anymore.feature.account.ui.ProfileServiceRow
import com.syrolin.anymore.feature.account.ui.accounttask.AccountTaskPendingCapsule
import com.syrolin.anymore.feature.account.ui.bindphone.BindPhoneNavigator
import com.syrolin.anymore.ui.component.AppMenuIconLeading
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.LocalParentTopBarController
import org.jetbrains.compose.resources.stringResource

private fun profileRootScreenMenuRoute(onNavigate: (String) -> Unit, row: ProfileServiceRow) {
  // The cast is unchecked, so a row that is not ProfileServiceRow.Menu throws ClassCastException
  // here; callers must pass only Menu rows.
  val spec = (row as ProfileServiceRow.Menu).spec
  onNavigate(spec.route)
}

/**
 * Unlike the menu variant, this takes the spec directly, so no row type is required.
 */
private fun profileRootScreenSectionRoute(onNavigate: (String) -> Unit, spec: ProfileSectionSpec) {
  onNavigate(spec.route)
}

@Composable
private fun ProfileMenuItem(
  spec: ProfileSectionSpec,
  onClick: () -> Unit,
) {
  AppSettingsRow(
    title = spec.title,
    onClick = onClick,
    leading = {
      AppMenuIconLeading(iconRes = spec.iconRes, style = spec.menuIconStyle)
    },
    trailing = {
      if (spec.showPendingLabel) {
        AccountTaskPendingCapsule()
      }
    },
  )
}

/**
 * Routes must match exactly, and several map to one title, e.g. all four wallet/order routes show
 * the fish-snacks title. A null route or any unlisted one, including relations ids other than 0
 * and 1, yields an empty title.
 */
@Composable
private fun detailTitleForRoute(route: String?): String = when (route) {
  "account/relations/0", "account/relations/1" -> stringResource(Res.string.relations_title)
  "account/wallet/recharge", "account/membership/wallet", "account/orders", "account/wallet/consumption" -> stringResource(Res.string.my_fish_snacks)
  "account/checkin" -> stringResource(Res.string.daily_checkin)
  "account/task-center" -> stringResource(Res.string.account_task_center)
  "account/task-center/bind-phone" -> stringResource(Res.string.account_bind_phone)
  "account/membership", "account/membership/vip", "account/membership/traffic", "account/membership/coupons" -> stringResource(Res.string.membership_center)
  "account/wallet/traffic" -> stringResource(Res.string.membership_tab_traffic)
  "account/myshares" -> stringResource(Res.string.my_shares)
  "account/identity" -> stringResource(Res.string.identity_verification)
  "account/preferences" -> stringResource(Res.string.app_preferences)
  "account/share-prefs" -> stringResource(Res.string.share_preferences)
  "account/passkey" -> stringResource(Res.string.passkey)
  "account/profile-home" -> stringResource(Res.string.profile_home_settings)
  "account/devices" -> stringResource(Res.string.login_devices)
  "account/settings" -> stringResource(Res.string.account_settings)
  "account/storage" -> stringResource(Res.string.clear_cache)
  "account/about" -> stringResource(Res.string.about)
  else -> ""
}

@Composable
private fun TaskBindPhonePage(
  onBack: () -> Unit,
  onBindSuccess: () -> Unit,
) {
  val parentTopBar = LocalParentTopBarController.current
  // With a parent top bar present, no own bar is drawn here, so onBack is not used in this branch
  // and back handling stays with the parent. Drawing AppTopBar here too would stack two bars.
  if (parentTopBar != null) {
    BindPhoneNavigator(onBindSuccess = onBindSuccess)
  } else {
    // No parent top bar available: show an own top bar above the content.
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // onBack is wired only to this bar; success still goes through onBindSuccess in both
      // branches.
      AppTopBar(title = stringResource(Res.string.account_bind_phone), onBack = onBack)
      BindPhoneNavigator(onBindSuccess = onBindSuccess)
    }
  }
}
