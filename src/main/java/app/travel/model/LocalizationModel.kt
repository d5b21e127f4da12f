package app.travel.model

/**
 * The translation tables (labels and selectors) for one locale, as the config service sends them
 * and the metadata cache stores them.
 */
class LocalizationModel : com.jallenex.mobile.dataModel.localization.LocalizationModel()
