/*
 * Holds four lists of endpoint strings, one each for ws, wss, http and https, and parcels them as
 * string lists. writeToParcel writes the lists in field order, and the Parcel constructor rebuilds
 * them with createStringArrayList in that same order, so the two must change together. Getters
 * return the stored list itself, so a caller that edits a returned list changes this object.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class GingerEndpointsEntity implements Parcelable {
    /**
     * Each list may be null. writeStringList records null and createStringArrayList returns null,
     * so an unset list comes back as null rather than empty.
     */
    private ArrayList<String> ws;
    private ArrayList<String> wss;
    private ArrayList<String> http;
    private ArrayList<String> https;

    public ArrayList<String> getWs() {
        return ws;
    }

    public void setWs(ArrayList<String> ws) {
        this.ws = ws;
    }

    public ArrayList<String> getWss() {
        return wss;
    }

    public void setWss(ArrayList<String> wss) {
        this.wss = wss;
    }

    public ArrayList<String> getHttp() {
        return http;
    }

    public void setHttp(ArrayList<String> http) {
        this.http = http;
    }

    public ArrayList<String> getHttps() {
        return https;
    }

    public void setHttps(ArrayList<String> https) {
        this.https = https;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(53740);
        String s = "GingerEndpointsEntity{" +
                "ws=" + ws +
                ", wss=" + wss +
                ", http=" + http +
                ", https=" + https +
                '}';
        AppMethodBeat.o(53740);
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(53732);
        // Writes the lists in the order ws, wss, http, https. For example, ws = [a, b] goes out as
        // a count of 2 followed by the two strings, and only then does wss start.
        dest.writeStringList(this.ws);
        dest.writeStringList(this.wss);
        dest.writeStringList(this.http);
        dest.writeStringList(this.https);
        AppMethodBeat.o(53732);
    }

    public GingerEndpointsEntity() {
    }

    protected GingerEndpointsEntity(Parcel in) {
        AppMethodBeat.i(53735);
        // The rebuilt lists are new ArrayList objects read in write order. Reading them in any
        // other order would put, say, http addresses into ws.
        this.ws = in.createStringArrayList();
        this.wss = in.createStringArrayList();
        this.http = in.createStringArrayList();
        this.https = in.createStringArrayList();
        AppMethodBeat.o(53735);
    }

    /**
     * Assigned in the static block below and required by the Parcelable contract.
     */
    public static final Creator<GingerEndpointsEntity> CREATOR;

    static {
        AppMethodBeat.i(53742);
        CREATOR = new Creator<GingerEndpointsEntity>() {
            @Override
            public GingerEndpointsEntity createFromParcel(Parcel source) {
                AppMethodBeat.i(53787);
                AppMethodBeat.i(53783);
                // Delegates to the Parcel constructor; the surrounding i/o pairs must stay
                // matched.
                GingerEndpointsEntity gingerEndpointsEntity = new GingerEndpointsEntity(source);
                AppMethodBeat.o(53783);
                AppMethodBeat.o(53787);
                return gingerEndpointsEntity;
            }

            @Override
            public GingerEndpointsEntity[] newArray(int size) {
                AppMethodBeat.i(53785);
                GingerEndpointsEntity[] gingerEndpointsEntities = new GingerEndpointsEntity[size];
                AppMethodBeat.o(53785);
                return gingerEndpointsEntities;
            }
        };
        AppMethodBeat.o(53742);
    }
}
