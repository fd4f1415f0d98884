package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppBadge(
    text: String,
    modifier: Modifier = Modifier,
    useHolo: Boolean = true,
    color: Color? = null,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val radius = AppTheme.radius
    val badgeColor = color ?: colors.text.accent
    val textColor = if (useHolo) colors.text.onLuminous else Color.White

    // With useHolo the gradient fills the badge and color is ignored; badgeColor and the white
    // text only apply when useHolo is false.
    val modifierWithColor = if (useHolo)
        Modifier.background(
            AppGradient.primary,
            ContinuousRoundedCornerShape(radius.sm)
        )
    else Modifier.background(badgeColor, ContinuousRoundedCornerShape(radius.sm))

    val uppercaseText = text.uppercase()
    val textStyle = if (useHolo) typography.holoLabel else typography.labelMedium

    // Clip and background come before padding, so the fill covers the padded area and stays inside
    // the rounded shape.
    AppText(
        text = uppercaseText,
        modifier = modifier
            .clip(ContinuousRoundedCornerShape(radius.sm))
            .then(modifierWithColor)
            .padding(
                horizontal = AppSpacing.xs,
                vertical = AppSpacing.xxs,
            ),
        style = textStyle,
        color = textColor,
    )
}
