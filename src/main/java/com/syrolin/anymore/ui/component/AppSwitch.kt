/*
 * Renders an on/off switch by filling the UiSwitch primitive's track and thumb slots with
 * theme-colored shapes. The track color animates between primary and fill3 when checked changes,
 * while the thumb color swaps instantly and its movement follows its own spring. Toggles are
 * forwarded to the optional callback, and a null callback renders the control disabled.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.melvaro.SwitchThumb
import com.melvaro.Track
import com.syrolin.anymore.lib.ui.primitive.UiSwitch
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppDuration
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.pill)
    val trackColor = if (checked) colors.theme.primary else colors.fill.fill3
    val animatedTrackColor by animateColorAsState(
        targetValue = trackColor,
        animationSpec = AppMotion.standard(AppDuration.sm),
        label = "switchTrack"
    )
    // Remembered per callback, so the lambda handed to UiSwitch stays the same across
    // recompositions until onCheckedChange changes. The safe call makes a toggle do nothing when
    // the callback is null.
    val onValueChange = remember<(Boolean) -> Unit>(onCheckedChange) {
        { nextChecked: Boolean -> onCheckedChange?.invoke(nextChecked) }
    }

    UiSwitch(
        checked = checked,
        onCheckedChange = onValueChange,
        modifier = modifier,
        // A switch without a callback is shown as disabled
        enabled = enabled && onCheckedChange != null
    ) {
        Track(
            modifier = Modifier
                .size(width = 44.dp, height = 24.dp)
                .clip(shape)
                .background(animatedTrackColor, shape)
        ) {
            // Padding is applied before size, so the 20 dp circle sits inset within the 24 dp tall
            // track.
            SwitchThumb(
                modifier = Modifier
                    .padding(horizontal = AppSpacing.xxs, vertical = AppSpacing.xxs)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(
                        color = if (checked) colors.text.onPrimary else colors.fill.disabled,
                        shape = CircleShape
                    ),
                motion = spring(dampingRatio = 0.78f, stiffness = 400f)
            ) {}
        }
    }
}
