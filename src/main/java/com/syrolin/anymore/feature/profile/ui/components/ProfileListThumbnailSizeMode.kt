/*
 * Enumerates two thumbnail size modes, TwoNameLines and ThreeLinesPlusPadding.
 */
package com.syrolin.anymore.feature.profile.ui.components

enum class ProfileListThumbnailSizeMode {
    TwoNameLines,
    ThreeLinesPlusPadding,
}
