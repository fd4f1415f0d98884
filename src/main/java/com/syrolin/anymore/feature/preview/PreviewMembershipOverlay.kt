/*
 * Shows a centered membership-required message with an upgrade button over a refused preview, and
 * decides which load errors mean that refusal. By default the button asks MembershipGate for an
 * upgrade with false, and callers may pass their own action. Only a Remote load error whose text
 * MembershipGate recognises as a preview denial counts; any other error kind gives false.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import anymore.feature_preview.generated.resources.Res
import anymore.feature_preview.generated.resources.preview_membership_required
import anymore.feature_preview.generated.resources.preview_upgrade_membership

import com.syrolin.anymore.service.membership.MembershipGate
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/** 预览因会员权限被拒时展示的升级提示。 */
@Composable
fun PreviewMembershipBlockedOverlay(
    modifier: Modifier = Modifier,
    dark: Boolean = true,
    onUpgrade: () -> Unit = { MembershipGate.requestUpgrade(false) }
) {
    val textColors = AppTheme.colors.text
    // When dark is true, the text uses the inverse color and the button the Secondary style, to
    // suit a dark backdrop. When it is false, the text is primary and the button Primary.
    val contentColor = if (dark) textColors.inverse else textColors.primary
    // Fills the width with large side padding and centers both children in the available space.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.lg),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = stringResource(Res.string.preview_membership_required),
            color = contentColor,
            textAlign = TextAlign.Center
        )
        // Base spacing keeps the message apart from the button.
        Spacer(modifier = Modifier.height(AppSpacing.base))
        AppButton(
            text = stringResource(Res.string.preview_upgrade_membership),
            onClick = onUpgrade,
            style = if (dark) AppButtonStyle.Secondary else AppButtonStyle.Primary,
            size = AppButtonSize.Medium
        )
    }
}

/** 是否为远端返回的会员预览拒绝错误。 */
fun PreviewLoadError.isMembershipDenied(): Boolean =
    (this as? PreviewLoadError.Remote)?.let { MembershipGate.isPreviewDeniedMessage(it.text) } == true
