/*
 * Cover image CDN URL with its decryptSecret; width and height default to zero.
 */
package com.syrolin.anymore.service.share.domain

data class ShareFolderCover(
    val cdnUrl: String,
    val decryptSecret: String,
    val width: Int = 0,
    val height: Int = 0,
)
