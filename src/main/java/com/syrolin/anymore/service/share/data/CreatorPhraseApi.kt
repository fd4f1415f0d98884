package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

/**
 * Wire models for the creator phrase requests and responses.
 */
object CreatorPhraseApi {

        /**
         * The candidates list is optional and defaults to null, so a request can carry the text
         * alone.
         */
        @Serializable
        data class ResolveRequest(
                val text: String,
                val candidates: List<String>? = null,
        )

        /**
         * The description is optional; phrase and reason must always be supplied.
         */
        @Serializable
        data class ReportRequest(
                val phrase: String,
                val reason: String,
                val description: String? = null,
        )

        /**
         * Server response for a resolve call. Every field has a default, so missing
         * keys decode as matched=false with [phrase]/[target_type]/[deeplink]/[title]
         * left blank and no [creator].
         */
        @Serializable
        data class ResolveResponse(
                val matched: Boolean = false,
                val phrase: String = "",
                val target_type: String = "",
                val deeplink: String = "",
                val title: String = "",
                val creator: CreatorDto? = null,
        )

        /**
         * Missing nickname or avatar keys decode as empty strings rather than failing, so a blank
         * value here means the server sent none.
         */
        @Serializable
        data class CreatorDto(
                val nickname: String = "",
                val avatar: String = "",
        )
}
