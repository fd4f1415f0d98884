/*
 * Lays out a media preview page in one of two modes chosen by previewUsesImmersiveMediaChrome().
 * In immersive mode the content fills a full-screen Box, and a white back bar floats above it. In
 * the other mode a themed Column holds an AppTopBar above padded content. The public predicates
 * and the corner radius read the same immersive, fullscreen and top-bar flags, so video sizing
 * stays in step with the layout chosen here. When auto-hide applies, a remembered controller is
 * provided through LocalPreviewMediaChromeController, and the back bar shows only while that
 * controller's visible flag is true.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource

import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.back

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * The back bar gets this zIndex, while its sibling content Box keeps the default of zero.
 */
private val PreviewMediaChromeZIndex = 2f

/**
 * Defaults to null, so code outside an auto-hiding immersive layout reads no controller.
 */
val LocalPreviewMediaChromeController = compositionLocalOf<PreviewMediaChromeController?> { null }

@Composable
fun rememberPreviewMediaChromeController(): PreviewMediaChromeController =
    remember { PreviewMediaChromeController() }

// Swallows clicks without indication so they don't reach what lies underneath.
@Composable
fun Modifier.previewMediaConsumeClicks(): Modifier {
    val interaction = remember { MutableInteractionSource() }
    // Remembering the empty lambda keeps the same onClick instance across recompositions.
    val consume = remember { {} }
    return clickable(
        interactionSource = interaction,
        indication = null,
        onClick = consume,
    )
}

/**
 * For example, non-immersive, not fullscreen and showing the top bar gives false; any one of the
 * three conditions flipping gives true.
 */
fun previewMediaVideoFillsParent(
    isFullscreen: Boolean,
    showTopBar: Boolean,
): Boolean = previewUsesImmersiveMediaChrome() || isFullscreen || !showTopBar

/**
 * This is the exact negation of previewMediaVideoFillsParent for the same inputs, so exactly one
 * of the two is true.
 */
fun previewMediaVideoUsesTopAlign(
    isFullscreen: Boolean,
    showTopBar: Boolean,
): Boolean = !previewUsesImmersiveMediaChrome() && !isFullscreen && showTopBar

@Composable
fun previewMediaVideoCornerRadius(): Dp =
    if (previewUsesImmersiveMediaChrome()) 0.dp else VideoSurfaceCornerRadius

@Composable
fun PreviewMediaPageLayout(
    title: String,
    onBack: () -> Unit,
    showTopBar: Boolean,
    isFullscreen: Boolean,
    fullscreenUsesInverseBackground: Boolean,
    onExitFullscreen: () -> Unit = remember {{}},
    content: @Composable BoxScope.() -> Unit,
) {
    val immersive = previewUsesImmersiveMediaChrome()
    val colors = AppTheme.colors
    // Keyed on all three inputs, so the lambda is rebuilt when fullscreen toggles or a callback
    // changes. In fullscreen, the bar's back button leaves fullscreen instead of the page.
    val onTopBarBack = remember(isFullscreen, onExitFullscreen, onBack) {
        {
            if (isFullscreen) {
                onExitFullscreen()
            } else {
                onBack()
            }
        }
    }
    // Enabled only while fullscreen, so outside fullscreen, back handling is left to other
    // handlers.
    VideoPreviewFullscreenBackHandler(
        enabled = isFullscreen,
        onExitFullscreen = onExitFullscreen,
    )
    if (immersive) {
        PreviewMediaImmersiveSystemBarsEffect()
        // The inverse screen color is used only when fullscreen and the flag are both true; every
        // other case gets black.
        val screenBackground =
            if (isFullscreen && fullscreenUsesInverseBackground) {
                colors.screen.inverse
            } else {
                Color.Black
            }
        // The remember call sits inside a branch. If the condition turns false, the controller
        // leaves composition, and a fresh one is created when it turns true again.
        val chromeController =
            if (shouldAutoHidePreviewMediaChrome() && showTopBar) {
                rememberPreviewMediaChromeController()
            } else {
                null
            }

        val layout = @Composable {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(screenBackground),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    content = content,
                )
                // With no controller the bar stays shown whenever showTopBar is true; with one, it
                // follows the controller's visible flag.
                if (showTopBar && (chromeController == null || chromeController.visible)) {
                    PreviewMediaBackBar(
                        onBackClick = onTopBarBack,
                        modifier =
                            Modifier
                                .align(Alignment.TopStart)
                                .zIndex(PreviewMediaChromeZIndex),
                    )
                }
            }
        }
        // The provider wraps the layout only when a controller exists; otherwise descendants read
        // the null default.
        if (chromeController != null) {
            CompositionLocalProvider(
                LocalPreviewMediaChromeController provides chromeController,
            ) {
                layout()
            }
        } else {
            layout()
        }
    } else {
        val backgroundModifier =
            if (isFullscreen && fullscreenUsesInverseBackground) {
                Modifier
                    .fillMaxSize()
                    .background(colors.screen.inverse)
            } else {
                Modifier
                    .fillMaxSize()
                    .appScreenBackground(false)
            }
        Column(
            modifier = backgroundModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // showTopBar alone is not enough, because fullscreen hides the app bar.
            if (showTopBar && !isFullscreen) {
                AppTopBar(
                    title = title,
                    onBackClick = onTopBarBack,
                )
            }
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .then(
                            if (isVideoFullscreenContentPadding(isFullscreen, showTopBar)) {
                                Modifier
                            } else {
                                Modifier.padding(
                                    horizontal = AppSpacing.base,
                                    vertical = AppSpacing.sm,
                                )
                            },
                        ),
                content = content,
            )
        }
    }
}

@Composable
fun PreviewMediaBackBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // statusBarsPadding keeps the bar clear of the status bar, and the fixed app-bar height
    // applies below that inset.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(AppSize.AppBar.height)
                .padding(horizontal = AppSpacing.sm),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The clickable area is the minimum touch size, while the icon inside is smaller and
        // centered.
        Box(
            modifier =
                Modifier
                    .size(AppSize.Touch.targetMin)
                    .uiClickable(
                        onClick = onBackClick,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is tinted white against the immersive background, and it has no content
            // description.
            Image(
                painter = painterResource(Res.drawable.back),
                contentDescription = null,
                modifier = Modifier.size(AppSize.Icon.sm),
                colorFilter = ColorFilter.tint(Color.White),
            )
        }
    }
}

/**
 * Same test as previewMediaVideoFillsParent without the immersive term, because it is only called
 * on the non-immersive path.
 */
private fun isVideoFullscreenContentPadding(
    isFullscreen: Boolean,
    showTopBar: Boolean,
): Boolean = isFullscreen || !showTopBar
