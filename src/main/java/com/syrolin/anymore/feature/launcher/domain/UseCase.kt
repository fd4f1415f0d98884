package com.syrolin.anymore.feature.launcher.domain

import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.logThis
import kotlinx.coroutines.TimeoutCancellationException

private const val LOG_TAG = "feature-launcher/UseCase"
class UseCase(private val repository: Repository) {

    /**
     * 执行启动流程中的两阶段证书准备：
     * - Phase 1: 尝试加载本地证书并注册业务请求层，然后继续。
     * - Phase 2: 与远程同步证书，注册并校验后保存，拉取失败时回退到本地证书。
     *
     * 返回值用于指示后续导航 用-如果存在有效登录记录，则进入Main 否则 Auth
     *
     */
    suspend operator fun invoke(): BootstrapResult {
        logThis { "invoke" }
        //开始尝试加载本地证书并注册业务层
        var isPreInitSuccess = false
        val loadCertificateSuccess =
            repository.loadLeafCertificate() is AppResult.Success
        if (loadCertificateSuccess) {
            //本地加载成功后再进行注册
            runCatching { repository.registerBusinessApi(repository.loadLeafCertificate().asSuccess().value as ByteArray) }
                .fold(onSuccess = {
                    isPreInitSuccess = true
                }, onFailure = {
                    isPreInitSuccess = false
                })
        } else {
            isPreInitSuccess = false
        }

        // 网络：拉证书
        return when (repository.downloadLeafCertificate()) {
            is AppResult.Success -> {
                //用远端拉下来的数据来注册业务层
                runCatching {
                    val result = repository.downloadLeafCertificate()
                    if(result is AppResult.Success){
                        repository.registerBusinessApi(result.value)
                        if (repository.isValidLeafCertificate(result.value)) {
                            repository.saveLeafCertificate(result.value)
                        }
                    }

                }.recoverCatching { e ->
                    logThis { "invoke:recoverCatching：本地注册 ${if (e is TimeoutCancellationException) "TIMEOUT" else "FAIL"} ${e.message}" }
                    repository.registerBusinessApi(ByteArray(0))
                }

                //如果检测到有效登录记录则返回真否则假
                val hasLogin=repository.isEffectiveLoginRecord()
                BootstrapResult.Ready(hasLogin)
            }

            is AppResult.Failure -> {

                //如果远端拉取失败判断本地是否注册成功
                if (isPreInitSuccess) {
                    val hasLogin=repository.isEffectiveLoginRecord()
                    BootstrapResult.Ready(hasLogin)
                } else {
                    BootstrapResult.CertificateFailed("本地注册失败，请点击重试")
                }
            }
        }
    }
}
