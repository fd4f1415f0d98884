package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.view_grid
import anymore.feature_profile.generated.resources.view_list

import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.ui.component.AppSelectableCard
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppSpacing

import org.jetbrains.compose.resources.stringResource

/**
 * Shows a path as crumbs separated by ">". A click reports the crumb's index, and an empty list
 * draws nothing.
 */
@Composable
internal fun Breadcrumbs(
    items: List<String>,
    onCrumbClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        items.forEachIndexed { index, name ->
            val isLast = index == items.lastIndex
            // weight with fill = false lets long names shrink to one line without giving every
            // crumb an equal share. The last crumb uses the tertiary color.
            AppText(
                text = name,
                style = AppTheme.typography.labelMedium.uppercase(),
                color = if (isLast) AppTheme.colors.text.tertiary else AppTheme.colors.text.secondary,
                maxLines = 1,
                modifier = Modifier.weight(1f, fill = false),
                onClick = { onCrumbClick(index) }
            )
            // The separator goes only between crumbs, never after the last one.
            if (!isLast) {
                AppText(
                    text = ">",
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.text.tertiary
                )
            }
        }
    }
}

@Composable
internal fun ViewModeSwitch(
    viewMode: Contract.ViewMode,
    onSelect: (Contract.ViewMode) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        modifier = modifier
            .border(border = AppTheme.borders.soft)
            .background(AppTheme.colors.surface.sunken)
            .padding(2.dp)
    ) {
        // Options appear in the order ViewMode declares its entries.
        Contract.ViewMode.entries.forEach { mode ->
            val selected = mode == viewMode
            AppSelectableCard(
                selected = selected,
                onClick = { onSelect(mode) }
            ) {
                // This when has to cover every ViewMode, so a new mode needs a label here.
                AppText(
                    text = when (mode) {
                        Contract.ViewMode.Grid -> stringResource(Res.string.view_grid)
                        Contract.ViewMode.List -> stringResource(Res.string.view_list)
                    },
                    style = if (selected) AppTheme.typography.labelMedium else AppTheme.typography.bodyMedium,
                    color = if (selected) AppTheme.colors.text.accent else AppTheme.colors.text.secondary
                )
            }
        }
    }
}

@Composable
internal fun SearchField(
    query: String,
    placeholder: String,
    onQueryChange: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The field is 180dp wide and single-line. onSubmit fires only from the keyboard action, not
    // on each change.
    AppTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.width(180.dp),
        placeholder = placeholder,
        singleLine = true,
        leadingIcon = {
            AppTintedIcon(
                icon = AppIcons.Desktop.search,
                tint = AppTheme.colors.text.secondary,
                size = 14.dp
            )
        },
        onImeAction = {
            onSubmit()
        }
    )
}
