/*
 * Prepares the leaf certificate at launch and decides between ready and failed. invoke first tries
 * the stored certificate, and registers it if it loads, is non-empty and validates. It then always
 * runs the remote sync: download, validate, save, register. A remote success or a registered local
 * certificate both yield Ready with the login-record flag. Otherwise the localized message from
 * the first failing remote step becomes CertificateFailed.
 */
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
import com.syrolin.lib.foundation.logThis
import org.jetbrains.compose.resources.getString

/**
 * Tag for the AppLog calls in this file.
 */
private const val LOG_TAG = "feature-launcher/UseCase"

/**
 * The login record is read only after a certificate is registered; any certificate failure returns
 * before it.
 */
class UseCase(private val repository: Repository) {

    /**
     * The Failed message is already localized and becomes the user-facing CertificateFailed text.
     */
    private sealed interface CertRegisterResult {
        data object Success : CertRegisterResult
        data class Failed(val message: String) : CertRegisterResult
    }

    /**
     * 执行启动流程中的两阶段证书准备：
     * - Phase 1: 尝试加载本地证书并注册业务请求层，然后继续。
     * - Phase 2: 与远程同步证书，保存后注册，拉取失败时回退到本地证书。
     *
     * 返回值用于指示后续导航 用-如果存在有效登录记录，则进入Main 否则 Auth
     *
     */
    suspend operator fun invoke(): BootstrapResult {
        logThis { "invoke" }
        //开始尝试加载本地证书并注册业务层
        val local = repository.loadLeafCertificate()
        // Only a successfully loaded, non-empty certificate that passes validation is registered.
        val localCertificate = (local as? AppResult.Success)?.data as? ByteArray
        // Registration is attempted only after the three checks pass, because && short-circuits,
        // and a thrown registration error becomes false instead of propagating. Example: an empty
        // array stops at isNotEmpty, so isValidLeafCertificate is never called.
        val isPreInitSuccess = localCertificate != null && localCertificate.isNotEmpty() &&
            repository.isValidLeafCertificate(localCertificate) &&
            runCatching { repository.registerBusinessApi(localCertificate) }.isSuccess

        // 网络：拉证书
        return when (val cert = syncRemoteCertificate()) {
            is CertRegisterResult.Success -> BootstrapResult.Ready(repository.isEffectiveLoginRecord())
            //如果远端拉取失败判断本地是否注册成功
            is CertRegisterResult.Failed ->
                if (isPreInitSuccess) BootstrapResult.Ready(repository.isEffectiveLoginRecord())
                else BootstrapResult.CertificateFailed(cert.message)
        }
    }

    /**
     * 下载叶子证书，保存后注册业务请求层。
     */
    private suspend fun syncRemoteCertificate(): CertRegisterResult {
        // Success comes from one path only: the download succeeded with non-empty bytes that
        // validate, the save succeeded, and registration did not throw. Every other path logs an
        // error and returns Failed.
        return when (val dl = repository.downloadLeafCertificate()) {
            is AppResult.Success -> {
                val data = dl.data
                // Null and zero-length bytes both take the empty-download message.
                if (data == null || data.isEmpty()) {
                    val msg = getString(Res.string.cert_download_empty)
                    AppLog.e(LOG_TAG, msg)
                    CertRegisterResult.Failed(msg)
                } else if (!repository.isValidLeafCertificate(data)) {
                    // Bytes that fail validation reuse the load-failed message, so the user sees
                    // the same text as a registration error without detail.
                    val msg = getString(Res.string.cert_load_failed)
                    AppLog.e(LOG_TAG, msg)
                    CertRegisterResult.Failed(msg)
                } else {
                    // The certificate is saved before it is registered, so a save failure ends
                    // bootstrap even though the downloaded bytes are in hand.
                    when (val save = repository.saveLeafCertificate(data)) {
                        is AppResult.Success -> {
                            try {
                                // The catch covers Exception only, so an Error thrown by
                                // registration propagates out of invoke.
                                repository.registerBusinessApi(data)
                                AppLog.d(
                                    LOG_TAG,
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
                                AppLog.e(LOG_TAG, msg, e)
                                // The returned message is the same text that was logged, so the
                                // screen and the log agree.
                                CertRegisterResult.Failed(msg)
                            }
                        }
                        is AppResult.Failure -> {
                            // A save Failure gets the generic message; only the Exception branch
                            // can add detail.
                            val msg = getString(Res.string.cert_save_failed)
                            AppLog.e(LOG_TAG, msg)
                            CertRegisterResult.Failed(msg)
                        }
                        is AppResult.Exception -> {
                            // A non-blank throwable message is passed into the detail string; for
                            // example, "disk full" selects cert_save_failed_detail formatted with
                            // that text.
                            val detail = save.throwable.message?.takeIf { it.isNotBlank() }
                            val msg =
                                if (detail == null) getString(Res.string.cert_save_failed)
                                else getString(Res.string.cert_save_failed_detail, detail)
                            AppLog.e(LOG_TAG, msg, save.throwable)
                            CertRegisterResult.Failed(msg)
                        }
                    }
                }
            }
            is AppResult.Failure -> {
                // A blank error string counts as no detail.
                val detail = dl.error?.takeIf { it.isNotBlank() }
                // Example: error "timeout" yields cert_download_failed_detail with that text,
                // while null or "  " yields cert_download_failed_no_detail.
                val msg =
                    if (detail == null) getString(Res.string.cert_download_failed_no_detail)
                    else getString(Res.string.cert_download_failed_detail, detail)
                AppLog.e(LOG_TAG, msg)
                CertRegisterResult.Failed(msg)
            }
            is AppResult.Exception -> {
                // Without detail, this branch uses cert_download_failed rather than the no-detail
                // string the Failure branch picks, though both share the same detail format.
                val detail = dl.throwable.message?.takeIf { it.isNotBlank() }
                val msg =
                    if (detail == null) getString(Res.string.cert_download_failed)
                    else getString(Res.string.cert_download_failed_detail, detail)
                AppLog.e(LOG_TAG, msg, dl.throwable)
                CertRegisterResult.Failed(msg)
            }
        }
    }
}
