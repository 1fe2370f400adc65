/*
 * Lets a PK mode's key, name and type travel between Android components as a Parcel, and rebuilds
 * the object through the CREATOR companion.
 */
package com.xh.abrustu.networkapi.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName PkPatternDto
 *
 */
data class PkPatternDto(
    val mainKey: String? = null,
    val name: String? = null,
    val type: Int? = null
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; type goes through writeValue
     * and readValue, so a null type survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainKey)
        parcel.writeString(name)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkPatternDto> {
        override fun createFromParcel(parcel: Parcel): PkPatternDto {
            return PkPatternDto(parcel)
        }

        override fun newArray(size: Int): Array<PkPatternDto?> {
            return arrayOfNulls(size)
        }
    }
}
