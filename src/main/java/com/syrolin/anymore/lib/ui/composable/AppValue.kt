/*
 * Provides result strings through composable getters over generated string resources. Each read
 * resolves the string again, so they can be read only during composition.
 */
package com.syrolin.anymore.lib.ui.composable

import androidx.compose.runtime.Composable
import anymore.lib_ui.generated.resources.Res
import anymore.lib_ui.generated.resources.failed
import anymore.lib_ui.generated.resources.success
import org.jetbrains.compose.resources.stringResource

object AppValue {

    val ResultSuccess: String
        @Composable
        get() = stringResource(Res.string.success)

    val ResultFailed: String
        @Composable
        get() = stringResource(Res.string.failed)
}
