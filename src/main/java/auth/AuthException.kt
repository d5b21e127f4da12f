package auth

/** The auth server refused or could not complete a token request. */
open class AuthException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
