package app.util2

// Estimates the cube root from the float's bits, then refines it with two Newton steps.
fun cbrt(x: Float): Float {
	// The masked bit pattern is divided by three and offset to give a rough first guess.
	var x1: Float = java.lang.Float.intBitsToFloat(((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1FFFFFFFF) / 3).toInt() + 709952852)
	// Each Newton step is x1 - (x1 - x/x1²)/3, which pulls the guess toward the cube root.
	x1 = x1 - (x1 - x / (x1 * x1)) * 0.33333334f
	return x1 - (x1 - x / (x1 * x1)) * 0.33333334f
}

/**
 * Fraction 0 gives start and 1 gives stop; values outside 0..1 extrapolate.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
	return (1 - fraction) * start + fraction * stop
}

/**
 * The difference is widened to Double before scaling and rounded, so lerpInt(0, 10, 0.25f) gives
 * 3.
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
	return start + Math.round((stop - start).toDouble() * fraction).toInt()
}
