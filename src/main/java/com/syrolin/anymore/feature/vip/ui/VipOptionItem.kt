/*
 * Pairs an option of any type with a title, an optional value, and an enabled flag that defaults
 * to true.
 */
package com.syrolin.anymore.feature.vip.ui

data class VipOptionItem<T>(
    val option: T,
    val title: String,
    val value: String? = null,
    val isEnabled: Boolean = true
)
