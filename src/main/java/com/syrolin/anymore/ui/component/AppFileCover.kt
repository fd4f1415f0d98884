package com.syrolin.anymore.ui.component

/**
 * 文件封面：CDN 地址、解密密钥，以及可选的宽高（默认 0）。
 */
data class AppFileCover(
    val cdnUrl: String,
    val decryptSecret: String,
    val width: Int = 0,
    val height: Int = 0,
)
