package cabin

import app.cabin.CabinCodeMapper
import app.cabin.CabinType

/** The booking code of a cabin (null for an unknown cabin), as CabinCodeMapper gives it. */
fun CabinType.toCode(): String? = CabinCodeMapper.toCode(this)
