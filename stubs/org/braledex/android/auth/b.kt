// Stand-in for the auth SDK's date-label extension under its shrunk name b
// (org.braledex.android.auth is not served by any registry): it writes an epoch-millisecond time
// (a passkey's creation time) as a short local date.
package org.braledex.android.auth

import java.text.DateFormat
import java.util.Date

fun Long.b(): String = DateFormat.getDateInstance(DateFormat.SHORT).format(Date(this))
