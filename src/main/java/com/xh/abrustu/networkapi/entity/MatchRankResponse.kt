/*
 * Holds one ranking entry of a match: student, class and school identity, score, rank, time taken
 * and several status and layout values. It is sent through Android Parcels. The parcel constructor
 * must read values in exactly the order writeToParcel writes them, because a Parcel carries no
 * field names.
 */
package com.xh.abrustu.networkapi.entity

import android.os.Parcel
import android.os.Parcelable

data class MatchRankResponse(
    var headUrl: String = "",
    var classId: Int = 0,
    var className: String = "",
    var extendPromotion: Boolean? = null,
    var promotionStatus: Int? = null,
    var rank: Int = 0,
    var schoolId: Int = 0,
    var schoolName: String = "",
    var score: Double = 0.0,
    var studentId: Int = 0,
    var studentName: String = "",
    var timeConsuming: Long = 0,
    var fight: Int? = null,
    var sceneNumber: Int = 0,
    var isUserOwnData: Boolean = false,
    var layoutType: Int = 0,
    var isTieTitle: Boolean = false,
    var isNotPromoteTitle: Boolean = false,
    var sortStatus: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchRankResponse> = object : Parcelable.Creator<MatchRankResponse> {
            // Rebuilds the object through the Parcel constructor below.
            override fun createFromParcel(source: Parcel): MatchRankResponse = MatchRankResponse(source)
            // The returned array is filled with nulls; callers fill the slots.
            override fun newArray(size: Int): Array<MatchRankResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order as writeToParcel. A field added, removed or moved on one side shifts
     * every later value. A string read back as null becomes empty.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readInt(),
            source.readString() ?: "",
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt(),
            source.readInt(),
            source.readString() ?: "",
            source.readDouble(),
            source.readInt(),
            source.readString() ?: "",
            source.readLong(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt(),
            1 == source.readInt(),
            source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readInt()
    )

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headUrl)
        dest.writeInt(classId)
        dest.writeString(className)
        // writeValue records a type tag, so a null Boolean or Int reads back as null rather than a
        // default.
        dest.writeValue(extendPromotion)
        dest.writeValue(promotionStatus)
        dest.writeInt(rank)
        dest.writeInt(schoolId)
        dest.writeString(schoolName)
        dest.writeDouble(score)
        dest.writeInt(studentId)
        dest.writeString(studentName)
        dest.writeLong(timeConsuming)
        dest.writeValue(fight)
        dest.writeInt(sceneNumber)
        // Booleans are stored as ints; on reading, only 1 counts as true.
        dest.writeInt(if (isUserOwnData) 1 else 0)
        dest.writeInt(layoutType)
        dest.writeInt(if (isTieTitle) 1 else 0)
        dest.writeInt(if (isNotPromoteTitle) 1 else 0)
        dest.writeInt(sortStatus)
    }
}
