package c5

/** Single sign-on was asked for while the device has no network. */
class NetworkUnavailableException : Exception("No network connection")

/** Single sign-on needs a signed-in user with an access token. */
class NoSessionException : Exception("No user session")

/** The single sign-on URLs are missing from the config. */
class MissingUrlException : Exception("Single sign-on URL is not configured")
