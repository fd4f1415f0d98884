/*
 * Streams a file opened through the repository's fileStore into a Ktor write channel as an
 * outgoing body in 8 KB chunks; the length comes from the caller and the content type from the
 * header map.
 */
package com.syrolin.anymore.service.file.upload.data

import com.syrolin.lib.foundation.AppResult

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully

import okio.buffer

/**
 * 自定义 OutgoingContent 实现，无论文件大小，通过流式读取(writeTo)保证内存恒定在 ~8KB。
 * 在内部使用 FileStore 定位并分块拉取物理文件数据。
 */
class PhysicalUploadBody(
    private val repository: RepositoryImpl,
    private val localPath: String,
    override val contentLength: Long,
    headers: Map<String, String>
) : OutgoingContent.WriteChannelContent() {

    /**
     * Only the exact key "Content-Type" is read; if it is absent the content type is null.
     */
    override val contentType: ContentType? = headers["Content-Type"]?.let { ContentType.parse(it) }

    override suspend fun writeTo(channel: ByteWriteChannel) {
        // Any non-success result throws before a byte is written: an Exception rethrows its
        // throwable, and a Failure or null data raises IllegalStateException.
        val fileSource = when (val result = repository.fileStore.openRead(localPath)) {
            is AppResult.Exception -> throw result.throwable
            is AppResult.Failure -> throw IllegalStateException("读取失败")
            is AppResult.Success -> result.data ?: throw IllegalStateException("读取失败")
        }
        fileSource.buffer().use { bufferedSource ->
            val byteArray = ByteArray(8192) // 8KB 窗口缓冲

            while (true) {
                // 从 Okio 读取到内存窗口
                val bytesRead = bufferedSource.read(byteArray)
                // -1 means end of file; shorter reads write only bytesRead bytes, so a 20000-byte
                // file goes out as 8192, 8192 and 3616 bytes.
                if (bytesRead == -1) break

                // 写入 Ktor 底层的网络写入通道
                channel.writeFully(byteArray, 0, bytesRead)
            }
        }
    }
}
