/*
 * Builds a mobile file search screen from a top bar, an auto-focused search field, zone and
 * file-type filter chips, an optional clear-history button, a history row and a results area. One
 * FileSearchController holds the query, filters and history. Each child composable reads that
 * state and sends user actions to the controller's methods. In the filter rows, a null key means
 * no filter. Opening a result is not handled here; the screen passes the chosen FileItem up
 * through onOpenResult.
 */
package com.syrolin.anymore.feature.main.search

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.search_all
import anymore.feature_main.generated.resources.search_clear_history
import anymore.feature_main.generated.resources.search_file_type_audio
import anymore.feature_main.generated.resources.search_file_type_doc
import anymore.feature_main.generated.resources.search_file_type_image
import anymore.feature_main.generated.resources.search_file_type_pdf
import anymore.feature_main.generated.resources.search_file_type_video
import anymore.feature_main.generated.resources.search_filter_type
import anymore.feature_main.generated.resources.search_filter_zone
import anymore.feature_main.generated.resources.search_files
import anymore.feature_main.generated.resources.search_placeholder
import anymore.feature_main.generated.resources.search_zone_storage
import anymore.feature_main.generated.resources.search_zone_temp

import com.syrolin.anymore.service.file.FileWiring
import com.syrolin.anymore.service.file.domain.FileItem
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppSearchField
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Screen entry point; onBack is wired to the top bar's back action and onOpenResult is handed to
 * the results list unchanged.
 */
@Composable
fun MobileFileSearchScreen(
    onBack: () -> Unit,
    onOpenResult: (FileItem) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on the scope from rememberCoroutineScope, which stays the same across recompositions.
    // The controller therefore survives recomposition, but it and its state are discarded when the
    // screen leaves composition.
    val controller = remember(scope) {
        FileSearchController(
            scope = scope,
            searchFilesUseCase = FileWiring.searchFilesUseCase,
        )
    }
    val requester = remember { FocusRequester() }
    // The Unit key makes this run once, when the screen enters composition, so the field takes
    // focus on open. Effects run after the composition is applied, so the focusRequester modifier
    // below is already attached when requestFocus is called.
    LaunchedEffect(Unit) { requester.requestFocus() }

    Column(modifier = Modifier.fillMaxSize().appScreenBackground(false)) {
        AppTopBar(title = stringResource(Res.string.search_files), onBackClick = onBack)
        AppSearchField(
            value = controller.query,
            onValueChange = controller::updateQuery,
            placeholder = stringResource(Res.string.search_placeholder),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm)
                .focusRequester(requester),
            height = 40.dp,
            onSubmit = controller::submitSearch,
        )
        FileSearchMobileFilters(controller = controller)
        FileSearchHistoryRow(controller = controller)
        // In this Column, weight(1f) gives the results whatever height is left after the top bar,
        // field, filters and history row.
        FileSearchResults(
            controller = controller,
            onOpenResult = onOpenResult,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Draws two chip rows that bind zone and file type to the controller. When the controller's
 * history is non-empty, it also draws a right-aligned text button that calls clearHistory.
 */
@Composable
private fun FileSearchMobileFilters(controller: FileSearchController) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = AppSpacing.xs),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
    ) {
        // The first option pairs null with the "all" label. Choosing it passes null to
        // updateZoneFilter, which clears the zone filter instead of setting a value.
        FileSearchFilterChipRow(
            title = stringResource(Res.string.search_filter_zone),
            options = listOf(
                null to stringResource(Res.string.search_all),
                "temp" to stringResource(Res.string.search_zone_temp),
                "storage" to stringResource(Res.string.search_zone_storage),
            ),
            selected = controller.zoneFilter,
            onSelect = controller::updateZoneFilter,
        )
        FileSearchFilterChipRow(
            title = stringResource(Res.string.search_filter_type),
            options = listOf(
                null to stringResource(Res.string.search_all),
                "pdf" to stringResource(Res.string.search_file_type_pdf),
                "doc" to stringResource(Res.string.search_file_type_doc),
                "image" to stringResource(Res.string.search_file_type_image),
                "video" to stringResource(Res.string.search_file_type_video),
                "audio" to stringResource(Res.string.search_file_type_audio),
            ),
            selected = controller.fileTypeFilter,
            onSelect = controller::updateFileTypeFilter,
        )
        if (controller.history.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.base),
                horizontalArrangement = Arrangement.End,
            ) {
                AppButton(
                    text = stringResource(Res.string.search_clear_history),
                    onClick = controller::clearHistory,
                    style = AppButtonStyle.Text,
                    size = AppButtonSize.Small,
                )
            }
        }
    }
}

/**
 * Shows a caption and then a horizontally scrolling row with one small button per option. Each
 * option is a key and label pair; the key is what gets passed to onSelect.
 */
@Composable
private fun FileSearchFilterChipRow(
    title: String,
    options: List<Pair<String?, String>>,
    selected: String?,
    onSelect: (String?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
    ) {
        AppText(
            text = title,
            modifier = Modifier.padding(horizontal = AppSpacing.base),
            style = AppFont.caption,
            color = AppTheme.colors.text.secondary,
        )
        // horizontalScroll comes before padding, so the padding belongs to the scrolled content.
        // The chips scroll through the edge inset instead of being clipped at it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = AppSpacing.base),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        ) {
            // The remember keyed on key and onSelect keeps each chip's click lambda stable, so a
            // new lambda is only built when the key or the onSelect instance changes.
            options.forEach { (key, label) ->
                val onClick = remember(key, onSelect) { { onSelect(key) } }
                // The chip is Primary only when its key equals selected. For example, if selected
                // is "pdf", only the pdf chip is Primary; if selected is null, the null-keyed
                // "all" chip is Primary.
                AppButton(
                    text = label,
                    onClick = onClick,
                    style = if (key == selected) AppButtonStyle.Primary else AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                )
            }
        }
    }
}
