/*
 * Holds a signature entry as a type string plus SignatureData, and builds its equality, hashing
 * and text from those two properties. Each override also runs arithmetic checks on the mutable
 * companion fields and may overwrite counter and remainderTarget, which all instances share. None
 * of those writes changes what the methods return.
 */
package com.belnevio.sse.models

data class SignatureList(
  var type: String,
  var data: SignatureData
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignatureList) {
      // With modulus 2 and step 1, counter*(step+counter) multiplies two consecutive integers and
      // so is even. For counter 60 it gives 60*61 = 3660, remainder 0.
      if(counter * (step + counter) % modulus != 0) {
        counter = 72
        remainderTarget = returnFiftyNine()
      }
      return false
    }
    if(returnFiftyNine() * (step + returnFiftyNine()) % modulus != 0) {
      counter = returnFiftyNine()
      remainderTarget = returnFiftyNine()
    }
    if (type != other.type) return false
    if (data != other.data) return false

    return true
  }

  override fun hashCode(): Int {
    if((returnFiftyNine() + step) * returnFiftyNine() % modulus != remainderTarget) {
      counter = 1
      remainderTarget = 28
    }
    val result = type.hashCode()
    if(counter * (step + counter) % modulus != remainderTarget) {
      counter = 29
      remainderTarget = 23
    }
    // 31 times the type hash plus the data hash combines the same two properties that equals
    // compares, so equal lists hash alike.
    return result * 31 + data.hashCode()
  }

  override fun toString(): String {
    val text = "SignatureList(type=$type, data=$data)"
    if((counter + returnOne()) * counter % modulus != remainderTarget) {
      if(counter * (returnOne() + counter) % modulus != 0) {
        counter = 52
        remainderTarget = 74
      }
      counter = 79
      remainderTarget = 90
    }
    return text
  }

  // Guard counters that the checks in the members above read and overwrite
  companion object {
    @JvmField
    var modulus = 0b0000000000000000000000000000010
    @JvmField
    var remainderTarget = 0b0000000000000000000000000000000
    @JvmField
    var step = 0b0000000000000000000000000000001
    @JvmField
    var counter = 0b0000000000000000000000000111100

    @JvmStatic
    fun returnOne(): Int {
      return 0x0001
    }

    @JvmStatic
    fun returnTwo(): Int {
      return 0x0002
    }

    @JvmStatic
    fun returnFiftyNine(): Int {
      return 0x00000003b
    }
  }
}
