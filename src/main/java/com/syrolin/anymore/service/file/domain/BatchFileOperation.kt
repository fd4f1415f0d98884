/*
 * Lists the three batch operations, each paired with its lowercase apiValue string.
 */
package com.syrolin.anymore.service.file.domain

/** 支持的批量操作类型。 */
enum class BatchFileOperation(val apiValue: String) {
    Delete("delete"),
    Move("move"),
    Rename("rename")
}
