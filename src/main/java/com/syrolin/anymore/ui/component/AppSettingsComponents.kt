/*
 * Composable building blocks for settings screens: a page header, section headers and cards, rows
 * with different trailing controls, a labelled form field, a stepper and a metric card.
 * AppSettingsRow is the shared row layout. The info, toggle and stepper rows each call it with
 * showChevron false and put their own control in the trailing slot. The stepper row goes through
 * AppStepperControl, which draws two private AppStepperButtons around a value label. None of these
 * functions holds state: values arrive as parameters and changes leave through callbacks, so the
 * caller owns and updates the state.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * 页面标题头：装饰字体的大标题 + 可选副标题；传入 onTitleClick 时标题可点击。
 */
@Composable
fun AppSettingsPageHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onTitleClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
    ) {
        // Only the title gets the click modifier, built from a fresh Modifier, while the caller's
        // modifier stays on the Column; with a null onTitleClick the title has no click handling
        // at all.
        AppText(
            text = title,
            style = AppFont.decorativeTitle,
            color = AppTheme.colors.text.primary,
            maxLines = 2,
            modifier = if (onTitleClick != null) Modifier.uiClickable(onClick = onTitleClick) else Modifier,
        )
        // A null or blank subtitle such as "  " emits no child, so spacedBy adds no trailing xs
        // gap under the title.
        if (!subtitle.isNullOrBlank()) {
            AppText(
                text = subtitle,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.secondary,
                maxLines = 3,
            )
        }
    }
}

/**
 * 分组小节标题：次级文字色、标签字号。首项的顶部间距较小。
 */
@Composable
fun AppSidebarSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
) {
    // The first header in a list gets the smaller sm top padding and every later one gets base, so
    // the gap above the first section is smaller.
    AppText(
        text = title,
        style = AppTheme.typography.labelMedium,
        color = AppTheme.colors.text.secondary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier.padding(
            start = AppSpacing.xs,
            top = if (isFirst) AppSpacing.sm else AppSpacing.base,
            bottom = AppSpacing.xs,
        ),
    )
}

/**
 * Settings分组卡片：卡片样式的纵向内容容器。
 */
@Composable
fun AppSettingsSectionCard(
    modifier: Modifier = Modifier,
    contentPadding: Dp = 0.dp,
    cornerRadius: Dp = AppTheme.radius.lg,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The content lambda runs in ColumnScope, so children can use weight or align; contentPadding
    // defaults to 0.dp and is handed to appCardStyle along with cornerRadius.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .appCardStyle(contentPadding, cornerRadius),
        verticalArrangement = Arrangement.Top,
        content = content,
    )
}

/**
 * Settings行：可选 leading 区 + 标题/副标题 + trailing 组件；
 * 可点击且 showChevron 为真时在末尾显示右向 Chevron。
 */
@Composable
fun AppSettingsRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    showChevron: Boolean = onClick != null,
    leading: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // The hover highlight and click handler come before padding in the chain, so the whole padded
    // row, not just its text, is highlighted and reacts to taps; rows without onClick get neither.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (onClick != null) {
                    Modifier
                        .appHoverHighlight(RectangleShape)
                        .uiClickable(onClick = onClick)
                } else {
                    Modifier
                },
            )
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.space3),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        // weight(1f) measures this column after leading and trailing, so it only gets the width
        // they leave; a long title wraps to two lines and then ellipsizes instead of pushing the
        // trailing control out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
        ) {
            AppText(
                text = title,
                style = typography.bodyMedium,
                color = colors.text.primary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (!subtitle.isNullOrBlank()) {
                AppText(
                    text = subtitle,
                    style = typography.caption,
                    color = colors.text.muted,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        trailing()
        // Both conditions are needed: showChevron defaults to onClick != null, but a caller
        // passing showChevron = true without onClick still gets no chevron.
        if (showChevron && onClick != null) {
            AppChevron()
        }
    }
}

/** Settings项 leading 的图标容器：29dp 圆角方块，导航激活色作底。 */
@Composable
fun AppSettingsIconLeading(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background so the 65%-alpha fill takes the rounded 29dp shape; the icon is
    // centred inside it.
    Box(
        modifier = modifier
            .size(29.dp)
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
            .background(AppTheme.colors.nav.activeBackground.copy(alpha = 0.65f)),
        contentAlignment = Alignment.Center,
    ) {
        icon()
    }
}

/** 信息行：左标签、右只读值（最多占 45% 宽度）。 */
@Composable
fun AppSettingsInfoRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit = {},
) {
    // No onClick is passed, so the row is neither clickable nor highlighted; fillMaxWidth(0.45f)
    // takes a fixed 45% of the width still free when the value is measured, even for a short
    // value, and End alignment pushes the text against the right edge.
    AppSettingsRow(
        title = label,
        modifier = modifier,
        showChevron = false,
        leading = leading,
        trailing = {
            AppText(
                text = value,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.secondary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.End,
                modifier = Modifier.fillMaxWidth(0.45f),
            )
        },
    )
}

/** 带开关的行：右侧内置 [AppSwitch]。 */
@Composable
fun AppSettingsToggleRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
    leading: @Composable () -> Unit = {},
) {
    // The row itself has no onClick, so only the switch responds to taps; enabled affects the
    // switch alone, and the title and subtitle keep their normal colours.
    AppSettingsRow(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        showChevron = false,
        leading = leading,
        trailing = {
            AppSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            )
        },
    )
}

/**
 * 表单字段行：标签在上、全宽输入框在下。
 * 输入框由 [AppTextField] 实现。
 */
@Composable
fun AppFormFieldRow(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    singleLine: Boolean = true,
    isSecure: Boolean = false,
    cornerRadius: Dp? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    inputTransformation: InputTransformation? = null,
    textFieldModifier: Modifier = Modifier,
) {
    // The outer modifier sizes the whole field block, while textFieldModifier reaches only the
    // input, with fillMaxWidth appended after the caller's modifiers.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        AppText(
            text = label,
            style = AppTheme.typography.labelMedium,
            color = AppTheme.colors.text.placeholder,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        AppTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            singleLine = singleLine,
            isSecure = isSecure,
            keyboardOptions = keyboardOptions,
            inputTransformation = inputTransformation,
            cornerRadius = cornerRadius,
            modifier = textFieldModifier.fillMaxWidth(),
        )
    }
}

/**
 * 加减步进行：左标签、右 "−  值  +" 控制。
 */
@Composable
fun AppSettingsStepperRow(
    title: String,
    valueLabel: String,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    decrementEnabled: Boolean = true,
    incrementEnabled: Boolean = true,
) {
    // Only the two stepper buttons are interactive, and this row exposes no leading slot, so the
    // default empty leading is used.
    AppSettingsRow(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        showChevron = false,
        trailing = {
            AppStepperControl(
                valueLabel = valueLabel,
                onDecrement = onDecrement,
                onIncrement = onIncrement,
                decrementEnabled = decrementEnabled,
                incrementEnabled = incrementEnabled,
            )
        },
    )
}

/** 可复用的 "−  值  +" 步进控制（亦可独立使用）。 */
@Composable
fun AppStepperControl(
    valueLabel: String,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    modifier: Modifier = Modifier,
    decrementEnabled: Boolean = true,
    incrementEnabled: Boolean = true,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
    ) {
        AppStepperButton(label = "\u2212", enabled = decrementEnabled, onClick = onDecrement)
        // The label has no fixed width, so the control widens when the value text grows, for
        // example from "9" to "10".
        AppText(
            text = valueLabel,
            style = typography.labelMedium,
            color = colors.text.accent,
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier.padding(horizontal = AppSpacing.xxs),
        )
        AppStepperButton(label = "+", enabled = incrementEnabled, onClick = onIncrement)
    }
}

/**
 * The button is a 32dp rounded square, and one enabled flag drives four things: background fill2
 * or fill3, whether hover highlighting is on, whether clicks are handled, and text colour primary
 * or muted.
 */
@Composable
private fun AppStepperButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    // clip comes first so the background and hover highlight follow the rounded shape instead of
    // the square bounds.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(shape)
            .background(if (enabled) colors.fill.fill2 else colors.fill.fill3)
            .appHoverHighlight(shape, colors.fill.fill3, enabled)
            .uiClickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = label,
            style = typography.titleSmall,
            color = if (enabled) colors.text.primary else colors.text.muted,
        )
    }
}

/**
 * 圆角指标卡：上方图标 + 大号数值 + 底部描述。
 */
@Composable
fun AppMetricCard(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {},
) {
    // The padding is vertical only, so the width comes from the caller's modifier; an empty
    // default icon emits nothing, so spacedBy adds no gap above the value.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.md))
            .background(AppTheme.colors.fill.fill1)
            .padding(vertical = AppSpacing.base),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        icon()
        // The value is held to one line and the label may take two, so a long number ellipsizes
        // rather than growing the card.
        AppText(
            text = value,
            style = AppTheme.typography.titleLarge,
            color = AppTheme.colors.text.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        AppText(
            text = label,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.text.secondary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}
