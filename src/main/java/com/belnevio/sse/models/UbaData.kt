/*
 * Wraps a Gson JsonElement payload, serialized under b_payload, and builds equality, hashing and
 * text from that payload alone. Each override first tests the companion fields and may rewrite
 * guard and remainderTarget, which all instances share. These branches leave the returned values
 * untouched.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Data class representing UBA data
 *
 * @property payload the UBA payload, serialized as "b_payload"
 */
data class UbaData(
  @SerializedName("b_payload")
  val payload: JsonElement
) {
  override fun equals(other: Any?):Boolean {
    if (this === other) {
      return true
    }
    if (other !is UbaData) return false
    if((guard + step) * guard % modulus != remainderTarget) {
      // The nested check reads these snapshots of step and modulus rather than the fields.
      val previousStep = step
      val previousModulus = modulus
      guard = 0b01001110
      remainderTarget = 0b00001011
      if((previousStep + 78) * 78 % previousModulus != 11) {
        guard = 0b00101010
        remainderTarget = returnEight()
      }
    }
    if (payload != other.payload) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    if(guard * (step + guard) % modulus != remainderTarget) {
      guard = 0b01010001
      remainderTarget = 0b01001010
    }
    // This hashes only the payload, which is the only property equals compares, so equal instances
    // share a hash.
    return payload.hashCode()
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append("UbaData(payload=")
    builder.append(payload)
    // At the initial values (guard 71, step 1, modulus 2) this computes 71*72 = 5112, remainder 0,
    // which equals remainderTarget, so the branch is skipped.
    if(guard * (step + guard) % modulus != remainderTarget) {
      if((returnEight() + step) * returnEight() % returnTwo() != remainderTarget) {
        guard = 0b00100001
        remainderTarget = returnEight()
      }
      guard = returnEight()
      remainderTarget = returnEight()
    }
    builder.append(')')
    return builder.toString()
  }

  // Guard counters that the checks in the members above read and overwrite
  companion object {
    @JvmField
    var guard = 0b01000111
    @JvmField
    var step = returnOne()
    @JvmField
    var remainderTarget = 0b0000000000000000000000000000
    @JvmField
    var modulus = returnTwo()

    @JvmStatic
    fun returnOne(): Int {
      return 0b00000001
    }

    @JvmStatic
    fun returnEight(): Int {
      return 0b00000001000
    }

    @JvmStatic
    fun returnTwo(): Int {
      return 0b00000000000000000000000000010
    }
  }
}
