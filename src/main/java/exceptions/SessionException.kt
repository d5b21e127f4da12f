package exceptions

/** A session call that needs a signed-in user found none. */
class SessionException(message: String) : Exception(message)
