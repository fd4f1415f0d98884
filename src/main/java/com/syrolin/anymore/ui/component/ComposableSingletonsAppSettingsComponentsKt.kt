package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AppSettingsComponentsKt` {
    /**
     * Each key is unique in this object and matches the one given to traceEventStart, so trace
     * events name this lambda.
     */
    internal val `lambda$1443592724`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(1443592724, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppSettingsComponents.kt#iyzp3b")
        // A set bit 0 forces the body to run. changed = 2 alone skips, while 3 and 0 both run.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1443592724, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppSettingsComponentsKt.lambda\$1443592724.<anonymous> (AppSettingsComponents.kt:113)"
                )
            }
            // Only the trace pair runs, so this slot draws nothing.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously stored group in place.
            composer.skipToGroupEnd()
        }
    } as Function2<androidx.compose.runtime.Composer, Int, Unit>

    /**
     * Same empty body as above. A separate instance gives this use its own key.
     */
    internal val `lambda$269829284`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(269829284, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppSettingsComponents.kt#iyzp3b")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    269829284, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppSettingsComponentsKt.lambda\$269829284.<anonymous> (AppSettingsComponents.kt:114)"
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
     * Also empty. The mask test has the same outcomes: 2 skips, and any value with bit 0 set runs.
     */
    internal val `lambda$562375489`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(562375489, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppSettingsComponents.kt#iyzp3b")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    562375489, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppSettingsComponentsKt.lambda\$562375489.<anonymous> (AppSettingsComponents.kt:194)"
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
     * Empty. It is built on first access of the object and shared afterwards.
     */
    internal val `lambda$_1032099198`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(-1032099198, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppSettingsComponents.kt#iyzp3b")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1032099198, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppSettingsComponentsKt.lambda\$-1032099198.<anonymous> (AppSettingsComponents.kt:226)"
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
     * Empty. Mask 3 covers just bit 0, which forces a run, and bit 1, which allows a skip.
     */
    internal val `lambda$1219745407`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(1219745407, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppSettingsComponents.kt#iyzp3b")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1219745407, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppSettingsComponentsKt.lambda\$1219745407.<anonymous> (AppSettingsComponents.kt:390)"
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
