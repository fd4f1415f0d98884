/*
 * Exposes the module's shared icons as painters loaded from generated Compose resources. Each
 * getter is composable and calls painterResource on every read, so these icons can be read only
 * inside composition.
 */
package com.syrolin.anymore.lib.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import anymore.lib_ui.generated.resources.Res
import anymore.lib_ui.generated.resources.back
import anymore.lib_ui.generated.resources.password
import anymore.lib_ui.generated.resources.username
import org.jetbrains.compose.resources.painterResource

object AppIcon {

    // common
    val NavigationBack: Painter
        @Composable
        get() = painterResource(Res.drawable.back)

    // auth
    val AccountUsername: Painter
        @Composable
        get() = painterResource(Res.drawable.username)

    val AccountPassword: Painter
        @Composable
        get() = painterResource(Res.drawable.password)
}
