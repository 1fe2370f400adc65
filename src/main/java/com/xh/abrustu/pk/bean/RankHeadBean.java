/*
 * Holds one rank tab as an immutable title and the int value the rank request sends for it, and
 * can pass it between Android components. writeToParcel writes the title and then the value, and
 * CREATOR reads them back in that same order. The two sides must change together.
 */
package com.xh.abrustu.pk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tab of the PK rank: its title and the filter value the rank request sends for it.
 */
public class RankHeadBean implements Parcelable {
    private final String title;
    private final int actualValue;

    public RankHeadBean(String title, int actualValue) {
        this.title = title;
        this.actualValue = actualValue;
    }

    public String getTitle() {
        return title;
    }

    public int getActualValue() {
        return actualValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, a string and then an int, must match createFromParcel.
        dest.writeString(title);
        dest.writeInt(actualValue);
    }

    public static final Creator<RankHeadBean> CREATOR = new Creator<RankHeadBean>() {
        @Override
        public RankHeadBean createFromParcel(Parcel in) {
            // Arguments are read left to right, so the title comes off the parcel before the
            // value, matching writeToParcel.
            return new RankHeadBean(in.readString(), in.readInt());
        }

        @Override
        public RankHeadBean[] newArray(int size) {
            // Slots start null and are filled by the caller.
            return new RankHeadBean[size];
        }
    };
}
