/*
 * Holds the text fields of one explore card and lets it be written into and rebuilt from Android
 * Parcels. Equality, hashing and toString cover all twelve fields, including the private sequence
 * and id, so two cards match only when every string matches. writeToParcel and the creator's
 * createFromParcel must keep the same field order, because values are read back by position.
 * CREATOR is the field the Parcelable mechanism looks up to rebuild instances.
 */
package com.jallenex.mobile.module.home.compose

import android.os.Parcel
import android.os.Parcelable

class ExploreCardModel (
    val image: String = "",
    val frontendDate: String = "",
    val eventDateFrom: String = "",
    val destination: String = "",
    val eventName: String = "",
    val description: String = "",
    val eventCta: String = "",
    val destPortCode: String = "",
    val eventCategory: String = "",
    private val sequence: String = "",
    private val id: String = "",
    val spCode: String = ""
) : Parcelable {
	/**
	 * Compares field by field and returns at the first difference; identical references
	 * short-circuit to true.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ExploreCardModel) {
			return false
		}
		if (image != other.image) {
			return false
		}
		if (frontendDate != other.frontendDate) {
			return false
		}
		if (eventDateFrom != other.eventDateFrom) {
			return false
		}
		if (destination != other.destination) {
			return false
		}
		if (eventName != other.eventName) {
			return false
		}
		if (description != other.description) {
			return false
		}
		if (eventCta != other.eventCta) {
			return false
		}
		if (destPortCode != other.destPortCode) {
			return false
		}

		if (eventCategory != other.eventCategory) {
			return false
		}
		if (sequence != other.sequence) {
			return false
		}
		if (id != other.id) {
			return false
		}
		if (spCode != other.spCode) {
			return false
		}
		return true
	}

	/**
	 * Uses the usual 31-multiplier combination over the same fields as equals, in the same order,
	 * so equal cards always give equal hash codes.
	 */
	override fun hashCode(): Int {
		var result = image.hashCode()
		result = 31 * result + frontendDate.hashCode()
		result = 31 * result + eventDateFrom.hashCode()
		result = 31 * result + destination.hashCode()
		result = 31 * result + eventName.hashCode()
		result = 31 * result + description.hashCode()
		result = 31 * result + eventCta.hashCode()
		result = 31 * result + destPortCode.hashCode()
		result = 31 * result + eventCategory.hashCode()
		result = 31 * result + sequence.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + spCode.hashCode()
		return result
	}

	/**
	 * Prints the private sequence and id as well, so logged output shows every field.
	 */
	override fun toString(): String {
		return "ExploreCardModel(image=" +
				"$image, frontendDate=$frontendDate, " +
				"eventDateFrom=$eventDateFrom, destination=$destination, " +
				"eventName=$eventName, description=$description, " +
				"eventCta=$eventCta, destPortCode=$destPortCode, " +
				"eventCategory=$eventCategory, " +
				"sequence=" +
				"$sequence, id=$id, spCode=$spCode)"
	}

    /**
     * Returning 0 reports that the written contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each field as a string in constructor order. Adding a field means updating this
     * method, createFromParcel, equals, hashCode and toString together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(frontendDate)
        dest.writeString(eventDateFrom)
        dest.writeString(destination)
        dest.writeString(eventName)
        dest.writeString(description)
        dest.writeString(eventCta)
        dest.writeString(destPortCode)
        dest.writeString(eventCategory)
        dest.writeString(sequence)
        dest.writeString(id)
        dest.writeString(spCode)
    }

    class ExploreCardModelCreator :Parcelable.Creator<ExploreCardModel> {
        /**
         * Reads twelve strings back by position into the constructor parameters, matching
         * writeToParcel's order. If readString returns null, !! throws a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): ExploreCardModel {
            return ExploreCardModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills.
         */
        override fun newArray(size: Int): Array<ExploreCardModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreCardModel> = ExploreCardModelCreator()
    }

}
