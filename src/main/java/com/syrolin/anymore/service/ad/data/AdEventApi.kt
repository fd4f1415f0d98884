package com.syrolin.anymore.service.ad.data

import kotlinx.serialization.Serializable

/**
 * API event request types for Ad SDK.
 */
public object AdEventApi {

    /**
     * Ad impression request.
     */
    @Serializable
    public data class ImpressionRequest(
        public val imp_token: String,
        public val platform: String,
    )

    /**
     * Ad click or close request.
     */
    @Serializable
    public data class ClickOrCloseRequest(
        public val imp_token: String,
        public val platform: String,
        public val app_version: String,
        public val channel: String,
    )
}
