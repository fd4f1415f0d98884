/*
 * Lets a nested screen replace the title, back action and actions of a parent's top bar. A
 * remembered ParentTopBarController is provided through a composition local, and
 * ProvideParentTopBarOverride reads it, writes an override after each composition and clears it on
 * leaving. The local defaults to null, so without a provider these writes do nothing.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

val LocalParentTopBarController = compositionLocalOf<ParentTopBarController?> { null }

@Composable
fun rememberParentTopBarController(): ParentTopBarController = remember { ParentTopBarController() }

@Composable
fun ProvideParentTopBarController(controller: ParentTopBarController, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalParentTopBarController provides controller, content = content)
}

@Composable
fun ProvideParentTopBarOverride(
    title: String,
    onBack: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val controller = LocalParentTopBarController.current
    // Push the override after every successful composition; clear it when leaving.
    SideEffect {
        controller?.override = ParentTopBarOverride(
            title = title,
            onBack = onBack,
            actions = actions,
        )
    }
    // Keyed on the controller, so if a different controller arrives, the old one's override is
    // cleared before the new one is set.
    DisposableEffect(controller) {
        onDispose { controller?.override = null }
    }
    content()
}
