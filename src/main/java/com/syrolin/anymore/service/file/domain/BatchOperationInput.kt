/*
 * Batch request input: file IDs, operation kind, optional newPath and newName.
 */
package com.syrolin.anymore.service.file.domain

data class BatchOperationInput(
    val fileIds: List<Int>,
    val operation: BatchFileOperation,
    val newPath: String? = null,
    val newName: String? = null
)
