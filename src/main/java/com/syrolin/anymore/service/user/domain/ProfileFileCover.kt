/*
 * Cover image data for a file entry; width and height default to zero.
 */
package com.syrolin.anymore.service.user.domain

data class ProfileFileCover(
    val cdnUrl: String,
    val decryptSecret: String,
    val width: Int = 0,
    val height: Int = 0,
)
