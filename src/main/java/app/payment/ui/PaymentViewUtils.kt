package app.payment.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallenex.mobile.payment.R
import imaging.ColorOverlay
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.min

/**
 * Utility helpers for payment card display and imagery loading.
 */
object PaymentViewUtils {

    /**
     * Format an expiry date input into MM/YY form.
     */
    fun formatExpiryDate(inputExpiryDate: String?): String {
        if (inputExpiryDate == null) return ""
        var result = inputExpiryDate.replace("/", "")
        // Two or fewer digits are returned without a slash, so "1" and "12" stay as typed.
        if (result.length > 2) {
            val month = result.substring(0, 2)
            // Year keeps at most two digits: "122025" gives "12/20".
            var year = result.substring(2, min(result.length, 4))
            result = "$month/$year"
        }
        return result
    }

    /**
     * Highlight search keyword by wrapping it with <b></b> tags (case-insensitive).
     */
    @JvmStatic
    fun highlightMatch(markStr: String, str: String): String {
        val lowerSearch = str.lowercase(Locale.ROOT)
        val lowerMark = markStr.lowercase(Locale.ROOT)
        if (!lowerSearch.contains(lowerMark)) return str
        // Quoting makes regex characters in the keyword match literally.
        val pattern = Pattern.compile("(?i)${Pattern.quote(markStr)}")
        val matcher = pattern.matcher(str)
        val stringBuilder = StringBuilder(str)
        while (matcher.find()) {
            val startIndex = matcher.start()
            val startString = if (startIndex > 0) str.substring(startIndex - 1, startIndex) else ""
            // Only a match at the start or after a space or punctuation is bolded; a mid-word
            // match returns the text unchanged.
            if (startIndex > 0 && !startsWithPunctuation(startString) && startString != " ") {
                return str
            }
            val endIndex = matcher.end()
            val replaceString = "<b>${matcher.group()}</b>"
            stringBuilder.replace(startIndex, endIndex, replaceString)
            // Only the first match is examined; if it is mid-word, later matches are not tried.
            break  // only the first match is replaced
        }
        return stringBuilder.toString()
    }

    fun startsWithPunctuation(str: String): Boolean {
        if (str.isEmpty()) return false
        // Includes ASCII and full-width punctuation; only the first character of the argument is
        // tested.
        val punctuation = "[`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        return punctuation.contains(str.substring(0, 1))
    }

    /**
     * Load card logo into the provided ImageView with proper overlay/placeholder handling.
     * @param displayView the target ImageView
     * @param imageUrl the relative card logo url
     * @param halfCapacity when true, apply a half-transparent colour overlay and use errorHolderResId on error
     * @param widthOfImg desired width
     * @param heightOfImg desired height
     * @param placeHolderResId placeholder drawable resource id
     * @param errorHolderResId error drawable resource id, used when halfCapacity is true
     */
    fun loadCardImage(
        displayView: ImageView,
        imageUrl: String?,
        halfCapacity: Boolean,
        widthOfImg: Int,
        heightOfImg: Int,
        placeHolderResId: Int,
        errorHolderResId: Int
    ) {
        if (imageUrl.isNullOrEmpty()) return
        // The image URL is relative and is appended to a fixed host.
        val url = "https://www.airline.example" + imageUrl
        if (!halfCapacity) {
            Glide.with(displayView.context)
                .load(url)
                .dontAnimate()
                .override(widthOfImg, heightOfImg)
                .placeholder(placeHolderResId)
                .error(R.drawable.payment_icon_new_card)
                .into(displayView)
        } else {
            Glide.with(displayView.context)
                .load(url)
                .dontAnimate()
                .override(widthOfImg, heightOfImg)
                .placeholder(placeHolderResId)
                .error(errorHolderResId)
                .apply(RequestOptions.bitmapTransform(
                    ColorOverlay(
                        displayView.resources.getColor(R.color.payment_half_transparent)
                    )
                ))
                .into(displayView)
        }
    }
}
