/*
 * Empties the memory and disk caches of Coil's singleton image loader on the IO dispatcher. Any
 * exception is swallowed, so the caller keeps going.
 */
package com.syrolin.anymore.feature.settings.cache

import coil3.SingletonImageLoader
import com.syrolin.platform.android.ContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coil 图片缓存清理。仅清内存 + 磁盘图片缓存，不影响别的。
 *
 * 失败不拖累整体清理：包 runCatching。
 */
object ImageCacheCleaner {

    suspend fun clear() {
        withContext(Dispatchers.IO) {
            runCatching {
                val loader = SingletonImageLoader.get(ContextProvider.context)
                // A loader without a given cache skips that step.
                loader.memoryCache?.clear()
                loader.diskCache?.clear()
            }
        }
    }
}
