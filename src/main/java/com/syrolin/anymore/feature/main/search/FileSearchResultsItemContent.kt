/*
 * Builds a lazy list item lambda that shows the result at an index, remembering its click handler
 * for each item and callback pair.
 */
package com.syrolin.anymore.feature.main.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.syrolin.anymore.service.file.domain.FileItem

fun fileSearchResultsItemContent(
    items: List<FileItem>,
    onOpenResult: (FileItem) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onClick = remember(onOpenResult, item) { { onOpenResult(item) } }
    FileSearchResultRow(item, onClick)
}
