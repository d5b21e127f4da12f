package app.travel.model

/**
 * The kinds of metadata the config service serves and the metadata store keeps, one file per
 * kind and locale.
 */
enum class DataType {
    TRANSLATION,
    CONFIG,
    AIRLINE,
    AIRPORT,
    ODPAIR,
    OFFICE,
    COUNTRY_CODE,
    META_AEM_DATA,
    TRAVEL_BUBBLE,
    TRAVEL_RESTRICTION
}
