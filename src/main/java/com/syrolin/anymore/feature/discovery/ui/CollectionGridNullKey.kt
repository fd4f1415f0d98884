package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.Stable

/**
 * A function that ignores its argument and always returns null.
 */
@Stable
internal object CollectionGridNullKey : (Any?) -> Any? by { null }
