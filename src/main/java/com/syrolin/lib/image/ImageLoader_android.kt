/*
 * Android binding of the expected factory, returning the shared AndroidImageLoader object.
 */
package com.syrolin.lib.image

internal actual fun getImageLoader(): ImageLoaderProtocol = AndroidImageLoader
