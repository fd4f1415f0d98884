/*
 * Compose pieces for a file search screen: an input bar, two filter menus, a keyword history
 * strip, a result list with paging, and result rows with emphasized name segments. Every public
 * composable reads its state from a shared FileSearchController and sends user actions back
 * through the controller's methods, so the parts stay in step without passing data to each other.
 * The menus' open flags and the history strip's scroll position are the only state held here. The
 * controller's own fields decide which of the history strip or the result states is visible at a
 * given moment.
 */
package com.syrolin.anymore.feature.main.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.cancel
import anymore.feature_main.generated.resources.search_action
import anymore.feature_main.generated.resources.search_all
import anymore.feature_main.generated.resources.search_clear_history
import anymore.feature_main.generated.resources.search_empty
import anymore.feature_main.generated.resources.search_file_type_audio
import anymore.feature_main.generated.resources.search_file_type_doc
import anymore.feature_main.generated.resources.search_file_type_image
import anymore.feature_main.generated.resources.search_file_type_pdf
import anymore.feature_main.generated.resources.search_file_type_video
import anymore.feature_main.generated.resources.search_placeholder
import anymore.feature_main.generated.resources.search_zone_storage
import anymore.feature_main.generated.resources.search_zone_temp

import com.syrolin.anymore.service.file.domain.FileItem
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppFileIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Two menus share the row width equally through weight(1f); the clear-history button takes only
 * its natural width after them.
 */
@Composable
fun FileSearchFilters(
    controller: FileSearchController,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null key stands for no zone filter, and the string keys are handed unchanged to
        // updateZoneFilter.
        FileSearchFilterMenu(
            selected = controller.zoneFilter,
            options = listOf(
                null to stringResource(Res.string.search_all),
                "temp" to stringResource(Res.string.search_zone_temp),
                "storage" to stringResource(Res.string.search_zone_storage),
            ),
            onSelect = controller::updateZoneFilter,
            modifier = Modifier.weight(1f),
        )
        // Same pattern as the zone menu: null means every type, and each key string goes straight
        // to updateFileTypeFilter.
        FileSearchFilterMenu(
            selected = controller.fileTypeFilter,
            options = listOf(
                null to stringResource(Res.string.search_all),
                "pdf" to stringResource(Res.string.search_file_type_pdf),
                "doc" to stringResource(Res.string.search_file_type_doc),
                "image" to stringResource(Res.string.search_file_type_image),
                "video" to stringResource(Res.string.search_file_type_video),
                "audio" to stringResource(Res.string.search_file_type_audio),
            ),
            onSelect = controller::updateFileTypeFilter,
            modifier = Modifier.weight(1f),
        )
        // The button is hidden while there is nothing to clear.
        if (controller.history.isNotEmpty()) {
            AppButton(
                text = stringResource(Res.string.search_clear_history),
                onClick = controller::clearHistory,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }
    }
}

/**
 * Shows the current choice as a button, and tapping it opens a dialog listing every option;
 * options must hold at least one pair, because the label fallback calls first(), which throws on
 * an empty list.
 */
@Composable
private fun FileSearchFilterMenu(
    selected: String?,
    options: List<Pair<String?, String>>,
    onSelect: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When selected matches no key, the first option's label is shown. For example, a selected
    // value of "zip" against the zone list displays the null entry's "all" text.
    val selectedLabel = options.firstOrNull { it.first == selected }?.second
        ?: options.first().second
    // Held with remember, so the open state belongs to this menu instance and is not kept across
    // recreation of the activity.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AppButton(
            text = selectedLabel,
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Secondary,
            size = AppButtonSize.Small,
        )
        if (expanded) {
            // The dialog's confirm button only closes it without choosing, and its title repeats
            // the current label.
            AppDialog(
                visible = true,
                onDismissRequest = { expanded = false },
                title = selectedLabel,
                confirmText = stringResource(Res.string.cancel),
                onConfirm = { expanded = false },
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.xs)) {
                    // The current value is drawn as Primary. Choosing an option reports it before
                    // closing, including when the same value is chosen again.
                    options.forEach { (value, label) ->
                        AppButton(
                            text = label,
                            onClick = {
                                onSelect(value)
                                expanded = false
                            },
                            style = if (value == selected) AppButtonStyle.Primary else AppButtonStyle.Secondary,
                            size = AppButtonSize.Small,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Horizontal strip of past keywords that lets the user rerun a search with one tap.
 */
@Composable
fun FileSearchHistoryRow(
    controller: FileSearchController,
    modifier: Modifier = Modifier,
) {
    val history = controller.history
    // Read so that history changes trigger recomposition.
    val historyVersion = controller.historyVersion
    // The strip shows only while there is history, no results are listed and no search is loading,
    // so it never sits above the result list.
    if (history.isEmpty() || controller.results.isNotEmpty() || controller.isLoading) return

    // Scrolls sideways, so a long history stays on one line instead of wrapping.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = AppSpacing.base)
            .padding(bottom = AppSpacing.xs),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.Top,
    ) {
        // Keywords are shown in the order the controller's history list gives them; what selecting
        // one does is left to selectHistoryKeyword.
        history.forEach { keyword ->
            AppButton(
                text = keyword,
                onClick = { controller.selectHistoryKeyword(keyword) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
            )
        }
    }
}

/**
 * Query field plus an explicit search button, both wired directly to the controller.
 */
@Composable
fun FileSearchInputBar(
    controller: FileSearchController,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.xs),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every edit is passed to changeQuery, and the field shows controller.query, so the text
        // only changes if the controller stores it.
        AppTextField(
            value = controller.query,
            onValueChange = controller::changeQuery,
            modifier = Modifier.weight(1f),
            placeholder = stringResource(Res.string.search_placeholder),
            singleLine = true,
        )
        // Runs submitSearch even when the query is blank; any validation happens in the
        // controller.
        AppButton(
            text = stringResource(Res.string.search_action),
            onClick = controller::submitSearch,
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Small,
        )
    }
}

/**
 * Draws exactly one state, checked in this order: loading, error, blank query, no results, then
 * the list with an optional pager.
 */
@Composable
fun FileSearchResults(
    controller: FileSearchController,
    onOpenResult: (FileItem) -> Unit,
    modifier: Modifier = Modifier,
    maxHeight: Dp? = null,
) {
    // Loading takes precedence, so a spinner replaces both a previous error and stale results
    // while a search runs.
    if (controller.isLoading) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppSpacing.lg),
            contentAlignment = Alignment.Center,
        ) {
            AppCircularProgress()
        }
        return
    }

    // A non-null error hides any results that are still present.
    controller.errorMessage?.let { error ->
        AppText(
            text = error,
            color = AppTheme.colors.fill.error,
            style = AppFont.footnote,
            modifier = Modifier.padding(AppSpacing.md),
        )
        return
    }

    // A blank query draws nothing, even if results remain. For example, "   " trims to an empty
    // string.
    if (controller.query.trim().isEmpty()) {
        return
    }
    // Reached only with a non-blank query, no error and no loading, so this message means the
    // search finished with no matches.
    if (controller.results.isEmpty()) {
        AppText(
            text = stringResource(Res.string.search_empty),
            color = AppTheme.colors.text.secondary,
            style = AppFont.footnote,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppSpacing.xl),
        )
        return
    }

    // With maxHeight, the list wraps its content up to that cap and is padded on every side.
    // Without it, the list fills all available space with horizontal padding only.
    val listModifier = if (maxHeight != null) {
        modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .padding(AppSpacing.xs)
    } else {
        modifier
            .fillMaxSize()
            .padding(horizontal = AppSpacing.xs)
    }

    LazyColumn(
        modifier = listModifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Rows are keyed by item.id so Compose keeps each row's identity when the list changes;
        // LazyColumn requires these keys to be unique within the list.
        itemsIndexed(
            items = controller.results,
            key = { _, item -> item.id },
        ) { _, item ->
            FileSearchResultRow(
                item = item,
                onClick = { onOpenResult(item) },
            )
        }
    }
    // The pager appears only when total exceeds one page. For example, a total of 45 with a
    // pageSize of 20 shows it, while a total of 20 does not. It is emitted after the list into the
    // caller's layout.
    if (controller.total > controller.pageSize) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppSpacing.sm),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled on page 1, which shows that page numbers start at 1.
            AppButton(
                text = "<",
                onClick = controller::previousPage,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
                enabled = controller.page > 1,
            )
            // Shows the current page and the page count as reported by the controller, for example
            // "2 / 3".
            AppText(
                text = "${controller.page} / ${controller.totalPages}",
                style = AppFont.caption,
                color = AppTheme.colors.text.secondary,
                modifier = Modifier.padding(horizontal = AppSpacing.sm),
            )
            // Enabling depends on the controller's hasNextPage rather than being computed here
            // from page and totalPages.
            AppButton(
                text = ">",
                onClick = controller::nextPage,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
                enabled = controller.hasNextPage,
            )
        }
    }
}

/**
 * One clickable result showing the file icon, the name with highlights and the path; isSelected
 * changes both the background and the name's weight.
 */
@Composable
fun FileSearchResultRow(
    item: FileItem,
    onClick: () -> Unit,
    isSelected: Boolean = false,
) {
    val colors = AppTheme.colors
    val backgroundColor = if (isSelected) colors.nav.activeBackground else Color.Transparent
    // The row is clipped before the background and click are applied, so both the fill and the
    // touch ripple keep the rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.xs))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xs + 2.dp),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        AppFileIcon(
            fileName = item.name,
            isDirectory = item.isFolder,
            size = 20.dp,
        )
        Column(modifier = Modifier.weight(1f)) {
            HighlightedFileName(
                highlight = item.highlight,
                fallback = item.name,
                isSelected = isSelected,
            )
            // A middle ellipsis keeps both the start and the end of a long path visible.
            AppText(
                text = item.path,
                style = AppFont.caption,
                color = colors.text.secondary,
                maxLines = 1,
                overflow = TextOverflow.MiddleEllipsis,
            )
        }
    }
}

/**
 * Renders a name in which text between pairs of "**" markers is drawn in the accent color and
 * semibold.
 */
@Composable
fun HighlightedFileName(
    highlight: String?,
    fallback: String,
    isSelected: Boolean,
) {
    // The highlight string wins whenever it is non-null, even if it holds no markers.
    val raw = highlight ?: fallback
    val accent = AppTheme.colors.nav.accent
    // Without any marker, the text is drawn plain, and this branch ignores isSelected.
    if (!raw.contains("**")) {
        AppText(
            text = raw,
            style = AppFont.bodyMedium,
            color = AppTheme.colors.text.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        return
    }

    // Segments between "**" markers sit at odd indices and are highlighted.
    val parts = raw.split("**")
    // For example, "a**bc**d" splits into ["a", "bc", "d"], and only "bc" is accented. An unpaired
    // marker, as in "a**b", accents everything after it. Empty pieces such as those from "**x**"
    // add nothing.
    val annotated = buildAnnotatedString {
        parts.forEachIndexed { index, part ->
            if (part.isNotEmpty()) {
                if (index % 2 == 1) {
                    withStyle(
                        SpanStyle(
                            color = accent,
                            fontWeight = FontWeight.SemiBold,
                        )
                    ) {
                        append(part)
                    }
                } else {
                    append(part)
                }
            }
        }
    }
    // The base weight is Medium when the row is selected and Normal otherwise; highlighted spans
    // keep SemiBold because their span style overrides the base style.
    AppText(
        text = annotated,
        style = AppFont.bodyMedium.copy(
            color = AppTheme.colors.text.primary,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
        ),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
