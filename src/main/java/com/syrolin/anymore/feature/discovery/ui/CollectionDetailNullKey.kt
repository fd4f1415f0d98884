/*
 * A function that ignores its argument and always returns null.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.Stable

@Stable
internal object CollectionDetailNullKey : (Any?) -> Any? by { null }
