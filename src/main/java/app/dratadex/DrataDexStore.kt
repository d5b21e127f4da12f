/*
 * Declares storage for an alert model: save, clear, and read back last-updated time, expiry and
 * status.
 */
package app.dratadex

import com.jallenex.mobile.travelCore.dataModel.BFFDrataDexModel
import com.jallenex.mobile.travelCore.dataModel.DrataDexStatusModel

interface DrataDexStore {

    fun saveAlert(bffDrataDexModel: BFFDrataDexModel)

    fun clearAlert()

    fun getLastUpdated() : Long?

    fun getExpiry() : Long?

    fun getStatus(): DrataDexStatusModel?
}
