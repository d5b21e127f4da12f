package app.network

import com.google.gson.JsonParser
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.AESEncrypter
import com.nimbusds.jose.crypto.RSADecrypter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.apache.commons.codec.binary.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPrivateKey
import javax.crypto.spec.SecretKeySpec

/**
 * A POST leaves the app as a JWE for the server's RSA key, carrying the AES key the server
 * answers with; the server's JWE answer reaches the caller decrypted.
 */
class JweEncryptionInterceptorTest {

    private val serverKeys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val publicKey = String(Base64.encodeBase64(serverKeys.public.encoded))
    private val json = "application/json".toMediaType()

    /** Plays the server: reads the JWE request and answers with a JWE made with the sent AES key. */
    private fun serverReplying(answer: String, seen: MutableList<String>, meanwhile: (Request) -> Unit = {}) = OkHttpClient.Builder()
        .addInterceptor(JweEncryptionInterceptor(publicKey))
        .addInterceptor { chain ->
            val sent = okio.Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            seen += sent
            meanwhile(chain.request())
            val jwe = JWEObject.parse(JsonParser.parseString(sent).asJsonObject.get("jwe").asString)
            jwe.decrypt(RSADecrypter(serverKeys.private as RSAPrivateKey))
            val request = JsonParser.parseString(jwe.payload.toString()).asJsonObject
            val aesKey = SecretKeySpec(Base64.decodeBase64(request.get("aesKey").asString), "AES")
            val reply = JWEObject(JWEHeader(JWEAlgorithm.A256KW, EncryptionMethod.A256GCM), Payload(answer))
            reply.encrypt(AESEncrypter(aesKey))
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"jwe":"${reply.serialize()}"}""".toResponseBody(json)).build()
        }
        .build()

    @Test
    fun postIsSentEncryptedAndTheAnswerComesBackDecrypted() {
        val seen = mutableListOf<String>()
        val response = serverReplying("""{"bookingRef":"ABC123"}""", seen).newCall(
            Request.Builder().url("http://localhost/booking").header("Accept", "application/json")
                .post("""{"lastName":"Chan"}""".toRequestBody(json)).build()
        ).execute()

        assertEquals("""{"bookingRef":"ABC123"}""", response.body!!.string())
        assertFalse(seen.single().contains("Chan"))
    }

    @Test
    fun twoPostsAtOnceEachComeBackDecryptedWithTheirOwnKey() {
        val post = { url: String -> Request.Builder().url(url).post("""{"lastName":"Chan"}""".toRequestBody(json)).build() }
        var second: String? = null
        lateinit var client: OkHttpClient
        // while the first booking waits for its answer, a second one goes through the same interceptor
        client = serverReplying("""{"bookingRef":"ABC123"}""", mutableListOf()) { request ->
            if (request.url.encodedPath == "/first") {
                Thread { second = client.newCall(post("http://localhost/second")).execute().body!!.string() }
                    .apply { start(); join() }
            }
        }

        val first = client.newCall(post("http://localhost/first")).execute()

        assertEquals("""{"bookingRef":"ABC123"}""", second)
        assertEquals("""{"bookingRef":"ABC123"}""", first.body!!.string())
    }
}
