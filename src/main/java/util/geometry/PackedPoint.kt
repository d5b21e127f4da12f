package util.geometry

/** A point packed into one Long: x in the high 32 bits and y in the low 32, as [pack] writes it. */
@JvmInline
internal value class PackedPoint(val packedValue: Long)
