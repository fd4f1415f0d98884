/*
 * Input for a creator phrase report; description is optional and defaults to null.
 */
package com.syrolin.anymore.service.share.domain

data class CreatorPhraseReportInput(
    val phrase: String,
    val reason: String,
    val description: String? = null,
)
