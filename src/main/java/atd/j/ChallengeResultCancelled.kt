package atd.j

import java.nio.ByteBuffer
import java.nio.charset.Charset

class ChallengeResultCancelled(restrictedParameters: Collection<String>) {
    private val getSDKAppID: Collection<String> = restrictedParameters

    companion object {
        private const val BASE_OFFSET = 0
        private var dataBytes: ByteArray? = null
        private var flowState = 0
        private var flowStateNext = 0
        private var getSDKReferenceNumber = 0
        private var getDeviceData = 0
        private var getSDKTransactionID: CharArray? = null
        private var AuthenticationRequestParameters_3: Long = 0L
        init {
            initStaticData()
            flowState = 0
            flowStateNext = 1
            getSDKReferenceNumber = 0
            getDeviceData = 1
            val chars = CharArray(684)
            val byteBuffer = ByteBuffer.wrap("".toByteArray(Charset.forName("ISO-8859-1")))
            val charBuffer = byteBuffer.asCharBuffer()
            charBuffer.get(chars, 0, 684)
            getSDKTransactionID = chars
            AuthenticationRequestParameters_3 = 6879311061816599649L
        }

        // Builds a string by walking the byte table, subtracting each table byte from a running value.
        private fun decodeString(i: Int, i2: Int, i3: Int): String {
            val length = 1 - i * 3
            val dataBytes = ChallengeResultCancelled.dataBytes
            val bytes = ByteArray(length)
            val i4 = 0 - i * 3
            var i5 = 0
            var i6 = i2 + 66
            var i7 = (i3 shl 1) + 4
            if (dataBytes == null) {
                i6 = -i6 + i4
                i7 += 1
            }

            while (true) {
                bytes[i5] = i6.toByte()
                if (i5 == i4) {
                    return String(bytes, Charset.forName("ISO-8859-1"))
                }

                i6 = i6 - dataBytes!![i7].toInt()
                i5 += 1
                i7 += 1
            }
        }
    }

}
