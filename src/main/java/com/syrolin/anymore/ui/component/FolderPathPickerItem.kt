/*
 * Immutable pairing of a path with a name, with data-class equality and copy.
 */
package com.syrolin.anymore.ui.component

data class FolderPathPickerItem(
    val path: String,
    val name: String,
)
