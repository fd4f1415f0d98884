/*
 * Summarizes a batch run: total, succeeded and failed counts, plus one result per file.
 */
package com.syrolin.anymore.service.file.domain

data class BatchOperationResult(
    /** 执行的操作类型。 */
    val operation: String,
    /** 总处理数量。 */
    val total: Int,
    /** 成功数量。 */
    val success: Int,
    /** 失败数量。 */
    val failed: Int,
    /** 逐项执行详情。 */
    val results: List<BatchOperationItemResult>
)
