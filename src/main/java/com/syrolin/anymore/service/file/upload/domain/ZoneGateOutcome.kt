package com.syrolin.anymore.service.file.upload.domain

/**
 * Upload Task 处理结果。
 *
 * 失败分为 [BusinessBlocked]（状态门拒绝）与 [Failed]（基础设施故障）；
 * Ready 携带已复核放行的交付检查点。
 */
internal sealed interface ZoneGateOutcome {
    /** 交付前复核已通过，携带交给 transfer 的复核结果。 */
    data class Ready(
        val checkpoint: PreflightCheckpoint,
    ) : ZoneGateOutcome

    /** 状态门拒绝，不开始交付。 */
    data object BusinessBlocked : ZoneGateOutcome

    /** 基础设施故障。 */
    data object Failed : ZoneGateOutcome
}
