// Stand-in for Huawei HMS Analytics' RandomUtil (com.huawei.hms:hianalytics is not served by any
// registry): only the members this app calls.
package com.huawei.hms.analytics.core.crypto

import java.security.SecureRandom

class RandomUtil private constructor() {
    private val random = SecureRandom()

    /** [length] random bytes from SecureRandom, as lower-case hex. */
    fun generateSecureRandomStr(length: Int): String {
        val bytes = ByteArray(length)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    companion object {
        private val shared: RandomUtil by lazy { RandomUtil() }

        @JvmStatic
        fun getInstance(): RandomUtil = shared
    }
}
