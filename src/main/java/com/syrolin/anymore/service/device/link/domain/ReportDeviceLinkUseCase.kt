/*
 * Forwards a wdi and scene report to the injected Repository and returns its AppResult unchanged.
 */
package com.syrolin.anymore.service.device.link.domain

import com.syrolin.lib.foundation.AppResult

class ReportDeviceLinkUseCase(private val repository: Repository) {
    suspend operator fun invoke(wdi: String, scene: String): AppResult<Unit, String> {
        return repository.report(wdi, scene)
    }
}
