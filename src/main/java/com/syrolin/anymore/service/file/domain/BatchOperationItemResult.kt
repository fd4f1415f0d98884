package com.syrolin.anymore.service.file.domain

/**
 * error is nullable, and nothing here requires it to be set when success is false.
 */
data class BatchOperationItemResult(
    /** 操作的文件 ID。 */
    val fileId: Int,
    /** 该项是否执行成功。 */
    val success: Boolean,
    /** 失败时的错误描述。 */
    val error: String?
)
