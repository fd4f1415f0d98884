package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.cancel_selection
import anymore.feature_file_store.generated.resources.create_folder
import anymore.feature_file_store.generated.resources.directory
import anymore.feature_file_store.generated.resources.grid_view
import anymore.feature_file_store.generated.resources.list_view
import anymore.feature_file_store.generated.resources.multi_select
import anymore.feature_file_store.generated.resources.refresh
import anymore.feature_file_store.generated.resources.search_results_count
import anymore.feature_file_store.generated.resources.show_directory
import anymore.feature_file_store.generated.resources.upload_files
import anymore.feature_file_store.generated.resources.upload_folder
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppIconButton
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Store header: an optional directory toggle, then breadcrumbs or a search summary, an action row,
 * the batch toolbar while selecting, a divider and an optional search bar. The show flags only
 * hide parts; they never change what events the remaining controls send.
 */
@Composable
fun StoreToolbar(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    showNewFolder: Boolean = true,
    showTreeButton: Boolean = false,
    showSearchBar: Boolean = true,
    showDirectoryToggle: Boolean = false,
    onDirectoryToggle: (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    Column(modifier = modifier.fillMaxWidth().background(colors.screen.card)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.base, vertical = AppSpacing.md),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag alone is not enough. Without a callback the toggle is not drawn, so a
            // caller must pass both.
            if (showDirectoryToggle && onDirectoryToggle != null) {
                // Resolved here because stringResource is composable and cannot be called inside
                // the semantics block.
                val directoryChipDesc = stringResource(Res.string.show_directory)
                AppIconButton(
                    onClick = onDirectoryToggle,
                    modifier =
                        Modifier.semantics { contentDescription = directoryChipDesc },
                ) {
                    AppUiGlyphIcon(
                        glyph = AppUiGlyph.SidebarLeft,
                        tint = colors.text.secondary,
                        size = AppSize.Icon.sm,
                    )
                }
            }

            // weight(1f) gives this slot all the width the toggle leaves.
            Box(modifier = Modifier.weight(1f)) {
                // In search mode the breadcrumbs are replaced, so path navigation is unavailable
                // until search mode ends.
                if (!state.isSearchMode) {
                    StoreBreadcrumbBar(
                        items = state.breadcrumbItems,
                        onNavigate = { event(StoreContract.Event.NavigateToPath(it)) },
                        contentPadding = PaddingValues(0.dp),
                    )
                } else {
                    // A search error takes precedence over the count. The count text appears only
                    // when searchErrorMessage is null; for example, 3 results give
                    // search_results_count formatted with 3.
                    val searchResultText =
                        state.searchErrorMessage?.resolveUserMessage()
                            ?: stringResource(Res.string.search_results_count, state.searchResults.size)
                    // The colour uses the same null check as the text, so only error text gets the
                    // error fill.
                    AppText(
                        text = searchResultText,
                        style = AppTheme.typography.bodySmall,
                        color = if (state.searchErrorMessage != null) colors.fill.error else colors.text.secondary,
                    )
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showTreeButton) {
                AppButton(
                    text = stringResource(Res.string.directory),
                    onClick = { event(StoreContract.Event.OpenTreeSheet) },
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                    fullWidth = false,
                )
            }
            AppButton(
                text = stringResource(Res.string.refresh),
                onClick = { event(StoreContract.Event.Refresh) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
            if (showNewFolder) {
                AppButton(
                    text = stringResource(Res.string.create_folder),
                    onClick = { event(StoreContract.Event.NewFolder) },
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                    fullWidth = false,
                )
            }
            // The label and the event both come from isSelectionMode, so one button enters or
            // exits selection. The lambda sees the state from the latest composition.
            AppButton(
                text = if (state.isSelectionMode) stringResource(Res.string.cancel_selection) else stringResource(Res.string.multi_select),
                onClick = {
                    if (state.isSelectionMode) {
                        event(StoreContract.Event.ExitSelectionMode)
                    } else {
                        event(StoreContract.Event.EnterSelectionMode)
                    }
                },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
            // The label is list_view while isListView is true; a click only sends ToggleViewMode
            // and lets the state decide the new mode.
            AppButton(
                text = if (state.isListView) stringResource(Res.string.list_view) else stringResource(Res.string.grid_view),
                onClick = { event(StoreContract.Event.ToggleViewMode) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
            AppButton(
                text = stringResource(Res.string.upload_folder),
                onClick = { event(StoreContract.Event.UploadFolder) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
            // This is the only Primary action, with a fixed 100dp width instead of its content
            // width.
            AppButton(
                text = stringResource(Res.string.upload_files),
                onClick = { event(StoreContract.Event.Upload) },
                modifier = Modifier.width(100.dp),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
        }

        // The batch toolbar is drawn only while selecting and sits above the divider.
        if (state.isSelectionMode) {
            StoreBatchToolbar(state = state, onEvent = event)
        }
        AppDivider()
        // Typing, submitting and clearing are separate events; typing alone does not send
        // SubmitSearch.
        if (showSearchBar) {
            StoreSearchBar(
                keyword = state.searchKeyword,
                isSearching = state.isSearching,
                onKeywordChange = { event(StoreContract.Event.SearchKeywordChange(it)) },
                onSearch = { event(StoreContract.Event.SubmitSearch) },
                onClear = { event(StoreContract.Event.ClearSearch) },
            )
        }
    }
}
