/*
 * Overwrites, in a fixed order, every byte or boolean array that an X509Certificate's getters
 * return: its encoding, its to-be-signed part, its signature, its signature-algorithm parameters,
 * its key usage and both unique IDs. Each array is null-checked and skipped when absent. A
 * CertificateEncodingException from either encoding getter skips only that one array. Between
 * steps, wipeCertificate rewrites the shared fields stateA and stateB, and parity checks on them
 * decide whether the call goes on or throws. nextPriority is independent of the wiping and shares
 * only the enclosing object.
 */
package atd.wipe

import atd.hooks.WipeHook

import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import java.util.Arrays

// Zeroes the byte and flag arrays obtained from a certificate.
object CertificateWiper {
    // Scrambled control-flow state; only its parity is ever branched on.
    private var stateA = 1
    /**
     * Rewritten together with stateA throughout wipeCertificate; every assignment ends in % 128,
     * and Kotlin's remainder keeps the dividend's sign, so it stays within -127..127.
     */
    private var stateB = 0
    @JvmField
    var cachedThreadPriority: Int = 0
    @JvmField
    var callCounter: Int = 0

    // Returns the cached thread priority, refreshed only once every 7045080 calls.
    @JvmStatic
    fun nextPriority(): Int {
        var i = callCounter
        // The counter is read before it is incremented, so the very first call sees 0 and reads
        // the priority at once; later refreshes happen when the counter reaches 7045080, 14090160
        // and so on.
        val cycle = i % 7045080
        i++
        callCounter = i
        if (cycle == 0) {
            cachedThreadPriority = Thread.currentThread().priority
        }
        return cachedThreadPriority
    }

    @JvmStatic
    fun wipeCertificate(certificate: X509Certificate?) {
        // An odd state1 ends the call with NullPointerException before any array is touched.
        val state1 = stateA.let { (((it xor 0x23) or (it and 0x23)) shl 1) - ((it.inv() and 0x23) or (it and 0x23.inv())) }
        stateB = state1 % 128
        if (state1 % 2 != 0) {
            throw NullPointerException()
        }
        // A null certificate has nothing to wipe; the method only updates stateA before returning.
        if (certificate == null) {
            val next = stateB.let { (((it and 0x3D) or (it xor 0x3D)) shl 1) - (-(it xor 0x3D)).inv() - 1 }
            stateA = next % 128
            if (next % 2 == 0) {
                94 / 0
            }
            return
        }
        // The labeled run block lets the catch leave just this step via return@encodedBlock, so an
        // encoding failure skips zeroing the encoding while the later steps still run.
        run encodedBlock@{
            val encoded: ByteArray? = try {
                certificate.encoded
            } catch (e: CertificateEncodingException) {
                return@encodedBlock
            }
            if (encoded != null) {
                stateB = stateA.let {
                    val doubled = ((it xor 0x4D) or (it and 0x4D)) shl 1
                    val negated = -((it.inv() and 0x4D) or (it and 0x4D.inv()))
                    ((doubled or negated) shl 1) - (negated xor doubled)
                } % 128
                Arrays.fill(encoded, 0.toByte())
                stateB = stateA.let { (it and 0x5F) + ((it xor 0x5F) or (it and 0x5F)) } % 128
            } else {
                stateA = (stateB + 99) % 128
            }
        }
        // Same pattern for the to-be-signed portion: a CertificateEncodingException from
        // getTBSCertificate skips only this block.
        run tbsBlock@{
            val tbsCertificate: ByteArray? = try {
                certificate.tbsCertificate
            } catch (e: CertificateEncodingException) {
                return@tbsBlock
            }
            if (tbsCertificate != null) {
                stateB = stateA.let {
                    val common = it and 0x2F
                    val differing = (it or 0x2F) and common.inv()
                    val doubled = common shl 1
                    (differing and doubled) + (differing or doubled)
                } % 128
                Arrays.fill(tbsCertificate, 0.toByte())
                stateA = stateB.let {
                    val common = it and 0x31
                    ((it or 0x31) and common.inv()) - (common shl 1).inv() - 1
                } % 128
            } else {
                stateA = stateB.let { (it xor 0xD) + ((it and 0xD) shl 1) } % 128
            }
        }
        // getSignature declares no checked exception, so no try is needed here; a null result only
        // advances the state.
        val signature = certificate.signature
        if (signature != null) {
            stateA = stateB.let { ((it or 0x21) shl 1) - (it xor 0x21) } % 128
            Arrays.fill(signature, 0.toByte())
            stateA = (stateB + 79) % 128
        } else {
            stateA = stateB.let {
                val differing = it xor 0x4B
                val doubled = -(-((it and 0x4B) shl 1))
                (differing and doubled) + (doubled or differing)
            } % 128
        }
        val sigAlgParams = certificate.sigAlgParams
        if (sigAlgParams != null) {
            stateB = stateA.let {
                val common = it and 0x61
                val doubled = ((it xor 0x61) or common) shl 1
                val negated = -((it or 0x61) and common.inv())
                (doubled and negated) + (negated or doubled)
            } % 128
            Arrays.fill(sigAlgParams, 0.toByte())
            // These two tick calls run only when signature-algorithm parameters are present, so at
            // most once per call.
            atd.probes.WipeProbe.Default.tick()
            WipeHook.Default.tick()
        } else {
            stateB = stateA.let { (it and 0x5B) + (it or 0x5B) } % 128
        }
        // Key usage and the two unique IDs are boolean arrays, so they are cleared with false
        // rather than 0.
        val keyUsage = certificate.keyUsage
        if (keyUsage != null) {
            stateA = (-2 - (stateB + 82).inv()) % 128
            Arrays.fill(keyUsage, false)
            stateB = stateA.let { (it and 0x65) + ((it xor 0x65) or (it and 0x65)) } % 128
        } else {
            stateA = stateB.let {
                val common = it and 0x6F
                (((it xor 0x6F) or common) shl 1) - ((it or 0x6F) and common.inv())
            } % 128
        }
        val issuerUniqueID = certificate.issuerUniqueID
        if (issuerUniqueID != null) {
            stateA = stateB.let {
                val common = it and 0x39
                val merged = -(-((it xor 0x39) or common))
                (common and merged) + (merged or common)
            } % 128
            Arrays.fill(issuerUniqueID, false)
            stateA = stateB.let { (it and 0x39) + ((it xor 0x39) or (it and 0x39)) } % 128
        } else {
            stateB = stateA.let { ((it or 0xD) shl 1) - (it xor 0xD) } % 128
        }
        // When a subject unique ID is present, the method returns right after clearing it and
        // skips the parity check below; otherwise that check is the last step.
        val subjectUniqueID = certificate.subjectUniqueID
        if (subjectUniqueID != null) {
            stateA = (-2 - stateB.let { ((it or 0x56) shl 1) - (it xor 0x56) }.inv()) % 128
            Arrays.fill(subjectUniqueID, false)
            stateB = (-2 - stateA.let { (it and 0x28) + (it or 0x28) }.inv()) % 128
            return
        }
        // The parity of tail decides whether the call ends normally or with an ArithmeticException
        // from the division by zero.
        val tail = stateA.let { ((it or 0x5D) shl 1) - ((it.inv() and 0x5D) or (it and 0x5D.inv())) }
        stateB = tail % 128
        if (tail % 2 != 0) {
            3 / 0
        }
    }
}
