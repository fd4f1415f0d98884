package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Built once as an object field, so every use shares the same lambda instance.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AppScaffoldKt` {
    internal val `lambda$_100131140`: Function3<AppSnackbarHostState, Composer, Int, Unit> = composableLambdaInstance(-100131140, false) { state: AppSnackbarHostState, composer: Composer, changed: Int ->
        sourceInformation(composer, "CN(it)133@4297L19:AppScaffold.kt#iyzp3b")
        var dirty = changed
        // Mark the state parameter as changed or unchanged unless the caller already did
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(state)) 4 else 2
        }
        // Skips only when bit 0 is clear and bits 1 and 4 are set: 2 or 16 = 18 skips, while 4 or
        // 16 = 20 runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -100131140, dirty, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppScaffoldKt.lambda\$-100131140.<anonymous> (AppScaffold.kt:133)"
                )
            }
            // Mask 0xe passes on only the state's bits.
            AppSnackbarHost(state, null, composer, dirty and 0xe, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<AppSnackbarHostState, Composer, Int, Unit>
}
