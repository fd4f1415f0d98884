/*
 * Holds the route string constant that identifies the store feature.
 */
package com.syrolin.anymore.feature.file.store

internal object Route {
    const val STORE = "store"
}
