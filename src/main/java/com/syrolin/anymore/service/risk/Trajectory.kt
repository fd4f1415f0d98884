package com.syrolin.anymore.service.risk

/**
 * 轨迹采样的强类型表示。
 */
sealed class Trajectory {

    /**
     * 鼠标轨迹片段。
     *
     * @param dt 帧间增量时间
     * @param dx 相对于上一帧的 X 增量
     * @param dy 相对于上一帧的 Y 增量
     * @param event 鼠标事件类型
     */
    data class MouseSample(
        val dt: Int,
        val dx: Int,
        val dy: Int,
        val event: Byte,
    ) : Trajectory()

    /**
     * 惯性传感器轨迹片段：陀螺仪、重力、姿态角与磁力计读数。
     *
     * @param dt 帧间增量时间
     * @param gyroX 陀螺仪 X 轴读数
     * @param gyroY 陀螺仪 Y 轴读数
     * @param gyroZ 陀螺仪 Z 轴读数
     * @param gravX 重力 X 轴读数
     * @param gravY 重力 Y 轴读数
     * @param gravZ 重力 Z 轴读数
     * @param yaw 偏航角
     * @param pitch 俯仰角
     * @param roll 横滚角
     * @param magX 磁力计 X 轴读数
     * @param magY 磁力计 Y 轴读数
     * @param magZ 磁力计 Z 轴读数
     * @param magAccuracy 磁力计精度
     */
    data class IMUSample(
        val dt: Int,
        val gyroX: Short,
        val gyroY: Short,
        val gyroZ: Short,
        val gravX: Short,
        val gravY: Short,
        val gravZ: Short,
        val yaw: Short,
        val pitch: Short,
        val roll: Short,
        val magX: Short,
        val magY: Short,
        val magZ: Short,
        val magAccuracy: Byte,
    ) : Trajectory()
}
