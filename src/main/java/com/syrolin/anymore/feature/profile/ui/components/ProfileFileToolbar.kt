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
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import anymore.feature_profile.generated.resources.filter_all
import anymore.feature_profile.generated.resources.filter_archive
import anymore.feature_profile.generated.resources.filter_document
import anymore.feature_profile.generated.resources.filter_folder
import anymore.feature_profile.generated.resources.filter_image
import anymore.feature_profile.generated.resources.filter_menu
import anymore.feature_profile.generated.resources.filter_video
import anymore.feature_profile.generated.resources.search_placeholder
import anymore.feature_profile.generated.resources.sort_created_at
import anymore.feature_profile.generated.resources.sort_file_size
import anymore.feature_profile.generated.resources.sort_name
import anymore.feature_profile.generated.resources.sort_order_asc
import anymore.feature_profile.generated.resources.sort_order_desc
import com.syrolin.anymore.ui.component.AppDropdownMenu
import com.syrolin.anymore.ui.component.AppDropdownMenuItem
import com.syrolin.anymore.ui.component.AppSegmentedControl
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppSpacing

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
                text = name.uppercase(),
                style = AppTheme.typography.labelMedium,
                color = if (isLast) AppTheme.colors.text.tertiary else AppTheme.colors.text.secondary,
                maxLines = 1,
                modifier = Modifier.weight(1f, fill = false).clickable { onCrumbClick(index) },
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
        onKeyboardAction = {
            onSubmit()
        }
    )
}

@Composable
internal fun ProfileFileToolbar(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md)
    ) {
        // A single breadcrumb would only repeat the current folder with nothing to jump back to,
        // so the bar appears only once there are at least two entries.
        if (state.breadcrumbs.size > 1) {
            BreadcrumbBar(
                state = state,
                onEvent = onEvent,
            )
        }

        // Weights 6, 1 and 3 divide the width left after spacing. For example, 300dp gives the
        // search field 180dp, the filter button 30dp and the view switch 90dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Typing emits only KeywordChange. Submitting through the keyboard's Search action is
            // a separate ApplySearch event.
            SearchField(
                keyword = state.keyword,
                onValueChange = { onEvent(Contract.Event.KeywordChange(it)) },
                onSubmit = { onEvent(Contract.Event.ApplySearch) },
                onClear = { onEvent(Contract.Event.ClearKeyword) },
                modifier = Modifier.weight(6f),
            )

            FilterMenu(
                state = state,
                onEvent = onEvent,
                modifier = Modifier.weight(1f),
            )

            // The list order sets the segment order, with Grid on the left and List on the right.
            AppSegmentedControl(
                options = listOf(Contract.ViewMode.Grid, Contract.ViewMode.List),
                selectedOption = state.viewMode,
                onSelectedOptionChange = { onEvent(Contract.Event.ViewModeChange(it)) },
                modifier = Modifier.weight(3f),
            ) { viewMode, _ ->
                AppText(
                    text = when (viewMode) {
                        Contract.ViewMode.Grid -> stringResource(Res.string.view_grid)
                        Contract.ViewMode.List -> stringResource(Res.string.view_list)
                    },
                    style = AppTheme.typography.labelMedium,
                )
            }
        }
    }
}

@Composable
private fun SearchField(
    keyword: String,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppTextField(
        value = keyword,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = stringResource(Res.string.search_placeholder),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        onKeyboardAction = KeyboardActionHandler { onSubmit() },
        leadingIcon = {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Search,
                tint = AppTheme.colors.text.secondary,
                size = 14.dp,
            )
        },
        trailingIcon = {
            if (keyword.isNotEmpty()) {
                // The clear button appears only while the keyword is non-empty, so an empty field
                // shows just the search glyph.
                Box(
                    modifier = Modifier.clickable(onClick = onClear),
                    contentAlignment = Alignment.TopStart
                ) {
                    AppUiGlyphIcon(
                        glyph = AppUiGlyph.Close,
                        tint = AppTheme.colors.text.secondary,
                        size = 14.dp,
                    )
                }
            }
        },
        fieldMinHeight = ControlHeight,
        cornerRadius = AppTheme.radius.sm,
        unfocusedContainerColor = Color.Transparent,
    )
}

@Composable
private fun FilterMenu(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Whether the menu is open is kept in local composition state, not in Contract.State, so it
    // resets whenever this composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // True when any filter or sort option differs from its default
    val isFiltered = state.fileTypeFilter != Contract.FileTypeFilter.All ||
        state.sortBy != Contract.SortBy.CreatedAt ||
        state.sortOrder != Contract.SortOrder.Desc

    // Nothing in the menu marks the current choice. The trigger tint from isFiltered is the only
    // sign that a non-default option is active.
    AppDropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = modifier,
        anchor = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ControlHeight)
                    .clickable {
                        expanded = true
                    },
                contentAlignment = Alignment.Center
            ) {
                AppTintedIcon(
                    icon = AppIcons.Desktop.more,
                    tint = if (isFiltered) AppTheme.colors.theme.primary else AppTheme.colors.text.secondary,
                    size = 16.dp,
                )
            }
        },
    ) {
        // This disabled item with a no-op click is a heading, not a selectable option.
        AppDropdownMenuItem(
            text = stringResource(Res.string.filter_menu),
            onClick = {},
            enabled = false,
        )

        // Each option closes the menu before it emits its event. Options come from the enum
        // entries in declaration order, so a new entry appears here without any change to this
        // loop.
        Contract.FileTypeFilter.entries.forEach { filter ->
            AppDropdownMenuItem(
                text = filterLabel(filter),
                onClick = {
                    expanded = false
                    onEvent(Contract.Event.FileTypeFilterChange(filter))
                },
            )
        }

        Contract.SortBy.entries.forEach { sortBy ->
            AppDropdownMenuItem(
                text = sortLabel(sortBy),
                onClick = {
                    expanded = false
                    onEvent(Contract.Event.SortByChange(sortBy))
                },
            )
        }

        Contract.SortOrder.entries.forEach { sortOrder ->
            AppDropdownMenuItem(
                text = orderLabel(sortOrder),
                onClick = {
                    expanded = false
                    onEvent(Contract.Event.SortOrderChange(sortOrder))
                },
            )
        }
    }
}

@Composable
private fun BreadcrumbBar(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Long paths scroll sideways instead of wrapping onto a second line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The separator goes before every crumb except the first, so three crumbs render as "a › b
        // › c" with no leading or trailing separator.
        state.breadcrumbs.forEachIndexed { index, ui ->
            if (index > 0) {
                AppText(
                    text = "›",
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.text.secondary,
                )
            }
            // The last crumb is the current folder. It is plain secondary text and not clickable.
            // Every earlier crumb is tinted and navigates to its own path.
            if (index == state.breadcrumbs.lastIndex) {
                AppText(
                    text = ui.name,
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.text.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            } else {
                AppText(
                    text = ui.name,
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.theme.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.clickable { onEvent(Contract.Event.NavigateToPath(ui.path)) },
                )
            }
        }
    }
}

/**
 * Each `when` below is exhaustive over its enum. Adding an entry will not compile until it gets a
 * label here.
 */
@Composable
private fun filterLabel(filter: Contract.FileTypeFilter): String {
    return when (filter) {
        Contract.FileTypeFilter.All -> stringResource(Res.string.filter_all)
        Contract.FileTypeFilter.Folder -> stringResource(Res.string.filter_folder)
        Contract.FileTypeFilter.Image -> stringResource(Res.string.filter_image)
        Contract.FileTypeFilter.Document -> stringResource(Res.string.filter_document)
        Contract.FileTypeFilter.Video -> stringResource(Res.string.filter_video)
        Contract.FileTypeFilter.Archive -> stringResource(Res.string.filter_archive)
    }
}

@Composable
private fun sortLabel(sort: Contract.SortBy): String {
    return when (sort) {
        Contract.SortBy.CreatedAt -> stringResource(Res.string.sort_created_at)
        Contract.SortBy.Name -> stringResource(Res.string.sort_name)
        Contract.SortBy.FileSize -> stringResource(Res.string.sort_file_size)
    }
}

@Composable
private fun orderLabel(order: Contract.SortOrder): String {
    return when (order) {
        Contract.SortOrder.Desc -> stringResource(Res.string.sort_order_desc)
        Contract.SortOrder.Asc -> stringResource(Res.string.sort_order_asc)
    }
}

/**
 * The search field and the filter trigger share this height so they line up in the toolbar row.
 */
private val ControlHeight = 32.dp
