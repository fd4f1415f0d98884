package com.syrolin.anymore.capacity.videosprite.preview.domain

/** 某时刻命中帧。 */
data class SpriteFrameRect(
    val sheetIndex: Int,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
