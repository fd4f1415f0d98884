/*
 * Maps each ProfileTheme to its generated banner drawable. The when has no else branch, so adding
 * a theme to ProfileTheme stops the build until a branch is added here, just as it does for
 * aspectHeight in ProfileLayout.
 */
package com.syrolin.anymore.feature.profile.ui

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.profile_theme_autumn_banner
import anymore.feature_profile.generated.resources.profile_theme_spring_banner
import anymore.feature_profile.generated.resources.profile_theme_summer_banner
import anymore.feature_profile.generated.resources.profile_theme_winter_banner

import com.syrolin.anymore.service.user.domain.ProfileTheme

import org.jetbrains.compose.resources.DrawableResource

internal fun ProfileTheme.bannerResource(): DrawableResource = when (this) {
    ProfileTheme.Spring -> Res.drawable.profile_theme_spring_banner
    ProfileTheme.Summer -> Res.drawable.profile_theme_summer_banner
    ProfileTheme.Autumn -> Res.drawable.profile_theme_autumn_banner
    ProfileTheme.Winter -> Res.drawable.profile_theme_winter_banner
}
