/*
 * Gathers lower-cased text tokens from a view and its surroundings and tests them against keys or
 * a regex. extractViewTokens collects the view's own text, tag, content description and resource
 * entry name. collectDescendantTexts walks the siblings of a view through collectTexts, which
 * recurses into containers and skips EditText. matchesAnyIndicator and containsAnyKey do substring
 * checks, and matchesRegex does whole-string matching. Each method returns null or false when
 * CrashShieldHandler reports the object as crashing or a Throwable is caught.
 */
package codeless

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.codeless.internal.ViewHierarchy as ViewTree
import java.util.Locale

object ViewTextExtractor {
    /**
     * extractViewTokens keeps tokens of up to 100 characters inclusive, while collectTexts keeps
     * only texts shorter than 100.
     */
    private const val MAX_INDICATOR_LENGTH = 100

    @JvmStatic
    fun collectDescendantTexts(view: View): List<String>? {
        if (CrashShieldHandler.isObjectCrashing(ViewTextExtractor::class.java)) return null
        try {
            val texts = mutableListOf<String>()
            // Collects from the parent's children other than the view itself, compared by
            // identity; a view with no parent gives an empty list.
            ViewTree.getParentOfView(view)?.let { v ->
                ViewTree.getChildrenOfView(v).forEach { vv ->
                    if (view !== vv) {
                        texts.addAll(collectTexts(vv)!!)
                    }
                }
            }
            return texts
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewTextExtractor::class.java)
            return null
        }
    }

    @JvmStatic
    fun extractViewTokens(view: View): List<String>? {
        if (CrashShieldHandler.isObjectCrashing(ViewTextExtractor::class.java)) return null
        try {
            val viewTokens = mutableListOf<String>()
            // The text goes in first, so tokens keep the order text, tag, description, resource
            // entry.
            viewTokens.add(ViewTree.getTextOfView(view))

            (view.tag)?.let { tag ->
                viewTokens.add(tag.toString())
            }
            view.contentDescription?.let { contentDescription ->
                viewTokens.add(contentDescription.toString())
            }

            // A missing resource for the id is ignored, so the other tokens are still returned.
            if (view.id != View.NO_ID) {
                try {
                    // Resource names look like "package:type/entry"; the entry part is used.
                    val resourceName = view.resources.getResourceName(view.id)
                    val splitName = resourceName.split("/".toRegex())
                        .toTypedArray()
                    // Example: "com.app:id/submit_button" splits into two parts and adds
                    // "submit_button"; a name with an extra slash yields more parts and is
                    // dropped.
                    if (splitName.size == 2) {
                        viewTokens.add(splitName[1])
                    }
                } catch (_: Resources.NotFoundException) {
                }
            }

            val normalizedTokens = mutableListOf<String>()
            // Empty tokens and those over 100 characters are dropped, so an empty tag string adds
            // nothing; lowercasing uses the default locale.
            viewTokens.forEach { token ->
                if (token.isNotEmpty() && token.length <= MAX_INDICATOR_LENGTH) {
                    normalizedTokens.add(token.lowercase(Locale.getDefault()))
                }
            }
            return normalizedTokens
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewTextExtractor::class.java)
            return null
        }
    }

    @JvmStatic
    fun matchesAnyIndicator(
        indicators: List<String>,
        keys: List<String>,
    ): Boolean {
        if (CrashShieldHandler.isObjectCrashing(ViewTextExtractor::class.java)) return false
        try {
            // Returns true at the first indicator containing any key; an empty indicator or key
            // list gives false.
            indicators.forEach { indicator ->
                if (containsAnyKey(indicator, keys)) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewTextExtractor::class.java)
            return false
        }
    }

    @JvmStatic
    fun matchesRegex(
        text: String,
        rule: String,
    ): Boolean {
        if (CrashShieldHandler.isObjectCrashing(ViewTextExtractor::class.java)) return false
        try {
            // The whole text must fit the pattern: rule "btn.*" matches "btn_ok" but not "my_btn".
            // An invalid pattern throws, and the catch turns that into false.
            return Regex(rule).matches(text)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewTextExtractor::class.java)
            return false
        }
    }

    fun collectTexts(view: View): List<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            val texts = mutableListOf<String>()
            // EditText is a TextView subclass, so this check must come before the TextView branch
            // to keep typed input out.
            if (view is EditText) {
                return texts
            }
            if (view is TextView) {
                val text = view.text.toString()
                if (text.isNotEmpty()) {
                    if (text.length < MAX_INDICATOR_LENGTH) {
                        texts.add(text.lowercase(Locale.getDefault()))
                    }
                }
            } else {
                // Views that are not TextViews recurse into their children depth-first, so nested
                // labels appear in tree order.
                ViewTree.getChildrenOfView(view).forEach { v -> texts.addAll(collectTexts(v)!!) }
            }
            return texts
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    fun containsAnyKey(
        indicator: String,
        keys: List<String>,
    ): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false
        try {
            keys.forEach { key ->
                if (indicator.contains(key)) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }
}
