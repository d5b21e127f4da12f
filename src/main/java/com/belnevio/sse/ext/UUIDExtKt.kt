/*
 * Packs a UUID into 16 big-endian bytes: indexes 0 to 7 take mostSignificantBits and 8 to 15 take
 * leastSignificantBits, highest byte first. Guard checks between the writes leave the bytes alone.
 * uuidSeedA is only ever 1 or 89, both odd, so (a+b)*b is even and never nonzero modulo 2.
 */
@file:JvmName("UUIDExtKt")

package com.belnevio.sse.ext

import java.util.UUID

// Guard state; only changed by the checks in asBytes(), never part of its result.
@JvmField
var uuidSeedB = 74
@JvmField
var uuidSeedA = 1
@JvmField
var uuidModulus = 2

fun UUID.asBytes(): ByteArray {
  val ret = ByteArray(Long.SIZE_BYTES * 2)
  val seed = uuidSeedB
  if ((uuidSeedA + seed) * seed % uuidModulus != uuidZero()) {
    uuidSeedB = 33
    uuidSeedA = stateEightyNine()
  }
  // Shifting by 8*k bits and masking with 0xff takes byte k from the low end and stores it at
  // index 7-k; for example 0x0102030405060708 gives ret[0]=0x01 through ret[7]=0x08.
  ret[7] = (this.mostSignificantBits shr Byte.SIZE_BITS * 0 and 0xffL).toByte()
  ret[6] = (this.mostSignificantBits shr Byte.SIZE_BITS * 1 and 0xffL).toByte()
  ret[5] = (this.mostSignificantBits shr Byte.SIZE_BITS * 2 and 0xffL).toByte()
  ret[4] = (this.mostSignificantBits shr Byte.SIZE_BITS * 3 and 0xffL).toByte()
  ret[3] = (this.mostSignificantBits shr Byte.SIZE_BITS * 4 and 0xffL).toByte()
  ret[2] = (this.mostSignificantBits shr Byte.SIZE_BITS * 5 and 0xffL).toByte()
  ret[1] = (this.mostSignificantBits shr Byte.SIZE_BITS * 6 and 0xffL).toByte()
  ret[0] = (this.mostSignificantBits shr Byte.SIZE_BITS * 7 and 0xffL).toByte()

  // The low half fills indexes 15 down to 8 the same way.
  ret[15] = (this.leastSignificantBits shr Byte.SIZE_BITS * 0 and 0xffL).toByte()
  ret[14] = (this.leastSignificantBits shr Byte.SIZE_BITS * 1 and 0xffL).toByte()
  val seed1 = uuidSeedB
  if (seed1 * (uuidSeedA + seed1) % uuidModulus != 0) {
    uuidSeedB = stateEightyNine()
    uuidSeedA = stateEightyNine()
  }
  ret[13] = (this.leastSignificantBits shr Byte.SIZE_BITS * 2 and 0xffL).toByte()
  ret[12] = (this.leastSignificantBits shr Byte.SIZE_BITS * 3 and 0xffL).toByte()
  ret[11] = (this.leastSignificantBits shr Byte.SIZE_BITS * 4 and 0xffL).toByte()
  ret[10] = (this.leastSignificantBits shr Byte.SIZE_BITS * 5 and 0xffL).toByte()
  ret[9] = (this.leastSignificantBits shr Byte.SIZE_BITS * 6 and 0xffL).toByte()
  ret[8] = (this.leastSignificantBits shr Byte.SIZE_BITS * 7 and 0xffL).toByte()

  return ret
}

fun stateEightyNine() = 89
fun uuidZero() = 0
