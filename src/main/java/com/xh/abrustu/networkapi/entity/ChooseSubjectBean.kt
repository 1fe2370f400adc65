/*
 * Carries a PK subject between Android components as a Parcel. writeToParcel and the secondary
 * constructor must list the same twelve fields in the same order and with matching read and write
 * calls, or each later field is read from the wrong bytes.
 */
package com.xh.abrustu.networkapi.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A subject the student can choose for PK: its match settings (title, grade, hidden score, PK
 * patterns) and the student's record in it.
 */
data class ChooseSubjectBean(
    val subjectId: Int? = null,
    val titleName: String? = null,
    val grade: Int? = null,
    var hideScore: Int? = null,
    val pkPatternDtoList: List<PkPatternDto>? = null,
    val totalCount: Int? = null,
    val victoryCount: Int? = null,
    val latelySuccessRate: String? = null,
    val pkSuccessRate: String? = null,
    val winningStreakCount: Int? = null,
    val recommend: Boolean? = null,
    val studentDanLevelDto: StudentDanLevelDto? = null
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(PkPatternDto.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(StudentDanLevelDto::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints go through writeValue, which records null, so the constructor's readValue
        // then as? Int gives null back.
        parcel.writeValue(subjectId)
        parcel.writeString(titleName)
        parcel.writeValue(grade)
        parcel.writeValue(hideScore)
        // writeTypedList writes a null list as length -1, and createTypedArrayList turns that back
        // into null.
        parcel.writeTypedList(pkPatternDtoList)
        parcel.writeValue(totalCount)
        parcel.writeValue(victoryCount)
        parcel.writeString(latelySuccessRate)
        parcel.writeString(pkSuccessRate)
        parcel.writeValue(winningStreakCount)
        parcel.writeValue(recommend)
        // Writes the class name and then the object; readParcelable uses StudentDanLevelDto's
        // class loader to rebuild it.
        parcel.writeParcelable(studentDanLevelDto, flags)
    }

    override fun describeContents(): Int {
        // No file descriptors are written.
        return 0
    }

    /**
     * Naming the companion CREATOR makes it a static CREATOR field, which Android looks up to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<ChooseSubjectBean> {
        override fun createFromParcel(parcel: Parcel): ChooseSubjectBean {
            return ChooseSubjectBean(parcel)
        }

        override fun newArray(size: Int): Array<ChooseSubjectBean?> {
            // Slots start null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
