/*
 * Holds one catalog entry of a homework: the homework it belongs to, its own ids, a parent catalog
 * id, a name, an on/off switch and a count. Instances are built empty, from all seven values, or
 * rebuilt from a Parcel when passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (homeWorkId, id, catalogId, catalogSwitch,
 * count, catalogName, parentCatalogId). If one side changes alone, values are read into the wrong
 * fields.
 */
package com.xh.abrustu.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作业-目录
 */
public class CatalogsBean implements Parcelable {

    /**
     * HomeWorkDaoHelper.loadCatalogsByHomeWorkId selects stored catalogs by this value.
     */
    private String homeWorkId;
    private String id; // 文档主键 OID
    private String catalogId; //目录ID
    private int catalogSwitch;// 作业里的语音题目如果有目录，则改目录的开关等（0:关；1:开）
    private int count; // 作业下的该目录中语音题目总数（此语音题目指有答案区域的语音题目）
    private String catalogName;//目录名称
    private String parentCatalogId;//目录父ID

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CatalogsBean(String homeWorkId, String id, String catalogId, int catalogSwitch, int count, String catalogName, String parentCatalogId) {
        this.homeWorkId = homeWorkId;
        this.id = id;
        this.catalogId = catalogId;
        this.catalogSwitch = catalogSwitch;
        this.count = count;
        this.catalogName = catalogName;
        this.parentCatalogId = parentCatalogId;
    }

    /**
     * Leaves every string null and both ints 0, so catalogSwitch starts in the 0 state.
     */
    public CatalogsBean() {
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public int getCatalogSwitch() {
        return catalogSwitch;
    }

    public void setCatalogSwitch(int catalogSwitch) {
        this.catalogSwitch = catalogSwitch;
    }

    /**
     * Android uses this to rebuild beans through the protected Parcel constructor; newArray only
     * allocates, so its elements start null.
     */
    public static final Creator<CatalogsBean> CREATOR = new Creator<CatalogsBean>() {
        @Override
        public CatalogsBean createFromParcel(Parcel in) {
            return new CatalogsBean(in);
        }

        @Override
        public CatalogsBean[] newArray(int size) {
            return new CatalogsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null strings through, so unset ids survive a round trip
        // as null.
        dest.writeString(this.homeWorkId);
        dest.writeString(this.id);
        dest.writeString(this.catalogId);
        dest.writeInt(this.catalogSwitch);
        dest.writeInt(this.count);
        dest.writeString(this.catalogName);
        dest.writeString(this.parentCatalogId);
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getParentCatalogId() {
        return parentCatalogId;
    }

    public void setParentCatalogId(String parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
    }

    protected CatalogsBean(Parcel in) {
        this.homeWorkId = in.readString();
        this.id = in.readString();
        this.catalogId = in.readString();
        // The two ints sit between the third and fourth strings, matching where writeToParcel put
        // them.
        this.catalogSwitch = in.readInt();
        this.count = in.readInt();
        this.catalogName = in.readString();
        this.parentCatalogId = in.readString();
    }
}
