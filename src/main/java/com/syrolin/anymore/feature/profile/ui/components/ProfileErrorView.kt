/*
 * Shows a centered, full-screen error state for a profile that could not be shown, then offers a
 * retry. errorContent turns the ProfileBusinessCode into a glyph, a title and a subtitle.
 * ProfileErrorView stacks these above a retry button. The retry button calls onRetry and nothing
 * else, and the view keeps no state of its own, so what the caller does on retry is its own
 * concern.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.error_app_only_subtitle
import anymore.feature_profile.generated.resources.error_app_only_title
import anymore.feature_profile.generated.resources.error_follow_required_subtitle
import anymore.feature_profile.generated.resources.error_follow_required_title
import anymore.feature_profile.generated.resources.error_login_required_subtitle
import anymore.feature_profile.generated.resources.error_login_required_title
import anymore.feature_profile.generated.resources.error_not_found_subtitle
import anymore.feature_profile.generated.resources.error_not_found_title
import anymore.feature_profile.generated.resources.error_rate_limited_subtitle
import anymore.feature_profile.generated.resources.error_rate_limited_title
import anymore.feature_profile.generated.resources.retry

import com.syrolin.anymore.service.user.domain.ProfileBusinessCode
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
public fun ProfileErrorView(
    code: ProfileBusinessCode,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // errorContent is itself @Composable because stringResource can only be called during
    // composition, so the strings are resolved here on each recomposition and not cached.
    val (glyph, title, subtitle) = errorContent(code)
    // The caller's modifier comes first, then fillMaxSize and 32.dp padding. spacedBy with
    // CenterVertically puts a fixed AppSpacing.base gap between the four children and centers the
    // whole group vertically, instead of spreading the children over the height.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.base, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppUiGlyphIcon(
            glyph = glyph,
            modifier = Modifier.size(40.dp),
            tint = AppTheme.colors.text.secondary,
        )
        AppText(
            text = title,
            style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            textAlign = TextAlign.Center,
        )
        // The extra AppSpacing.xl horizontal padding, on top of the outer 32.dp, makes the longer
        // subtitle wrap in a narrower column than the title.
        AppText(
            text = subtitle,
            modifier = Modifier.padding(horizontal = AppSpacing.xl),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
        )
        // The button and its label are the same for every code, so retry is offered even for codes
        // such as NotFound.
        AppButton(
            text = stringResource(Res.string.retry),
            onClick = onRetry,
            style = AppButtonStyle.Primary,
        )
    }
}

/**
 * The when is an expression with no else branch, so it compiles only while these five branches
 * cover every ProfileBusinessCode. A new code needs its own glyph and strings added here.
 */
@Composable
private fun errorContent(code: ProfileBusinessCode): Triple<AppUiGlyph, String, String> =
    when (code) {
        ProfileBusinessCode.NotFound ->
            Triple(
                AppUiGlyph.Question,
                stringResource(Res.string.error_not_found_title),
                stringResource(Res.string.error_not_found_subtitle),
            )
        ProfileBusinessCode.LoginRequired ->
            Triple(
                AppUiGlyph.Lock,
                stringResource(Res.string.error_login_required_title),
                stringResource(Res.string.error_login_required_subtitle),
            )
        // CaptchaRequired has no strings of its own and shows the rate-limited title and subtitle
        // with a Warning glyph.
        ProfileBusinessCode.CaptchaRequired ->
            Triple(
                AppUiGlyph.Warning,
                stringResource(Res.string.error_rate_limited_title),
                stringResource(Res.string.error_rate_limited_subtitle),
            )
        // FollowRequired uses the same Lock glyph as LoginRequired, so only the text tells these
        // two cases apart.
        ProfileBusinessCode.FollowRequired ->
            Triple(
                AppUiGlyph.Lock,
                stringResource(Res.string.error_follow_required_title),
                stringResource(Res.string.error_follow_required_subtitle),
            )
        ProfileBusinessCode.AppOnly ->
            Triple(
                AppUiGlyph.Phone,
                stringResource(Res.string.error_app_only_title),
                stringResource(Res.string.error_app_only_subtitle),
            )
    }
