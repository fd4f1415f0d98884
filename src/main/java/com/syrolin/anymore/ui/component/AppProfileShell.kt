/*
 * Shows a section list beside or above a detail pane, choosing the arrangement from the theme's
 * layout settings. In the wide arrangement, a fixed-width sidebar, a 1dp divider and the detail
 * pane sit in a row, and the sidebar receives the sections, selection and select callback. In the
 * stacked arrangement, the header, compact menu, detail pane and footer form a column, and the
 * section data is not rendered, so compactMenu must supply any navigation.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.theme.AppNavigationStyle
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppWindowSize

/**
 * A getter, so each read returns the current sidebar width used below, letting other code line up
 * with the sidebar.
 */
val appProfileSidebarWidth: Dp get() = AppSize.Nav.profileSidebarWidth

@Composable
fun <T> AppProfileShell(
    sections: List<AppSidebarSection<T>>,
    selectedId: T,
    onSectionSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    sidebarHeader: @Composable () -> Unit = {},
    sidebarFooter: @Composable () -> Unit = {},
    compactMenu: @Composable () -> Unit = {},
    detailContent: @Composable () -> Unit,
) {
    val layout = AppTheme.layout
    // Both conditions must hold: a Compact window falls back to the column even when the
    // navigation style is not BottomBar.
    val useSidebar = layout.navigationStyle != AppNavigationStyle.BottomBar &&
        layout.windowSize != AppWindowSize.Compact

    if (useSidebar) {
        Row(
            modifier = modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            AppSidebar(
                sections = sections,
                selectedId = selectedId,
                onItemClick = onSectionSelect,
                modifier = Modifier.width(AppSize.Nav.profileSidebarWidth),
                header = { sidebarHeader() },
                footer = { sidebarFooter() },
            )
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(AppTheme.colors.border.divider),
            )
            // weight(1f) fills the width left after the fixed sidebar and the 1dp divider.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(AppTheme.colors.screen.page),
                contentAlignment = Alignment.TopStart,
            ) {
                detailContent()
            }
        }
    } else {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // sections, selectedId and onSectionSelect are unused on this path.
            sidebarHeader()
            compactMenu()
            // weight(1f) gives the detail the height left after the header, menu and footer, so
            // the footer stays at the bottom.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                detailContent()
            }
            sidebarFooter()
        }
    }
}
