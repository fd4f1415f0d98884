/*
 * Holds the string key used for the in-app web window.
 */
package com.syrolin.anymore.navigation.main

internal object InAppWebWindow {
    const val KEY: String = "in-app-web"

}
