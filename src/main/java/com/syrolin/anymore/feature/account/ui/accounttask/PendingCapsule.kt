/*
 * Draws a small pill-shaped badge showing the localized pending-task label. The Box clips the
 * caller's modifier to a fully rounded continuous-corner shape, fills it with the theme's error
 * colour and pads it, then centres one line of white 10sp text inside.
 */
package com.syrolin.anymore.feature.account.ui.accounttask

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_task_pending

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * 小号任务“待完成”状态胶囊。
 */
@Composable
fun AccountTaskPendingCapsule(
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: clip runs before background so the colour is cut to the pill, and
    // padding comes last so the colour also fills the padded area.
    Box(
        modifier =
            modifier
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.full))
                .background(color = AppTheme.colors.fill.error)
                .padding(
                    horizontal = AppSpacing.sm,
                    vertical = AppSpacing.xxs,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 keeps a long translation from wrapping into a taller capsule.
        AppText(
            text = stringResource(Res.string.account_task_pending),
            style =
                TextStyle(
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                ),
            color = Color.White,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
