// Stand-in for the auth SDK's PingOneProtectEvaluationException (org.braledex.android.auth is not
// served by any registry).
package org.braledex.android.auth

class PingOneProtectEvaluationException(message: String) : Exception(message)
