/*
 * Android image loading: each ImageSource variant is turned into data for a Coil request, decoded
 * at full size on the IO dispatcher, and wrapped in AndroidDecoded. One Coil ImageLoader is built
 * once for the process, with OkHttp network fetching and an animated decoder chosen by API level.
 * An error result or any thrown exception gives null instead of propagating.
 */
package com.syrolin.lib.image

import android.graphics.drawable.Animatable
import android.os.Build
import coil3.ImageLoader
import coil3.Uri
import coil3.asDrawable
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.size.Size
import com.syrolin.platform.android.ContextProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AndroidImageLoader : ImageLoaderProtocol {

    private val coil: ImageLoader = ImageLoader.Builder(ContextProvider.context)
        .components {
            add(OkHttpNetworkFetcherFactory(), Uri::class)
            // AnimatedImageDecoder relies on the platform ImageDecoder from API 28, so older
            // devices fall back to GifDecoder.
            if (Build.VERSION.SDK_INT >= 28) add(AnimatedImageDecoder.Factory())
            else add(GifDecoder.Factory())
        }
        .build()

    override suspend fun load(source: ImageSource): Decoded? = withContext(Dispatchers.IO) {
        try {
            val data: Any = when (source) {
                is ImageSource.Url -> source.value
                is ImageSource.Path -> File(source.value)
                is ImageSource.Bytes -> source.data
            }
            val request = ImageRequest.Builder(ContextProvider.context)
                .data(data)
                .size(Size.ORIGINAL)
                .build()
            val result = coil.execute(request)
            when (result) {
                is SuccessResult -> {
                    val drawable = result.image.asDrawable(ContextProvider.context.resources)
                    (drawable as? Animatable)?.start()
                    AndroidDecoded(drawable = drawable)
                }
                is ErrorResult -> null
            }
        } catch (_: Exception) {
            null
        }
    }
}
