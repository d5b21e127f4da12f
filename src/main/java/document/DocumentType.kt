package document

/**
 * The kind of document an MRZ reading belongs to. MrzResult picks the entry by the native
 * ordinal, so the entries keep the native order.
 */
enum class DocumentType {
    Unknown,
    IdentityCard,
    Passport,
    Visa,
    GreenCard,
    MalaysianPassIMM13P,
    DriverLicense,
    InternalTravelDocument,
    BorderCrossingCard
}
