/*
 * Supplies the SDK reference number for an authentication request by looking up a key in a string
 * lookup backed by the application, reporting a NULL_OR_BLANK failure when the lookup returns
 * null. The key is built at run time by decryptToArray, which undoes a digraph substitution over a
 * character table and then XORs every character. The table entries and the table's row width come
 * from static methods found by reflection through MethodCache. The companion's init fills the
 * table and salt before any lookup can run, and the step and phase counters are shared mutable
 * state that the calls advance modulo 128.
 */
package atd.deviceinfo

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import atd.cipher.DigraphState
import atd.lookup.ApplicationStringLookup
import atd.lookup.StringLookup
import atd.reflect.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import java.util.Random

/**
 * Takes its string lookup as a constructor argument so the public constructor can plug in one
 * built from the application.
 */
class DeviceParameterProvider private constructor(
	application: Application,
	private val parameters: StringLookup,
) : AuthenticationRequestParameters() {

	/**
	 * Public entry point, which wraps the application in an ApplicationStringLookup that supplies
	 * the parameter values.
	 */
	constructor(application: Application) : this(application, ApplicationStringLookup(application))

	override fun getSDKReferenceNumber(): DeviceParameterResult {
		// The parity of lookupStep + 87 picks which branch derives the decode shift and length.
		// Both branches decode an empty input into result[0] and use it as the lookup key.
		val step = lookupStep + 87
		lookupPhase = step % 128
		val parity = step % 2
		val s0: String?
		if (parity == 0) {
			val shift = (62 % android.os.Process.getGidForName("")).toByte()
			val length = 53 - View.resolveSizeAndState(1, 0, 1)
			val result = arrayOfNulls<Any>(1)
			decryptToArray("", shift, length, result)
			// The decoded key is interned before the lookup, and a null answer falls through to
			// the shared failure below.
			s0 = parameters.lookup((result[0] as String).intern())
			if (s0 != null) {
				// The counters stay below 128 and do not affect the returned value.
				lookupStep = (lookupPhase + 33) % 128
				val value: DeviceParameterResult = DeviceParameterResult.Success.StringValue(s0)
				lookupPhase = (lookupStep + 59) % 128
				return value
			}
		} else {
			val shift = (12 - android.os.Process.getGidForName("")).toByte()
			val length = 32 - View.resolveSizeAndState(0, 0, 0)
			val result = arrayOfNulls<Any>(1)
			decryptToArray("", shift, length, result)
			s0 = parameters.lookup((result[0] as String).intern())
			if (s0 != null) {
				lookupStep = (lookupPhase + 33) % 128
				val value: DeviceParameterResult = DeviceParameterResult.Success.StringValue(s0)
				lookupPhase = (lookupStep + 59) % 128
				return value
			}
		}
		// Reached when the lookup returns null in either branch.
		return DeviceParameterResult.Failure(
			DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
		)
	}

	companion object {
		/**
		 * Byte table read by decryptString, set to an empty array by initTables.
		 */
		private var decodeTable: ByteArray? = null
		private var keyMask: Int = 0
		/**
		 * Mapped through the reflected method in decryptToArray; the resulting char code is the
		 * row width keySize of the digraph table.
		 */
		private var salt: Char = '\u0000'
		/**
		 * Character table whose entries are mapped into a fresh array before each decode; when it
		 * is null, that mapping is skipped.
		 */
		private var encoded: CharArray? = null

		private var decodePhase: Int = 0
		private var decodeStep: Int = 0
		private var initPhase: Int = 0
		private var initStep: Int = 0
		private var lookupStep: Int = 0
		private var lookupPhase: Int = 0

		/**
		 * Runs once when the companion is first used, so encoded and salt are set before
		 * getSDKReferenceNumber can reach decryptToArray.
		 */
		init {
			initTables()
			decodePhase = 0
			decodeStep = 1
			initPhase = 0
			initStep = 1
			lookupStep = 0
			lookupPhase = 1
			initEncoded()
			KeyEvent.normalizeMetaState(0)
			KeyEvent.getDeadChar(0, 0)
			Seed(0)
			initPhase = (initStep + 91) % 128
		}

		@JvmStatic
		fun initTables() {
			decodeTable = ByteArray(0)
			keyMask = 127
		}

		@JvmStatic
		fun initEncoded() {
			encoded = CharArray(0)
			salt = '\u523b'
		}

		// Decrypts a sequence from decodeTable using a mask and offset.
		@JvmStatic
		private fun decryptString(initialKey: Short, quarterOffset: Int, maskByte: Int): String {
			// The output length is 1 - 2 * initialKey. Every shown caller passes 0, giving length
			// 1, so the loop returns after writing the starting value without reading the table.
			var value = 120 - maskByte
			val length = 1 - initialKey * 2
			val ciphertext = decodeTable
			var cipherIndex = quarterOffset * 3 + 4
			val decryptedBytes = ByteArray(length)
			var index: Int
			// A null table turns the starting value into length minus value and skips one table
			// index.
			if (ciphertext == null) {
				value = -value + length
				cipherIndex++
				index = 0
			} else {
				index = 0
			}
			while (true) {
				decryptedBytes[index] = value.toByte()
				if (++index == length) {
					return String(decryptedBytes, Charsets.ISO_8859_1)
				}
				// Each following byte is the running value minus the next table byte, so the
				// output accumulates differences.
				value = -ciphertext!![cipherIndex] + value
				cipherIndex++
			}
		}

		// Reverses a digraph substitution over the encoded table, then XORs every char;
		// the decoded text is stored in result[0].
		@JvmStatic
		private fun decryptToArray(input: String, shift: Byte, length: Int, result: Array<Any?>) {
			val chars = input.toCharArray()
			val challengeStatusHandler = DigraphState()
			var table = encoded
			val intType: Class<Int> = Int::class.java
			// Maps each entry of encoded through a reflected static method that takes the char
			// code. The results go into a new array, so the stored table is not changed.
			if (table != null) {
				val step = decodeStep + 55
				decodePhase = step % 128
				val size: Int
				val encodedClone: CharArray
				if (step % 2 != 0) {
					size = table.size
					encodedClone = CharArray(size)
				} else {
					size = table.size
					encodedClone = CharArray(size)
				}
				for (index in 0 until size) {
					val entry = table[index]
					val mapped = try {
						val args = arrayOf<Any?>(entry.code)
						// When MethodCache.lookup returns null for this id, the method is resolved
						// from the listed arguments and a name produced by decryptString.
						var method = MethodCache.lookup(-1841418173)
						if (method == null) {
							val nameLength: Byte = 0
							val nameOffset = nameLength
							method = MethodCache.resolve(
								28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
								(28266 - KeyEvent.normalizeMetaState(0)).toChar(),
								KeyEvent.normalizeMetaState(0) + 2106,
								-1657202588,
								false,
								decryptString(nameLength.toShort(), nameOffset.toInt(), (nameOffset.toInt() or 7).toByte().toInt()),
								arrayOf<Class<*>>(intType)
							)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps exceptions thrown by the target in
						// InvocationTargetException, and rethrowing the cause surfaces the
						// original error.
						throw e.cause ?: e
					}
					encodedClone[index] = mapped
				}
				table = encodedClone
			}

			val key = salt
			// The same reflected method maps salt, and its char code becomes keySize, used for
			// every row and column calculation below.
			val keyValue = try {
				val args = arrayOf<Any?>(key.code)
				var method = MethodCache.lookup(-1841418173)
				if (method == null) {
					val complexToFloat = TypedValue.complexToFloat(0)
					val nameLength: Byte = 0
					val nameOffset = nameLength
					method = MethodCache.resolve(
						(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 28,
						(28265 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
						(ViewConfiguration.getJumpTapTimeout() shr 16) + 2106,
						-1657202588,
						false,
						decryptString(nameLength.toShort(), nameOffset.toInt(), (nameOffset.toInt() or 7).toByte().toInt()),
						arrayOf<Class<*>>(intType)
					)
				}
				(method as Method).invoke(null, *args) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val keySize = keyValue.code

			val decodedArray = CharArray(length)
			val decodedLength: Int
			// An odd length leaves the last char without a partner, so it is only shifted down.
			// For example, length 5 gives pairs at 0 and 2 and a lone char at 4.
			if (length % 2 != 0) {
				decodePhase = (decodeStep + 57) % 128
				decodedLength = length - 1
				decodedArray[decodedLength] = (chars[decodedLength].code - shift).toChar()
			} else {
				decodedLength = length
			}
			if (decodedLength > 1) {
				decodePhase = (decodeStep + 35) % 128
				challengeStatusHandler.index = 0
				while (true) {
					// The DigraphState carries the pair position, both chars and their row and
					// column fields between the reflected calls.
					val position = challengeStatusHandler.index
					if (position >= decodedLength) {
						break
					}
					val charOne = chars[position]
					challengeStatusHandler.first = charOne
					val charTwo = chars[position + 1]
					challengeStatusHandler.second = charTwo
					// Equal pairs skip the table entirely, and both chars are shifted down by
					// shift.
					if (charOne == charTwo) {
						decodePhase = (decodeStep + 51) % 128
						decodedArray[position] = (charOne.code - shift).toChar()
						decodedArray[position + 1] = (charTwo.code - shift).toChar()
					} else {
						val lookupColumn = try {
							val args = arrayOf<Any?>(
								challengeStatusHandler,
								challengeStatusHandler,
								keySize,
								challengeStatusHandler,
								challengeStatusHandler,
								keySize,
								challengeStatusHandler,
								challengeStatusHandler,
								keySize,
								challengeStatusHandler,
								challengeStatusHandler,
								keySize,
								challengeStatusHandler
							)
							var method = MethodCache.lookup(-903131477)
							if (method == null) {
								val nameLength: Byte = 0
								val nameOffset = nameLength
								method = MethodCache.resolve(
									(KeyEvent.getMaxKeyCode() shr 16) + 36,
									(TextUtils.indexOf("", "", 0, 0) + 62928).toChar(),
									(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 945,
									-986945908,
									false,
									decryptString(nameLength.toShort(), nameOffset.toInt(), (nameOffset + 3).toByte().toInt()),
									arrayOf<Class<*>>(
										Any::class.java,
										Any::class.java,
										intType,
										Any::class.java,
										Any::class.java,
										intType,
										Any::class.java,
										Any::class.java,
										intType,
										Any::class.java,
										Any::class.java,
										intType,
										Any::class.java
									)
								)
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						// secondColumn is read after the reflected call, so it sees whatever state
						// that call left.
						val column = challengeStatusHandler.secondColumn
						// When the call's result matches secondColumn, a second reflected call
						// gives the table index for the first char. The second char is read at
						// secondRow * keySize + secondColumn.
						if (lookupColumn == column) {
							decodePhase = (decodeStep + 71) % 128
							val positionTwo = try {
								val args = arrayOf<Any?>(
									challengeStatusHandler,
									challengeStatusHandler,
									keySize,
									keySize,
									challengeStatusHandler,
									challengeStatusHandler,
									keySize,
									keySize,
									challengeStatusHandler,
									keySize,
									challengeStatusHandler
								)
								var method = MethodCache.lookup(1719803062)
								if (method == null) {
									val nameLength: Byte = 0
									val nameOffset = nameLength
									method = MethodCache.resolve(
										(android.os.Process.myTid() shr 22) + 20,
										(ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
										Drawable.resolveOpacity(0, 0) + 1877,
										1770337425,
										false,
										decryptString(nameLength.toShort(), nameOffset.toInt(), nameOffset.toInt()),
										arrayOf<Class<*>>(
											Any::class.java,
											Any::class.java,
											intType,
											intType,
											Any::class.java,
											Any::class.java,
											intType,
											intType,
											Any::class.java,
											intType,
											Any::class.java
										)
									)
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							val linearIndex =
								challengeStatusHandler.secondRow * keySize + challengeStatusHandler.secondColumn
							val target = challengeStatusHandler.index
							decodedArray[target] = table!![positionTwo]
							decodedArray[target + 1] = table!![linearIndex]
						} else {
							val row = challengeStatusHandler.firstRow
							val secondRow = challengeStatusHandler.secondRow
							val firstColumn = challengeStatusHandler.firstColumn
							// For a pair in the same row, both columns move one step left with
							// wraparound, and the new columns are written back into the state. For
							// example, with keySize 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
							if (row == secondRow) {
								challengeStatusHandler.firstColumn = (firstColumn + keySize - 1) % keySize
								val reverseRow = challengeStatusHandler.firstColumn
								challengeStatusHandler.secondColumn = (column + keySize - 1) % keySize
								val reverseColumn = challengeStatusHandler.secondColumn
								val target = challengeStatusHandler.index
								decodedArray[target] = table!![row * keySize + reverseRow]
								decodedArray[target + 1] = table!![secondRow * keySize + reverseColumn]
								decodeStep = (decodePhase + 19) % 128
							} else {
								// For a pair in different rows, each char takes the other's column
								// within its own row.
								val target = challengeStatusHandler.index
								decodedArray[target] = table!![row * keySize + column]
								decodedArray[target + 1] = table!![secondRow * keySize + firstColumn]
							}
						}
					}
					// Moves to the next pair, so the loop stops once the index reaches
					// decodedLength.
					challengeStatusHandler.index += 2
				}
			}
			var index = 0
			while (index < length) {
				// Every char, including a lone last one, is XORed with the fixed mask after the
				// pair step.
				decodedArray[index] = (decodedArray[index].code xor 0x359a).toChar()
				index++
			}
			// The string is returned through result[0], which the caller reads and casts.
			result[0] = String(decodedArray)
		}
	}

	/**
	 * Holds a process-wide random value that nextInt replaces only at fixed call counts.
	 */
	class Seed private constructor() {

		/**
		 * The flag is ignored, and construction delegates to the private constructor.
		 */
		constructor(flag: Byte) : this()

		companion object {
			@JvmField
			var cached: Int = 0

			@JvmField
			var counter: Int = 0

			@JvmStatic
			fun nextInt(): Int {
				// counter is read before it is incremented. The first call (counter 0) draws a new
				// value, calls with counter 1 through 9138433 return it unchanged, and counter
				// 9138434 draws again. Each value lies in 0 until 634332839.
				if ((counter++) % 9138434 == 0) {
					cached = Random().nextInt(634332839)
				}
				return cached
			}
		}
	}
}
