/*
 * Empties a JSON tree in place, depth first: each JSONObject loses every key and each JSONArray
 * has every slot set to null, after the nested value in that key or slot has itself been wiped.
 * All recursion goes through dispatch. It folds its seven Int arguments into one selector and
 * hands the single-element args array to processKeys, processValue or processArray. processObject
 * is the public entry point. The handlers also rewrite the shared, unsynchronized fields sequence
 * and lastIndex, and parity checks on them can make a handler throw, so results depend on the
 * order of earlier calls.
 */
package atd.wipe

import atd.values.ArraySelectorBase
import atd.values.ArraySelectorMask
import atd.values.ArraySelectorOffset
import atd.values.ArraySelectorSeed
import atd.values.ObjectSelectorMask
import atd.values.ObjectSelectorOffset
import atd.values.ObjectSelectorSeed
import atd.values.ValueSelectorBase
import atd.values.ValueSelectorMask
import atd.values.ValueSelectorSeed

import java.util.LinkedHashSet
import java.util.Random

import org.json.JSONArray
import org.json.JSONObject

// Recursively empties JSON objects (removing every key) and arrays (nulling every element).
object JsonWiper {
    // Scrambled control-flow state; only its parity is ever branched on.
    private var sequence = 1
    /**
     * Second state field, read and rewritten by all three handlers; each assignment ends in % 128,
     * which keeps it within -127..127.
     */
    private var lastIndex = 0
    @JvmField
    var cachedRandom: Int = 0
    @JvmField
    var callCounter: Int = 0

    // Returns a cached random value that is only refreshed once every 6348202 calls.
    @JvmStatic
    fun nextRandomValue(): Int {
        var i = callCounter
        // The counter is read before it is incremented, so the first call sees 0 and draws at
        // once; later draws happen when the counter reaches 6348202, 12696404 and so on.
        val cycle = i % 6348202
        i++
        callCounter = i
        if (cycle == 0) {
            // A new Random is created for each draw; nextInt returns a value from 0 up to one less
            // than the bound.
            cachedRandom = Random().nextInt(577501297)
        }
        return cachedRandom
    }

    private fun processKeys(os: Array<Any?>): Any? {
        // args must hold one element; null is accepted, but a non-null element that is not a
        // JSONObject makes the cast throw ClassCastException.
        val json = os[0] as JSONObject?
        sequence = lastIndex.let { (it and 0x33) + (it or 0x33) } % 128
        // A null object has nothing to remove, so the method returns after one state update.
        if (json == null) {
            val i = sequence
            lastIndex = ((i xor 0x47) + ((i and 0x47) shl 1)) % 128
            return null
        }
        // Keys are first copied into a LinkedHashSet so that the removals below do not change the
        // object while json.keys() is still being iterated; insertion order keeps the wipe order
        // the same as the iterator's order.
        val keys = LinkedHashSet<String>()
        val keyIterator = json.keys()
        var step = lastIndex.let {
            val common = it and 0x3D
            (((it xor 0x3D) or common) shl 1) - ((it or 0x3D) and common.inv())
        }
        while (true) {
            sequence = step % 128
            if (!keyIterator.hasNext()) {
                break
            }
            val next = lastIndex.let { ((it or 5) shl 1) - (-((it.inv() and 5) or (it and 5.inv()))).inv() - 1 }
            sequence = next % 128
            if (next % 2 == 0) {
                keys.add(keyIterator.next())
                60 / 0
            } else {
                keys.add(keyIterator.next())
            }
            step = lastIndex.let { (it and 0xF) + ((it xor 0xF) or (it and 0xF)) }
        }
        val iter = keys.iterator()
        sequence = lastIndex.let { ((it and 0x63) xor (it or 0x63)) + (((it or 0x63) and (it and 0x63)) shl 1) } % 128
        while (iter.hasNext()) {
            sequence = lastIndex.let { (it and 0x53) + ((it xor 0x53) or (it and 0x53)) } % 128
            val key = iter.next()
            // Each value is wiped recursively through dispatch before its key is removed, so
            // nested objects and arrays are emptied even when other references to them are still
            // held elsewhere.
            val nested = json.get(key)
            val base = ValueSelectorBase.nextValue()
            val mask = ValueSelectorMask.nextValue()
            dispatch(
                ValueSelectorSeed.nextValue(), ValueSelectorSeed.nextValue(), arrayOf<Any?>(nested),
                -1122075090, 1122075092, base, mask
            )
            json.remove(key)
            sequence = lastIndex.let { ((it or 0xC) shl 1) - (it xor 0xC) - 1 } % 128
        }
        // Only the temporary copy of the keys is cleared here; by this point the object itself
        // holds no keys.
        keys.clear()
        lastIndex = sequence.let { (it and 0x5D) + ((it xor 0x5D) or (it and 0x5D)) } % 128
        return null
    }

    private fun processArray(os: Array<Any?>): Any? {
        // Same single-element contract as processKeys: null returns early, and a value of any
        // other type makes the cast throw ClassCastException.
        val list = os[0] as JSONArray?
        val mixed = sequence.let { ((it and 0x53) and (it or 0x53)) + ((it or 0x53) or (it and 0x53)) }
        lastIndex = mixed % 128
        if (mixed % 2 != 0) {
            22 / 0
            if (list == null) {
                sequence = lastIndex.let { ((it or 0x58) shl 1) - (it xor 0x58) - 1 } % 128
                return null
            }
        } else if (list == null) {
            sequence = lastIndex.let { ((it or 0x58) shl 1) - (it xor 0x58) - 1 } % 128
            return null
        }
        // Length is read once; put at an existing index replaces that element without growing the
        // array, so the bound holds for the whole loop.
        val length = list.length()
        sequence = lastIndex.let {
            val doubled = ((it xor 0x31) or (it and 0x31)) shl 1
            val negated = -((it.inv() and 0x31) or (it and 0x31.inv()))
            (doubled xor negated) + ((negated and doubled) shl 1)
        } % 128
        for (i in 0 until length) {
            val step = lastIndex.let { (((it and 7) or (it or 7)) shl 1) - ((it or 7) xor (it and 7)) }
            sequence = step % 128
            if (step % 2 == 0) {
                list.get(i)
                throw NullPointerException()
            }
            // opt returns null for a missing slot instead of throwing; only non-null elements are
            // dispatched for recursive wiping.
            val nested = list.opt(i)
            if (nested != null) {
                lastIndex = sequence.let {
                    val common = it and 0x21
                    common - (-(-((it xor 0x21) or common))).inv() - 1
                } % 128
                val base = ValueSelectorBase.nextValue()
                val mask = ValueSelectorMask.nextValue()
                dispatch(
                    ValueSelectorSeed.nextValue(), ValueSelectorSeed.nextValue(), arrayOf<Any?>(nested),
                    -1122075090, 1122075092, base, mask
                )
                sequence = (lastIndex + 29) % 128
            } else {
                sequence = lastIndex.let {
                    val common = it and 0x4D
                    (((it xor 0x4D) or common) shl 1) - (-((it or 0x4D) and common.inv())).inv() - 1
                } % 128
            }
            // Every slot is overwritten with null after its content is handled, so the array keeps
            // its length but no longer holds any data.
            list.put(i, null)
            lastIndex = sequence.let {
                val common = it and 0x49
                val merged = -(-(it or 0x49))
                (common xor merged) + ((merged and common) shl 1)
            } % 128
        }
        lastIndex = sequence.let {
            val merged = it or 0x6B
            val doubled = merged shl 1
            val negated = -((it and 0x6B).inv() and merged)
            ((doubled or negated) shl 1) - (negated xor doubled)
        } % 128
        return null
    }

    /**
     * Only JSONObject and JSONArray values are wiped; strings, numbers, booleans and
     * JSONObject.NULL fall through and are left unchanged.
     */
    private fun processValue(os: Array<Any?>): Any? {
        val data = os[0]
        val step = lastIndex + 11
        sequence = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // A nested object goes back through dispatch with the same constants that processObject
        // uses.
        if (data is JSONObject) {
            val base = ObjectSelectorSeed.nextValue()
            val mask = ObjectSelectorMask.nextValue()
            dispatch(
                ObjectSelectorSeed.nextValue(), ObjectSelectorOffset.nextValue(), arrayOf<Any?>(data),
                1840651682, -1840651681, base, mask
            )
            val next = lastIndex.let {
                (((it xor 0x4B) or (it and 0x4B)) shl 1) - (-((it.inv() and 0x4B) or (it and 0x4B.inv()))).inv() - 1
            }
            sequence = next % 128
            if (next % 2 == 0) {
                68 / 0
            }
            return null
        }
        // A nested array is dispatched with the array constants; both branches below make the same
        // dispatch call, and an odd next additionally ends the call with NullPointerException
        // afterwards.
        if (data is JSONArray) {
            val next = sequence.let {
                val common = it and 0x73
                val differing = common.inv() and (it or 0x73)
                val doubled = -(-(common shl 1))
                (differing xor doubled) + ((doubled and differing) shl 1)
            }
            lastIndex = next % 128
            if (next % 2 != 0) {
                val base = ArraySelectorBase.nextValue()
                val mask = ArraySelectorMask.nextValue()
                dispatch(
                    ArraySelectorSeed.nextValue(), ArraySelectorOffset.nextValue(), arrayOf<Any?>(data),
                    -265863058, 265863058, base, mask
                )
                throw NullPointerException()
            }
            val base = ArraySelectorBase.nextValue()
            val mask = ArraySelectorMask.nextValue()
            dispatch(
                ArraySelectorSeed.nextValue(), ArraySelectorOffset.nextValue(), arrayOf<Any?>(data),
                -265863058, 265863058, base, mask
            )
        }
        val tail = lastIndex + 5
        sequence = tail % 128
        if (tail % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    @JvmStatic
    fun processObject(json: JSONObject?) {
        val base = ObjectSelectorSeed.nextValue()
        val mask = ObjectSelectorMask.nextValue()
        dispatch(
            ObjectSelectorSeed.nextValue(),
            ObjectSelectorOffset.nextValue(),
            arrayOf<Any?>(json),
            1840651682, -1840651681,
            base,
            mask
        )
    }

    /**
     * Wraps element in a one-element args array and dispatches it with the same constants that
     * processKeys and processArray use for nested values.
     */
    private fun dispatchObject(element: Any?) {
        val array = arrayOf<Any?>(element)
        val base = ValueSelectorBase.nextValue()
        val mask = ValueSelectorMask.nextValue()
        dispatch(
            from = ValueSelectorSeed.nextValue(),
            to = ValueSelectorSeed.nextValue(),
            args = array,
            outExp = -1122075090,
            outAct = 1122075092,
            inExp = base,
            inAct = mask
        )
    }

    /**
     * Dispatches the array with the same constants that processValue uses for a JSONArray.
     */
    private fun dispatchArray(array: JSONArray) {
        val base = ArraySelectorBase.nextValue()
        val mask = ArraySelectorMask.nextValue()
        dispatch(
            from = ArraySelectorSeed.nextValue(),
            to = ArraySelectorOffset.nextValue(),
            args = arrayOf<Any?>(array),
            outExp = -265863058,
            outAct = 265863058,
            inExp = base,
            inAct = mask
        )
    }

    // Derives a selector from the arguments: 1 wipes an object, 2 wipes a value of either kind,
    // anything else wipes an array.
    @JvmStatic
    fun dispatch(
        from: Int,
        to: Int,
        args: Array<Any?>,
        outExp: Int,
        outAct: Int,
        inExp: Int,
        inAct: Int
    ): Any? {
        // All arithmetic below is Int arithmetic, so every sum and product wraps modulo 2^32;
        // maskedIn, mixedOut, merged, sum, square and first all feed the selector, so changing any
        // argument or constant can change which handler runs.
        val notOutAct = outAct.inv()
        val maskedIn = (inExp.inv() or notOutAct).inv()
        val mixedOut = outExp.inv() or (notOutAct or inExp).inv()
        val merged = inExp or outExp or notOutAct
        val sum = outExp + outAct + inAct + 1635157569 * from + -1141649966 * to
        val square = sum * sum
        val first = outExp * 1521345644 + 2088555610 + outAct * 1521346098 + maskedIn * -227 +
                mixedOut * -227 + merged * 227 + inAct * 1521345871 + from * -1382509809 +
                to * 37969358 + square * -671350784
        val selector = -1186836012 * outExp - 711983104 + 488484398 * outAct + maskedIn * 1309823443 +
                1309823443 * mixedOut + -1309823443 * merged + 1798307840 * inAct + 1462763520 * from +
                1566572544 * to + 1631846400 * square + first * first * -1069809664
        // Any selector other than 1 or 2 goes to processArray; every handler returns null, so a
        // call that returns normally always yields null.
        return when (selector) {
            1 -> processKeys(args)
            2 -> processValue(args)
            else -> processArray(args)
        }
    }
}
