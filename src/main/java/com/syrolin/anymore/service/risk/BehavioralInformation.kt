package com.syrolin.anymore.service.risk

/**
 * 行为信息
 */
internal data class BehavioralInformation(
    // 行为信号分析推断结果
    val state: State,
    // 完整行为轨迹数据（base64格式）
    val trajectory: String
)
