package com.syrolin.anymore.feature.launcher.domain

import anymore.feature_launcher.generated.resources.Res
import anymore.feature_launcher.generated.resources.cert_download_empty
import anymore.feature_launcher.generated.resources.cert_download_failed
import anymore.feature_launcher.generated.resources.cert_download_failed_detail
import anymore.feature_launcher.generated.resources.cert_download_failed_no_detail
import anymore.feature_launcher.generated.resources.cert_load_failed
import anymore.feature_launcher.generated.resources.cert_load_failed_detail
import anymore.feature_launcher.generated.resources.cert_save_failed
import anymore.feature_launcher.generated.resources.cert_save_failed_detail
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import org.jetbrains.compose.resources.getString

private const val TAG = "feature-launcher/UseCase"

/**
 * The login record is read only after a certificate is registered; any certificate failure returns
 * before it.
 */
class UseCase(
    private val repository: Repository,
) {

    /**
     * The Failed message is already localized and becomes the user-facing CertificateFailed text.
     */
    private sealed interface CertRegisterResult {
        data object Success : CertRegisterResult
        data class Failed(val message: String) : CertRegisterResult
    }

    /**
     * 校验本地证书 → 必要时下载保存 → 注册业务 API。
     */
    suspend operator fun invoke(): BootstrapResult = when (val cert = registerBusinessService()) {
        is CertRegisterResult.Failed -> BootstrapResult.CertificateFailed(cert.message)
        is CertRegisterResult.Success -> BootstrapResult.Ready(
            hasEffectiveLoginRecord = repository.isEffectiveLoginRecord(),
        )
    }

    /**
     * 校验（或下载并注册）本地叶子证书。
     */
    private suspend fun registerBusinessService(): CertRegisterResult {
        val localCheck = repository.loadLeafCertificate()
        // Only a successfully loaded, non-empty certificate that passes validation is used; a
        // failed load, null, empty or invalid data all fall through to a fresh download.
        val localOk: Boolean =
            localCheck is AppResult.Success &&
                localCheck.data?.isNotEmpty() == true &&
                repository.isValidLeafCertificate(localCheck.data!!)

        if (localOk) {
            // Unlike the download path, a throw from registering here is not caught and leaves
            // invoke.
            repository.registerBusinessApi(localCheck.data!!)
            return CertRegisterResult.Success
        }

        return when (val dl = repository.downloadLeafCertificate()) {
            is AppResult.Success -> {
                val data = dl.data
                if (data == null || data.isEmpty()) {
                    val msg = getString(Res.string.cert_download_empty)
                    AppLog.e(TAG, msg)
                    CertRegisterResult.Failed(msg)
                } else {
                    // The certificate is saved before it is registered, so a save failure ends
                    // bootstrap even though the downloaded bytes are in hand.
                    when (val save = repository.saveLeafCertificate(data)) {
                        is AppResult.Success -> {
                            try {
                                repository.registerBusinessApi(data)
                                AppLog.d(
                                    TAG,
                                    "证书下载成功，业务接口服务已注册，后续所有业务接口可以正常请求。",

                                    )
                                CertRegisterResult.Success
                            } catch (e: Exception) {
                                // A null or blank exception message selects the string without
                                // detail, so the text never ends in an empty placeholder.
                                val detail = e.message?.takeIf { it.isNotBlank() }
                                val msg =
                                    if (detail == null) getString(Res.string.cert_load_failed)
                                    else getString(Res.string.cert_load_failed_detail, detail)
                                AppLog.e(TAG, msg, e)
                                CertRegisterResult.Failed(msg)
                            }
                        }
                        is AppResult.Failure -> {
                            // A save Failure gets the generic message; only the Exception branch
                            // can add detail.
                            val msg = getString(Res.string.cert_save_failed)
                            AppLog.e(TAG, msg)
                            CertRegisterResult.Failed(msg)
                        }
                        is AppResult.Exception -> {
                            val detail = save.throwable.message?.takeIf { it.isNotBlank() }
                            val msg =
                                if (detail == null) getString(Res.string.cert_save_failed)
                                else getString(Res.string.cert_save_failed_detail, detail)
                            AppLog.e(TAG, msg, save.throwable)
                            CertRegisterResult.Failed(msg)
                        }
                    }
                }
            }
            is AppResult.Failure -> {
                // A blank error string counts as no detail.
                val detail = dl.error?.takeIf { it.isNotBlank() }
                val msg =
                    if (detail == null) getString(Res.string.cert_download_failed_no_detail)
                    else getString(Res.string.cert_download_failed_detail, detail)
                AppLog.e(TAG, msg)
                CertRegisterResult.Failed(msg)
            }
            is AppResult.Exception -> {
                val detail = dl.throwable.message?.takeIf { it.isNotBlank() }
                val msg =
                    if (detail == null) getString(Res.string.cert_download_failed)
                    else getString(Res.string.cert_download_failed_detail, detail)
                AppLog.e(TAG, msg, dl.throwable)
                CertRegisterResult.Failed(msg)
            }
        }
    }
}
