package modules

/** The app module on whose behalf shared data (configs, translations, meta data) is fetched. */
enum class ModuleType {
    TRAVEL
}
