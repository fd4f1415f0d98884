/*
 * Holds the short URL and share password that opening a share by phrase yields.
 */
package com.syrolin.anymore.service.share.domain

data class OpenPhraseResult(
    val shortUrl: String,
    val sharePassword: String,
)
