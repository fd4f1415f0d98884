package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType
import com.evtefen.im.v2.ErrCode
import com.evtefen.im.v2.TextMsg
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.ImArea
import java.io.ByteArrayOutputStream
import java.security.KeyStore
import java.util.zip.GZIPOutputStream
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The SDK against the IM server stand-in: reconnect after a drop, and recall; and its gzip body inflating. */
class ImClientRulesTest {
    private val server = StubServers.server
    private val im = server.area<ImArea>().im
    private val trust = SSLContext.getInstance("TLS").apply {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("ca", server.ca.certificate) }
        init(null, TrustManagerFactory.getInstance("PKIX").apply { init(store) }.trustManagers, null)
    }

    private suspend fun online(name: String): Pair<String, IMClient> {
        val user = server.accounts.register(name + System.nanoTime(), "pw")!!
        val client = IMClient(Options(
            transportFactory = { TlsTransport("127.0.0.1", im.port, sslContext = trust) },
            token = server.accounts.login(user).token,
            deviceId = "device-$name",
            reconnect = ReconnectOptions(initialMs = 100, maxMs = 500),
        ))
        client.connect()
        return user.uid.toString() to client
    }

    private fun text(uid: String, text: String) = SendTextOpts(ConvType.CONV_TYPE_C2C, uid, text)

    @Test
    fun reconnectsAfterDroppedConnection() = runBlocking {
        val (_, alice) = online("alice")
        val (bobUid, bob) = online("bob")
        im.dropConnections()
        withTimeout(10_000) { alice.reconnecteds.receive() }
        withTimeout(10_000) { bob.reconnecteds.receive() }
        alice.sendText(text(bobUid, "still there?"))
        val got = withTimeout(5_000) { bob.messages.receive() }
        assertEquals("still there?", TextMsg.parseFrom(got.contentBytes).text)
        assertEquals(State.ONLINE, alice.state())
    }

    @Test
    fun refusedLoginFailsTheConnectAndStartsNoReconnect() = runBlocking {
        val client = IMClient(Options(
            transportFactory = { TlsTransport("127.0.0.1", im.port, sslContext = trust) },
            token = "expired",
            deviceId = "device-eve",
            reconnect = ReconnectOptions(initialMs = 100, maxMs = 500),
        ))
        val refused = runCatching { client.connect() }.exceptionOrNull()
        assertEquals(ErrCode.AUTH_INVALID.code, (refused as IMProtocolError).code)
        // The server closes the refused connection; the failed connect must not turn into a reconnect loop.
        delay(1_000)
        assertTrue(client.reconnectings.tryReceive().isFailure)
        client.close()
    }

    @Test
    fun recallReachesThePeerAndOnlyTheSenderMayRecall() = runBlocking {
        val (aliceUid, alice) = online("alice")
        val (bobUid, bob) = online("bob")
        val sent = alice.sendText(text(bobUid, "oops"))
        withTimeout(5_000) { bob.messages.receive() }

        val refused = runCatching { bob.recallMessage(RecallOpts(sent.serverMsgId, ConvType.CONV_TYPE_C2C, aliceUid)) }.exceptionOrNull()
        assertEquals(ErrCode.RECALL_FORBIDDEN.code, (refused as IMProtocolError).code)

        alice.recallMessage(RecallOpts(sent.serverMsgId, ConvType.CONV_TYPE_C2C, bobUid))
        val recall = withTimeout(5_000) { bob.recalls.receive() }
        assertEquals(sent.serverMsgId, recall.serverMsgId)
        assertEquals(aliceUid, recall.operatorUid)
        assertTrue(bob.pullOffline(PullOfflineOpts(0u)).msgsList.none { it.serverMsgId.toULong() == sent.serverMsgId })
    }

    @Test
    fun timedOutGunzipStopsItsWorker() {
        // 1 GB of zeros as 1,024 gzip members of 1 MB each, 1 MB gzipped: far more than inflates in 1 ms.
        val member = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(ByteArray(1 shl 20)) } }.toByteArray()
        val zeros = ByteArrayOutputStream().also { out -> repeat(1024) { out.write(member) } }.toByteArray()
        assertTrue(runCatching { gunzipBody(zeros, timeoutMs = 1) }.exceptionOrNull() is GzipDecompressTimeout)
        val workers = Thread.getAllStackTraces().keys.filter { it.name == "im-sdk-gunzip" }
        workers.forEach { it.join(1000) }
        assertTrue(workers.none { it.isAlive })
    }
}
