/*
 * Builds a sidebar navigation column. AppSidebar stacks the caller's header, a scrollable list of
 * titled sections and the caller's footer. Each section item becomes an AppSidebarNavItem, marked
 * selected when its id equals selectedId. A click passes item.id to onItemClick, and the highlight
 * only moves once the caller passes back a new selectedId. AppSidebarNavItem animates its
 * background and text colour between the selected and unselected looks.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

// 侧边栏族组件（AppSidebar / AppSidebarNavItem）：
// Sidebar 是壳层容器，承载头部、分区导航和底部内容。
@Composable
fun <T> AppSidebar(
  sections: List<AppSidebarSection<T>>,
  selectedId: T,
  onItemClick: (T) -> Unit,
  modifier: Modifier = Modifier,
  header: @Composable ColumnScope.() -> Unit = {},
  footer: @Composable ColumnScope.() -> Unit = {},
) {
  val colors = AppTheme.colors
  val sidebarWidth = AppTheme.layout.sidebarWidth

  Column(
    modifier = modifier
      .fillMaxHeight()
      .then(if (sidebarWidth > 0.dp) Modifier.padding(horizontal = AppSpacing.md) else Modifier)
      .background(colors.screen.card),
  ) {
    header()
    // 侧边栏导航本身只负责分组和项目，不理解任何路由枚举；选择态由调用方的 selectedId 决定。
    Column(
      modifier = Modifier
        .weight(1f)
        .verticalScroll(rememberScrollState())
        .padding(top = AppSpacing.xs, bottom = AppSpacing.base),
      verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
    ) {
      // A section whose title is null gets no header; isFirst is true only for index 0, so the
      // header can treat the top section differently.
      sections.forEachIndexed { index, section ->
        section.title?.let {
          AppSidebarSectionHeader(title = it, isFirst = index == 0)
        }
        section.items.forEach { item ->
          AppSidebarNavItem(
            title = item.title,
            selected = selectedId == item.id,
            onClick = { onItemClick(item.id) },
            icon = item.icon,
            trailing = item.trailing,
          )
        }
      }
    }
    footer()
  }
}

// 侧边栏导航项（AppSidebarNavItem）：标题 + 可选图标 + 右侧 slot。
// 选中态使用 token 背景和强调色；未选中用透明背景。
@Composable
fun AppSidebarNavItem(
  title: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  icon: @Composable (Boolean) -> Unit = {},
  trailing: @Composable () -> Unit = {},
) {
  val colors = AppTheme.colors
  val typography = AppTheme.typography
  val nav = colors.nav
  // The unselected target is the active colour at alpha 0 rather than plain transparent, so the
  // fade keeps the same hue and only changes opacity.
  val backgroundColor by animateColorAsState(
    targetValue = if (selected) nav.activeBackground else nav.activeBackground.copy(alpha = 0f),
    animationSpec = AppMotion.standard(),
    label = "sidebarItemBackground",
  )
  val contentColor by animateColorAsState(
    targetValue = if (selected) colors.nav.accent else colors.text.primary,
    animationSpec = AppMotion.standard(),
    label = "sidebarItemContent",
  )
  val shape = ContinuousRoundedCornerShape(AppTheme.radius.sm)

  // Clipping comes before background and hover, so both follow the rounded shape. Padding comes
  // after uiClickable, so the whole padded row responds to clicks. Hover highlight is turned off
  // for the selected item.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .clip(shape)
      .background(backgroundColor)
      .appHoverHighlight(shape, enabled = !selected)
      .uiClickable(onClick = onClick)
      .padding(horizontal = AppSpacing.md, vertical = 10.dp),
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon slot receives the selection state so it can style itself to match.
    icon(selected)
    // weight(1f) lets the title fill the free space and pushes trailing to the far edge. Long
    // titles wrap to two lines and then end with an ellipsis.
    AppText(
      text = title,
      modifier = Modifier.weight(1f),
      style = if (selected) AppFont.bodySemibold else AppFont.body,
      color = contentColor,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
    )
    trailing()
  }
}
