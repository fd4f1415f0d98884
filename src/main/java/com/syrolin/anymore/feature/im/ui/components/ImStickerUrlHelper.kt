/*
 * Chooses the URL a sticker loads, with a non-blank animated URL taking priority over the static
 * one.
 */
package com.syrolin.anymore.feature.im.ui.components

object ImStickerUrlHelper {
    /**
     * An animatedUrl of only spaces trims to empty, so staticUrl is used instead.
     */
    fun mediaUrl(staticUrl: String?, animatedUrl: String?): String =
        trimmed(animatedUrl).takeIf { it.isNotEmpty() }
            ?: trimmed(staticUrl)

    fun trimmed(value: String?): String = value?.trim().orEmpty()

    fun hasMediaUrl(staticUrl: String?, animatedUrl: String?): Boolean =
        mediaUrl(staticUrl, animatedUrl).isNotEmpty()
}
