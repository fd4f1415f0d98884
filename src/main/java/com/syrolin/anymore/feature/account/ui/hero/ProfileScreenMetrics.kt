package com.syrolin.anymore.feature.account.ui.hero

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppRootTitleAreaHeight
import com.syrolin.anymore.ui.theme.AppSpacing

internal object ProfileScreenMetrics {
    const val mascotLottiePath = "files/profile-card-wink.json"
    /** Lottie composition aspect (`w` / `h`). */
    val mascotLottieAspect = 1f
    /**
     * Playback stops at 95% of the composition rather than its final frame.
     */
    const val mascotLottieEndProgress = 0.95f

    /** Vertical overlap between the mascot and the card. */
    val mascotCardOverlap = 6.dp

    /** Fixed gap between the mascot and card's trailing edge. */
    val mascotTrailingInset = AppSpacing.sm

    /** Reserved row width at the trailing edge for the mascot. */
    val mascotRowTrailingReserve = 92.dp

    val groupHorizontalInset = 20.dp

    /**
     * The card sits below the title, which is taken as centred in the title area with an estimated
     * 34dp height.
     */
    val profileCardTopOffset: Dp
        get() {
            val titleHeightEstimate = 34.dp
            // For example, a 56dp title area gives (56 - 34) / 2 = 11dp.
            val titleTopPad = (AppRootTitleAreaHeight.dp - titleHeightEstimate) / 2f
            return titleTopPad + titleHeightEstimate + AppSpacing.md
        }

    val cardPaddingExpanded = AppSpacing.md
    val cardPaddingCollapsed = AppSpacing.sm
    val cardSectionSpacing = 10.dp
    val mascotExpandedHeight = 140.dp
    val mascotCollapsedHeight = 102.dp
    val mascotBottomOverhang = 2.dp
    val cardBottomGap = AppSpacing.lg
    val collapsedCardTopOffset = AppSpacing.sm
    val avatarExpandedSize = 56.dp
    val avatarCollapsedSize = 40.dp
}
