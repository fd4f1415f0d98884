/*
 * Lists the bulk actions that can be applied to shares, each paired with its string in apiValue.
 */
package com.syrolin.anymore.service.share.domain

enum class BatchShareOperation(
    val apiValue: String,
) {
    Cancel("cancel"),
    Delete("delete"),
}
