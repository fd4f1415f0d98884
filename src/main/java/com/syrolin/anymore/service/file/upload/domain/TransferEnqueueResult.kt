package com.syrolin.anymore.service.file.upload.domain

/**
 * Upload Task 向 transfer 入队请求的结果。
 *
 * 业务侧拒绝去到 [BusinessBlocked]，基础设施侧异常去到 [Failed]。
 */
internal enum class TransferEnqueueResult {
    /** 已成功入队。 */
    Enqueued,

    /** 业务侧拒绝，不开始传输。 */
    BusinessBlocked,

    /** 基础设施侧失败。 */
    Failed,
}
