/*
 * Three kinds of image input; Bytes is not a data class, so its equality compares array identity.
 */
package com.syrolin.lib.image

sealed class ImageSource {
    data class Url(val value: String)  : ImageSource()
    data class Path(val value: String) : ImageSource()
    class Bytes(val data: ByteArray)   : ImageSource()
}
