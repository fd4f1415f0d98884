package com.syrolin.anymore.service.file.upload.domain

/**
 * 复核放行后交给 Upload Task 的交付检查点。
 */
internal sealed interface PreflightCheckpoint {
    /** 携带已复核的 Instant Upload 结果。 */
    data class Instant(
        val rechecked: InstantRechecked,
    ) : PreflightCheckpoint

    /** Instant Path 已完成，携带上传结果。 */
    data class InstantCompleted(
        val uploaded: FileUploaded,
    ) : PreflightCheckpoint

    /** 携带交付策略与已复核的结果。 */
    data class Direct(
        val strategy: DeliveryStrategy,
        val rechecked: DirectRechecked,
    ) : PreflightCheckpoint
}
