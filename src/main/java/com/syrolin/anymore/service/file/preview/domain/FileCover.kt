/*
 * Describes a CDN-hosted cover plus the secret needed to decrypt it; width and height default to 0
 * when not given.
 */
package com.syrolin.anymore.service.file.preview.domain

data class FileCover(
    val cdnUrl: String,
    val decryptSecret: String,
    val width: Int = 0,
    val height: Int = 0,
)
