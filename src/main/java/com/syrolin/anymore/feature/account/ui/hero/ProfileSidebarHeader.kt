/*
 * Renders the sidebar's profile header from the state of a ProfileHeroViewModel that the
 * composable obtains for itself instead of taking it as a parameter. It asks the model to refresh
 * once when the header enters composition, and again whenever ProfileHeroRefresh.requests emits.
 * It redraws from the collected state flow. From that state it derives a display name with
 * fallbacks and trims the contact fields. It then lays out an avatar or loading spinner above
 * centered phone and email lines, followed by a divider.
 */
package com.syrolin.anymore.feature.account.ui.hero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.hero_default_name
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * 侧边栏顶部资料区：头像、显示名与联系方式，使用 [ProfileHeroViewModel]，
 * 进入时刷新，并在 [ProfileHeroRefresh] 发出请求时触发 [ProfileHeroViewModel.refresh]。
 */
@Composable
fun ProfileSidebarHeader(
    modifier: Modifier = Modifier,
) {
    // The factory runs only when the current ViewModelStoreOwner has no such model yet, so
    // recompositions reuse the same instance and its state.
    val model = viewModel { ProfileHeroViewModel() }
    val state by model.state.collectAsState()

    LaunchedEffect(Unit) {
        model.refresh()
    }
    LaunchedEffect(Unit) {
        // Collection lasts until the effect is cancelled when the header leaves composition, and
        // each emitted request triggers another refresh.
        ProfileHeroRefresh.requests.collect {
            model.refresh()
        }
    }

    // The fallback order is display name, then username, then the localized default. For example,
    // a blank displayName with username "amy" gives "amy".
    val displayName = state.displayName.ifBlank {
        if (state.username.isBlank()) {
            stringResource(Res.string.hero_default_name)
        } else {
            state.username
        }
    }
    // Trimming turns whitespace-only contact values into empty strings, so their rows below are
    // skipped.
    val phone = state.phone.trim()
    val email = state.email.trim()

    Column(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppSpacing.md),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spinner takes the avatar's 48.dp size, so the header keeps its height when
            // loading ends.
            if (state.isLoading) {
                AppCircularProgress(modifier = Modifier.size(48.dp))
            } else {
                AvatarImage(
                    url = state.avatarUrl,
                    displayName = displayName,
                    modifier = Modifier.size(48.dp),
                    contentDescription = displayName,
                    placeholderTextStyle = AppFont.title3,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (phone.isNotEmpty()) {
                    AppText(
                        text = phone,
                        style = AppTheme.typography.bodyMedium,
                        color = AppTheme.colors.text.primary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                if (email.isNotEmpty()) {
                    AppText(
                        text = email,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.text.secondary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        AppDivider(modifier = Modifier.padding(bottom = 4.dp))
    }
}
