/*
 * Groups sidebar items that share one id type under a title that may be null.
 */
package com.syrolin.anymore.ui.component

data class AppSidebarSection<T>(
    val title: String?,
    val items: List<AppSidebarItem<T>>,
)
