/*
 * Shows one chat image full screen with a menu for saving it to the device. ImImagePreviewPage
 * checks the URL, keeps whether the save menu is open, builds the save action and picks one of two
 * layouts. Both layouts pass the same state and callbacks to ChatPreviewImage, which draws a
 * zoomable image with SaveImageMenu centered over it. Saving runs in a coroutine: the URL is
 * turned into a local file, passed to saveImChatImage, and the result is reported through
 * onMessage.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.image_alt
import anymore.feature_im.generated.resources.image_preview_title
import anymore.feature_im.generated.resources.save_image
import anymore.feature_im.generated.resources.save_image_failed

import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.syrolin.anymore.feature.im.ImPreviewBackHandler
import com.syrolin.anymore.feature.im.ui.thread.ImChatImageSaveResult
import com.syrolin.anymore.feature.im.ui.thread.saveImChatImage
import com.syrolin.anymore.feature.im.ui.thread.usesAndroidChatComposer
import com.syrolin.anymore.service.im.domain.ImImageFiles
import com.syrolin.anymore.service.im.domain.ImImageUrls
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.modifier.appScreenBackground

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

@Composable
fun ImImagePreviewPage(
    url: String?,
    onDismiss: () -> Unit,
    onMessage: (String) -> Unit,
) {
    // A null URL or one rejected by ImImageUrls.isSafe returns at once, so the page draws nothing
    // and registers no back handler.
    val safeUrl = url?.takeIf { ImImageUrls.isSafe(it) } ?: return
    val imageDescription = stringResource(Res.string.image_alt)
    // Resolved here because stringResource is composable and cannot be called inside the coroutine
    // below.
    val saveFailedMessage = stringResource(Res.string.save_image_failed)
    val scope = rememberCoroutineScope()
    // Keyed on safeUrl, so showing a different image starts with the menu closed.
    val saveMenu = remember(safeUrl) { mutableStateOf(false) }
    val useChatComposerLayout = usesAndroidChatComposer()
    // Remembered with every captured value as a key, so a new lambda is built whenever the scope,
    // URL, callback, text or state holder changes.
    val save: () -> Unit = remember(scope, safeUrl, onMessage, saveFailedMessage, saveMenu) {
        {
            // The menu closes before the save starts, so it is not left open while the file is
            // prepared.
            saveMenu.value = false
            scope.launch {
                // A null from ImImageFiles.ensure skips saveImChatImage and counts as Failed. For
                // example, ensure returns null, so the result is Failed and onMessage receives
                // saveFailedMessage. A Success passes its location string to onMessage instead.
                when (
                    val result = ImImageFiles.ensure(safeUrl)?.let { saveImChatImage(it) }
                        ?: ImChatImageSaveResult.Failed
                ) {
                    is ImChatImageSaveResult.Success -> onMessage(result.location)
                    ImChatImageSaveResult.Failed -> onMessage(saveFailedMessage)
                    // Cancelled shows no message.
                    ImChatImageSaveResult.Cancelled -> Unit
                }
            }
        }
    }
    // Back always closes the preview, whichever layout is shown.
    ImPreviewBackHandler(enabled = true, onBack = onDismiss)

    // In this layout the image fills the screen with no top bar, and dismissOnRestGesture is true.
    if (useChatComposerLayout) {
        Box(
            modifier = Modifier.fillMaxSize().appScreenBackground(false),
            contentAlignment = Alignment.TopStart,
        ) {
            ChatPreviewImage(
                url = safeUrl,
                imageDescription = imageDescription,
                dismissOnRestGesture = true,
                showSaveMenu = saveMenu.value,
                onOpenSaveMenu = { saveMenu.value = true },
                onCloseSaveMenu = { saveMenu.value = false },
                onDismiss = onDismiss,
                onSave = save,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Returning here stops the column layout from also being composed.
        return
    }

    // The other layout has a top bar with a back button, and the image takes the rest of the
    // height through weight(1f).
    Column(
        modifier = Modifier.fillMaxSize().appScreenBackground(false),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        AppTopBar(
            title = stringResource(Res.string.image_preview_title),
            onBackClick = onDismiss,
        )
        ChatPreviewImage(
            url = safeUrl,
            imageDescription = imageDescription,
            dismissOnRestGesture = false,
            showSaveMenu = saveMenu.value,
            onOpenSaveMenu = { saveMenu.value = true },
            onCloseSaveMenu = { saveMenu.value = false },
            onDismiss = onDismiss,
            onSave = save,
            modifier = Modifier.weight(1f).fillMaxWidth(),
        )
    }
}

/**
 * The menu is placed after the zoom image in the same Box, so it draws on top of the image.
 */
@Composable
private fun ChatPreviewImage(
    url: String,
    imageDescription: String,
    dismissOnRestGesture: Boolean,
    showSaveMenu: Boolean,
    onOpenSaveMenu: () -> Unit,
    onCloseSaveMenu: () -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ImChatZoomImage(
            dismissOnRestGesture,
            showSaveMenu,
            onDismiss = onDismiss,
            onOpenMenu = onOpenSaveMenu,
            modifier = Modifier.fillMaxSize(),
        ) {
            ImStoredImage(
                url = url,
                contentDescription = imageDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            ) {}
        }
        SaveImageMenu(
            expanded = showSaveMenu,
            onDismissMenu = onCloseSaveMenu,
            onSave = onSave,
        )
    }
}

/**
 * The BoxScope receiver is what allows align(Alignment.Center) on the inner Box.
 */
@Composable
private fun BoxScope.SaveImageMenu(
    expanded: Boolean,
    onDismissMenu: () -> Unit,
    onSave: () -> Unit,
) {
    Box(
        modifier = Modifier.align(Alignment.Center),
        contentAlignment = Alignment.TopStart,
    ) {
        // The anchor is empty, so the menu opens from the centered inner box, below it and
        // centered horizontally.
        AppContextMenu(
            expanded = expanded,
            onDismissRequest = onDismissMenu,
            side = AnchorSide.Bottom,
            alignment = AnchorAlignment.Center,
            anchor = {},
        ) {
            // onSave closes the menu itself before saving, so this item needs no separate dismiss
            // call.
            AppContextMenuItem(text = stringResource(Res.string.save_image), onClick = onSave)
        }
    }
}
