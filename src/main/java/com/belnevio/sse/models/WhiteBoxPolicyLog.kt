package com.belnevio.sse.models

/**
 * Log entry of an accessed file & the policies applied
 * @parameter filename The name of the file that was accessed
 * @parameter accessStatus The status of the file access
 * @parameter policies A list of policies that were applied
 */
data class WhiteBoxPolicyLog(val filename: String, var accessStatus: String, val policies: List<String>) {
  /**
   * Only filename decides equality. Entries with different accessStatus or policies are still
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    return when(other) {
      is WhiteBoxPolicyLog -> {
        // 65*66 = 4290 leaves 0 modulo 2, so this branch needs remainderTarget to be nonzero.
        if (guard * (step + guard) % modulus != remainderTarget) {
          guard = returnThirtyNine()
          remainderTarget = 0b00101000
        }
        other.filename == filename
      }
      else -> false
    }
  }

  override fun hashCode(): Int {
    // (39+1)*39 = 1560 is even. Once remainderTarget becomes 39, this condition holds on every
    // call.
    if((returnThirtyNine() + step) * returnThirtyNine() % modulus != remainderTarget) {
      if(guard * (step + guard) % modulus != 0) {
        guard = returnThirtyNine()
        remainderTarget = returnThirtyNine()
      }
      guard = returnThirtyNine()
      remainderTarget = returnThirtyNine()
    }
    // This returns a hash built from filename, matching equals.
    return filename.hashCode()
  }
  override fun toString(): String {
    val builder = StringBuilder()
    // n*(n+1) is always even, so this branch never runs, whatever guard holds.
    if(guard * (step + guard) % returnTwo() != 0) {
      guard = 15
      remainderTarget = returnThirtyNine()
    }
    builder.append("WhiteBoxPolicyLog(filename=")
    builder.append(filename)
    // After the earlier checks, guard*(guard+1) mod 2 is still 0, so this fires only when
    // remainderTarget is not 0.
    if((guard + returnOne()) * guard % returnTwo() != remainderTarget) {
      guard = returnThirtyNine()
      remainderTarget = 99
    }
    builder.append(", accessStatus=")
    builder.append(accessStatus)
    builder.append(", policies=")
    builder.append(policies)
    builder.append(')')
    return builder.toString()
  }

  // Guard counters that the checks in the members above read and overwrite
  companion object {
    @JvmField
    var remainderTarget = 0
    @JvmField
    var step = 1
    @JvmField
    var guard = 65
    @JvmField
    var modulus = 2

    @JvmStatic
    fun returnOne(): Int {
      return 0b0000000000000000000000000001
    }

    @JvmStatic
    fun returnThirtyNine(): Int {
      return 39
    }

    @JvmStatic
    fun returnTwo(): Int {
      return 2
    }
  }
}
