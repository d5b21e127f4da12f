/*
 * Holds a tagging context made of an app, a pillar, a name path and an enabled flag, with value
 * equality and support for writing to and restoring from an Android Parcel. Instances come from
 * the main constructor, from the Parcel constructor, or from create, which runs a configuration
 * block on a Builder. Builder never sets enabled, so contexts built that way are always enabled.
 */
package com.jallenex.cxmobile.lrp.model

import android.os.Parcel
import android.os.Parcelable

class TaggingContext(
    val app: String? = null,
    val pillar: String? = null,
    val path: List<String>? = null,
    val enabled: Boolean = true,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them, and changing one order without
     * the other shifts every later field. The flag byte maps 0 to false and any other value to
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readByte() != 0.toByte()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggingContext) return false

        if (app != other.app) return false
        if (pillar != other.pillar) return false
        if (path != other.path) return false
        if (enabled != other.enabled) return false

        return true
    }

    /**
     * Null fields hash as 0, and each field is folded in with the factor 31. These are the same
     * four fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = app?.hashCode() ?: 0
        result = 31 * result + (pillar?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String =
        "TaggingContext(app=$app, pillar=$pillar, path=$path, enabled=$enabled)"


    /**
     * Named CREATOR so Android finds the static CREATOR field it needs to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TaggingContext> {
        /**
         * All fields are null and enabled is true.
         */
        val empty: TaggingContext = TaggingContext()
        override fun createFromParcel(parcel: Parcel): TaggingContext {
            return TaggingContext(parcel)
        }

        override fun newArray(size: Int): Array<TaggingContext?> {
            return arrayOfNulls(size)
        }

        /**
         * Applies the block to a fresh Builder and builds it. An empty block gives a context equal
         * to empty.
         */
        fun create(configBlock: Builder.() -> Unit): TaggingContext {
            return Builder().apply(configBlock).build()
        }
    }

    class Builder {
        private var pillar: String? = null
        private var app: String? = null
        /**
         * Stored under name but passed as path in build.
         */
        private var name: List<String>? = null
        fun setPillar(pillar: String) {
            this.pillar = pillar
        }

        fun setApp(app: String) {
            this.app = app
        }

        fun setName(treeLevels: List<String>) {
            this.name = treeLevels
        }

        /**
         * For example, setName("a", "b") gives [a, b].
         */
        fun setName(vararg treeLevels: String) {
            this.name = treeLevels.toList()
        }

        fun build(): TaggingContext {
            return TaggingContext(
                app = app,
                pillar = pillar,
                path = name,
            )
        }
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app)
        parcel.writeString(pillar)
        parcel.writeStringList(path)
        parcel.writeByte(if (enabled) 1 else 0)
    }
}
