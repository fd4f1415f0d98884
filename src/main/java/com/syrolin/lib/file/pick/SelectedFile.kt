/*
 * Data class pairing a file name with its absolute path string.
 */
package com.syrolin.lib.file.pick

data class SelectedFile(
    val name: String,
    val absolutePath: String
)
