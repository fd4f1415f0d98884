/*
 * Holds composable lambdas as object properties, so preview code reuses the same instances rather
 * than creating new lambdas on each call. Each lambda draws one small sample element: a two-option
 * radio group, a 44 dp or 20 dp filled circle in a theme color, or a muted chevron glyph.
 */
package com.syrolin.anymore.ui.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melvaro.RadioGroupScope
import com.syrolin.anymore.ui.component.AppRadioButton
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme

internal object ComposableSingletons {
    object DesignSystemPreviews {
        /**
         * Needs a RadioGroupScope receiver, so it can only be invoked where that scope is
         * supplied; the string values tell the two options apart.
         */
        internal val radioGroupContent: @Composable RadioGroupScope.() -> Unit = @Composable {
            AppRadioButton(value = "alipay", label = { AppText("Alipay") })
            AppRadioButton(value = "wechat", label = { AppText("WeChat Pay") })
        }
        internal val activeCircle: @Composable () -> Unit = @Composable {
            Box(
                Modifier
                    .size(44.dp)
                    .background(AppTheme.colors.nav.activeBackground, CircleShape)
            )
        }
        internal val chevronText: @Composable () -> Unit = @Composable {
            AppText("›", color = AppTheme.colors.text.muted)
        }
        internal val accentDot: @Composable () -> Unit = @Composable {
            Box(Modifier.size(20.dp).background(AppTheme.colors.nav.accent, CircleShape))
        }
        internal val fill3Dot: @Composable () -> Unit = @Composable {
            Box(Modifier.size(20.dp).background(AppTheme.colors.fill.fill3, CircleShape))
        }
    }
}
