/*
 * Renders a clickable sidebar entry with the user's avatar above a one-line name, both switching
 * to accent colors while isActive is true. Profile data comes from a ProfileHeroViewModel whose
 * state flow is collected into Compose state. A refresh is requested once each time the entry
 * enters composition. The name resolved here feeds both the avatar placeholder and the label.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.hero_default_name
import com.syrolin.anymore.feature.account.ui.hero.ProfileHeroViewModel
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ProfileSidebarUserButton(
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With an initializer, viewModel returns the instance already held by the current
    // ViewModelStoreOwner, so the lambda builds a ProfileHeroViewModel only the first time.
    val model = viewModel { ProfileHeroViewModel() }
    val state by model.state.collectAsState()
    // Keyed on Unit, this effect starts once when the button enters composition and does not
    // relaunch on recomposition.
    LaunchedEffect(Unit) { model.refresh() }
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(10.dp)
    // Falls back in order to displayName, then username, then the localized default: displayName "
    // " with username "kai" gives "kai", and both blank gives the resource string.
    val displayName = state.displayName.ifBlank {
        state.username.ifBlank { stringResource(Res.string.hero_default_name) }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.xxs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProfileSidebarAvatar(
            url = state.avatarUrl,
            displayName = displayName,
            modifier = Modifier
                .size(AppSize.MacChrome.sidebarAvatarSize)
                .clip(shape)
                .border(
                    width = if (isActive) 2.dp else 1.dp,
                    color = if (isActive) colors.nav.accent else colors.border.default,
                    shape = shape,
                ),
            placeholderTextStyle = AppFont.bodySemibold,
        )
        AppText(
            text = displayName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppSpacing.xs),
            style = AppFont.sidebarUserName,
            color = if (isActive) colors.nav.accent else colors.text.secondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
