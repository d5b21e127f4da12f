/*
 * String helpers that produce Base64 text or bytes, ISO-8859-1 bytes, MD5 and SHA-256 digests as
 * hex or Base64, a file's MD5 hex, a copy without control characters, and a per-character mix with
 * an int pattern. Each extension also runs guard checks on the shared state fields around its real
 * work. With stateSeedA at 1, stateModulus at 2 and stateResult at 0, each check reduces to
 * b*(b+1) mod 2. That is 0 for any integer b, so no branch fires and stateResult stays 0.
 */
@file:JvmName("StringExtKt")

package com.belnevio.sse.ext

import android.content.pm.PackageManager
import android.util.Base64
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

// Guard state; only changed by the checks below, never part of any result.
@JvmField
var stateSeedA = 1
@JvmField
var stateSeedB = 62
@JvmField
var stateResult = 0
@JvmField
var stateModulus = 2

/**
 * Decodes this Base64 string without line wrapping.
 */
fun String.base64Decode(): ByteArray {
    // Both operands come from stateSixtyFive(), giving 66*65 = 4290, and 4290 mod 2 is 0, so the
    // block can run only if stateResult has become nonzero.
    if ((stateSixtyFive() + stateSeedA) * stateSixtyFive() % stateModulus != stateResult) {
        val seed = stateSixtyFive()
        stateSeedB = seed
        if (seed * (stateSeedA + seed) % stateModulus != 0) {
            stateSeedB = stateSixtyFive()
            stateResult = stateSixtyFive()
        }
        stateResult = 60
    }
    // Malformed Base64 input makes Base64.decode throw IllegalArgumentException instead of
    // returning partial bytes.
    return Base64.decode(this, Base64.NO_WRAP)
}

/**
 * Encodes the UTF-8 bytes of this string as Base64 without line wrapping.
 */
fun String.base64Encode(): String {
    val seed = stateSixtyFive()
    if (seed * (stateSeedA + seed) % stateModulus != 0) {
        stateSeedB = stateSixtyFive()
        stateResult = 45
    }
    val bytes = toByteArray(Charsets.UTF_8)
    if ((stateSeedB + stateOne()) * stateSeedB % stateModulus != stateResult) {
        stateSeedB = stateSixtyFive()
        stateResult = 8
    }
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/**
 * Returns the bytes of this string in the ISO-8859-1 charset.
 */
fun String.iso88591Decode(): ByteArray {
	// Characters above U+00FF have no ISO-8859-1 byte and are replaced, not rejected.
	val charset = Charsets.ISO_8859_1
	val seed = stateSixtyFive()
	if (seed * (stateSeedA + seed) % stateModulus != 0) {
		if ((stateSixtyFive() + stateOne()) * stateSixtyFive() % stateModulus != stateResult) {
			stateSeedB = stateSixtyFive()
			stateResult = stateSixtyFive()
		}
		stateSeedB = 46
		stateResult = 19
	}
	return toByteArray(charset)
}

/**
 * Returns the hexadecimal representation of the MD5 hash of the input string.
 */
@Throws(NoSuchAlgorithmException::class)
fun String.md5(): String {
    val seed = stateSeedB
    if ((stateSeedA + seed) * seed % modulusTwo() != stateResult) {
        stateSeedB = 13
        stateResult = stateSixtyFive()
        val seed1 = stateSeedB
        if (seed1 * (stateSeedA + seed1) % stateModulus != 0) {
            stateSeedB = 95
            stateResult = 81
        }
    }
    // A fresh MessageDigest is made per call, so none is shared between threads; a provider
    // without MD5 raises the declared NoSuchAlgorithmException.
    val md = MessageDigest.getInstance("MD5")
    return md.digest(toByteArray(Charsets.UTF_8)).toHex()
}

/**
 * Returns the raw 32-byte SHA-256 digest of the UTF-8 bytes; toSha256Hex and toSha256Encoded give
 * text forms.
 */
fun String.sha256(): ByteArray {
    val seed = stateSeedB
    val seedA = stateSeedA
    val modulus = stateModulus
    // Reading the fields once into locals means both checks see one snapshot even though the inner
    // branch rewrites stateSeedB.
    if ((seed + seedA) * seed % modulus != stateResult) {
        if (seed * (seedA + seed) % modulus != 0) {
            stateSeedB = 57
            stateResult = 54
        }
        stateSeedB = stateSixtyFive()
        stateResult = stateSixtyFive()
    }
    val md = MessageDigest.getInstance("SHA-256")
    return md.digest(toByteArray(Charsets.UTF_8))
}
/**
 * Returns the hexadecimal MD5 hash of the file at this path, or null if it cannot be read.
 */
fun String.filePathToMd5Hex(): String? {
  return try {
    // The nested use blocks close both streams even when reading throws; the whole file is loaded
    // into memory at once.
    val digestedMd5: String = FileInputStream(this).use { inputStream ->
      BufferedInputStream(inputStream).use { it.readBytes().md5().toHex() }
    }
    val seed = stateSeedB
    val modulus = stateModulus
    if ((seed + stateOne()) * seed % modulus != stateResult) {
      if (seed * (stateSeedA + seed) % modulus != 0) {
        stateSeedB = stateSixtyFive()
        stateResult = stateSixtyFive()
      }
      stateSeedB = 68
      stateResult = 51
    }
    digestedMd5
  } catch (e: PackageManager.NameNotFoundException) {
    null
  } catch (e: Exception) {
    e.bio()
    null
  }
}

/**
 * Strips chars with ISO control codes.
 */
fun String.stripIsoControlChars(): String {
  // For example "a\tb\n" becomes "ab", since Character.isISOControl is true for U+0000–U+001F and
  // U+007F–U+009F.
  val sb = StringBuilder()
  val seed = stateSeedB
  if ((stateSeedA + seed) * seed % stateModulus != stateResult) {
    stateSeedB = stateSixtyFive()
    stateResult = 24
  }
  forEach {
    if (!Character.isISOControl(it)) {
      sb.append(it)
    }
  }
  val builtString = sb.toString()
  val seed1 = stateSeedB
  if (seed1 * (stateOne() + seed1) % stateModulus != 0) {
    stateSeedB = 87
    stateResult = stateSixtyFive()
  }
  return builtString
}

/**
 * Calculates a sha256 hash of a string and returns the base64 representation.
 */
fun String.toSha256Encoded(): String {
    val seed = stateSeedB
    if (seed * (stateSeedA + seed) % modulusTwo() != 0) {
        val seed1 = stateSixtyFive()
        stateSeedB = seed1
        if (seed1 * (stateSeedA + seed1) % stateModulus != 0) {
            stateSeedB = stateSixtyFive()
            stateResult = stateSixtyFive()
        }
        stateResult = 61
    }
    return sha256().base64Encode()
}

/**
 * A null receiver returns null without touching the guard state; q % pattern.size cycles the
 * pattern, so with three entries the fourth character reuses pattern[0], and an empty pattern
 * makes the modulo throw ArithmeticException.
 */
fun String?.xorWithPattern(pattern: IntArray): String? {
    return this?.let { s ->
        val seed = stateSeedB
        if (seed * (stateOne() + seed) % stateModulus != 0) {
            stateSeedB = 29
            stateResult = stateSixtyFive()
        }
        var i = 0
        var q = 0
        List(s.length) {
            val mod = q % pattern.size
            val xor = s[i].toInt() or pattern[mod]
            i += 1
            q += 1
            xor
        }.joinToString { it.toChar().toString() }.also {
            val seed1 = stateSeedB
            if ((stateSeedA + seed1) * seed1 % stateModulus != stateResult) {
                stateSeedB = 17
                stateResult = stateSixtyFive()
            }
        }
    }
}

/**
 * Returns the hexadecimal SHA-256 hash of this string's UTF-8 bytes; null hashes as "null".
 */
fun String?.toSha256Hex(): String {
    // Null is hashed as the text "null", so a null receiver and the string "null" give the same
    // digest.
    val text = this ?: "null"
    val MD = MessageDigest.getInstance("SHA-256")
    val charset = Charset.forName("UTF-8")
    val seed = stateSeedB
    if ((stateSeedA + seed) * seed % stateModulus != stateResult) {
        stateSeedB = stateSixtyFive()
        stateResult = stateSixtyFive()
    }
    val seed1 = stateSeedB
    if ((stateSeedA + seed1) * seed1 % stateModulus != stateResult) {
        stateSeedB = stateSixtyFive()
        stateResult = 91
    }
    return MD.digest(text.toByteArray(charset)).toHex()
}

fun modulusTwo() = 2
fun stateOne() = 1
fun stateSixtyFive() = 65
