/*
 * Holds one history tab as an immutable title and subject id that can be passed between Android
 * components. writeToParcel writes the title and then the id, and CREATOR reads them back in that
 * same order. Changing the order on only one side mixes up the two fields.
 */
package com.xh.abrustu.pk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tab of the PK fight history: its title and the subject whose games it lists (0: all).
 */
public class PkHistoryBean implements Parcelable {
    private final String title;
    private final int subjectId;

    public PkHistoryBean(String title, int subjectId) {
        this.title = title;
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public int getSubjectId() {
        return subjectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, a string and then an int, must match createFromParcel.
        dest.writeString(title);
        dest.writeInt(subjectId);
    }

    public static final Creator<PkHistoryBean> CREATOR = new Creator<PkHistoryBean>() {
        @Override
        public PkHistoryBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the string is read before the int, as
            // they were written.
            return new PkHistoryBean(in.readString(), in.readInt());
        }

        @Override
        public PkHistoryBean[] newArray(int size) {
            // Slots start null and are filled by the caller.
            return new PkHistoryBean[size];
        }
    };
}
