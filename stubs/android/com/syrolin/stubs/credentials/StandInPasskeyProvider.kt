// Stand-in for the platform's passkey provider, which does not exist under Robolectric: androidx.credentials
// finds this class through the manifest's "androidx.credentials.CREDENTIAL_PROVIDER_KEY" entry and hands it
// the WebAuthn create and get requests. It makes an EC P-256 key pair for each new passkey, keeps the pairs
// in memory for the process, and signs assertions (authenticatorData || SHA-256(clientDataJSON)) with them.
package com.syrolin.stubs.credentials

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.concurrent.Executor
import org.json.JSONObject

class StandInPasskeyProvider(private val context: Context) : CredentialProvider {

    /** Only names the provider in the manifest; never started. */
    class MetadataHolder : Service() {
        override fun onBind(intent: Intent?) = null
    }

    private class Passkey(val rpId: String, val userHandle: String, val keyPair: KeyPair)

    override fun isAvailableOnDevice() = true

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        if (request !is CreatePublicKeyCredentialRequest) {
            executor.execute { callback.onError(CreateCredentialUnsupportedException("passkeys only")) }
            return
        }
        val options = JSONObject(request.requestJson)
        val rpId = options.getJSONObject("rp").getString("id")
        val keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val id = b64(ByteArray(16).also(SecureRandom()::nextBytes))
        passkeys[id] = Passkey(rpId, options.getJSONObject("user").getString("id"), keyPair)
        val response = JSONObject()
            .put("clientDataJSON", b64(clientData("webauthn.create", options.getString("challenge"))))
            .put("authenticatorData", b64(authenticatorData(rpId)))
            .put("publicKey", b64(keyPair.public.encoded))
            .put("publicKeyAlgorithm", -7)
        val json = credentialJson(id, response)
        executor.execute { callback.onResult(CreatePublicKeyCredentialResponse(json)) }
    }

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val options = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
            ?.let { JSONObject(it.requestJson) }
        // The newest passkey made for the relying party answers, as a discoverable credential would.
        val found = options?.let { o -> passkeys.entries.lastOrNull { it.value.rpId == o.getString("rpId") } }
        if (options == null || found == null) {
            executor.execute { callback.onError(NoCredentialException("no passkey for this relying party")) }
            return
        }
        val passkey = found.value
        val clientData = clientData("webauthn.get", options.getString("challenge"))
        val authData = authenticatorData(passkey.rpId)
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(passkey.keyPair.private)
            update(authData + sha256(clientData))
            sign()
        }
        val response = JSONObject()
            .put("clientDataJSON", b64(clientData))
            .put("authenticatorData", b64(authData))
            .put("signature", b64(signature))
            .put("userHandle", passkey.userHandle)
        val json = credentialJson(found.key, response)
        executor.execute { callback.onResult(GetCredentialResponse(PublicKeyCredential(json))) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    private fun clientData(type: String, challenge: String): ByteArray =
        JSONObject().put("type", type).put("challenge", challenge).put("origin", "android:${context.packageName}")
            .toString().encodeToByteArray()

    /** rpIdHash, flags (user present and verified), sign count 0. */
    private fun authenticatorData(rpId: String): ByteArray =
        sha256(rpId.encodeToByteArray()) + byteArrayOf(0x05, 0, 0, 0, 0)

    private fun credentialJson(id: String, response: JSONObject): String =
        JSONObject().put("id", id).put("rawId", id).put("type", "public-key").put("response", response).toString()

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private companion object {
        val passkeys = LinkedHashMap<String, Passkey>()
    }
}
