/*
 * Converts kotlinx.serialization JSON trees into org.json objects and arrays, and parses strings
 * into kotlinx JsonObject values. Each public entry point gathers values from the seed holders and
 * passes them to dispatch along with a one-element argument array. dispatch folds those integers
 * into a selector and runs one of three private routines. The object and array routines walk their
 * input and call dispatch again for every nested object or array, so conversion recurses once per
 * nesting level. All calls share and update the two private state fields, and nextTimestamp keeps
 * its own call counter beside them.
 */
package atd.json

import android.os.SystemClock

import atd.completion.CompletionSeed
import atd.params.ParamsSeed
import atd.reference.ReferenceSeed
import atd.request.ErrorSeed
import atd.request.RequestSeed
import atd.status.StatusSeed
import atd.tokens.TokenSeed
import atd.transaction.TransactionSeed
import atd.version.VersionSeed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonConverter {
    /**
     * Shared with stateValue across every routine, including nested recursive calls, with no
     * synchronization. Each step derives one field from the other and reduces it with % 128.
     * Kotlin's % keeps the sign of the dividend, so a negative intermediate stays negative.
     */
    private var stateIndex = 0

    private var stateValue = 1

    /**
     * Counts nextTimestamp calls. It is a plain Int, so it wraps to negative after Int.MAX_VALUE
     * increments.
     */
    @JvmField
    var callCount = 0

    /**
     * Holds the clock reading taken when callCount was last a multiple of 7543500.
     */
    @JvmField
    var lastTimestamp = 0

    /**
     * Expects args[0] to be a JsonArray and returns a JSONArray whose elements follow the source
     * order one for one.
     */
    private fun convertJsonArray(args: Array<Any>): Any {
        val source = args[0] as JsonArray
        var jsonArray = JSONArray()
        val iterator = source.iterator()
        stateValue = (stateIndex + 7) % 128
        while (iterator.hasNext()) {
            val index = stateIndex
            // The bit expression is x xor 0x55 plus twice x and 0x55, which equals x + 0x55. For
            // example, index 3 gives 86 + 2 = 88, which is 3 + 85.
            val step = ((index and 0x55.inv()) or (index.inv() and 0x55)) + ((index and 0x55) shl 1)
            stateValue = step % 128
            var result: Any? = null
            if (step % 2 == 0) {
                iterator.next()
                throw NullPointerException()
            }
            // Every JsonElement is a JsonPrimitive, JsonObject or JsonArray, and the cases below
            // test them in that order.
            val element = iterator.next()
            val primitive: JsonPrimitive?
            if (element is JsonPrimitive) {
                primitive = element
                stateIndex = (stateValue + 95) % 128
            } else {
                val current = stateIndex
                val low = current and 0x55
                val high = (current xor 0x55) or low
                stateValue = ((low and high) + (high or low)) % 128
                primitive = null
            }
            // Tries boolean, then primitive text, then nested object, then nested array. The first
            // case that produces a value sets result, and return@convert skips the remaining
            // cases.
            run convert@{
                if (primitive != null) {
                    val current = stateValue
                    val check = (current xor 0x7d) + ((current and 0x7d) shl 1)
                    stateIndex = check % 128
                    val booleanValue: Boolean?
                    if (check % 2 != 0) {
                        booleanValue = primitive.booleanOrNull
                        47 / 0
                    } else {
                        // booleanOrNull is non-null only for primitives whose content is true or
                        // false, and those are stored as a Kotlin Boolean.
                        booleanValue = primitive.booleanOrNull
                    }
                    if (booleanValue != null) {
                        result = booleanValue
                        return@convert
                    }
                }
                if (primitive != null) {
                    val shifted = stateIndex + 68
                    val check = shifted.inv() + (shifted shl 1)
                    stateValue = check % 128
                    if (check % 2 == 0) {
                        primitive.content
                        throw NullPointerException()
                    }
                    // Every other primitive is stored as its text, so the number 42 becomes "42"
                    // and JsonNull becomes "null".
                    result = primitive.content
                } else {
                    val nestedObject: JsonObject?
                    if (element is JsonObject) {
                        val current = stateValue
                        val next = (((current and 0x3b.inv()) or (current.inv() and 0x3b)) + ((current and 0x3b) shl 1)) % 128
                        stateIndex = next
                        nestedObject = element
                        stateValue = (((next or 0x4e) shl 1) - (next xor 0x4e) - 1) % 128
                    } else {
                        val current = stateIndex
                        stateValue = ((current and 0x5a) + (current or 0x5a) - 1) % 128
                        nestedObject = null
                    }
                    val convertedObject: JSONObject?
                    if (nestedObject != null) {
                        val current = stateValue
                        stateIndex = ((current and 0x41) + (current or 0x41)) % 128
                        val tokenSeed = TokenSeed.Instance.tokenSeed()
                        val statusSeed = StatusSeed.Holder.statusSeed()
                        val versionSeed = VersionSeed.Shared.versionSeed()
                        // The cast requires the selector computed for these arguments to pick a
                        // routine that returns a JSONObject.
                        convertedObject = dispatch(
                            TransactionSeed.transactionSeed(),
                            -2002257112, tokenSeed, 2002257113, arrayOf<Any>(nestedObject), versionSeed, statusSeed
                        ) as JSONObject
                        RequestSeed.Default.requestSeed()
                        ErrorSeed.Probe.errorSeed()
                    } else {
                        stateValue = (stateIndex + 97) % 128
                        convertedObject = null
                    }
                    if (convertedObject == null) {
                        val current = stateIndex
                        val check = (((current xor 0x1f) or (current and 0x1f)) shl 1) -
                                ((current and 0x1f.inv()) or (current.inv() and 0x1f))
                        val next = check % 128
                        stateValue = next
                        if (check % 2 == 0) {
                            throw NullPointerException()
                        }
                        val nestedArray: JsonArray?
                        if (element is JsonArray) {
                            val high = ((next xor 0x5d) or (next and 0x5d)) shl 1
                            val low = -((next and 0x5d.inv()) or (next.inv() and 0x5d))
                            stateIndex = ((high xor low) + ((high and low) shl 1)) % 128
                            nestedArray = element
                            val masked = next and 0x27
                            val merged = -(-(next or 0x27))
                            stateIndex = ((masked xor merged) + ((masked and merged) shl 1)) % 128
                        } else {
                            stateValue = ((current xor 0x5e) + ((current and 0x5e) shl 1) - 1) % 128
                            nestedArray = null
                        }
                        if (nestedArray != null) {
                            val state = stateValue
                            val arrayCheck = (state and 0x39) + (state or 0x39)
                            stateIndex = arrayCheck % 128
                            val paramsSeed = ParamsSeed.Main.paramsSeed()
                            val versionSeed = VersionSeed.Shared.versionSeed()
                            val completionSeed = CompletionSeed.Runner.completionSeed()
                            // A nested array recurses through dispatch with the same arguments
                            // toJsonArray uses, so nested and top-level arrays follow the same
                            // route.
                            val convertedArray = dispatch(
                                RequestSeed.Default.requestSeed(),
                                -216554080, paramsSeed, 216554080, arrayOf<Any>(nestedArray), completionSeed, versionSeed
                            ) as JSONArray
                            if (arrayCheck % 2 != 0) {
                                throw NullPointerException()
                            }
                            result = convertedArray
                        } else {
                            val latest = stateIndex
                            stateValue = ((latest xor 0x3c) + ((latest and 0x3c) shl 1) - 1) % 128
                        }
                    } else {
                        result = convertedObject
                    }
                }
            }
            // JSONArray.put appends and returns the same array, so reassigning jsonArray keeps the
            // one instance built for this call.
            jsonArray = jsonArray.put(result)
            val current = stateIndex
            val high = ((current xor 0x63) or (current and 0x63)) shl 1
            val low = -((current.inv() and 0x63) or (current and 0x63.inv()))
            stateValue = ((high and low) + (low or high)) % 128
        }
        val index = stateIndex
        val step = (index xor 3) - ((index and 3) shl 1).inv() - 1
        stateValue = step % 128
        if (step % 2 == 0) {
            98 / 0
        }
        // After the last element the array holds one entry per source element, and an empty source
        // gives an empty JSONArray.
        return jsonArray
    }

    @Throws(JSONException::class)
    private fun toJsonArray(jsonArray: JsonArray): JSONArray {
        val paramsSeed = ParamsSeed.Main.paramsSeed()
        val versionSeed = VersionSeed.Shared.versionSeed()
        val completionSeed = CompletionSeed.Runner.completionSeed()
        return dispatch(
            RequestSeed.Default.requestSeed(),
            -216554080, paramsSeed, 216554080, arrayOf<Any>(jsonArray), completionSeed, versionSeed
        ) as JSONArray
    }

    @JvmStatic
    fun nextTimestamp(): Int {
        val i = callCount
        callCount = i + 1
        return if (i % 7543500 == 0) {
            // toInt keeps only the low 32 bits of the millisecond uptime, so the value turns
            // negative once uptime passes Int.MAX_VALUE milliseconds.
            lastTimestamp = SystemClock.elapsedRealtime().toInt()
            lastTimestamp
        } else {
            lastTimestamp
        }
    }

    /**
     * Expects args[0] to be a JsonObject and copies each entry into a new JSONObject under the
     * same key, converting values the same way convertJsonArray does.
     */
    private fun convertJsonObject(args: Array<Any>): Any {
        val map = args[0] as JsonObject
        val jsonObject = JSONObject()
        val linkedHashMap = mutableMapOf<Any, Any?>()
        val iterator = map.entries.iterator()
        stateValue = (stateIndex + 63) % 128
        while (iterator.hasNext()) {
            val state = stateValue
            // The left term is (state or 0x25) shifted left by one, and subtracting state xor 0x25
            // yields state + 0x25. For example, state 10 gives 94 - 47 = 47, which is 10 + 37.
            val step = (((state xor 0x25) or (state and 0x25)) shl 1) - ((state.inv() and 0x25) or (state and 0x25.inv()))
            stateIndex = step % 128
            var result: Any? = null
            if (step % 2 != 0) {
                val skipped = iterator.next()
                skipped.key
                skipped.value
                throw NullPointerException()
            }
            val next = iterator.next()
            // Key and value are read once from the entry. Later branches reread next.value, which
            // returns the same element.
            val key = next.key
            val value = next.value
            val primitive: JsonPrimitive?
            if (value is JsonPrimitive) {
                primitive = value
                val current = stateValue
                val masked = current and 0x71
                stateIndex = (((current or 0x71) and masked.inv()) - (masked shl 1).inv() - 1) % 128
            } else {
                stateIndex = (stateValue + 99) % 128
                primitive = null
            }
            // element is the same key as key and is the name used in the JSONObject.
            val element = next.key
            // The case order matches the array routine: boolean, then text, then nested object,
            // then nested array.
            run convert@{
                if (primitive != null) {
                    val current = stateValue
                    val masked = current and 0x5d
                    stateIndex = (masked - (-(-((current xor 0x5d) or masked))).inv() - 1) % 128
                    val booleanValue = primitive.booleanOrNull
                    if (booleanValue != null) {
                        result = booleanValue
                        return@convert
                    }
                }
                if (primitive != null) {
                    val check = stateValue + 9
                    stateIndex = check % 128
                    if (check % 2 != 0) {
                        primitive.content
                        throw NullPointerException()
                    }
                    // Non-boolean primitives become their content string, for example 3.5 becomes
                    // "3.5".
                    result = primitive.content
                    stateIndex = (-2 - (stateValue + 78).inv()) % 128
                } else {
                    val objectValue = next.value
                    val nestedObject: JsonObject?
                    if (objectValue is JsonObject) {
                        val current = stateIndex
                        val masked = current and 0x1b
                        val check = masked + ((current xor 0x1b) or masked)
                        stateValue = check % 128
                        if (check % 2 == 0) {
                            throw NullPointerException()
                        }
                        nestedObject = objectValue
                    } else {
                        val current = stateValue
                        stateIndex = ((current xor 6) + ((current and 6) shl 1) - 1) % 128
                        nestedObject = null
                    }
                    val convertedObject: JSONObject?
                    if (nestedObject != null) {
                        val check = -2 - (stateIndex + 4).inv()
                        stateValue = check % 128
                        val tokenSeed = TokenSeed.Instance.tokenSeed()
                        val statusSeed = StatusSeed.Holder.statusSeed()
                        val versionSeed = VersionSeed.Shared.versionSeed()
                        // Recurses for a nested object, and the result must be a JSONObject for
                        // the cast to succeed.
                        val converted = dispatch(
                            TransactionSeed.transactionSeed(),
                            -2002257112, tokenSeed, 2002257113, arrayOf<Any>(nestedObject), versionSeed, statusSeed
                        ) as JSONObject
                        if (check % 2 == 0) {
                            throw NullPointerException()
                        }
                        convertedObject = converted
                        val current = stateValue
                        val masked = current and 0x1d
                        val merged = -(-((current xor 0x1d) or masked))
                        stateIndex = ((masked and merged) + (merged or masked)) % 128
                    } else {
                        stateIndex = (stateValue + 21) % 128
                        convertedObject = null
                    }
                    if (convertedObject == null) {
                        val current = stateIndex
                        val flipped = current xor 0x17
                        val carry = -(-((current and 0x17) shl 1))
                        val check = ((flipped or carry) shl 1) - (carry xor flipped)
                        stateValue = check % 128
                        if (check % 2 == 0) {
                            next.value
                            throw NullPointerException()
                        }
                        // Only values that are neither primitives nor objects reach this array
                        // test.
                        val arrayValue = next.value
                        val nestedArray: JsonArray?
                        if (arrayValue is JsonArray) {
                            val index = stateIndex
                            val mixed = ((index xor 0x25) - ((index and 0x25) shl 1).inv() - 1) % 128
                            stateValue = mixed
                            nestedArray = arrayValue
                            val high = ((mixed xor 0x27) or (mixed and 0x27)) shl 1
                            val low = -((mixed.inv() and 0x27) or (mixed and 0x27.inv()))
                            stateIndex = ((high and low) + (high or low)) % 128
                        } else {
                            val shifted = stateIndex + 50
                            stateValue = (shifted.inv() + (shifted shl 1)) % 128
                            nestedArray = null
                        }
                        if (nestedArray != null) {
                            val latest = stateValue
                            val high = ((latest xor 0x1f) or (latest and 0x1f)) shl 1
                            val low = -((latest.inv() and 0x1f) or (latest and 0x1f.inv()))
                            stateIndex = (((high or low) shl 1) - (low xor high)) % 128
                            val paramsSeed = ParamsSeed.Main.paramsSeed()
                            val versionSeed = VersionSeed.Shared.versionSeed()
                            val completionSeed = CompletionSeed.Runner.completionSeed()
                            // Recurses for a nested array with the same arguments toJsonArray
                            // uses.
                            result = dispatch(
                                RequestSeed.Default.requestSeed(),
                                -216554080, paramsSeed, 216554080, arrayOf<Any>(nestedArray), completionSeed, versionSeed
                            ) as JSONArray
                            stateValue = (stateIndex + 65) % 128
                        } else {
                            val index = stateIndex
                            val masked = index and 0x4d
                            val merged = -(-((index xor 0x4d) or masked))
                            stateValue = ((masked xor merged) + ((merged and masked) shl 1)) % 128
                        }
                    } else {
                        result = convertedObject
                    }
                }
            }
            // JSONObject.put replaces any earlier mapping for the name, but keys in a JsonObject
            // are already unique, so each source key yields exactly one entry.
            linkedHashMap.put(key, jsonObject.put(element, result))
            stateIndex = (stateValue + 17) % 128
        }
        val state = stateValue
        stateIndex = (-2 - ((state and 0x36) + (state or 0x36)).inv()) % 128
        // An empty source object yields an empty JSONObject.
        return jsonObject
    }

    /**
     * Parses args[0] as JSON text with the default Json configuration. Input whose top level is
     * not an object, or that is malformed, makes decodeFromString throw instead of returning.
     */
    private fun decodeJsonObject(args: Array<Any>): Any {
        val string = args[0] as String
        val step = stateValue + 125
        stateIndex = step % 128
        if (step % 2 == 0) {
            return Json.Default.decodeFromString(JsonObject.serializer(), string)
        }
        Json.Default.decodeFromString(JsonObject.serializer(), string)
        throw NullPointerException()
    }

    @JvmStatic
    @Throws(SerializationException::class, IllegalArgumentException::class)
    fun parseJsonObject(string: String): JsonObject {
        val paramsSeed = ParamsSeed.Main.paramsSeed()
        val firstCompletionSeed = CompletionSeed.Runner.completionSeed()
        val secondCompletionSeed = CompletionSeed.Runner.completionSeed()
        return dispatch(
            ReferenceSeed.Base.referenceSeed(),
            1128757031, paramsSeed, -1128757029, arrayOf<Any>(string), secondCompletionSeed, firstCompletionSeed
        ) as JsonObject
    }

    // Mixes the key arguments into a selector that picks the conversion routine to run on args.
    @JvmStatic
    fun dispatch(route: Int, lowKey: Int, seed: Int, highKey: Int, args: Array<Any>, multiplier: Int, addend: Int): Any {
        // All arithmetic below uses 32-bit Int and wraps on overflow, so the selector is a fixed
        // function of the seven integer arguments. The seed values supplied by callers therefore
        // decide which routine runs.
        val invertedHigh = highKey.inv()
        val combined = (invertedHigh or seed).inv() or lowKey
        val merged = seed or lowKey or invertedHigh
        val base = lowKey + highKey + addend + 1159740906 * multiplier + -617157175 * route
        val baseSquared = base * base
        val hash = lowKey * -824977050 + 1921657099 + highKey * -824977050 + combined * -923 + merged * -923 +
                invertedHigh * 923 + addend * -824977973 + multiplier * -135083378 + route * 1125239651 +
                baseSquared * 298844160
        val selector = lowKey * 934236018 - 2089811968 + 934236018 * highKey + combined * -953110385 +
                -953110385 * merged + 953110385 * invertedHigh + -18874368 * addend + 1488977920 * multiplier +
                2111832064 * route + 2070937600 * baseSquared + hash * hash * 2098200576
        // Only selector values 1 and 2 name a routine, and every other value falls through to the
        // array conversion. Each routine casts args[0] to its own input type, so a mismatch
        // between the selector and the argument type ends in a ClassCastException.
        return when (selector) {
            1 -> convertJsonObject(args)
            2 -> decodeJsonObject(args)
            else -> convertJsonArray(args)
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJsonObject(jsonObject: JsonObject): JSONObject {
        val tokenSeed = TokenSeed.Instance.tokenSeed()
        val statusSeed = StatusSeed.Holder.statusSeed()
        val versionSeed = VersionSeed.Shared.versionSeed()
        return dispatch(
            TransactionSeed.transactionSeed(),
            -2002257112, tokenSeed, 2002257113, arrayOf<Any>(jsonObject), versionSeed, statusSeed
        ) as JSONObject
    }
}
