package com.syrolin.anymore.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.about
import anymore.feature_account.generated.resources.account_settings
import anymore.feature_account.generated.resources.account_task_center
import anymore.feature_account.generated.resources.app_preferences
import anymore.feature_account.generated.resources.clear_cache
import anymore.feature_account.generated.resources.daily_checkin
import anymore.feature_account.generated.resources.identity_verification
import anymore.feature_account.generated.resources.login_devices
import anymore.feature_account.generated.resources.logout
import anymore.feature_account.generated.resources.membership_center
import anymore.feature_account.generated.resources.membership_tab_traffic
import anymore.feature_account.generated.resources.my_fish_snacks
import anymore.feature_account.generated.resources.my_shares
import anymore.feature_account.generated.resources.passkey
import anymore.feature_account.generated.resources.profile_home_settings
import anymore.feature_account.generated.resources.section_account
import anymore.feature_account.generated.resources.section_more
import anymore.feature_account.generated.resources.section_service
import anymore.feature_account.generated.resources.share_preferences
import com.syrolin.anymore.feature.account.ui.AccountRoute
import com.syrolin.anymore.feature.account.ui.AdProfileMenuRow
import com.syrolin.anymore.feature.account.ui.ProfileServiceRow
import com.syrolin.anymore.feature.account.ui.accountTaskSectionSpec
import com.syrolin.anymore.feature.account.ui.hero.ProfileHeroHeader
import com.syrolin.anymore.feature.account.ui.insertAccountTaskAfterCheckIn
import com.syrolin.anymore.feature.account.ui.rememberMobileProfileMenuGroups
import com.syrolin.anymore.feature.account.ui.rememberProfileServiceRows
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppSectionHeader
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppTabMeshGradientBackground
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.theme.AppSpacing
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import org.jetbrains.compose.resources.stringResource

/**
 * Profile tab root. It draws a mesh background, a hero header that reacts to scroll, the menu
 * sections and a logout button, all in one vertical scroll.
 */
@Composable
private fun ProfileRootScreen(
  onNavigate: (String) -> Unit,
  onLogout: () -> Unit,
  showAccountTask: Boolean,
  accountTaskShowPending: Boolean,
) {
  val menuGroups =
    rememberMobileProfileMenuGroups(
      membershipTitle = stringResource(Res.string.membership_center),
      checkInMenuTitle = stringResource(Res.string.daily_checkin),
      mySharesMenuTitle = stringResource(Res.string.my_shares),
      membershipTab = stringResource(Res.string.membership_tab_traffic),
      myFishSnacksMenuTitle = stringResource(Res.string.my_fish_snacks),
      accountSettingsMenuTitle = stringResource(Res.string.account_settings),
      identityVerificationTitle = stringResource(Res.string.identity_verification),
      passkeyTitle = stringResource(Res.string.passkey),
      loginDevicesTitle = stringResource(Res.string.login_devices),
      profileHomeSettingsTitle = stringResource(Res.string.profile_home_settings),
      sharePreferencesTitle = stringResource(Res.string.share_preferences),
      clearCacheTitle = stringResource(Res.string.clear_cache),
      aboutTitle = stringResource(Res.string.about),
      appPreferencesTitle = stringResource(Res.string.app_preferences),
      sectionService = stringResource(Res.string.section_service),
      sectionAccount = stringResource(Res.string.section_account),
      sectionMore = stringResource(Res.string.section_more),
    )
  // Null when the task entry is hidden, so the task-center string is only looked up when it is
  // needed.
  val accountTaskSpec =
    if (showAccountTask) {
      accountTaskSectionSpec(
        accountTaskCenter = stringResource(Res.string.account_task_center),
        showPending = accountTaskShowPending,
      )
    } else {
      null
    }
  val heroDensity = LocalDensity.current
  val profileRootScrollState = rememberScrollState()
  val heroHazeState = rememberHazeState()
  // The status-bar inset is converted to pixels with the current density so it uses the same unit
  // as scrollYPx. For example, 24dp at density 2.75 gives 66px.
  val statusBarTopPx = with(heroDensity) { WindowInsets.statusBars.asPaddingValues().calculateTopPadding().toPx() }
  Box(modifier = Modifier.fillMaxSize()) {
    // The background and the menu column both feed the same haze state, so the hero header can
    // blur what scrolls under it. zIndex 0 puts the background beneath the menu layer at 1.
    AppTabMeshGradientBackground(modifier = Modifier.hazeSource(heroHazeState, zIndex = 0f))
    Column(
      modifier = Modifier.fillMaxSize().verticalScroll(profileRootScrollState),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The scroll value is read during composition, so this column scope recomposes on every
      // scroll offset change.
      val scrollY = profileRootScrollState.value.toFloat()
      ProfileHeroHeader(
        scrollYPx = scrollY,
        statusBarTopInsetPx = statusBarTopPx,
        hazeState = heroHazeState,
        onPassportClick = { onNavigate("account/membership") },
        onFollowingClick = { onNavigate(AccountRoute.relationsRoute(0)) },
        onFollowerClick = { onNavigate(AccountRoute.relationsRoute(1)) },
      )
      val overlay = LocalAppBottomOverlayPadding.current
      Column(
        modifier =
          Modifier
            .fillMaxWidth()
            .hazeSource(heroHazeState, zIndex = 1f)
            .padding(horizontal = 20.dp)
            .padding(bottom = AppSpacing.xl + overlay),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        menuGroups.forEach { (sectionTitle, menuItems) ->
          AppSectionHeader(
            title = sectionTitle,
            modifier = Modifier.padding(vertical = AppSpacing.sm),
          )
          // The service section is recognised by its localized title, the same string passed as
          // sectionService above. Any section whose title matches would get the service layout.
          val isServiceBlock = sectionTitle == stringResource(Res.string.section_service)
          AppSettingsSectionCard {
            if (isServiceBlock) {
              // Only the service block mixes ad rows into its items and adds the account task
              // after check-in. The other sections render their specs directly.
              val adRows = rememberProfileServiceRows(menuItems)
              val profileServiceRows = insertAccountTaskAfterCheckIn(adRows, accountTaskSpec)
              profileServiceRows.forEachIndexed { index, row ->
                when (row) {
                  is ProfileServiceRow.Menu -> {
                    val spec = row.spec
                    ProfileMenuItem(
                      spec = spec,
                      onClick = remember(onNavigate, row) { { onNavigate(spec.route) } },
                    )
                  }
                  is ProfileServiceRow.Ad -> AdProfileMenuRow(item = row.item)
                }
                // Dividers go only between rows, never after the last one. An empty list draws no
                // rows and no dividers.
                if (index < profileServiceRows.lastIndex) {
                  AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.base))
                }
              }
            } else {
              menuItems.forEachIndexed { itemIndex, spec ->
                ProfileMenuItem(
                  spec = spec,
                  onClick = remember(onNavigate, spec) { { onNavigate(spec.route) } },
                )
                if (itemIndex < menuItems.lastIndex) {
                  AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.base))
                }
              }
            }
          }
        }

        AppButton(
          text = stringResource(Res.string.logout),
          onClick = onLogout,
          modifier = Modifier.fillMaxWidth().padding(vertical = AppSpacing.base),
          style = AppButtonStyle.Destructive,
          size = AppButtonSize.Large,
        )
        // This adds extra trailing space below the logout button, on top of the column's bottom
        // padding.
        Spacer(modifier = Modifier.padding(bottom = AppSpacing.base))
      }
    }
  }
}
