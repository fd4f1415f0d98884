/*
 * Builds the desktop window chrome in Compose: a fixed-width navigation sidebar, a top header bar,
 * a thin vertical divider and a locale picker. The sidebar draws each spec through
 * AppDesktopSidebarItem and reports only the spec id through onItemSelect, so the caller owns
 * which item is selected. The header measures its own width and, below a breakpoint, switches to a
 * compact layout: it hides the brand subtitle, narrows the search field, makes the chips icon-only
 * and turns the locale picker into an icon that opens a dialog. Theme changes go back to the
 * caller through callbacks, and locale choices are written straight to the given controller.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appHoverSurface
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.lib.i18n.AppLocale
import com.syrolin.lib.i18n.AppLocaleController
import com.syrolin.lib.i18n.AppLocaleControllerImpl
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * An item is shown selected only when selectedItemId equals its id, so a null id or an unknown id
 * leaves every item unselected, and duplicate ids would highlight every match.
 */
@Composable
fun AppDesktopSidebar(
    items: List<AppDesktopSidebarItemSpec>,
    selectedItemId: String?,
    onItemSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    userHeader: @Composable () -> Unit = {},
    footerItem: AppDesktopSidebarItemSpec? = null,
    onFooterClick: (() -> Unit)? = null,
    reserveTrafficLightSpace: Boolean = false,
) {
    val chrome = AppTheme.colors.chrome
    Column(
        modifier = modifier.width(AppSize.Nav.mainSidebarWidth).fillMaxHeight()
            .background(chrome.sidebarBackground),
    ) {
        // When set, this pushes the header and items down by the traffic-light zone height, so
        // nothing sits under the window's title-bar controls.
        if (reserveTrafficLightSpace) {
            Spacer(Modifier.height(AppSize.DesktopChrome.macTrafficLightZoneHeight))
        }
        userHeader()
        // This inner column takes all the height left after the header through weight(1f). That is
        // what lets the later weighted spacer push the footer to the bottom edge.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth()
                .padding(horizontal = AppSpacing.xs)
                .padding(bottom = AppSpacing.sm),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
        ) {
            // Items are drawn in list order. Each click reports the spec id, not its index, so
            // reordering the list does not change what the callback receives.
            items.forEach { spec ->
                AppDesktopSidebarItem(
                    title = spec.title,
                    iconRes = spec.iconRes,
                    selected = selectedItemId == spec.id,
                    onClick = { onItemSelect(spec.id) },
                    badgeCount = spec.badgeCount,
                )
            }
            // This spacer soaks up the leftover height, which pins the footer to the bottom. If
            // the items already fill the column, it gets no height and the footer follows directly
            // after them.
            Spacer(Modifier.weight(1f))
            // The footer is drawn only for a non-null spec. It never looks selected, shows no
            // badge, and ignores its own id. Its click does nothing when onFooterClick is null.
            footerItem?.let { spec ->
                AppDesktopSidebarItem(
                    title = spec.title,
                    iconRes = spec.iconRes,
                    selected = false,
                    onClick = { onFooterClick?.invoke() },
                )
            }
        }
    }
}

/**
 * Draws one sidebar entry: an icon stacked above a one-line label. Its foreground, background and
 * border colors each animate, with the shared motion spec, toward a target chosen from the
 * selected flag and the hover state.
 */
@Composable
fun AppDesktopSidebarItem(
    title: String,
    iconRes: DrawableResource,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badgeCount: Int = 0,
) {
    val chrome = AppTheme.colors.chrome
    // One interaction source is shared by hoverable and clickable, so hover tracking and the click
    // indication both see the same pointer interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val motion = AppMotion.standard<Color>()
    val foregroundColor by animateColorAsState(
        targetValue = if (selected) AppTheme.colors.nav.accent else AppTheme.colors.text.secondary,
        animationSpec = motion,
        label = "sidebarItemForeground",
    )
    // Selection wins over hover. The idle target is the hover color at zero alpha rather than a
    // separate transparent color, so fading in or out changes only the alpha and keeps the same
    // hue.
    val backgroundColor by animateColorAsState(
        targetValue = when {
            selected -> chrome.sidebarSelected
            isHovered -> chrome.sidebarHover
            else -> chrome.sidebarHover.copy(alpha = 0f)
        },
        animationSpec = motion,
        label = "sidebarItemBackground",
    )
    // The border uses the nav accent at 0.45 alpha in the dark theme and 0.28 in the light theme.
    // When the item is not selected, the same color drops to alpha 0, so the border fades out
    // instead of disappearing at once.
    val borderColor by animateColorAsState(
        targetValue = AppTheme.colors.nav.accent.copy(alpha = if (AppTheme.isDark) 0.45f else 0.28f)
            .let { accent -> if (selected) accent else accent.copy(alpha = 0f) },
        animationSpec = motion,
        label = "sidebarItemBorder",
    )
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    // Modifier order matters here. Clipping before background and border keeps both inside the
    // rounded shape. Padding comes last, so it only insets the content while hover and click cover
    // the whole item.
    Column(
        modifier = modifier.fillMaxWidth().height(AppSize.Nav.mainSidebarItemHeight)
            .hoverable(interactionSource)
            .clip(shape)
            .background(backgroundColor)
            .border(1.dp, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = LocalIndication.current, onClick = onClick)
            .padding(horizontal = AppSpacing.xxs),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TopEnd alignment anchors the badge at the icon's top-right corner. The badge's offset
        // then moves it 12dp right and 8dp up, so it overhangs the icon.
        Box(contentAlignment = Alignment.TopEnd) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 22.dp),
                colorFilter = ColorFilter.tint(foregroundColor),
            )
            // A badge appears only for a positive count. For example, 5 shows "5", 99 shows "99",
            // and 150 is capped to "99+". A zero or negative count shows nothing.
            if (badgeCount > 0) {
                val badgeText = if (badgeCount > 99) "99+" else "$badgeCount"
                AppText(
                    text = badgeText,
                    modifier = Modifier.offset(x = 12.dp, y = (-8).dp)
                        .background(AppTheme.colors.fill.error, CircleShape)
                        .padding(horizontal = AppSpacing.xs, vertical = AppSpacing.xxs),
                    style = AppFont.captionSemibold.copy(color = Color.White, fontSize = 10.sp),
                )
            }
        }
        // The label stays on one line and ends with an ellipsis if it is too long. It turns
        // SemiBold and takes the animated accent color while the item is selected.
        AppText(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = AppSpacing.xs),
            style = AppFont.navLabel.copy(fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal),
            color = foregroundColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Lays the header out as a leading area, a search field centered between two equal flexible gaps,
 * and a trailing group of chips and toggles. All the search callbacks pass straight through to
 * AppSearchField unchanged.
 */
@Composable
fun AppDesktopTopHeader(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    searchPlaceholder: String,
    checkInTitle: String,
    membershipTitle: String,
    backLabel: String,
    brandTitle: String,
    brandSubtitle: String,
    cancelLabel: String,
    onOpenCheckIn: () -> Unit,
    onOpenMembership: () -> Unit,
    modifier: Modifier = Modifier,
    showBack: Boolean = false,
    onBack: () -> Unit = {},
    checkInActive: Boolean = false,
    localeController: AppLocaleController? = null,
    themeMode: AppThemeMode = AppThemeMode.System,
    onThemeModeChange: (AppThemeMode) -> Unit = {},
    leadingContent: (@Composable () -> Unit)? = null,
    onSearchSubmit: () -> Unit = {},
    onSearchMoveUp: () -> Unit = {},
    onSearchMoveDown: () -> Unit = {},
    onSearchEscape: () -> Unit = {},
    onSearchFieldClick: () -> Unit = {},
    onSearchBoundsChanged: (Rect) -> Unit = {},
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().height(AppSize.DesktopChrome.topHeaderHeight)
            .background(AppTheme.colors.screen.card)
            .padding(horizontal = AppSpacing.lg),
    ) {
        // Inside BoxWithConstraints, maxWidth is the width left after the horizontal padding. One
        // flag derived from it switches every compact behavior in the header at the same time.
        val isCompact = maxWidth < AppSize.DesktopChrome.topHeaderCompactBreakpoint
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.base),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Exactly one leading element is shown. Custom leadingContent wins, then the back
            // button when showBack is set, and otherwise the brand block, whose subtitle is hidden
            // in compact mode.
            when {
                leadingContent != null -> leadingContent()
                showBack -> AppDesktopBackButton(label = backLabel, onClick = onBack)
                else -> AppDesktopBrandBlock(title = brandTitle, subtitle = brandSubtitle, showSubtitle = !isCompact)
            }
            // This spacer and the matching one after the search field share the spare width
            // equally. That centers the field between the leading and trailing groups, not
            // necessarily in the window.
            Spacer(Modifier.weight(1f))
            // Only a maximum width is set, and that cap shrinks in compact mode. The field can
            // still be narrower when the row has little space.
            AppSearchField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                placeholder = searchPlaceholder,
                modifier = Modifier.widthIn(
                    max = if (isCompact) AppSize.DesktopChrome.searchFieldCompactMaxWidth else AppSize.DesktopChrome.searchFieldMaxWidth,
                ),
                onSubmit = onSearchSubmit,
                onMoveUp = onSearchMoveUp,
                onMoveDown = onSearchMoveDown,
                onEscape = onSearchEscape,
                onFieldClick = onSearchFieldClick,
                onBoundsInWindowChanged = onSearchBoundsChanged,
            )
            Spacer(Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val chipColors = AppTheme.colors.chip
                // The check-in chip's highlight follows checkInActive, while the membership chip
                // is always drawn inactive.
                AppNavChip(
                    title = checkInTitle,
                    iconRes = AppIcons.Desktop.chipCheckin,
                    accent = chipColors.checkin,
                    isActive = checkInActive,
                    iconOnly = isCompact,
                    onClick = onOpenCheckIn,
                )
                AppNavChip(
                    title = membershipTitle,
                    iconRes = AppIcons.Desktop.chipMember,
                    accent = chipColors.member,
                    isActive = false,
                    iconOnly = isCompact,
                    onClick = onOpenMembership,
                )
                // With a controller, the wide layout puts the toolbar locale picker before the
                // theme toggle. The compact layout puts a compact picker after the toggle, and
                // only that compact picker receives cancelLabel. Without a controller, only the
                // theme toggle is shown.
                if (localeController != null) {
                    if (!isCompact) {
                        AppLocalePicker(localeController = localeController, style = AppLocalePickerStyle.Toolbar)
                    }
                    AppThemeToggleButton(mode = themeMode, onModeChange = onThemeModeChange)
                    if (isCompact) {
                        AppLocalePicker(
                            localeController = localeController,
                            cancelLabel = cancelLabel,
                            style = AppLocalePickerStyle.Compact,
                        )
                    }
                } else {
                    AppThemeToggleButton(mode = themeMode, onModeChange = onThemeModeChange)
                }
            }
        }
    }
}

/**
 * Draws a 1dp line that fills the height of its parent, in the theme's divider color.
 */
@Composable
fun AppDesktopVerticalDivider(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxHeight().width(1.dp).background(AppTheme.colors.border.divider),
    )
}

/**
 * Draws a 40dp-tall clickable row with a link-colored 16dp back icon and the label. It is used
 * only when the header is asked to show a back control.
 */
@Composable
private fun AppDesktopBackButton(label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .appHoverSurface()
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.xs))
            .clickable(onClick = onClick)
            .height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppTintedIcon(
            icon = AppIcons.Desktop.back,
            tint = AppTheme.colors.text.link,
            size = 16.dp,
        )
        AppText(
            text = label,
            style = AppFont.bodyMedium,
            color = AppTheme.colors.text.link,
        )
    }
}

/**
 * Draws the logo beside the title and an optional subtitle. Both texts are limited to one line
 * with an ellipsis, so long names cannot grow the header.
 */
@Composable
private fun AppDesktopBrandBlock(title: String, subtitle: String, showSubtitle: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppBrandLogo(
            modifier = Modifier
                .size(AppSize.DesktopChrome.brandLogoSize)
                .clip(ContinuousRoundedCornerShape(10.dp)),
        )
        Column(verticalArrangement = Arrangement.spacedBy(1.dp), horizontalAlignment = Alignment.Start) {
            AppText(
                text = title,
                style = AppFont.brandTitle,
                color = AppTheme.colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (showSubtitle) {
                AppText(
                    text = subtitle,
                    style = AppFont.brandSubtitle,
                    color = AppTheme.colors.text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * The button does not store the mode. Its click computes the next mode from the current one and
 * reports it, for example Dark becomes System. The icon changes only after the caller passes the
 * new mode back in.
 */
@Composable
private fun AppThemeToggleButton(mode: AppThemeMode, onModeChange: (AppThemeMode) -> Unit) {
    Box(
        modifier = Modifier
            .size(AppSize.DesktopChrome.headerIconButtonSize)
            .appHoverSurface()
            .clickable {
                // Cycles Light -> Dark -> System -> Light
                val next = when (mode) {
                    AppThemeMode.Light -> AppThemeMode.Dark
                    AppThemeMode.Dark -> AppThemeMode.System
                    AppThemeMode.System -> AppThemeMode.Light
                }
                onModeChange(next)
            },
        contentAlignment = Alignment.Center,
    ) {
        AppThemeModeIcon(mode = mode, modifier = Modifier.size(18.dp))
    }
}

@Composable
fun AppLocalePicker(
    localeController: AppLocaleController,
    modifier: Modifier = Modifier,
    style: AppLocalePickerStyle = AppLocalePickerStyle.Toolbar,
    cancelLabel: String = "",
) {
    // Whether the dialog is open is local to each picker instance, so the header's toolbar picker
    // and compact picker each track their own dialog.
    var showDialog by remember { mutableStateOf(false) }
    // For an AppLocaleControllerImpl, the current locale comes from observeLocale(). Any other
    // controller is read through its locale property.
    val locale = when (localeController) {
        is AppLocaleControllerImpl -> localeController.observeLocale()
        else -> localeController.locale
    }

    // The dialog's title is the current locale's native name, and it shows one button per
    // AppLocale entry, with the current locale drawn as Primary. Choosing a button writes it to
    // the controller and closes the dialog. Dismissing or cancelling closes it without changing
    // anything.
    if (showDialog) {
        AppDialog(
            visible = true,
            onDismissRequest = { showDialog = false },
            title = locale.nativeDisplayName,
            cancelText = cancelLabel,
            onCancel = { showDialog = false },
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
                AppLocale.entries.forEach { item ->
                    AppButton(
                        text = item.nativeDisplayName,
                        style = if (item == locale) AppButtonStyle.Primary else AppButtonStyle.Secondary,
                        onClick = {
                            localeController.locale = item
                            showDialog = false
                        },
                    )
                }
            }
        }
    }

    Box(modifier) {
        // The trigger has the same height as the other header icon buttons. The compact style adds
        // no horizontal padding, while the toolbar style adds small padding around its flag and
        // text.
        Box(
            modifier = Modifier
                .height(AppSize.DesktopChrome.headerIconButtonSize)
                .appHoverSurface()
                .clickable { showDialog = true }
                .padding(horizontal = when (style) {
                    AppLocalePickerStyle.Compact -> 0.dp
                    AppLocalePickerStyle.Toolbar -> AppSpacing.sm
                }),
            contentAlignment = Alignment.Center,
        ) {
            // The compact style shows only a generic more icon. The toolbar style shows the
            // current locale's flag, clipped to a circle, followed by its native name on a single
            // line.
            when (style) {
                AppLocalePickerStyle.Compact -> AppTintedIcon(icon = AppIcons.Desktop.more, size = 18.dp)
                AppLocalePickerStyle.Toolbar -> Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(AppIcons.Locale.flag(locale)),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clip(CircleShape),
                    )
                    AppText(
                        text = locale.nativeDisplayName,
                        style = AppFont.chipLabel,
                        color = AppTheme.colors.text.secondary,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
