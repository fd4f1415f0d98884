/*
 * Public entry point that forwards every load to the platform loader, which is resolved lazily on
 * first use.
 */
package com.syrolin.lib.image

object Image : ImageLoaderProtocol {

    private val delegate by lazy { getImageLoader() }

    override suspend fun load(source: ImageSource): Decoded? = delegate.load(source)
}
