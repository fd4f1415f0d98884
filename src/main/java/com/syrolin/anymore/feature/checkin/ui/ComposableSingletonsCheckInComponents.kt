/*
 * Exposes one lambda held in an object, so every use shares a single instance. It renders a 40 dp
 * tall Spacer as a lazy grid item and ignores the index.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A collection of singleton lambdas used by the check-in components.
 */
internal object ComposableSingletonsCheckInComponents {
    val spacerItemLambda: @Composable LazyGridItemScope.(index: Int) -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
