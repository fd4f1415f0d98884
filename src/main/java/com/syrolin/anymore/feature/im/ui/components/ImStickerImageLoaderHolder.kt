/*
 * Lazily builds one shared Coil ImageLoader for stickers using double-checked locking. The loader
 * is built from the first caller's Context, and every later call returns that cached instance.
 */
package com.syrolin.anymore.feature.im.ui.components

import android.content.Context
import android.os.Build

import coil3.ImageLoader
import coil3.Uri
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.network.okhttp.OkHttpNetworkFetcherFactory

internal object ImStickerImageLoaderHolder {
    /**
     * Marked volatile so that threads reading outside the lock see the loader published inside it.
     */
    @Volatile
    private var instance: ImageLoader? = null

    fun get(context: Context): ImageLoader {
        return instance ?: synchronized(this) {
            instance ?: ImageLoader.Builder(context)
                .components {
                    add(OkHttpNetworkFetcherFactory(), Uri::class)
                    // Uses the animated decoder on API 28 and above, and the GIF decoder on older
                    // versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
                .also { instance = it }
        }
    }
}
