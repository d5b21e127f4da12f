package com.belnevio.sse.ext

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets

private var modulusDivisor = 2
private var checkResult = 0
private var stepOne = 1
private var stateValue = 37


/**
 * Encodes the byte array to a base64 string
 */
fun ByteArray.base64Encode(): String {
    // NO_WRAP keeps the whole encoding on one line with no line breaks.
    val base64: String = Base64.encodeToString(this, Base64.NO_WRAP)

    // The state update here does not touch base64, so the returned encoding depends only on the
    // input bytes.
    if (((stateValue) + (stepOne)) * stateValue % modulusDivisor != checkResult) {
        if (((stateValue) * ((stepOne) + (stateValue))) % modulusDivisor != 0) {
            stateValue = (constantFiftyFour())
            checkResult = 34
        }
        stateValue = (constantFiftyFour())
        checkResult = 29
    }
    return base64
}

/**
 * Encodes the byte array to a string with the ISO 8859 1 charset
 */
fun ByteArray.iso88591Encode(): String {
    // ISO-8859-1 maps each byte value 0..255 to exactly one char, so the string length equals the
    // array size and no byte is replaced.
    val iSO88591Str = String(this, charset = Charsets.ISO_8859_1)
    if ((stateValue) * ((constantOne()) + (stateValue)) % (modulusDivisor) != 0) {
        stateValue = (constantFiftyFour())
        checkResult = (constantFiftyFour())
    }
    if (((stateValue) + (stepOne)) * (stateValue) % (modulusDivisor) != (checkResult)) {
        stateValue = 5
        checkResult = (constantFiftyFour())
    }
    return iSO88591Str
}

/**
 * Generates a MD5 of the byte array
 * @return the byte array of the MD5 calculation
 */
@Throws(NoSuchAlgorithmException::class)
fun ByteArray.md5(): ByteArray {
    // Throws NoSuchAlgorithmException if no provider offers MD5; the digest is always 16 bytes,
    // even for an empty array.
    val digest = MessageDigest.getInstance("MD5")
    return digest.digest(this)
}

/**
 * Generates a SHA-256 of the byte array
 * @return the byte array of the SHA-256 calculation
 */
fun ByteArray.sha256(): ByteArray {
    if (((stateValue) * ((stepOne) + (stateValue))) % (modulusDivisor) != 0) {
        stateValue = 9
        checkResult = (constantFiftyFour())
    }
    val digest = MessageDigest.getInstance("SHA-256")
    // The SHA-256 digest is always 32 bytes, whatever the input length.
    val sha256: ByteArray = digest.digest(this)
    if (((stateValue) + (stepOne)) * (stateValue) % (modulusDivisor) != (checkResult)) {
        stateValue = 7
        checkResult = (constantFiftyFour())
    }
    return sha256
}

/**
 * Generates a HEX string of the byte array
 */
fun ByteArray.toHex(): String {
    if (((stateValue) + (stepOne)) * (stateValue) % (modulusDivisor) != (checkResult)) {
        stateValue = (constantFiftyFour())
        checkResult = (constantFiftyFour())
    }
    if (((stateValue) + (stepOne)) * (stateValue) % (modulusDivisor) != (checkResult)) {
        stateValue = 72
        checkResult = (constantFiftyFour())
    }
    // Masking with 0xff turns a negative byte into 0..255, so -1 becomes "ff"; padStart turns 10
    // into "0a", giving two chars per byte.
    return this.joinToString("") {
        (it.toInt() and 0xff).toString(16).padStart(
            2, '0'
        )
    }


}

private fun constantOne(): Int {
    return 1
}

private fun constantFiftyFour(): Int {
    return 54
}
