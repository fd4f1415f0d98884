/*
 * An immutable directory-tree node that holds its children along with expansion, loaded-children
 * and selection flags; changes are made by copying.
 */
package com.syrolin.anymore.feature.file.store.ui.store

data class DirectoryNode(
    val path: String,
    val name: String,
    val fileId: Int? = null,
    val children: List<DirectoryNode> = emptyList(),
    val isExpanded: Boolean = false,
    val hasLoadedChildren: Boolean = false,
    val isSelected: Boolean = false
)
