/*
 * Draws the app's bottom tab bar in one of two styles: a flat Classic row on the card background
 * under a divider, or a floating Glass pill. The pill blurs the content behind it through Haze, or
 * uses a translucent solid background when no HazeState is given. In the Glass style, GlassTabRow
 * keeps the shared state: a pressed index that overrides the selection for the bubble, float
 * states for the bubble's offset, width and velocity that the draw phase reads, and a
 * spring-animated scale for each tab. A composition local lets a subtree learn how much bottom
 * padding the overlay takes up.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

/**
 * 统一底部导航条，管理标签栏形式与内部标签色。Classic 贴底占位，Glass 悬浮胶囊（`hazeState` 非空时
 * 透出后面内容，null 退化为不透明背景）。
 */
@Composable
fun AppNavBar(
  items: List<AppNavBarItem>,
  selectedId: String,
  onItemSelected: (String) -> Unit,
  modifier: Modifier = Modifier,
  style: AppNavBarStyle = AppNavBarStyle.Classic,
  hazeState: HazeState? = null,
) {
  // Only the Glass branch receives hazeState; the Classic style ignores it.
  when (style) {
    AppNavBarStyle.Classic -> ClassicAppNavBar(items, selectedId, onItemSelected, modifier)
    AppNavBarStyle.Glass -> GlassAppNavBar(items, selectedId, onItemSelected, hazeState, modifier)
  }
}

@Composable
private fun ClassicAppNavBar(
  items: List<AppNavBarItem>,
  selectedId: String,
  onItemSelected: (String) -> Unit,
  modifier: Modifier = Modifier,
) {
  val colors = AppTheme.colors
  val typography = AppTheme.typography
  // navigationBarsPadding sits on the outer Column, so both the divider and the row stay above the
  // system navigation bar.
  Column(modifier = modifier.fillMaxWidth().navigationBarsPadding()) {
    Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(colors.border.divider))
    Row(
      modifier = Modifier.fillMaxWidth().height(AppSize.Nav.bottomBarHeight).background(colors.screen.card),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Every tab gets weight 1f, so the tabs share the width equally; if selectedId matches no
      // item, every label stays muted.
      items.forEach { item ->
        val isSelected = item.id == selectedId
        val labelColor = if (isSelected) colors.nav.accent else colors.text.muted
        NavBarTabItem(
          item = item,
          onClick = { onItemSelected(item.id) },
          labelColor = labelColor,
          modifier = Modifier.weight(1f),
        )
      }
    }
  }
}

@Composable
private fun GlassAppNavBar(
  items: List<AppNavBarItem>,
  selectedId: String,
  onItemSelected: (String) -> Unit,
  state: HazeState?,
  modifier: Modifier = Modifier,
) {
  val colors = AppTheme.colors
  val isDark = AppTheme.isDark
  val shape = ContinuousRoundedCornerShape(50)
  // Keyed on isDark, so the HazeStyle is rebuilt only when the theme switches, not on every
  // recomposition.
  val barStyle = remember(isDark) { liquidGlassStyle(isDark) }

  // hazeState 为 null 时用不透明背景替代 glass。
  val fallbackBg = if (isDark) Color.Black.copy(alpha = 0.55f) else colors.screen.card.copy(alpha = 0.86f)
  val shadowColor = if (isDark) Color.Black.copy(alpha = 0.5f) else Color.Black.copy(alpha = 0.16f)
  val topSheen = if (isDark) Color.White.copy(alpha = 0.08f) else Color.White.copy(alpha = 0.2f)
  val rimHighlight = if (isDark) Color.White.copy(alpha = 0.32f) else Color.White.copy(alpha = 0.8f)
  val rimShadow = if (isDark) Color.Black.copy(alpha = 0.22f) else Color.Black.copy(alpha = 0.08f)
  val innerStroke = if (isDark) Color.White.copy(alpha = 0.14f) else Color.White.copy(alpha = 0.35f)

  // The outer Box only applies the system-bar and horizontal/bottom insets and centres the pill;
  // the pill itself is the inner Box.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .navigationBarsPadding()
      .padding(
        start = AppNavBarDefaults.glassHorizontalInset,
        end = AppNavBarDefaults.glassHorizontalInset,
        bottom = AppNavBarDefaults.glassBottomInset,
      ),
    contentAlignment = Alignment.Center,
  ) {
    // 投影 + 裁剪后接 hazeEffect（或不透明 fallbackBg），再叠顶部光泽；
    // drawWithContent 在内容之上画 rim 高光、rim 阴影与内描边。
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(AppNavBarDefaults.glassBarHeight)
        .appDropShadow(
          shape = shape,
          color = shadowColor,
          blurRadius = 10.dp,
          offsetY = 4.dp,
        )
        .clip(shape)
        .run {
          // The clip comes before this step, so the blur or the fallback fill is confined to the
          // pill shape rather than the full rectangle.
          if (state != null) hazeEffect(state, barStyle)
          else background(fallbackBg)
        }
        .background(
          Brush.verticalGradient(
            colorStops = arrayOf(
              0f to topSheen,
              0.55f to Color.Transparent,
            ),
          ),
        )
        .drawWithContent {
          drawContent()
          // The strokes are inset by 0.6dp so they are not cut off by the clip at the pill's edge.
          val inset = 0.6.dp.toPx()
          // Half the height minus the inset keeps the stroke path a full capsule; for a 180 px
          // tall bar at density 3, the 1.8 px inset gives r = 88.2 px.
          val r = (size.height / 2f) - inset
          val pillPath = androidx.compose.ui.graphics.Path().apply {
            addRoundRect(
              RoundRect(
                left = inset,
                top = inset,
                right = size.width - inset,
                bottom = size.height - inset,
                cornerRadius = androidx.compose.ui.geometry.CornerRadius(r, r),
              ),
            )
          }
          // A rim highlight on the top half that fades to transparent at mid height.
          drawPath(
            path = pillPath,
            brush = Brush.verticalGradient(
              colorStops = arrayOf(
                0f to rimHighlight,
                1f to Color.Transparent,
              ),
              startY = 0f,
              endY = size.height * 0.5f,
            ),
            style = androidx.compose.ui.graphics.drawscope.Stroke(width = 1.1.dp.toPx()),
          )
          // A rim shadow on the bottom half, mirroring the highlight and slightly thicker.
          drawPath(
            path = pillPath,
            brush = Brush.verticalGradient(
              colorStops = arrayOf(
                0f to Color.Transparent,
                1f to rimShadow,
              ),
              startY = size.height * 0.5f,
              endY = size.height,
            ),
            style = androidx.compose.ui.graphics.drawscope.Stroke(width = 1.4.dp.toPx()),
          )
          // A uniform thin inner line over the whole outline, drawn last so it sits on top of both
          // gradient rims.
          drawPath(
            path = pillPath,
            color = innerStroke,
            style = androidx.compose.ui.graphics.drawscope.Stroke(width = 0.5.dp.toPx()),
          )
        }
        .padding(horizontal = 4.dp, vertical = 4.dp),
    ) {
      // The tab row lays out inside the 4dp padding, which is why GlassTabRow measures its own
      // constraints instead of the bar height.
      GlassTabRow(
        items = items,
        selectedId = selectedId,
        onItemSelected = onItemSelected,
        isDark = isDark,
      )
    }
  }
}

/**
 * Builds the blur style: a transparent background, one theme-dependent tint, a 28dp blur and light
 * noise; the fallback tint uses the same alpha levels as fallbackBg.
 */
private fun liquidGlassStyle(isDark: Boolean): HazeStyle {
  return HazeStyle(
    backgroundColor = Color.Transparent,
    tints = listOf(
      HazeTint(
        if (isDark) Color.Black.copy(alpha = 0.30f) else Color.White.copy(alpha = 0.16f),
      ),
    ),
    blurRadius = 28.dp,
    noiseFactor = 0.06f,
    fallbackTint = HazeTint(
      if (isDark) Color.Black.copy(alpha = 0.55f) else Color.White.copy(alpha = 0.86f),
    ),
  )
}

@Composable
private fun GlassTabRow(
  items: List<AppNavBarItem>,
  selectedId: String,
  onItemSelected: (String) -> Unit,
  isDark: Boolean,
) {
  val colors = AppTheme.colors
  // indexOfFirst gives -1 when no id matches; coercing to 0 parks the bubble under the first tab,
  // which also covers an empty list.
  val targetIndex = items.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)

  // 按压优先：按下任意 tab 时气泡跟随按下的 tab。
  val pressedIndex = remember { mutableIntStateOf(-1) }
  // While a finger is down, the bubble moves to the pressed tab even before the selection changes.
  val selectedIndex = if (pressedIndex.intValue >= 0) pressedIndex.intValue else targetIndex
  val bubblePressScale = remember { Animatable(1f) }
  // Restarting on each pressedIndex change cancels the running spring: it shrinks stiffly to 0.84
  // on press and bounces back to 1 with low damping on release.
  LaunchedEffect(pressedIndex.intValue) {
    if (pressedIndex.intValue >= 0) {
      bubblePressScale.animateTo(
        targetValue = 0.84f,
        animationSpec = androidx.compose.animation.core.spring(
          dampingRatio = 0.9f,
          stiffness = 900f,
        ),
      )
    } else {
      bubblePressScale.animateTo(
        targetValue = 1f,
        animationSpec = androidx.compose.animation.core.spring(
          dampingRatio = 0.42f,
          stiffness = 550f,
        ),
      )
    }
  }

  // bubble 跟随：由 selectedIndex 或 pressedIndex 驱动，drawBehind 读取不触发 recomposition。
  val bubbleFillColor = Color.White.copy(alpha = if (isDark) 0.20f else 0.60f)
  val bubbleHighlight = Color.White.copy(alpha = if (isDark) 0.09f else 0.30f)
  val bubbleSheen = Color.White.copy(alpha = if (isDark) 0.22f else 0.55f)
  val bubbleRim = Color.White.copy(alpha = if (isDark) 0.35f else 0.85f)
  val bubbleShadow = Color.Black.copy(alpha = if (isDark) 0.20f else 0.10f)

  BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
    val density = LocalDensity.current
    // At least 1, so an empty list does not divide by zero.
    val tabCount = items.size.coerceAtLeast(1)
    // Tabs are equal slices of the width, matching the weight(1f) tabs in the Row below; for
    // example, 900 px with 4 tabs gives 225 px each.
    val tabWidthPx = constraints.maxWidth.toFloat() / tabCount
    val barHeightPx = constraints.maxHeight.toFloat()
    val insetPx = with(density) { 2.dp.toPx() } // drawBehind 坐标系已缩到 4dp padding 内
    // With a 225 px tab, a 2dp inset of 6 px at density 3 and index 2: the offset is 2 × 225 + 6 =
    // 456 px and the width is 225 − 12 = 213 px.
    val targetOffsetPx = selectedIndex * tabWidthPx + insetPx
    val targetWidthPx = (tabWidthPx - insetPx * 2f).coerceAtLeast(0f)

    // 用纯 float state 存 offset/width，drawBehind 读取不触发 recomposition；
    // 初始 NaN 触发首帧直接 snap（避免从 0 飞到目标）。
    val bubbleOffsetX = remember { androidx.compose.runtime.mutableFloatStateOf(Float.NaN) }
    val bubbleWidthState = remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val bubbleVelocity = remember { mutableFloatStateOf(0f) }

    // 之后用弹簧从当前位置过渡到目标，同时记录横向速度（px/s）供变形使用。
    LaunchedEffect(targetOffsetPx, targetWidthPx) {
      // NaN marks the first run, where the bubble snaps to its target with no motion.
      if (bubbleOffsetX.floatValue.isNaN()) {
        bubbleOffsetX.floatValue = targetOffsetPx
        bubbleWidthState.floatValue = targetWidthPx
        bubbleVelocity.floatValue = 0f
      } else {
        // The start is read from the current state, so a new target that arrives mid-flight (which
        // cancels the old effect) continues from where the bubble is now.
        val startX = bubbleOffsetX.floatValue
        val startW = bubbleWidthState.floatValue
        animate(
          initialValue = 0f,
          targetValue = 1f,
          animationSpec = spring(
            dampingRatio = 0.88f,
            stiffness = 600f,
          ),
        ) { fraction, velocity ->
          bubbleOffsetX.floatValue = startX + (targetOffsetPx - startX) * fraction
          bubbleWidthState.floatValue = startW + (targetWidthPx - startW) * fraction
          // The animate callback gives the fraction's velocity in units per second; multiplying it
          // by the travel distance turns it into horizontal px/s.
          bubbleVelocity.floatValue = (targetOffsetPx - startX) * velocity
        }
        // Reached only when the spring finishes, so the bubble returns to its undeformed shape; a
        // cancelled run skips this line, but the next run overwrites the velocity on its first
        // frame.
        bubbleVelocity.floatValue = 0f
      }
    }

    Box(
      modifier = Modifier
        .fillMaxSize()
        .drawBehind {
          // Draws nothing before the first snap, or when the tabs are too narrow to leave a
          // positive width.
          if (!bubbleOffsetX.floatValue.isNaN() && bubbleWidthState.floatValue > 0f) {
            // 按速度变形：速度 0 → 横向 1.0；速度达 7000 px/s 时横向放大到 1.16，纵向按 0.6 倍比例收窄。
            val pressScale = bubblePressScale.value
            val v = bubbleVelocity.floatValue
            // The boost saturates early: at 560 px/s it is 0.08 (scaleX 1.08, scaleY 0.952 at a
            // press scale of 1); from 1120 px/s on it is clamped to 0.16 (scaleX 1.16, scaleY
            // 0.904).
            val morphBoost = (kotlin.math.abs(v) / 7000f).coerceIn(0f, 0.16f)
            val scaleX = pressScale * (1f + morphBoost)
            val scaleY = pressScale * (1f - morphBoost * 0.6f)
            val drawW = bubbleWidthState.floatValue * scaleX
            val drawH = barHeightPx * scaleY
            // Scaling works around the bubble's unscaled centre, so the press and velocity
            // deformations grow or shrink symmetrically rather than from the left edge.
            val centerX = bubbleOffsetX.floatValue + bubbleWidthState.floatValue / 2f
            val drawX = centerX - drawW / 2f
            // Vertically centred in the row, so a shrunken bubble keeps equal gaps above and
            // below.
            val drawY = (barHeightPx - drawH) / 2f
            val corner = drawH / 2f
            val hairline = 0.5.dp.toPx()
            // 下移 1dp 的阴影
            drawRoundRect(
              color = bubbleShadow,
              topLeft = Offset(drawX, drawY + 1.dp.toPx()),
              size = Size(drawW, drawH),
              cornerRadius = CornerRadius(corner, corner),
            )
            // The body fill grades from the stronger fill alpha at the top to the fainter
            // highlight at the bottom.
            drawRoundRect(
              brush = Brush.verticalGradient(
                colors = listOf(bubbleFillColor, bubbleHighlight),
                startY = drawY,
                endY = drawY + drawH,
              ),
              topLeft = Offset(drawX, drawY),
              size = Size(drawW, drawH),
              cornerRadius = CornerRadius(corner, corner),
            )
            // Reducing the radius by the hairline keeps the inset rim concentric with the outer
            // rounded rect.
            val innerCorner = corner - hairline
            val rimPath = Path().apply {
              addRoundRect(
                RoundRect(
                  left = drawX + hairline,
                  top = drawY + hairline,
                  right = drawX + drawW - hairline,
                  bottom = drawY + drawH - hairline,
                  cornerRadius = CornerRadius(innerCorner, innerCorner),
                ),
              )
            }
            // The top rim highlight fades out by 65% of the bubble height.
            drawPath(
              path = rimPath,
              brush = Brush.verticalGradient(
                colorStops = arrayOf(
                  0f to bubbleRim,
                  1f to Color.Transparent,
                ),
                startY = drawY,
                endY = drawY + drawH * 0.65f,
              ),
              style = Stroke(width = 1.dp.toPx()),
            )
            // A hairline sheen around the whole rim, on top of the gradient rim.
            drawPath(
              path = rimPath,
              color = bubbleSheen,
              style = Stroke(width = hairline),
            )
          }
        },
    )
    // Composed after the bubble Box, so the tabs draw above it; the bubble math assumes tab i
    // starts at i × tabWidthPx.
    Row(
      modifier = Modifier.fillMaxSize(),
      horizontalArrangement = Arrangement.Start, // Start 让 tab 从 0 起充满，drawBehind 位置与 tab 精确对齐
      verticalAlignment = Alignment.Top,
    ) {
      items.forEachIndexed { index, item ->
        val isSelected = item.id == selectedId
        // Each tab has its own interaction source, shared by the clickable and the press collector
        // below.
        val interactionSource = remember { MutableInteractionSource() }
        // 按下时记录 pressedIndex，松开或取消时复位。
        LaunchedEffect(interactionSource) {
          // Every tab writes into the one shared pressedIndex; other interaction types are
          // ignored.
          interactionSource.interactions.collect { interaction ->
            when (interaction) {
              is PressInteraction.Press -> pressedIndex.intValue = index
              is PressInteraction.Release,
              is PressInteraction.Cancel,
              -> pressedIndex.intValue = -1
            }
          }
        }
        // 按压反馈交给 graphicsLayer 缩放。
        val press = remember { Animatable(1f) }
        // Both the press spring and the selection bounce drive the same Animatable, and each
        // restart of an effect cancels whatever animation is running on it.
        val isPressed = pressedIndex.intValue == index
        LaunchedEffect(isPressed) {
          val target = if (isPressed) 0.82f else 1f
          val spec = if (isPressed) {
            spring<Float>(
              dampingRatio = 0.9f,
              stiffness = 900f,
            )
          } else {
            spring<Float>(
              dampingRatio = 0.42f, // elastic：松手明显回弹一下
              stiffness = 550f,
            )
          }
          // Pressing is stiff and well damped; releasing uses a low damping ratio so the tab
          // overshoots once before settling at 1.
          press.animateTo(targetValue = target, animationSpec = spec)
        }
        // 新选中时弹一下。
        var wasSelected by remember { mutableStateOf(isSelected) }
        // wasSelected starts equal to isSelected, so there is no bounce on first composition; only
        // a change from unselected to selected snaps the scale to 0.9 and springs it back to 1.
        LaunchedEffect(isSelected) {
          if (isSelected && !wasSelected) {
            press.snapTo(0.9f)
            press.animateTo(
              targetValue = 1f,
              animationSpec = spring(
                dampingRatio = 0.42f,
                stiffness = 550f,
              ),
            )
          }
          wasSelected = isSelected
        }
        // The label colour cross-fades over 180 ms instead of switching at once.
        val labelColor by animateColorAsState(
          targetValue = if (isSelected) colors.nav.accent else colors.text.muted,
          animationSpec = tween(durationMillis = 180),
          label = "tabLabelColor",
        )
        // The whole tab cell handles the click and the scale, so the inner item below is built
        // with clickable set to false and the tap is handled once.
        Box(
          modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .uiClickable(
              onClick = { onItemSelected(item.id) },
              interactionSource = interactionSource,
            )
            .graphicsLayer {
              scaleX = press.value
              scaleY = press.value
            },
          contentAlignment = Alignment.Center,
        ) {
          NavBarTabItem(
            item = item,
            onClick = { onItemSelected(item.id) },
            labelColor = labelColor,
            clickable = false,
          )
        }
      }
    }
  }
}

@Composable
private fun NavBarTabItem(
  item: AppNavBarItem,
  onClick: () -> Unit,
  labelColor: Color,
  modifier: Modifier = Modifier,
  clickable: Boolean = true,
) {
  val typography = AppTheme.typography
  // Stacks the icon over a single-line label; the click modifier is added only when clickable is
  // true.
  Column(
    modifier = modifier
      .then(if (clickable) Modifier.uiClickable(onClick = onClick) else Modifier)
      .padding(vertical = AppSpacing.xxs),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
  ) {
    item.icon()
    // The label is cut to one line with an ellipsis, so long labels do not change the bar height.
    AppText(
      text = item.label,
      style = typography.caption,
      color = labelColor,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }
}

// 向子树提供底部浮层的留白高度，默认 0.dp。
val LocalAppBottomOverlayPadding = compositionLocalOf { 0.dp }

/**
 * Wraps content so that any read of LocalAppBottomOverlayPadding inside it returns the given
 * padding instead of the 0.dp default.
 */
@Composable
fun ProvideAppBottomOverlayPadding(
  padding: Dp,
  content: @Composable () -> Unit,
) {
  CompositionLocalProvider(LocalAppBottomOverlayPadding provides padding) {
    content()
  }
}
