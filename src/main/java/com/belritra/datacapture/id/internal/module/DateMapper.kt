package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.data.PartialDate

// A day or month of 0 means that component is not known.
internal fun NativeDate.toPartialDate(): PartialDate? {
  // Example: day 0, month 7, year 1990 maps to PartialDate(day = null, month = 7, year = 1990).
  // The year is passed through unchanged, even when it is 0.
  val day = day()
  val month = month()
  return PartialDate(
    day = if (day != 0) day else null,
    month = if (month != 0) month else null,
    year = year(),
  )
}
