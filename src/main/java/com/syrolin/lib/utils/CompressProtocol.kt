package com.syrolin.lib.utils

interface CompressProtocol {
    suspend fun compress(
        sourceAbsolutePath: String,
        archiveAbsolutePath: String
    ): Boolean

    suspend fun decompress(
        archiveAbsolutePath: String,
        outputAbsolutePath: String,
        password: String? = null
    ): Boolean
}
