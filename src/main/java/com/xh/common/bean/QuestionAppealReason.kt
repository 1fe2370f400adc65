/*
 * Carries a question appeal reason through an Android Parcel; writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.xh.common.bean

import android.os.Parcel
import android.os.Parcelable

data class QuestionAppealReason(
    val index: String?,
    val appealReason: Int,
    val differentReason: String?,
) : Parcelable {
    /**
     * Reads string, int, string in the order writeToParcel writes them, so changing one side alone
     * mismatches the fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(index)
        dest.writeInt(appealReason)
        dest.writeString(differentReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionAppealReason> = object : Parcelable.Creator<QuestionAppealReason> {
            override fun createFromParcel(source: Parcel): QuestionAppealReason {
                return QuestionAppealReason(source)
            }

            override fun newArray(size: Int): Array<QuestionAppealReason?> {
                return arrayOfNulls(size)
            }
        }
    }
}
