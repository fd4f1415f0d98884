/*
 * Renders a sticker picker: one lazy grid per pack, stacked in the same box, above a scrollable
 * row of pack tabs. ImStickerPickerView holds two pieces of remembered state: the selected pack id
 * and the set of visited pack ids. Tab clicks in StickerPackTabs update both. An effect keyed on
 * packs falls back to the first pack when the current selection is gone. A grid is composed only
 * once its pack has been visited, and visited grids stay in the tree, hidden rather than removed,
 * so each keeps its scroll position across tab switches. Each StickerPickerCell turns its catalog
 * item and pack id into an ImStickerSendPayload and passes it up through onPick.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.im_face_smiling
import anymore.feature_im.generated.resources.no_stickers

import com.syrolin.anymore.feature.im.ui.thread.Contract.StickerPackUi
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import com.syrolin.anymore.service.im.domain.ImStickerSendPayload
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppLayoutWidthClass
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * 贴纸选择面板：
 * - 上方贴纸 grid，下方横向 pack tabs 切换。
 * - 每个贴纸项携带 pack 归属，点击后通过 onPick 上抬。
 */
@Composable
fun ImStickerPickerView(
    packs: List<StickerPackUi>,
    onPick: (ImStickerSendPayload) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val regular = AppTheme.layoutWidthClass == AppLayoutWidthClass.Regular
    val stickerSize = if (regular) 72.dp else 70.dp
    val stickerSpacing = if (regular) 10.dp else 12.dp
    // Regular width always shows 5 columns. Compact width lets the grid fit as many 70dp-minimum
    // cells as the width allows: for example, 400dp of usable width with 12dp spacing gives (400 +
    // 12) / (70 + 12) = 5 columns.
    val columns = if (regular) GridCells.Fixed(5) else GridCells.Adaptive(stickerSize)
    // An empty string means nothing is selected yet. No grid or tab counts as active until the
    // effect below fills this in.
    var selectedPackId by remember { mutableStateOf("") }
    // Seeded with the first pack so its grid is already composed before the effect below selects
    // it. The visited set resets whenever the packs list changes.
    var visitedPackIds by remember(packs) { mutableStateOf(packs.firstOrNull()?.packId?.let { visited -> setOf(visited) }.orEmpty()) }

    // Runs on first composition and again whenever the packs list changes. The current selection
    // is kept if its pack still exists. Otherwise it falls back to the first pack, or to empty
    // when there are no packs.
    LaunchedEffect(packs) {
        if (selectedPackId.isEmpty() || packs.none { pack -> pack.packId == selectedPackId }) {
            selectedPackId = packs.firstOrNull()?.packId.orEmpty()
        }
        // visitedPackIds was just reset by remember(packs). Re-adding the kept selection matters
        // when it is not the first pack; without it, that pack would have no grid while its tab
        // still shows as selected.
        if (selectedPackId.isNotEmpty()) {
            visitedPackIds = visitedPackIds + selectedPackId
        }
    }

    // On regular width the picker is a fixed 480x420dp panel. On compact width it fills its parent
    // and paints the page background itself.
    val pickerModifier = if (regular) modifier.size(480.dp, 420.dp).padding(10.dp) else modifier.fillMaxSize().background(colors.screen.page)
    Box(pickerModifier) {
        // With no packs, an icon and a message are shown in place of the grids and tabs.
        if (packs.isEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize(),
            ) {
                AppTintedIcon(
                    Res.drawable.im_face_smiling,
                    tint = colors.text.secondary,
                    size = 36.dp,
                )
                AppText(
                    text = stringResource(Res.string.no_stickers),
                    style = AppFont.listSubtitle,
                    color = colors.text.secondary,
                )
            }
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize(),
            ) {
                // The weight gives the grids all the height left over after the tab row is
                // measured.
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    // A pack's grid is built on its first visit and stays composed until the packs
                    // list changes. Switching back to it is then instant and keeps its scroll
                    // offset.
                    packs.filter { pack -> pack.packId in visitedPackIds }.forEach { pack ->
                        val active = pack.packId == selectedPackId
                        // Inactive grids stay laid out but are drawn fully transparent, placed
                        // below the active one and made unscrollable. Only the selected pack is
                        // visible and responds to scrolling.
                        LazyVerticalGrid(
                            columns = columns,
                            contentPadding = PaddingValues(horizontal = AppSpacing.md, vertical = AppSpacing.sm),
                            verticalArrangement = Arrangement.spacedBy(stickerSpacing),
                            horizontalArrangement = Arrangement.spacedBy(stickerSpacing),
                            userScrollEnabled = active,
                            modifier = Modifier
                                .fillMaxSize()
                                .zIndex(if (active) 1f else 0f)
                                .graphicsLayer {
                                    alpha = if (active) 1f else 0f
                                },
                        ) {
                            // Prefixing with the pack id keeps keys distinct if two packs reuse a
                            // sticker id. Keys must be unique within a grid.
                            items(pack.stickers, key = { sticker -> "${pack.packId}_${sticker.item.stickerId}" }) { sticker ->
                                StickerPickerCell(
                                    item = sticker.item,
                                    packId = pack.packId,
                                    cellSize = stickerSize,
                                    onPick = onPick,
                                )
                            }
                        }
                    }
                }
                // Choosing a tab both selects its pack and marks it visited, so its grid is
                // composed on the same frame that makes it active.
                StickerPackTabs(
                    packs = packs,
                    selectedPackId = selectedPackId,
                    onSelect = { packId ->
                        selectedPackId = packId
                        visitedPackIds = visitedPackIds + packId
                    },
                )
            }
        }
    }
}

/**
 * Draws one sticker tile. The click is disabled when packId is blank, so no payload is sent
 * without a pack. A null animatedUrl is sent as an empty string in the payload.
 */
@Composable
private fun StickerPickerCell(
    item: ImStickerCatalogItem,
    packId: String,
    cellSize: Dp,
    onPick: (ImStickerSendPayload) -> Unit,
) {
    val colors = AppTheme.colors
    // Decides between drawing the sticker image and falling back to the sticker's alt text.
    val hasMediaUrl = ImStickerUrlHelper.hasMediaUrl(item.staticUrl, item.animatedUrl)
    Box(
        modifier = Modifier
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.md))
            .background(colors.screen.card)
            .clickable(
                enabled = packId.isNotBlank(),
                onClick = {
                    onPick(
                        ImStickerSendPayload(
                            packId = packId,
                            stickerId = item.stickerId,
                            staticUrl = item.staticUrl,
                            animatedUrl = item.animatedUrl.orEmpty(),
                            altText = item.altText,
                        ),
                    )
                },
            )
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (hasMediaUrl) {
            // cellSize is passed both as the modifier size and as maxSize, so the image is bounded
            // by the same cell dimensions.
            ImStickerImageView(
                staticUrl = item.staticUrl,
                animatedUrl = item.animatedUrl,
                modifier = Modifier.size(cellSize),
                maxSize = cellSize,
                compactPlaceholder = true,
                preferStatic = true,
            )
        } else {
            // Without a media URL, the alt text fills the same cell size, so the grid rows stay
            // uniform.
            AppText(
                text = item.altText,
                modifier = Modifier.size(cellSize),
                style = AppFont.caption,
            )
        }
    }
}

/**
 * Draws the pack names as pill-shaped tabs in a horizontal lazy row. The selected pack is
 * highlighted with the link color and a tinted background. On compact width the row also gets a
 * translucent card background.
 */
@Composable
private fun StickerPackTabs(
    packs: List<StickerPackUi>,
    selectedPackId: String,
    onSelect: (String) -> Unit,
) {
    val colors = AppTheme.colors
    val regular = AppTheme.layoutWidthClass == AppLayoutWidthClass.Regular
    val tabModifier = Modifier
        .fillMaxWidth()
        .then(if (regular) Modifier else Modifier.background(colors.screen.card.copy(alpha = 0.72f)))
        .padding(horizontal = AppSpacing.md, vertical = AppSpacing.xs)
    LazyRow(
        modifier = tabModifier,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
    ) {
        // Tabs are keyed by packId, and a lazy list rejects duplicate keys. Pack ids must
        // therefore be unique within the list.
        items(packs, key = { pack -> pack.packId }) { pack ->
            val active = pack.packId == selectedPackId
            AppText(
                text = pack.name,
                style = AppFont.footnoteMedium,
                color = if (active) colors.text.link else colors.text.secondary,
                modifier = Modifier
                    .clip(ContinuousRoundedCornerShape(50))
                    .background(if (active) colors.text.link.copy(alpha = 0.12f) else colors.screen.page.copy(alpha = 0f))
                    .clickable { onSelect(pack.packId) }
                    .padding(horizontal = AppSpacing.md, vertical = 5.dp),
            )
        }
    }
}
