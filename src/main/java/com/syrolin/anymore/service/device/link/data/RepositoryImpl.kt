/*
 * Posts a device-link report of wdi and scene to the backend and reduces the session-unwrapped
 * response to a Unit-or-String-error result.
 */
package com.syrolin.anymore.service.device.link.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.device.link.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

class RepositoryImpl(private val apiClient: ApiClient) : Repository {

    override suspend fun report(wdi: String, scene: String): AppResult<Unit, String> {
        val session = BusinessSession
        val response = apiClient.post<BusinessSession.ResponseDto<DeviceLinkApi.ReportResponse>, DeviceLinkApi.ReportRequest>(
            "/api/device_link/report",
            body = DeviceLinkApi.ReportRequest(
                wdi = wdi,
                scene = scene.takeUnless { it.isNullOrBlank() }
            )
        )

        // Mapping to Unit discards the report payload, so callers get only the outcome.
        return session.toStandardUnwrapResult(response).map {
            Unit
        }
    }
}
