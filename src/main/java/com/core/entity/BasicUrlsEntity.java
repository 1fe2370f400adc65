/*
 * Groups three endpoint sections into one Parcelable object: app config, Ginger endpoints and
 * logger endpoints. Each section is itself a Parcelable from this package. writeToParcel nests
 * them with writeParcelable, and the Parcel constructor reads them back in the same order using
 * each class's own loader. Getters and setters expose the sections, and toString joins the
 * children's toString output.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 基础服务 BasicUrls 配置文件解析
 */
public class BasicUrlsEntity implements Parcelable {

    /**
     * Any of the three sections may be null. writeParcelable writes a null marker for it, and
     * readParcelable returns null, so the other sections still round-trip.
     */
    private AppConfigEntity appConfig;
    private GingerEndpointsEntity gingerEndpoints;
    private LoggerEndpointsEntity loggerEndpoints;

    public BasicUrlsEntity() {
    }

    public AppConfigEntity getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigEntity appConfig) {
        this.appConfig = appConfig;
    }

    public GingerEndpointsEntity getGingerEndpoints() {
        return gingerEndpoints;
    }

    public void setGingerEndpoints(GingerEndpointsEntity gingerEndpoints) {
        this.gingerEndpoints = gingerEndpoints;
    }

    public LoggerEndpointsEntity getLoggerEndpoints() {
        return loggerEndpoints;
    }

    public void setLoggerEndpoints(LoggerEndpointsEntity loggerEndpoints) {
        this.loggerEndpoints = loggerEndpoints;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(53100);
        String s = "BasicUrlsEntity{" +
                "appConfig=" + appConfig +
                ", gingerEndpoints=" + gingerEndpoints +
                ", loggerEndpoints=" + loggerEndpoints +
                '}';
        AppMethodBeat.o(53100);
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(52948);
        // Order matters: appConfig, then gingerEndpoints, then loggerEndpoints. The Parcel
        // constructor reads in exactly this order, and changing one side alone would hand a
        // section's data to the wrong class.
        dest.writeParcelable(this.appConfig, flags);
        dest.writeParcelable(this.gingerEndpoints, flags);
        dest.writeParcelable(this.loggerEndpoints, flags);
        AppMethodBeat.o(52948);
    }

    protected BasicUrlsEntity(Parcel in) {
        AppMethodBeat.i(53099);
        // Each read passes the class loader of its concrete type so that readParcelable can
        // resolve that class and its CREATOR while unmarshalling. The three reads mirror the write
        // order in writeToParcel.
        this.appConfig = in.readParcelable(AppConfigEntity.class.getClassLoader());
        this.gingerEndpoints = in.readParcelable(GingerEndpointsEntity.class.getClassLoader());
        this.loggerEndpoints = in.readParcelable(LoggerEndpointsEntity.class.getClassLoader());
        AppMethodBeat.o(53099);
    }

    public static final Creator<BasicUrlsEntity> CREATOR;

    static {
        AppMethodBeat.i(53101);
        CREATOR = new Creator<BasicUrlsEntity>() {
            @Override
            public BasicUrlsEntity createFromParcel(Parcel source) {
                AppMethodBeat.i(53759);
                AppMethodBeat.i(53751);
                // Delegates to the protected Parcel constructor, which reads all three nested
                // sections in turn.
                BasicUrlsEntity basicUrlsEntity = new BasicUrlsEntity(source);
                AppMethodBeat.o(53751);
                AppMethodBeat.o(53759);
                return basicUrlsEntity;
            }

            @Override
            public BasicUrlsEntity[] newArray(int size) {
                AppMethodBeat.i(53754);
                // Only allocates the array; its slots stay null until filled by the caller.
                BasicUrlsEntity[] basicUrlsEntities = new BasicUrlsEntity[size];
                AppMethodBeat.o(53754);
                return basicUrlsEntities;
            }
        };
        AppMethodBeat.o(53101);
    }
}
