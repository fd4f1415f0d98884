package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.clear
import anymore.feature_file_store.generated.resources.root_directory
import anymore.feature_file_store.generated.resources.search
import anymore.feature_file_store.generated.resources.search_placeholder
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Search row: the text field takes the free width and the buttons keep their natural size to its
 * right.
 */
@Composable
fun StoreSearchBar(
    keyword: String,
    isSearching: Boolean,
    onKeywordChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.sm),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppTextField(
            value = keyword,
            onValueChange = onKeywordChange,
            modifier = Modifier.weight(1f),
            placeholder = stringResource(Res.string.search_placeholder),
        )
        // Disabled while a search runs, so a second tap cannot start an overlapping search; the
        // button shows its loading state instead.
        AppButton(
            text = stringResource(Res.string.search),
            onClick = onSearch,
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Small,
            loading = isSearching,
            enabled = !isSearching,
        )
        // A keyword of only spaces hides Clear even though the field still holds those spaces.
        if (keyword.isNotBlank()) {
            AppButton(
                text = stringResource(Res.string.clear),
                onClick = onClear,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }
    }
}
/**
 * Breadcrumb path; an empty list draws nothing.
 */
@Composable
fun StoreBreadcrumbBar(
    items: List<BreadcrumbItem>,
    onNavigate: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
) {
    // Scroll comes before padding, so the padding scrolls with the crumbs rather than staying
    // fixed at the edges.
    Row(
        modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A chevron goes before every item but the first, so three crumbs show two chevrons.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                AppUiGlyphIcon(
                    icon = AppUiGlyph.ChevronRight,
                    tint = AppTheme.colors.text.muted,
                    sizeDp = 10.dp,
                )
            }
            // The last item is shown in the primary colour and semibold. It stays clickable and
            // calls onNavigate with its own path.
            AppText(
                // The root entry without its own label shows the localized root name
                text = if (item.path == "/" && item.label.isBlank()) {
                    stringResource(Res.string.root_directory)
                } else {
                    item.label
                },
                color = if (index == items.lastIndex) AppTheme.colors.theme.primary else AppTheme.colors.text.primary,
                style = AppTheme.typography.bodyMedium.copy(
                    fontWeight = if (index == items.lastIndex) FontWeight.SemiBold else FontWeight.Normal,
                ),
                modifier = Modifier.clickable(
                    onClick = remember(onNavigate, item) {
                        { onNavigate(item.path) }
                    },
                ),
            )
        }
    }
}
