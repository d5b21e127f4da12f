package app.log2

import android.content.Context
import android.content.SharedPreferences

/**
 * Mediates access to local persistence.
 */
class PrefStore(private val context: Context) {

    /**
     * @return : instance of application's preference.
     */
    private val sharedPref: SharedPreferences =
        context.getSharedPreferences("CXAppCore", Context.MODE_PRIVATE)

    /**
     * @param : key          : Identifier for value to fetch.
     * @param : defaultValue : Default return value.
     * @return {Boolean} : value that is stored by the key.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPref.getBoolean(key, defaultValue)

    /**
     * @param : key
     * @return {String}: value that is stored by the key.
     */
    fun getString(key: String): String? = sharedPref.getString(key, null)

    /**
     * @param: key : Identifier for the saved value deletion.
     */
    fun remove(key: String) {
        sharedPref.edit().also {
            it.remove(key)
            // apply writes in the background and reports no result, unlike the put methods.
            it.apply()
        }
    }

    /**
     * @param : key  : Identifier by which the save value can be retrieved.
     * @param : text : Value to be stored.
     * @return {Boolean} : true if saved, false otherwise.
     */
    fun putString(key: String, text: String): Boolean {
        var result: Boolean? = null
        sharedPref
            .edit()
            .let {
                it.putString(key, text)
                // Only the first commit's result is returned. The second commit writes the same
                // edits again and its result is ignored.
                result = it.commit()
                it.commit()
            }

        // result is always assigned in the let block, so this returns the first commit's outcome.
        return if (result == null)
            false
        else result!!
    }

    /**
     * @param : key    : Identifier by which the save value can be retrieved.
     * @param : status : Value (Boolean) to be stored.
     * @return {Boolean} : true if saved, false otherwise.
     */

    fun putBoolean(key: String, status: Boolean): Boolean {
        var result: Boolean? = null
        sharedPref
            .edit()
            .let {
                it.putBoolean(key, status)
                // Same pattern as putString: the first commit's result is returned and the repeat
                // commit's result is ignored.
                result = it.commit()
                it.commit()
            }

        return if (result == null)
            false
        else result!!
    }

    companion object {
        const val TAG_AKAMAI_SALT = "TAG_AKAMAI_SALT"
    }
}
