/*
 * Caches localized metadata as JSON files named after the data type and the locale, so
 * DataType.TRANSLATION with "en" becomes TRANSLATION_en.json. saveData checks the object's class
 * against the data type before MetadataStore writes it, and loadData reads the same file name back
 * with the Gson type held in dataTypeMap, so both sides must build the name the same way.
 */
package app.storage2

import android.content.Context
import app.travel.model.DataType
import app.travel.model.LocalizationModel
import app.travel.model.MetadataAirlineDetailModel
import app.travel.model.MetadataAirportDetailModel
import app.travel.model.MetadataContactNumberModel
import app.travel.model.MetadataDestinationModel
import app.travel.model.MetadataStore
import com.google.gson.reflect.TypeToken

object LocaleDataCache {

    /**
     * Gson runtime types used to read each data type's file; translation and config share
     * LocalizationModel, and the others are maps keyed by string.
     */
    private val dataTypeMap = mapOf(
        DataType.TRANSLATION to object : TypeToken<LocalizationModel>() {}.type,
        DataType.CONFIG to object : TypeToken<LocalizationModel>() {}.type,
        DataType.AIRLINE to object : TypeToken<Map<String, MetadataAirlineDetailModel>>() {}.type,
        DataType.AIRPORT to object : TypeToken<Map<String, MetadataAirportDetailModel>>() {}.type,
        DataType.ODPAIR to object : TypeToken<Map<String, MetadataDestinationModel>>() {}.type,
        DataType.OFFICE to object : TypeToken<Map<String, MetadataContactNumberModel>>() {}.type
    )

    @JvmStatic
    fun loadTranslation(context: Context, localeStr: String) : LocalizationModel{
        return loadData(context, DataType.TRANSLATION, localeStr)
    }

    @JvmStatic
    fun saveData(context: Context, dataType: DataType, localeStr: String, content: Any?) {
        try {
            // Null content skips the class check and is still handed to writeToFile.
            if (content != null) {
                // Validate that the content matches the type expected for this data type
                when (dataType) {
                    DataType.TRANSLATION -> content as LocalizationModel
                    DataType.CONFIG -> content as LocalizationModel
                    DataType.AIRLINE -> content as Map<*, *>
                    DataType.AIRPORT -> content as Map<*, *>
                    DataType.ODPAIR -> content as Map<*, *>
                    DataType.OFFICE -> content as Map<*, *>
                    else -> {}
                }
            }
        } catch (e: ClassCastException) {
            // The message names the Gson type registered for the data type; a cast to Map checks
            // only that the object is a map, not its key or value types.
            throw ClassCastException("Class type is not correct, must be ${dataTypeMap[dataType]}");
        }
        MetadataStore.writeToFile(context, "${dataType.name}_${localeStr}.json", content)
    }

    /**
     * Builds the same file name as saveData, so data saved for a type and locale is read back from
     * that file.
     */
    fun <T> loadData(context: Context, dataType: DataType, localeStr: String) : T {
        return MetadataStore.readFromFile<T>(context, "${dataType.name}_${localeStr}.json", dataTypeMap[dataType])
    }
}
