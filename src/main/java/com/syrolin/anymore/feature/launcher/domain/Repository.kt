/*
 * Certificate operations that UseCase sequences at launch: load, download and save return
 * AppResult values, registration errors are caught by UseCase, and the login-record check is read
 * only after a certificate is registered.
 */
package com.syrolin.anymore.feature.launcher.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    fun isEffectiveLoginRecord():Boolean
    /**
     * 判断证书是否有效
     */
    fun isValidLeafCertificate(certificate: ByteArray):Boolean

    /**
     * 读取叶子证书
     */
    suspend fun loadLeafCertificate(): AppResult<*, *>

    /**
     * 通过叶子证书初始化注册业务请求层
     */
    suspend fun registerBusinessApi(leafCertificate: ByteArray)

    /**
     * 从远程接口请求叶子证书的文件
     */
    suspend fun downloadLeafCertificate(): AppResult<ByteArray, String>

    /**
     * 保存证书到本地
     */
    suspend fun saveLeafCertificate(certificate: ByteArray): AppResult<*, *>
}
