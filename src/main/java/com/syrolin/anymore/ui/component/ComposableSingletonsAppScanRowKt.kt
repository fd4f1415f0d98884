package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AppScanRowKt` {
    /**
     * Held in the object, so the lambda is built once and the same instance is handed out on every
     * recomposition.
     */
    internal val `lambda$1003412419`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(1003412419, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppScanRow.kt#iyzp3b")
        // Skips only when bit 1 is set and bit 0 is clear: changed = 2 skips, while 0 or 3 runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1003412419, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppScanRowKt.lambda\$1003412419.<anonymous> (AppScanRow.kt:50)"
                )
            }
            // Nothing sits between start and end, so this slot draws nothing.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping still steps past the stored group so later content stays aligned.
            composer.skipToGroupEnd()
        }
    } as Function2<androidx.compose.runtime.Composer, Int, Unit>

    /**
     * Same empty body as above. Only the key and the source position differ.
     */
    internal val `lambda$1053114801`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(1053114801, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppScanRow.kt#iyzp3b")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1053114801, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppScanRowKt.lambda\$1053114801.<anonymous> (AppScanRow.kt:53)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<androidx.compose.runtime.Composer, Int, Unit>

    /**
     * Also empty, under its own key.
     */
    internal val `lambda$_1231761343`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(-1231761343, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppScanRow.kt#iyzp3b")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1231761343, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppScanRowKt.lambda\$-1231761343.<anonymous> (AppScanRow.kt:54)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<androidx.compose.runtime.Composer, Int, Unit>
}
