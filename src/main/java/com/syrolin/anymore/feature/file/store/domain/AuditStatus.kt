/*
 * Two audit states for a stored file: under review, or any other state.
 */
package com.syrolin.anymore.feature.file.store.domain

enum class AuditStatus {

    /**
     * 审核中
     */
    PENDING,

    /**
     * 其它
     */
    OTHER
}
