package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colors.screen.card,
    contentPadding: Dp = AppSpacing.base,
    radius: Dp? = null,
    useGlass: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // appCardStyle applies padding, shape, shadow, glass and color; the shadow is fixed at Level1
    // and callers cannot change it. A null radius is passed through unchanged.
    Column(
        modifier = modifier.appCardStyle(
            contentPadding = contentPadding,
            radius = radius,
            shadowLevel = AppShadowLevel.Level1,
            useGlass = useGlass,
            containerColor = containerColor,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
