/*
 * Sorts a deep link into one of four PnrCacheResult values. The result depends on two things:
 * whether the link's booking reference is in the local booking cache, and whether a signed-in
 * session is active. The helpers also check whether a deep-link intent or a JSON object carries
 * the encryption field names, taken from OCCIDeepLinkInfo's property names. Every function sits in
 * the companion object and keeps no state.
 */
package booking.cache

import android.content.Context
import android.content.Intent
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.PnrCacheResult
import org.json.JSONObject
import java.util.Objects

class PnrCacheChecker {

    companion object {
        /**
         * Writes deepLinkUrl into the passed info object before the lookup. Example: a cached
         * booking with no active session gives NON_MEMBER_PNR_FOUND_FROM_CACHE.
         */
        fun resolveCacheStatus(context: Context, deepLinkUrl: String, deepLinkInfo: OCCIDeepLinkInfo): PnrCacheResult {
            deepLinkInfo.deepLinkUrl = deepLinkUrl
            val cachedBooking = loadCachedBooking(context, deepLinkInfo)
            val hasCache = Objects.nonNull(cachedBooking)

            return if (hasCache) {
                if(isMemberSession()){
                    PnrCacheResult.MEMBER_PNR_FOUND_FROM_CACHE
                }else{
                    PnrCacheResult.NON_MEMBER_PNR_FOUND_FROM_CACHE
                }
            } else {
                if(isMemberSession()){
                    PnrCacheResult.MEMBER_PNR_NOT_FOUND_FROM_CACHE
                }else{
                    PnrCacheResult.NON_MEMBER_PNR_NOT_FOUND_FROM_CACHE
                }
            }
        }

        /**
         * Requires both a signed-in user and an active session; either alone counts as a
         * non-member.
         */
        fun isMemberSession(): Boolean = AppUtils.isSignedIn() && AppUtils.isSessionActive()


        /**
         * Both query parameter names must be present; a null intent or data yields false, and an
         * opaque Uri, whose queryParameterNames throws UnsupportedOperationException, is caught
         * and treated as false.
         */
        fun hasEncryptedParams(intent: Intent?) =
                try{
                    intent?.data?.queryParameterNames?.contains(OCCIDeepLinkInfo::encryptionKey.name) == true
                            && intent?.data?.queryParameterNames?.contains(OCCIDeepLinkInfo::encryptedDetails.name) == true
                }catch (error : UnsupportedOperationException){
                    error.printStackTrace()
                    false
                }


        /**
         * Matches by substring, so any key that contains the field name counts; a null object
         * yields false.
         */
        fun hasEncryptionKeyField(json: JSONObject?): Boolean =
                json?.keys()?.asSequence()?.any { it.contains(OCCIDeepLinkInfo::encryptionKey.name) } ?: false

        /**
         * A null rloc is looked up as an empty string.
         */
        fun loadCachedBooking(context: Context, deepLinkInfo: OCCIDeepLinkInfo): MmbBookingModel? = MmbHubHelper(context).
                                                                                findBookingByPnr(deepLinkInfo.rloc ?: "")
    }
}
