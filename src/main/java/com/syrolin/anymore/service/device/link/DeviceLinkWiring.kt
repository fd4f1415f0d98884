/*
 * Runs background device-link reports when a deep link carries a wdi value. reportIfNeeded
 * extracts wdi and scene on the caller's thread, then launches on a shared scope that checks
 * BusinessApiProvider registration before invoking the lazily built use case.
 */
package com.syrolin.anymore.service.device.link

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.device.link.data.RepositoryImpl
import com.syrolin.anymore.service.device.link.domain.ReportDeviceLinkUseCase
import com.syrolin.lib.deeplink.DeepLinkParser
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object DeviceLinkWiring {
    private const val TAG = "service-device-link/DeviceLinkWiring"

    /**
     * SupervisorJob keeps one failed report from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )

    /**
     * Built lazily, so [com.syrolin.anymore.service.api.provider.BusinessApiProvider]
     * is not touched until first use.
     */
    private val repository by lazy { RepositoryImpl(BusinessApiProvider.apiClient) }

    val reportUseCase by lazy { ReportDeviceLinkUseCase(repository) }

    /**
     * Fire-and-forget and best-effort: does nothing when the url has no `wdi`,
     * and report failures are only logged.
     */
    fun reportIfNeeded(url: String) {
        val wdi = DeepLinkParser.extractWdi(url) ?: return
        val scene = DeepLinkParser.inferDeviceLinkScene(url)
        scope.launch {
            // Checked inside the coroutine, before reportUseCase is first read, so the lazy
            // repository is not built while the provider is unregistered.
            if (!BusinessApiProvider.isRegistered()) {
                AppLog.d(TAG, "skip report: BusinessApiProvider not registered")
                return@launch
            }
            val result = reportUseCase(wdi, scene)
            when (result) {
                is AppResult.Success -> Unit
                is AppResult.Failure, is AppResult.Exception -> AppLog.d(TAG, "report failed: $result")
            }
        }
    }
}
