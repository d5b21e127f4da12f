package app.resources

/**
 * An enumeration that specifies the result of resource loading.
 */
internal enum class LoadResult {
    /**
     * Resource has loaded successfully.
     */
    Ok,

    /**
     * Resource has failed to load because it's missing.
     */
    MissingFile,

    /**
     * Resource has failed to load because it's invalid.
     */
    InvalidFile,

    /**
     * Resource has failed to load because of an invalid license.
     */
    InvalidLicense
}
