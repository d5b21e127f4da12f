package app.crypto

import android.util.Base64
import com.orhanobut.logger.Logger
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES key generation, AES-GCM encryption and decryption, and SHA-256 hashing.
 */
object AesGcmCipher {
    private val TAG = AesGcmCipher::class.java.simpleName
    private const val AES_STRENTH = 256
    const val GCM_IV_LENGTH = 8

    const val GCM_TAG_LENGTH = 16

    /**
     * Returns the bytes as lower-case hex, two digits per byte.
     */
    @JvmStatic
    fun toHexString(bts: ByteArray): String {
        val sb = StringBuilder()
        for (it in bts) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff".
            val st = Integer.toHexString(0xFF and it.toInt())
            // Single-digit values are padded so every byte takes two characters, e.g. 0x0A becomes
            // "0a".
            if (st.length == 1) {
                sb.append('0')
            }
            sb.append(st)
        }
        return sb.toString()
    }

    /**
     * Decrypts Base64 text made of the IV followed by the AES-GCM cipher text,
     * using the given AES key.
     *
     *
     * If the GCM tag does not match, an [AEADBadTagException] is thrown and no
     * text is returned.
     */
    @JvmStatic
    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        InvalidAlgorithmParameterException::class
    )
    fun decryptAesGcm(encryptedBase64: String?, aesKey: ByteArray?): String {
        val encrypted = Base64.decode(encryptedBase64, Base64.NO_WRAP)
        val secretKey = SecretKeySpec(aesKey, "AES")
        val gcmCipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The IV length is the cipher block size, 16 bytes for AES, matching what encryptAesGcm
        // writes in front of the cipher text.
        val ivBytes = ByteArray(gcmCipher.blockSize)
        // Input shorter than the 16-byte IV gives a negative size here, which throws before any
        // decryption.
        val messageBytes = ByteArray(encrypted.size - ivBytes.size)

        System.arraycopy(encrypted, 0, ivBytes, 0, ivBytes.size)
        System.arraycopy(encrypted, ivBytes.size, messageBytes, 0, messageBytes.size)
        // The tag length is given in bits, 16 bytes * 8 = 128, and must match the length used to
        // encrypt.
        gcmCipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(GCM_TAG_LENGTH * 8, ivBytes))
        // The message bytes hold the cipher text followed by the tag. A wrong key or altered data
        // fails here instead of returning text.
        val decrypted = gcmCipher.doFinal(messageBytes)

        return String(decrypted, StandardCharsets.UTF_8)
    }

    /**
     * Using the given AES key, does AES-GCM encryption with a random IV.
     *
     * @return the IV followed by the cipher text, Base64 encoded without line wraps.
     */
    @JvmStatic
    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        InvalidAlgorithmParameterException::class
    )
    fun encryptAesGcm(content: String, aesKey: ByteArray?): String {
        val secretKey = SecretKeySpec(aesKey, "AES")
        val gcmCipher = Cipher.getInstance("AES/GCM/NoPadding")
        // A fresh random IV is made for every call, sized to the block size (16 bytes) so
        // decryptAesGcm can split it off again.
        val iv = generateIv(gcmCipher.blockSize)
        gcmCipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(GCM_TAG_LENGTH * 8, iv.iv))
        // The output is the plain bytes plus the 16-byte tag, e.g. "hello" (5 bytes) gives 21
        // bytes.
        val cipherText = gcmCipher.doFinal(content.toByteArray(StandardCharsets.UTF_8))

        // The IV goes first so the decrypting side can read it back. For "hello" that is 16 + 21 =
        // 37 bytes, or 52 Base64 characters.
        val cipherTextWithIv = ByteArray(iv.iv.size + cipherText.size)
        System.arraycopy(iv.iv, 0, cipherTextWithIv, 0, iv.iv.size)
        System.arraycopy(cipherText, 0, cipherTextWithIv, iv.iv.size, cipherText.size)

        return Base64.encodeToString(cipherTextWithIv, android.util.Base64.NO_WRAP)
    }

    /**
     * Generates a random AES key of the given size in bits.
     *
     * @return the encoded key bytes.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun generateAesKey(bits: Int): ByteArray {
        val aesKey = KeyGenerator.getInstance("AES")
        // The size is in bits, e.g. 256 gives a 32-byte key.
        aesKey.init(bits)
        val key = aesKey.generateKey()
        return key.encoded
    }

    /**
     * Returns an IV of the given number of random bytes.
     */
    fun generateIv(ivSizeBytes: Int): IvParameterSpec {
        val iv = ByteArray(ivSizeBytes)
        val random = SecureRandom()
        random.nextBytes(iv)
        return IvParameterSpec(iv)
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes of [str] as lower-case hex,
     * or an empty string if SHA-256 is not available.
     */
    @JvmStatic
    fun sha256Hex(str: String): String {
        // A missing SHA-256 provider is logged and turned into an empty string, so callers must
        // not treat "" as a real digest.
        return try {
            val bytes = str.toByteArray(StandardCharsets.UTF_8)
            val sha256Digest = MessageDigest.getInstance("SHA-256")
            sha256Digest.update(bytes)
            val digest = sha256Digest.digest()
            toHexString(digest)
        } catch (e: NoSuchAlgorithmException) {
            Logger.t(TAG).e(e.toString())
            ""
        }
    }
}
