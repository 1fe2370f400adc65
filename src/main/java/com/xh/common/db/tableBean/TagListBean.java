/*
 * Holds one tag entry with its skill value, error flags, counts and list of word question types,
 * and can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order with matching write and read calls, because
 * a Parcel stores no field names. CREATOR is the entry point Android uses to rebuild an instance
 * from that stream. The question-type list is kept both as objects and as a JSON string, and
 * nothing here fills one from the other.
 */
package com.xh.common.db.tableBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TagListBean implements Parcelable {

    private String tagCode;
    private int classId;
    private String tagName;
    private String catalogId;
    /**
     * Boxed so that it can be null. It is written with writeValue and read with readValue, so null
     * survives a parcel round trip.
     */
    private Integer skilledValue;
    private boolean wrongWord;
    private boolean highError;
    private int tagSwitch;
    private int count;
    private int ltAvgCount;
    /**
     * Null after either constructor that takes field values. After unparceling it is always a
     * non-null list.
     */
    private List<WordQuestionTypeListBean> wordQuestionTypeList;
    private String wordQuestionTypeListJson;
    private String homeworkId;

    /**
     * Sets every field except wordQuestionTypeList, which stays null. Only the JSON form of that
     * list is taken here.
     */
    public TagListBean(String tagCode, int classId, String tagName, String catalogId, Integer skilledValue, boolean wrongWord, boolean highError, int tagSwitch, int count, int ltAvgCount, String wordQuestionTypeListJson, String homeworkId) {
        this.tagCode = tagCode;
        this.classId = classId;
        this.tagName = tagName;
        this.catalogId = catalogId;
        this.skilledValue = skilledValue;
        this.wrongWord = wrongWord;
        this.highError = highError;
        this.tagSwitch = tagSwitch;
        this.count = count;
        this.ltAvgCount = ltAvgCount;
        this.wordQuestionTypeListJson = wordQuestionTypeListJson;
        this.homeworkId = homeworkId;
    }

    public TagListBean(){

    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getSkilledValue() {
        return skilledValue;
    }

    public void setSkilledValue(Integer skilledValue) {
        this.skilledValue = skilledValue;
    }

    public boolean isWrongWord() {
        return wrongWord;
    }

    public void setWrongWord(boolean wrongWord) {
        this.wrongWord = wrongWord;
    }

    public boolean isHighError() {
        return highError;
    }

    public void setHighError(boolean highError) {
        this.highError = highError;
    }

    public int getTagSwitch() {
        return tagSwitch;
    }

    public void setTagSwitch(int tagSwitch) {
        this.tagSwitch = tagSwitch;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLtAvgCount() {
        return ltAvgCount;
    }

    public void setLtAvgCount(int ltAvgCount) {
        this.ltAvgCount = ltAvgCount;
    }

    public List<WordQuestionTypeListBean> getWordQuestionTypeList() {
        return wordQuestionTypeList;
    }

    public void setWordQuestionTypeList(List<WordQuestionTypeListBean> wordQuestionTypeList) {
        this.wordQuestionTypeList = wordQuestionTypeList;
    }

    /**
     * writeList stores each element through writeValue. Because this class is Serializable, each
     * element is written by Java serialization, so every field added here must also be
     * serializable.
     */
    public static class WordQuestionTypeListBean implements java.io.Serializable {
        /**
         * order : 1
         * skillValue : 0
         * type : 1
         */

        private int order;
        private int skillValue;
        private int type;

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getSkillValue() {
            return skillValue;
        }

        public void setSkillValue(int skillValue) {
            this.skillValue = skillValue;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    //*******以下为Parcelable接口对应的实现方法******
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contains no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with TagListBean(Parcel). Adding, removing or reordering one
        // write without the same change on the read side shifts every later field, so classId
        // would, for example, be read from the tagName bytes.
        dest.writeString(this.tagCode);
        dest.writeInt(this.classId);
        dest.writeString(this.tagName);
        dest.writeString(this.catalogId);
        dest.writeValue(this.skilledValue);
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.wrongWord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.highError ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tagSwitch);
        dest.writeInt(this.count);
        dest.writeInt(this.ltAvgCount);
        dest.writeList(this.wordQuestionTypeList);
        dest.writeString(this.wordQuestionTypeListJson);
        dest.writeString(this.homeworkId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. CREATOR.createFromParcel
     * calls this constructor.
     */
    protected TagListBean(Parcel in) {
        this.tagCode = in.readString();
        this.classId=in.readInt();
        this.tagName = in.readString();
        this.catalogId = in.readString();
        // A null written by writeValue reads back as null here, and any other value is cast to
        // Integer.
        this.skilledValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wrongWord = in.readByte() != 0;
        this.highError = in.readByte() != 0;
        this.tagSwitch = in.readInt();
        this.count = in.readInt();
        this.ltAvgCount = in.readInt();
        // A new list is created before readList fills it, so the field is non-null after
        // unparceling even when the written list was null.
        this.wordQuestionTypeList = new ArrayList<WordQuestionTypeListBean>();
        in.readList(this.wordQuestionTypeList, WordQuestionTypeListBean.class.getClassLoader());
        this.wordQuestionTypeListJson = in.readString();
        this.homeworkId = in.readString();
    }

    /**
     * Android reads this static field to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<TagListBean> CREATOR = new Parcelable.Creator<TagListBean>() {
        @Override
        public TagListBean createFromParcel(Parcel source) {
            return new TagListBean(source);
        }

        @Override
        public TagListBean[] newArray(int size) {
            return new TagListBean[size];
        }
    };

    /**
     * Returns the same value as isWrongWord; getHighError below likewise matches isHighError.
     */
    public boolean getWrongWord() {
        return this.wrongWord;
    }

    public boolean getHighError() {
        return this.highError;
    }

    /**
     * Returns the stored JSON text unchanged. It is not regenerated from wordQuestionTypeList, so
     * the two can disagree after either one is set.
     */
    public String getWordQuestionTypeListJson() {
        return this.wordQuestionTypeListJson;
    }

    public void setWordQuestionTypeListJson(String wordQuestionTypeListJson) {
        this.wordQuestionTypeListJson = wordQuestionTypeListJson;
    }

    public String getHomeworkId() {
        return this.homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }
}
