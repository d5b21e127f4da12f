/*
 * Gives each CabinType its letter code, or null for UNKNOWN.
 */
package app.cabin

fun CabinType.classType(): String? = CabinCodeMapper.toCode(this)
