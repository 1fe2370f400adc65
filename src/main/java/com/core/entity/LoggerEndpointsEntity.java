/*
 * Holds two lists of logging endpoint strings, http and https, and carries them through a Parcel.
 * No getters or setters are shown, so the shown code fills the lists only from a Parcel. toString
 * prints both lists.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;

/**
 * 日志相关
 */
public class LoggerEndpointsEntity implements Parcelable {
    /**
     * Either list may be null. writeStringList marks it, and createStringArrayList returns null
     * for it on the way back.
     */
    private ArrayList<String> http;
    private ArrayList<String> https;

    @Override
    public String toString() {
        AppMethodBeat.i(53794);
        String loggerEndpointsEntity = "LoggerEndpointsEntity{" +
                "http=" + http +
                ", https=" + https +
                '}';
        AppMethodBeat.o(53794);
        return loggerEndpointsEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(53790);
        // Writes http before https. The Parcel constructor reads in the same order, so the two
        // methods must change together.
        dest.writeStringList(this.http);
        dest.writeStringList(this.https);
        AppMethodBeat.o(53790);
    }

    public LoggerEndpointsEntity() {
    }

    protected LoggerEndpointsEntity(Parcel in) {
        AppMethodBeat.i(53792);
        // Each call returns a new ArrayList. The order mirrors writeToParcel: first http, then
        // https.
        this.http = in.createStringArrayList();
        this.https = in.createStringArrayList();
        AppMethodBeat.o(53792);
    }

    public static final Creator<LoggerEndpointsEntity> CREATOR;

    static {
        AppMethodBeat.i(53797);
        CREATOR = new Creator<LoggerEndpointsEntity>() {
            @Override
            public LoggerEndpointsEntity createFromParcel(Parcel source) {
                AppMethodBeat.i(52928);
                AppMethodBeat.i(52923);
                // Delegates to the Parcel constructor; each nested i is closed by its matching o
                // before the return.
                LoggerEndpointsEntity loggerEndpointsEntity = new LoggerEndpointsEntity(source);
                AppMethodBeat.o(52923);
                AppMethodBeat.o(52928);
                return loggerEndpointsEntity;
            }

            @Override
            public LoggerEndpointsEntity[] newArray(int size) {
                AppMethodBeat.i(52925);
                // Only allocates the array, with every slot null.
                LoggerEndpointsEntity[] loggerEndpointsEntities = new LoggerEndpointsEntity[size];
                AppMethodBeat.o(52925);
                return loggerEndpointsEntities;
            }
        };
        AppMethodBeat.o(53797);
    }
}
