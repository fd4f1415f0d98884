/*
 * Draws a horizontal track of equal-width segments with one sliding background that marks the
 * selected option. The generic overload picks track visuals from the style and springs a float
 * index toward the selected position. It paints the indicator in the Row's draw phase, while each
 * option gets a weighted, clickable Box filled by the caller's label slot. The text overload
 * delegates to it with a label that animates its color and swaps typography by selection. The
 * caller owns the selection: a click only reports the option, and the indicator moves once a new
 * selectedOption is passed in.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * 原子组件：分段控件。
 *
 * 各段等宽排布，选中态以背景状态呈现，选中背景按索引平移，位置与按钮等分对齐；
 * label 插槽由调用方自行绘制每段内容。
 */
@Composable
fun <T> AppSegmentedControl(
    options: List<T>,
    selectedOption: T,
    onSelectedOptionChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    style: AppSegmentedControlStyle = AppSegmentedControlStyle.Standard,
    enabled: Boolean = true,
    label: @Composable (option: T, isSelected: Boolean) -> Unit,
) {
    val colors = AppTheme.colors
    val radius = AppTheme.radius

    // Both styles share the segment radius and the card-colored indicator; Prominent differs only
    // in track color, a larger track padding and a larger track radius.
    val visuals = when (style) {
        AppSegmentedControlStyle.Standard -> SegmentVisuals(
            trackColor = colors.fill.fill3,
            trackPadding = AppSpacing.xxs,
            trackRadius = radius.sm,
            segmentRadius = radius.sm,
            selectedBackground = colors.screen.card,
        )

        AppSegmentedControlStyle.Prominent -> SegmentVisuals(
            trackColor = colors.screen.sunken,
            trackPadding = AppSpacing.xs,
            trackRadius = radius.md,
            segmentRadius = radius.sm,
            selectedBackground = colors.screen.card,
        )
    }

    // 选中索引作为动画目标，配合 drawBehind 在绘制阶段直接按 (width / count) * index 偏移背景。
    val selectedIndex = options.indexOf(selectedOption)
    // A fractional index is animated rather than a pixel offset, so the indicator stays aligned if
    // the width changes. An option not found in the list gives -1, which is clamped to 0 here
    // while drawBehind draws nothing; when a valid selection later appears, the spring starts from
    // 0.
    val indicatorIndex by animateFloatAsState(
        targetValue = selectedIndex.coerceAtLeast(0).toFloat(),
        animationSpec = spring(
            dampingRatio = 0.86f,
            stiffness = 400f,
        ),
        label = "segmentIndicator",
    )

    // 指示器背景使用连续曲率圆角
    val segmentShape = ContinuousRoundedCornerShape(visuals.segmentRadius)

    // Padding comes before drawBehind in the chain, so the indicator and the weighted children
    // both sit inside the track padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(visuals.trackRadius))
            .background(visuals.trackColor)
            .padding(visuals.trackPadding)
            .drawBehind {
                // indicatorIndex is read inside this lambda, so animation frames trigger redraws
                // rather than recomposition.
                if (selectedIndex >= 0 && options.isNotEmpty()) {
                    val segWidth = size.width / options.size
                    // Example: 300 px wide with 3 options gives segWidth 100; midway at index 1.5
                    // the left edge is 150, and under RTL it is 300 - (150 + 100) = 50.
                    val rawLeftX = indicatorIndex * segWidth
                    // Row 尊重布局方向（LTR: index 0 在最左；RTL: index 0 在最右）。
                    // drawBehind 直接画在 Row 背景上，需手动按方向排布，否则 RTL 下动画背景停在错误端。
                    val leftX = if (layoutDirection == LayoutDirection.Rtl) {
                        size.width - (rawLeftX + segWidth)
                    } else {
                        rawLeftX
                    }
                    // The indicator spans the full row height, so it covers the tallest segment
                    // even though the children are top aligned.
                    val indicatorSize = Size(segWidth, size.height)
                    translate(left = leftX, top = 0f) {
                        drawOutline(
                            outline = segmentShape.createOutline(indicatorSize, layoutDirection, this),
                            color = visuals.selectedBackground,
                        )
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Selection here uses equality per item, while the indicator uses the first indexOf match,
        // so duplicate equal options all render as selected with the indicator under the first.
        options.forEach { option ->
            val isSelected = selectedOption == option
            // weight(1f) gives each box width divided by count, matching segWidth in drawBehind;
            // the hover highlight is off for the selected segment, but clicking it still calls the
            // callback.
            val interactionModifier = Modifier
                .weight(1f)
                .appHoverHighlight(segmentShape, colors.fill.fill2, enabled = enabled && !isSelected)
                .uiClickable(
                    enabled = enabled,
                    onClick = { onSelectedOptionChange(option) },
                )
                .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.sm)
            Box(
                modifier = interactionModifier,
                contentAlignment = Alignment.Center,
            ) {
                label(option, isSelected)
            }
        }
    }
}

/**
 * 原子组件：文本分段控件，自动着色并根据选中态切换字体样式。
 */
@Composable
fun <T> AppSegmentedControl(
    options: List<T>,
    selectedOption: T,
    onSelectedOptionChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    style: AppSegmentedControlStyle = AppSegmentedControlStyle.Standard,
    enabled: Boolean = true,
    text: (T) -> String,
) {
    AppSegmentedControl(
        options = options,
        selectedOption = selectedOption,
        onSelectedOptionChange = onSelectedOptionChange,
        modifier = modifier,
        style = style,
        enabled = enabled,
    ) { option, isSelected ->
        val colors = AppTheme.colors
        val typography = AppTheme.typography
        val textColors = colors.text
        val labelColor by animateColorAsState(
            targetValue = if (isSelected) textColors.accent else textColors.secondary,
            animationSpec = AppMotion.standard(),
            label = "segmentLabel",
        )
        // Only the color animates; the style switches at once, and one line with ellipsis
        // truncates long text inside its fixed-width segment.
        AppText(
            text = text(option),
            modifier = Modifier.fillMaxWidth(),
            style = if (isSelected) typography.labelMedium else typography.bodyMedium,
            color = labelColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
