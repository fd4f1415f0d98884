package com.syrolin.anymore.feature.launcher.data

import com.syrolin.anymore.feature.launcher.domain.Repository
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.logThis

private const val LOG_TAG = "feature-launcher/Repository"

class RepositoryImpl(
    private val localStorage: LocalStorage,
    private val deviceRemoteService: DeviceRemoteService,
) : Repository {
    override fun isEffectiveLoginRecord(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isValidLeafCertificate(certificate: ByteArray): Boolean {
        return certificate.isNotEmpty()
    }

    override suspend fun loadLeafCertificate(): AppResult<ByteArray, String> {
        val result =localStorage.loadLeafCertificate()
        when(result){
            is AppResult.Success -> {
                if(result.value.isNotEmpty()){
                    logThis{"loadLeafCertificate:result: ${result.value.decodeToString()}"}
                    return AppResult.Success(result.value)
                }else{
                    return AppResult.Failure("no certificate found")
                }
            }
            is AppResult.Failure -> {
                return AppResult.Failure("load certificate error")
            }
        }

    }

    override suspend fun registerBusinessApi(leafCertificate: ByteArray) {
        val decodeToString = leafCertificate.decodeToString()
        logThis{"registerBusinessApi:如果需要动态证书，这里需要对certificate进行处理${decodeToString}"}
        BusinessApiProvider.preInitLeafCertificate=decodeToString
    }

    override suspend fun downloadLeafCertificate(): AppResult<ByteArray, String> {
        return when (val result = deviceRemoteService.getCert()) {
            is RemoteResult.Success -> {
                if ((result.value.cert?.isNotEmpty()) == true) {
                    AppResult.Success(result.value.cert.toByteArray())
                } else {
                    logThis { "certificate is null" }
                    AppResult.Failure("certificate is null")
                }

            }

            is RemoteResult.Failure -> {
                logThis { "downloadLeafCertificate:code: ${result.error.code},message: ${result.error.message}" }
                AppResult.Failure(result.error.message ?: "download certificate error")
            }

        }
    }

    override suspend fun saveLeafCertificate(certificate: ByteArray):AppResult<Unit,String> {
        return localStorage.saveLeafCertificate(certificate)
    }

}
