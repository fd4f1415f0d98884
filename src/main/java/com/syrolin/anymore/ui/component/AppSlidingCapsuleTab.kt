/*
 * Draws a row of equal-width option slots with a capsule highlight that slides behind the chosen
 * one. The chosen option's position in the list is animated as a float, and the highlight's
 * horizontal offset is that value times one slot plus one gap. Slot width comes from the measured
 * inner width, and both the highlight and every clickable slot use it so they line up. A tap only
 * reports the option through the callback; the highlight moves once the caller passes that option
 * back as selected.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.theme.AppTheme
import kotlin.math.roundToInt

@Composable
fun <T> AppSlidingCapsuleTab(
    options: List<T>,
    selectedOption: T,
    onSelectedOptionChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.fill.fill1,
    activeBackgroundColor: Color = AppTheme.colors.screen.card,
    activeShadow: Boolean = true,
    label: @Composable (option: T, selected: Boolean) -> Unit,
) {
    // Guards the division by options.size below, which would otherwise divide by zero.
    require(options.isNotEmpty()) { "AppSlidingCapsuleTab requires at least one option" }

    // indexOf gives -1 for an option not in the list, so clamping puts the highlight under the
    // first slot while no label is marked selected.
    val targetIndex = options.indexOf(selectedOption).coerceAtLeast(0)
    // Over the 180 ms run, in-between values such as 1.5 place the highlight halfway between slots
    // 1 and 2.
    val selectedIndex by animateFloatAsState(
        targetValue = targetIndex.toFloat(),
        animationSpec = tween(durationMillis = 180, easing = FastOutSlowInEasing),
        label = "sliding_capsule_tab",
    )

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .background(color = backgroundColor)
            .padding(5.dp),
    ) {
        val itemSpacing = 2.dp
        // maxWidth here is the width inside the 5.dp padding; for example, 300.dp with 3 options
        // gives (300 - 4) / 3 ≈ 98.67.dp per slot.
        val itemWidth = (maxWidth - itemSpacing * (options.size - 1)) / options.size
        // With those numbers, index 2 gives (98.67 + 2) * 2 ≈ 201.3.dp.
        val indicatorOffsetX = (itemWidth + itemSpacing) * selectedIndex

        // Capsule indicator that slides behind the selected option.
        Box(modifier = Modifier.matchParentSize()) {
            // IntOffset takes whole pixels, so the dp offset is rounded after conversion.
            Box(
                modifier = Modifier
                    .offset { IntOffset(indicatorOffsetX.toPx().roundToInt(), 0) }
                    .width(itemWidth)
                    .fillMaxHeight()
                    .then(
                        if (activeShadow) {
                            Modifier.appDropShadow(
                                shape = CircleShape,
                                color = Color.Black.copy(alpha = 0.06f),
                                blurRadius = 3.dp,
                                offsetY = 1.dp,
                            )
                        } else {
                            Modifier
                        },
                    )
                    .background(
                        color = activeBackgroundColor,
                        shape = CircleShape,
                    ),
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // Duplicate options all show as selected, while the highlight sits under the first
            // match.
            options.forEach { option ->
                val selected = option == selectedOption
                // Keyed on the callback and option, so the same lambda is reused across
                // recompositions.
                val onClick = remember(onSelectedOptionChange, option) {
                    { onSelectedOptionChange(option) }
                }
                // fillMaxHeight on the highlight follows this slot's padded height.
                Box(
                    modifier = Modifier
                        .width(itemWidth)
                        .clip(CircleShape)
                        .uiClickable(onClick = onClick)
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    label(option, selected)
                }
            }
        }
    }
}
