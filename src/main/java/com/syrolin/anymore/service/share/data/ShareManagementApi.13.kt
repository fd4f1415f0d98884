package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareManagementApi {

    @Serializable
    data class StatsRequest(val share_id: Long)

    /**
     * Defaults let responses missing either field still decode.
     */
    @Serializable
    data class StatsResponse(
        val share_info: ShareStatsInfoDto = ShareStatsInfoDto(),
        val access_stats: ShareAccessStatsDto = ShareAccessStatsDto()
    )
}
