/*
 * Holds one string, baseic, and carries it across an Android Parcel. writeToParcel writes it, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads it back. No
 * getter or setter is shown, so the shown code sets the value only when reading from a Parcel.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 应用配置相关
 */
public class AppConfigEntity implements Parcelable {
    /**
     * May be null. writeString and readString carry null through, so an unset value comes back as
     * null.
     */
    private String baseic;

    public AppConfigEntity() {
    }

    @Override
    public String toString() {
        AppMethodBeat.i(53772);
        String baseicEntity = "AppConfigEntity{" +
                "baseic='" + baseic + '\'' +
                '}';
        AppMethodBeat.o(53772);
        return baseicEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(53767);
        dest.writeString(this.baseic);
        AppMethodBeat.o(53767);
    }

    protected AppConfigEntity(Parcel in) {
        AppMethodBeat.i(53770);
        // Must read exactly what writeToParcel wrote, in the same order: here a single string.
        this.baseic = in.readString();
        AppMethodBeat.o(53770);
    }

    /**
     * Assigned in the static block below. The Parcelable contract needs this public static CREATOR
     * field so that readParcelable can rebuild the class.
     */
    public static final Creator<AppConfigEntity> CREATOR;

    static {
        AppMethodBeat.i(53773);
        CREATOR = new Creator<AppConfigEntity>() {
            @Override
            public AppConfigEntity createFromParcel(Parcel source) {
                // The two nested i/o pairs bracket the constructor call and must stay matched,
                // each o after its i, before the return.
                AppMethodBeat.i(53781);
                AppMethodBeat.i(53777);
                AppConfigEntity appConfigEntity = new AppConfigEntity(source);
                AppMethodBeat.o(53777);
                AppMethodBeat.o(53781);
                return appConfigEntity;
            }

            @Override
            public AppConfigEntity[] newArray(int size) {
                AppMethodBeat.i(53780);
                AppConfigEntity[] appConfigEntities = new AppConfigEntity[size];
                AppMethodBeat.o(53780);
                return appConfigEntities;
            }
        };
        AppMethodBeat.o(53773);
    }
}
