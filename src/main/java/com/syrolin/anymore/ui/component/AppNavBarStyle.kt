/*
 * Converts the two nav bar styles to lowercase storage strings and back; any unrecognised or
 * differently spelled stored value reads back as Glass.
 */
package com.syrolin.anymore.ui.component

enum class AppNavBarStyle {
    Classic,
    Glass,
    ;

    fun toStorage(): String = when (this) {
        Classic -> "classic"
        Glass -> "glass"
    }

    companion object {
        fun fromStorage(value: String): AppNavBarStyle = when (value.lowercase()) {
            "classic" -> Classic
            else -> Glass
        }
    }
}
