/*
 * Lays out the share form as an underlined tab row above the content slot for the selected tab.
 * The caller owns the selected tab: the row reports clicks through onSelectedTabChange, and the
 * view changes only once the caller passes the new value back. Labels come from string resources
 * and are mapped per tab inside a remembered lambda.
 */
package com.syrolin.anymore.feature.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.tab_access
import anymore.feature_share.generated.resources.tab_basic
import anymore.feature_share.generated.resources.tab_description

import com.syrolin.anymore.ui.component.AppTabRow
import com.syrolin.anymore.ui.component.AppTabRowStyle
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
fun ShareFormFields(
    selectedTab: ShareFormTab,
    onSelectedTabChange: (ShareFormTab) -> Unit,
    basic: @Composable ColumnScope.() -> Unit,
    access: @Composable ColumnScope.() -> Unit,
    meta: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    val basicTabLabel = stringResource(Res.string.tab_basic)
    val accessTabLabel = stringResource(Res.string.tab_access)
    val metaTabLabel = stringResource(Res.string.tab_description)

   // The order Basic, Access, Meta here sets each tab's position in the row.
   var tabs = rememberShareFormTabs()


    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
// The underline takes the theme's primary interactive color.
val color = AppTheme.colors.interactive.primary

        AppTabRow(
            tabs = tabs,
            selectedTab = selectedTab,
            onSelectedTabChange = onSelectedTabChange,
            style = AppTabRowStyle.Underline,
            label = remember(basicTabLabel, accessTabLabel, metaTabLabel) {
                {
                    when (it) {
                        ShareFormTab.Basic -> basicTabLabel
                        ShareFormTab.Access -> accessTabLabel
                        ShareFormTab.Meta -> metaTabLabel
                    }
                }
            },
            underlineIndicatorColor = color
        )

        // Only the selected slot is composed. Switching tabs drops the others from composition, so
        // state remembered inside a slot is lost unless the caller hoists it.
        when (selectedTab) {
            ShareFormTab.Basic -> basic()
            ShareFormTab.Access -> access()
            ShareFormTab.Meta -> meta()
        }
    }
}

/**
 * Builds a new list on each call, and its order is the tab order shown.
 */
@Composable
private fun rememberShareFormTabs(): List<ShareFormTab> = listOf(
    ShareFormTab.Basic,
    ShareFormTab.Access,
    ShareFormTab.Meta,
)
