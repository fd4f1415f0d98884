/*
 * Holds one file-picker entry, either a file or a folder.
 */
package com.syrolin.anymore.lib.ui.filepicker

data class FilePickerItem(val id: Int, val name: String, val path: String, val isFolder: Boolean)
