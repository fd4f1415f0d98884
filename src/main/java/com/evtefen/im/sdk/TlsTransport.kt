/*
 * Streams raw bytes over TCP wrapped in TLS, running the blocking socket work on the given
 * dispatcher. open() must finish before send() or recv() can use the shared socket. close() clears
 * that socket, so later calls throw TransportClosedException. Read and write errors, end of stream
 * and close() all go through fireClose, which posts at most one ClosedInfo to the closeNotify
 * channel.
 */
package com.evtefen.im.sdk

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/**
 * TLS/TCP 传输实现。本层只流式收发字节。
 *
 * - close() 关闭 socket，阻塞在 read/write 的协程随即抛异常返回。
 * - closeNotify 在读写失败、对端关闭或主动 close() 时发事件，且只发一次。
 */
class TlsTransport(
    private val host: String,
    private val port: Int,
    private val serverName: String = host,
    private val sslContext: SSLContext? = null,
    private val connectTimeoutMs: Int = 15_000,
    private val readBufferSize: Int = 32 * 1024,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : Transport {

    /**
     * Set only after the handshake succeeds, so send and recv never use a socket that has not
     * finished TLS setup.
     */
    @Volatile private var socket: SSLSocket? = null
    /**
     * Serializes writes so byte runs from concurrent send calls never interleave.
     */
    private val sendLock = Any()
    private val closeLock = Any()
    @Volatile private var closedFired = false
    /**
     * Capacity 1 lets the single trySend in fireClose succeed even when no receiver is waiting.
     */
    private val closeCh = Channel<ClosedInfo>(1)

    override suspend fun open() {
        if (socket != null) throw IllegalStateException("imclient: transport already open")
        withContext(dispatcher) {
            val ctx = sslContext ?: SSLContext.getDefault()
            val factory = ctx.socketFactory
            val plain = Socket().apply {
                tcpNoDelay = true
                keepAlive = true
                connect(InetSocketAddress(host, this@TlsTransport.port), connectTimeoutMs)
            }
            // autoClose is true, so closing the TLS socket also closes the underlying TCP socket.
            val ssl = factory.createSocket(plain, serverName, port, true) as SSLSocket
            val params = ssl.sslParameters
            params.serverNames = listOf(javax.net.ssl.SNIHostName(serverName))
            // SNI plus HTTPS endpoint identification make the handshake check the certificate
            // against serverName rather than host.
            params.endpointIdentificationAlgorithm = "HTTPS"
            ssl.sslParameters = params
            ssl.useClientMode = true
            ssl.startHandshake()
            socket = ssl
        }
    }

    override suspend fun send(data: ByteArray) {
        val s = socket ?: throw TransportClosedException()
        withContext(dispatcher) {
            synchronized(sendLock) {
                try {
                    s.outputStream.write(data)
                    s.outputStream.flush()
                } catch (e: IOException) {
                    fireClose(ClosedInfo(0, e.message ?: "write error"))
                    throw e
                }
            }
        }
    }

    override suspend fun recv(): ByteArray = withContext(dispatcher) {
        val s = socket ?: throw TransportClosedException()
        val buf = ByteArray(readBufferSize)
        try {
            // Returns one chunk of up to readBufferSize bytes with no message boundary; for
            // example, 100 arriving bytes yield a 100-byte array.
            val n = s.inputStream.read(buf)
            if (n <= 0) {
                // 对端关闭 / 连接被拆，发事件。
                fireClose(ClosedInfo(0, "remote closed"))
                throw TransportClosedException("remote closed")
            }
            // 拷贝出真实读到的字节，避免把整个缓冲区泄露给上层
            buf.copyOfRange(0, n)
        } catch (e: IOException) {
            fireClose(ClosedInfo(0, e.message ?: "read error"))
            throw e
        }
    }

    override fun closeNotify(): Channel<ClosedInfo> = closeCh

    override suspend fun close(code: Int, reason: String) {
        // Clearing the field under closeLock makes later send and recv calls throw, and closing
        // the socket unblocks any pending read or write.
        val old: SSLSocket? = synchronized(closeLock) {
            val o = socket
            socket = null
            o
        }
        try { old?.close() } catch (_: IOException) {}
        // 主动关闭也通知 consumer；closedFired 保证只通知一次
        fireClose(ClosedInfo(code, reason))
    }

    private fun fireClose(info: ClosedInfo) {
        synchronized(closeLock) {
            // closedFired is never cleared; if an I/O error fired first, a later close() drops its
            // own code and reason.
            if (closedFired) return
            closedFired = true
            closeCh.trySend(info)
            closeCh.close()
        }
    }
}
