package com.syrolin.lib.utils

internal class AndroidResource : ResourceProtocol {
    override fun readFile(fileName: String): ByteArray {
        val stream = AndroidResource::class.java.classLoader?.getResourceAsStream(fileName)
            ?: throw IllegalStateException("Resource $fileName not found")
        return stream.use { it.readBytes() }
    }
}
