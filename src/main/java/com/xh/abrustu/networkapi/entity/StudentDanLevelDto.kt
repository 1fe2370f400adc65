/*
 * Carries a student's dan count, level, level name and image, and implements Parcelable so Android
 * can pass it through a Parcel.
 */
package com.xh.abrustu.networkapi.entity

import android.os.Parcel
import android.os.Parcelable

data class StudentDanLevelDto(
    val danCount: Int? =null,
    val danLevel: Int? =null,
    val danLevelName: String="",
    var img: String=""
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; nulls stay null for the two
     * Ints, and null strings become empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used rather than writeInt so a null count or level survives the round
        // trip.
        parcel.writeValue(danCount)
        parcel.writeValue(danLevel)
        parcel.writeString(danLevelName)
        parcel.writeString(img)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentDanLevelDto> {
        override fun createFromParcel(parcel: Parcel): StudentDanLevelDto {
            return StudentDanLevelDto(parcel)
        }

        override fun newArray(size: Int): Array<StudentDanLevelDto?> {
            return arrayOfNulls(size)
        }
    }
}
