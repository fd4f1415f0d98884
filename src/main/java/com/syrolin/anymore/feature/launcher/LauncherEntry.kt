/*
 * Sets up the business API client from the locally stored session token and leaf certificate, and
 * hosts the launcher screen. bootstrapBusinessApi first copies a non-empty stored token into
 * BusinessSession. It then registers BusinessApiProvider only if reading its client throws and the
 * stored certificate passes LeafIdentityPolicy. LauncherEntry gets its view model from
 * ViewModelFactory, sends one Check event and forwards navigation effects to the caller's
 * callbacks.
 */
package com.syrolin.anymore.feature.launcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.launcher.ui.Contract
import com.syrolin.anymore.feature.launcher.ui.LauncherViewModel
import com.syrolin.anymore.feature.launcher.ui.Screen
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.risk.RequestRisk
import com.syrolin.lib.api.core.LeafIdentityPolicy
import com.syrolin.lib.api.core.isValid
import com.syrolin.lib.file.store.FileStore
import com.syrolin.lib.file.store.StorageScope
import com.syrolin.lib.file.store.resolve
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest

private const val BOOTSTRAP_TAG = "feature-launcher/bootstrap"

/**
 * 使用本地 sessionToken 与 leaf 证书注册 `BusinessApiProvider`；已可取得 ApiClient 时跳过。
 */
fun bootstrapBusinessApi() {
    val sessionToken = LightDatabase.sessionToken
    // An empty stored token leaves whatever token BusinessSession already holds unchanged.
    if (sessionToken.isNotEmpty()) {
        BusinessSession.sessionToken = sessionToken
    }

    // If reading apiClient does not throw, the client is treated as already available and nothing
    // more is done; a throw means registration still has to happen.
    if (runCatching { BusinessApiProvider.apiClient }.isSuccess) return

    // Any exception from resolving, reading, validating or registering is caught and logged here
    // instead of reaching the caller.
    runCatching {
        val key = resolve(StorageScope.SECURITY, "leaf.p12").toString()
        // runBlocking holds the calling thread until the read completes; any result other than
        // Success becomes null and is handled as a missing certificate.
        val bytes = runBlocking {
            val result = FileStore.read(key) { source ->
                source.readByteArray()
            }
            (result as? AppResult.Success<ByteArray>)?.data
        }
        if (bytes != null && bytes.isNotEmpty()) {
            val validity = LeafIdentityPolicy(bytes, RequestRisk.leafCertificateKey).isValid()
            if (validity) {
                BusinessApiProvider.register(bytes, RequestRisk.leafCertificateKey)
                AppLog.d(BOOTSTRAP_TAG, "BusinessApiProvider 引导注册完成")
            } else {
                AppLog.d(BOOTSTRAP_TAG, "本地证书失效，跳过引导")
            }
        } else {
            AppLog.d(BOOTSTRAP_TAG, "本地证书缺失，跳过引导")
        }
    }.onFailure { e ->
        AppLog.e(BOOTSTRAP_TAG, "BusinessApiProvider 引导失败", e)
    }
}

@Composable
fun LauncherEntry(
    onNavigateToAuth: () -> Unit,
    onNavigateToMain: () -> Unit,
) {
    val viewModel: LauncherViewModel = viewModel(factory = ViewModelFactory())
    val state by viewModel.state.collectAsState()

    // The constant Unit key sends Check once when this entry enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(Contract.Event.Check)
    }

    LaunchedEffect(viewModel.effect) {
        // collectLatest cancels the handling of an earlier effect if a newer one arrives first.
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is Contract.Effect.NavigateToAuth -> onNavigateToAuth()
                is Contract.Effect.NavigateToMain -> onNavigateToMain()
            }
        }
    }

    Screen(
        state = state,
        event = viewModel::onEvent,
    )
}
