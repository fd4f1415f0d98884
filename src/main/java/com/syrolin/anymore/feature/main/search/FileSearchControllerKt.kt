/*
 * Gives the directory to open for a search result: a folder's own path, or a file's path before
 * its last slash, with "/" as fallback.
 */
@file:JvmName("FileSearchControllerKt")

package com.syrolin.anymore.feature.main.search

import com.syrolin.anymore.service.file.domain.FileItem

fun parentDirectoryForSearchResult(item: FileItem): String =
    if (item.isFolder) {
        item.path.ifBlank { "/" }
    } else {
        val index = item.path.lastIndexOf('/')
        // For "/a/b.txt" the index is 2, giving "/a"; for "/b.txt" or "b.txt" the index is 0 or
        // -1, giving "/".
        if (index <= 0) "/" else item.path.substring(0, index).ifBlank { "/" }
    }
