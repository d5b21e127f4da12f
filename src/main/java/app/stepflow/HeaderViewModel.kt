/*
 * Holds a header's title, description and icon as LiveData. setContent updates all three in one
 * call and resolves the icon resource through the application context.
 */
package app.stepflow

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class HeaderViewModel(application: Application) : AndroidViewModel(application) {

    val title = MutableLiveData("")
    val description = MutableLiveData("")
    @get:JvmName("getIcon")
    val iconDrawable = MutableLiveData<Drawable?>(null)

    fun setContent( title: String,  description: String,  iconRes: Int) {
        this.title.setValue(title)
        this.description.setValue(description)
        // Any exception while loading the drawable, for example from an unknown resource id,
        // leaves the icon null instead of propagating.
        this.iconDrawable.setValue(try { ContextCompat.getDrawable(getApplication(), iconRes) } catch (e: Exception) { null })
    }

}
