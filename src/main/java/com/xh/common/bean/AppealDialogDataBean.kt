/*
 * Holds a question index and a judge-right flag, parcelable and sortable by its dash-separated
 * index. Equality and hashing use only the index, so two beans with the same index but different
 * flags count as duplicates in sets and maps.
 */
package com.xh.common.bean

import android.os.Parcel
import android.os.Parcelable

data class AppealDialogDataBean(
    val questionIndex: String,
    val isJudgeQuestionRight: Boolean,
) : Comparable<AppealDialogDataBean>, Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them. A null string becomes
     * empty, and only 1 maps to true.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        1 == source.readInt(),
    )

    /**
     * Compares the number before the dash first and then the number after it, so "2-10" sorts
     * after "2-3". If either index has no dash, the two compare as equal.
     */
    override fun compareTo(other: AppealDialogDataBean): Int {
        if (!questionIndex.contains("-") || !other.questionIndex.contains("-")) return 0
        val thisIndex = questionIndex.split("-")
        val otherIndex = other.questionIndex.split("-")
        return if (thisIndex[0].toInt() == otherIndex[0].toInt()) {
            thisIndex[1].toInt() - otherIndex[1].toInt()
        } else {
            thisIndex[0].toInt() - otherIndex[0].toInt()
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is AppealDialogDataBean) {
            questionIndex == other.questionIndex
        } else false
    }

    override fun hashCode(): Int {
        return questionIndex.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(questionIndex)
        writeInt((if (isJudgeQuestionRight) 1 else 0))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppealDialogDataBean> =
            object : Parcelable.Creator<AppealDialogDataBean> {
                override fun createFromParcel(source: Parcel): AppealDialogDataBean =
                    AppealDialogDataBean(source)

                override fun newArray(size: Int): Array<AppealDialogDataBean?> =
                    arrayOfNulls(size)
            }
    }
}
