/*
 * Lists the desktop main tabs. Each constant pairs a DesktopMainTab value with its label string
 * and icon drawable, so a tab bar can be built by iterating the entries.
 */
package com.syrolin.anymore.feature.main

import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.tab_files
import anymore.feature_main.generated.resources.tab_home
import anymore.feature_main.generated.resources.tab_messages
import anymore.feature_main.generated.resources.tab_shares
import anymore.feature_main.generated.resources.tab_transfer
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.ui.icon.AppIcons
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * Declaration order is Home, Files, Shares, Messages, Transfer, and it sets both entries and
 * ordinal. Reordering the constants changes the order of anything built from entries.
 */
internal enum class DesktopTab(
    val mainTab: DesktopMainTab,
    val labelRes: StringResource,
    val iconRes: DrawableResource,
) {
    Home(DesktopMainTab.Home, Res.string.tab_home, AppIcons.Desktop.tabHome),
    Files(DesktopMainTab.Files, Res.string.tab_files, AppIcons.Desktop.tabFiles),
    Shares(DesktopMainTab.Shares, Res.string.tab_shares, AppIcons.Desktop.tabShares),
    Messages(DesktopMainTab.Messages, Res.string.tab_messages, AppIcons.Desktop.tabMessages),
    Transfer(DesktopMainTab.Transfer, Res.string.tab_transfer, AppIcons.Desktop.tabTransfer),
}
