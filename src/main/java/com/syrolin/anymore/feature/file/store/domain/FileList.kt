/*
 * Pairs a list of file entries with a separately held total count.
 */
package com.syrolin.anymore.feature.file.store.domain

data class FileList(
    val list: List<FileInfo>,
    val total: Int
)
