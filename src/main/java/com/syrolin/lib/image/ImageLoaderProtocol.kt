package com.syrolin.lib.image

/**
 * Implemented by the Image facade and by the platform loader it delegates to.
 */
interface ImageLoaderProtocol {
    /** 异步加载任意来源 → 返回平台解码结果；失败返回 null。 */
    suspend fun load(source: ImageSource): Decoded?
}
