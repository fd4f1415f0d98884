/*
 * Pairs a CDN URL with its decryptSecret; width and height default to 0 when omitted.
 */
package com.syrolin.anymore.service.file.domain

data class FileCover(
    val cdnUrl: String,
    val decryptSecret: String,
    val width: Int = 0,
    val height: Int = 0
)
