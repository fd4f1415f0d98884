/*
 * Two composables that build settings screens on top of AppPageScaffold, differing mainly in who
 * handles scrolling. Each one works out whether to show the page header. While isLoading is true,
 * both render a centered ProfileSkeleton in place of the header and the content. AppSettingsPage
 * scrolls the whole page, header included, and also takes top and bottom bars and a title click
 * handler. AppSettingsTabPage leaves the page fixed and gives its content a ColumnScope, so the
 * content can divide the remaining height itself.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.skeleton.ProfileSkeleton
import com.syrolin.anymore.ui.theme.AppLayoutWidthClass
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.rememberAppLayoutWidthClass

@Composable
fun AppSettingsPage(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isLoading: Boolean = false,
    contentWidth: AppPageWidth = AppPageWidth.Standard,
    showAurora: Boolean = false,
    showPageHeader: Boolean? = null,
    scrollState: ScrollState? = null,
    snackbarHostState: AppSnackbarHostState = rememberAppSnackbarHostState(),
    onTitleClick: (() -> Unit)? = null,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Without an explicit choice, the header is shown on any layout wider than compact.
    val actualShowPageHeader = showPageHeader ?: (rememberAppLayoutWidthClass() != AppLayoutWidthClass.Compact)

    // The scaffold scrolls the whole page, header included, as one unit. A scrollState supplied by
    // the caller is passed straight through.
    AppPageScaffold(
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        showAurora = showAurora,
        scrollable = true,
        scrollState = scrollState,
        contentWidth = contentWidth,
        contentAlignment = Alignment.TopStart,
        contentPadding = PaddingValues(AppSpacing.base, AppSpacing.base),
        topBar = topBar,
        bottomBar = bottomBar,
        content = {
            if (isLoading) {
                // Loading replaces everything, including the header, so the title is not visible
                // until isLoading turns false.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    ProfileSkeleton()
                }
            } else {
                // The header and the content are stacked with a base-spacing gap. When the header
                // is hidden, the content starts right at the top padding.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (actualShowPageHeader) {
                        AppSettingsPageHeader(
                            title = title,
                            subtitle = subtitle,
                            onTitleClick = onTitleClick,
                        )
                    }
                    // The content runs as a plain composable here and does not get the Column's
                    // scope, unlike in the tab variant.
                    content()
                }
            }
        },
    )
}

/**
 * This variant suits tabbed or pager layouts. It defaults to the wide width and has no top bar,
 * bottom bar or title click.
 */
@Composable
fun AppSettingsTabPage(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isLoading: Boolean = false,
    contentWidth: AppPageWidth = AppPageWidth.Wide,
    showAurora: Boolean = false,
    showPageHeader: Boolean? = null,
    snackbarHostState: AppSnackbarHostState = rememberAppSnackbarHostState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Without an explicit choice, the header is shown on any layout wider than compact.
    val actualShowPageHeader = showPageHeader ?: (rememberAppLayoutWidthClass() != AppLayoutWidthClass.Compact)

    // The scaffold does not scroll, so any scrolling has to come from the content, for example a
    // lazy list or a pager.
    AppPageScaffold(
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        showAurora = showAurora,
        scrollable = false,
        contentWidth = contentWidth,
        contentAlignment = Alignment.TopStart,
        contentPadding = PaddingValues(AppSpacing.base, AppSpacing.base),
        content = {
            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    ProfileSkeleton()
                }
            } else {
                // Filling the full size gives the column a bounded height, so content can use
                // ColumnScope weight modifiers to take the space left below the header.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (actualShowPageHeader) {
                        // No onTitleClick is passed here, so the header title gets no click
                        // handler on tab pages.
                        AppSettingsPageHeader(
                            title = title,
                            subtitle = subtitle,
                        )
                    }
                    content()
                }
            }
        },
    )
}
