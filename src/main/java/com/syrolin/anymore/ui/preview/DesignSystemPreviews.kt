/*
 * Renders one scrolling screen that shows the app's design-system components under a given theme
 * mode and skin. Four small wrappers each call DesignSystemPreview with one mode and skin pair.
 * That function builds a theme controller from the pair and keeps remembered local state for the
 * tab, segment, radio, nav bar and chip selections. Each control's change callback writes back
 * into that state, so a tap recomposes the screen with the new selection. Every component sits
 * inside AppTheme, so theme values such as AppTheme.colors come from that controller.
 */
package com.syrolin.anymore.ui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppActionRow
import com.syrolin.anymore.ui.component.AppBadge
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppMenuIconLeading
import com.syrolin.anymore.ui.component.AppNavBar
import com.syrolin.anymore.ui.component.AppNavBarItem
import com.syrolin.anymore.ui.component.AppNavChip
import com.syrolin.anymore.ui.component.AppRadioGroup
import com.syrolin.anymore.ui.component.AppScanRow
import com.syrolin.anymore.ui.component.AppSectionHeader
import com.syrolin.anymore.ui.component.AppSegmentedControl
import com.syrolin.anymore.ui.component.AppStatusChip
import com.syrolin.anymore.ui.component.AppStatusChipStyle
import com.syrolin.anymore.ui.component.AppTabRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.skeleton.ListRowsSkeleton
import com.syrolin.anymore.ui.theme.AppDesignSkin
import com.syrolin.anymore.ui.theme.AppMenuIconStyle
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.anymore.ui.theme.rememberAppThemeController

/**
 * Light mode with the Soft skin; the four wrappers together cover both modes with both skins.
 */
@Composable
private fun DesignSystemPreviewSoftLight() {
    DesignSystemPreview(AppThemeMode.Light, AppDesignSkin.Soft)
}

@Composable
private fun DesignSystemPreviewSoftDark() {
    DesignSystemPreview(AppThemeMode.Dark, AppDesignSkin.Soft)
}

@Composable
private fun DesignSystemPreviewHoloLight() {
    DesignSystemPreview(AppThemeMode.Light, AppDesignSkin.Holo)
}

@Composable
private fun DesignSystemPreviewHoloDark() {
    DesignSystemPreview(AppThemeMode.Dark, AppDesignSkin.Holo)
}

/**
 * Mode and skin are used only to seed the controller, so the screen can start in any of the four
 * looks the wrappers pick.
 */
@Composable
private fun DesignSystemPreview(
    mode: AppThemeMode,
    skin: AppDesignSkin,
) {
    val controller = rememberAppThemeController(
        initialMode = mode,
        initialSkin = skin,
    )
    // Each selection lives in remembered state so it survives recomposition; the starting values
    // are ids from the lists below, e.g. tab starts at "tab_a", the first of the three tab ids.
    var tab by remember { mutableStateOf("tab_a") }
    var segment by remember { mutableStateOf("download") }
    var radio by remember { mutableStateOf("alipay") }
    var nav by remember { mutableStateOf("home") }
    var checked by remember { mutableStateOf(true) }
    // TextFieldState holds the text itself, so the field below needs no value and change-callback
    // pair; it starts out as "Preview".
    val textState = remember { TextFieldState("Preview") }
    // Theme lookups such as AppTheme.colors in the nav chip below only work inside this block,
    // where the controller is supplied.
    AppTheme(controller = controller) {
        // The background comes before scroll and padding, so it fills the whole screen while the
        // padded content scrolls inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .appScreenBackground()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            AppTopBar(title = "Design System", onBackClick = {})
            // The label lambda upper-cases each id, so "tab_a" is shown as "TAB_A".
            AppTabRow(
                tabs = listOf("tab_a", "tab_b", "tab_c"),
                selectedTab = tab,
                onSelectedTabChange = { tab = it },
                label = { it.uppercase() },
            )
            // The label maps ids to display text; any id other than "download" shows "Upload".
            AppSegmentedControl(
                options = listOf("download", "upload"),
                selectedOption = segment,
                onSelectedOptionChange = { segment = it },
                modifier = Modifier.fillMaxWidth(),
                label = { option, _ -> AppText(if (option == "download") "Download" else "Upload") },
            )
            // Only the selected value is kept here; the option rows come from a prebuilt content
            // lambda.
            AppRadioGroup(
                selectedOption = radio,
                onSelectedOptionChange = { radio = it },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletons.DesignSystemPreviews.radioGroupContent,
            )
            AppSectionHeader(title = "Components", trailing = "More", onTrailingClick = {})
            // Groups the scan row and the action row into one card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .appCardStyle(0.dp),
            ) {
                AppScanRow(
                    title = "Scan row title",
                    subtitle = "Preview subtitle",
                    statusText = "12:30",
                    maxLines = 3,
                    trailing = { AppBadge(text = "New") },
                )
                AppActionRow(
                    title = "Action row",
                    subtitle = "Secondary text",
                    trailing = { AppBadge(text = "New") },
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AppStatusChip(text = "Success", style = AppStatusChipStyle.Success)
                AppStatusChip(text = "Warning", style = AppStatusChipStyle.Warning)
                AppBadge(text = "New")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only this chip reacts to taps: each click flips checked, so it switches between
                // selected and unselected, while the second chip has no click handler and stays
                // unselected.
                AppChip(text = "Selected", isSelected = checked, onClick = { checked = !checked })
                AppChip(text = "Default", isSelected = false)
            }
            AppButton(
                text = "Primary",
                onClick = {},
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Medium,
            )
            AppTextField(state = textState, modifier = Modifier.fillMaxWidth(), placeholder = "Placeholder")
            ListRowsSkeleton(count = 2)
            // The fixed 180 dp height gives the empty state a bounded area, since the scrolling
            // column gives its children no upper height limit.
            Box(modifier = Modifier.fillMaxWidth().height(180.dp)) {
                AppEmptyState(title = "Empty state preview")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The accent is read from the current theme, so it changes with mode and skin.
                AppNavChip(
                    title = "Check-in",
                    iconRes = AppIcons.Desktop.chipCheckin,
                    accent = AppTheme.colors.chip.checkin,
                    isActive = false,
                    onClick = {},
                )
                AppMenuIconLeading(
                    iconRes = AppIcons.Profile.crown,
                    style = AppMenuIconStyle.Membership,
                )
            }
            // Selection is tracked by id: tapping "Files" sets nav to "files", and the bar then
            // marks that item as selected; each item's trailing lambda is empty.
            AppNavBar(
                items = listOf(
                    AppNavBarItem("home", "Home") { },
                    AppNavBarItem("files", "Files") { },
                ),
                selectedId = nav,
                onItemSelected = { nav = it },
            )
        }
    }
}
