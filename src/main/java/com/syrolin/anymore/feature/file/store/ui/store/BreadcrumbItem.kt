/*
 * Pairs a directory path with the label shown for it in a breadcrumb trail.
 */
package com.syrolin.anymore.feature.file.store.ui.store

data class BreadcrumbItem(
    val path: String,
    val label: String
)
