package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AppSettingsPageKt` {
    /**
     * Created once with the object, so each recomposition receives the same lambda instance.
     */
    internal val `lambda$_1234803194`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(-1234803194, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppSettingsPage.kt#iyzp3b")
        // changed = 2 skips. A set bit 0 forces the body to run even when bit 1 is set.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1234803194, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppSettingsPageKt.lambda\$-1234803194.<anonymous> (AppSettingsPage.kt:34)"
                )
            }
            // No content sits between the trace calls, so nothing is drawn.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<androidx.compose.runtime.Composer, Int, Unit>

    /**
     * A second empty slot under its own key, with the same skip rules as above.
     */
    internal val `lambda$_384818410`: Function2<androidx.compose.runtime.Composer, Int, Unit> = composableLambdaInstance(-384818410, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C:AppSettingsPage.kt#iyzp3b")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -384818410, changed, -1,
                    "com.syrolin.anymore.ui.component.ComposableSingletons\$AppSettingsPageKt.lambda\$-384818410.<anonymous> (AppSettingsPage.kt:35)"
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
