package com.syrolin.anymore.service.file.download

/**
 * 下载速度采样点。
 *
 * @property bytes 当前累计已下载字节数。
 * @property timeMs 采样时间。
 * @property speed 采样后计算出的下载速度。
 */
internal data class SpeedSample(
    val bytes: Long,
    val timeMs: Long,
    val speed: Long
)
