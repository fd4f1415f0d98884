/*
 * Serializable shapes for a device list response and a kick request; every DeviceDto and
 * ListResponse field has a default, so missing JSON keys still decode.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object DevicesApi {
    @Serializable data class DeviceDto(
        val id: Int = 0,
        val device_name: String = "",
        val device_type: String = "",
        val ip_address: String? = null,
        val created_at: Long = 0,
        val last_active_at: Long = 0,
        val status: String = "",
        val is_current: Boolean? = null
    )
    @Serializable data class ListResponse(val devices: List<DeviceDto> = emptyList())
    /**
     * session_id has no default, so every request must set it.
     */
    @Serializable data class KickRequest(val session_id: Int)
}
