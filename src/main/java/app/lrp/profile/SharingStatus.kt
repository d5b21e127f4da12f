package app.lrp.profile

enum class SharingStatus {
    /**
     * Names are mixed case, so name-based lookups must match the exact case.
     */
    Sharable,
    NonSharable,
    Shared,
    Unknown,
}
