/*
 * Lists the mobile main tabs. Each constant pairs a MobileMainTab value with its label and two
 * icon drawables, a filled and an outline variant, so a bottom bar can pick one per tab.
 */
package com.syrolin.anymore.feature.main

import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.tab_files
import anymore.feature_main.generated.resources.tab_home
import anymore.feature_main.generated.resources.tab_me
import anymore.feature_main.generated.resources.tab_messages
import anymore.feature_main.generated.resources.tab_transfer
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.ui.icon.AppIcons
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * iconFilledRes comes from the matching AppIcons.MobileTab function called with true, and
 * iconOutlineRes from the same function called with false. Both are fixed when the enum loads.
 */
internal enum class MobileTab(
    val mainTab: MobileMainTab,
    val labelRes: StringResource,
    val iconFilledRes: DrawableResource,
    val iconOutlineRes: DrawableResource,
) {
    /**
     * Declaration order is Home, Files, Messages, Transfer, Me, and it sets entries and ordinal.
     * Unlike DesktopTab, this enum has Me in place of Shares.
     */
    Home(
        MobileMainTab.Home,
        Res.string.tab_home,
        AppIcons.MobileTab.home(true),
        AppIcons.MobileTab.home(false),
    ),
    Files(
        MobileMainTab.Files,
        Res.string.tab_files,
        AppIcons.MobileTab.files(true),
        AppIcons.MobileTab.files(false),
    ),
    Messages(
        MobileMainTab.Messages,
        Res.string.tab_messages,
        AppIcons.MobileTab.messages(true),
        AppIcons.MobileTab.messages(false),
    ),
    Transfer(
        MobileMainTab.Transfer,
        Res.string.tab_transfer,
        AppIcons.MobileTab.transfer(true),
        AppIcons.MobileTab.transfer(false),
    ),
    Me(
        MobileMainTab.Me,
        Res.string.tab_me,
        AppIcons.MobileTab.me(true),
        AppIcons.MobileTab.me(false),
    ),
}
