package com.syrolin.anymore.feature.account.ui

import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.ui.theme.AppMenuIconStyle

import org.jetbrains.compose.resources.DrawableResource

/**
 * A null section still yields a menu row, since route, title and icon are always required.
 */
data class ProfileSectionSpec(
    val section: ProfileOverlaySection?,
    /** Detail route, e.g. [AccountRoute.Account]. */
    val route: String,
    val title: String,
    val iconRes: DrawableResource,
    val menuIconStyle: AppMenuIconStyle = AppMenuIconStyle.About,
    /** Whether the menu row shows a pending label. */
    val showPendingLabel: Boolean = false
)
