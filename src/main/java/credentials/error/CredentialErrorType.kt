package credentials.error

/** The credential-manager DOM error that these error types extend, each with its type string. */
typealias CredentialErrorType = androidx.credentials.exceptions.domerrors.DomError
