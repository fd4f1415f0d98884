/*
 * Stacks a top bar above the page content in a full-size column; content under the provided
 * controller may override the bar's title, back action and actions.
 */
package com.syrolin.anymore.feature.main.ui.mobile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.ParentTopBarController
import com.syrolin.anymore.ui.component.ParentTopBarOverride
import com.syrolin.anymore.ui.component.ProvideParentTopBarController
import com.syrolin.anymore.ui.component.rememberParentTopBarController

@Composable
fun MobilePageScaffold(
  title: String,
  onBack: () -> Unit,
  modifier: Modifier = Modifier,
  content: @Composable() () -> Unit,
) {
  val controller: ParentTopBarController = rememberParentTopBarController()
  ProvideParentTopBarController(controller) {
    // Null means no override, so each bar field below falls back to this function's parameters.
    val declaration: ParentTopBarOverride? = controller.override
    val hasDeclaration: Boolean = declaration != null
    val onBackCallback: () -> Unit = remember(declaration) {
        {
          declaration?.onBack?.invoke()
        }
    }
    // Active only while an override exists; otherwise system back reaches outer handlers and
    // onBack serves only the bar button.
    BackHandler(hasDeclaration, onBackCallback)
    Column(
      modifier = modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // An override titled "Edit" shows "Edit" instead of title; without one, actions is empty.
      AppTopBar(
        title = declaration?.title ?: title,
        onBackClick = declaration?.onBack ?: onBack,
        actions = { declaration?.actions?.invoke(this) },
      )
      content()
    }
  }
}
