/*
 * Describes one answer option: its text, and an int index used to tell which option was picked. It
 * is Parcelable, for passing between Android components, and also Serializable. The parcel write
 * path and read path must agree on field order.
 */
package com.xh.common.spellword.common.db.spellwordbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;

public class OptionContentFile implements Parcelable, Serializable {

    /**
     * 选项文字文本
     */
    private String optionContent;
    /**
     * 选项文字文本ID，用于判断选择了哪个选项
     */
    private int optionIndex;

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getOptionIndex() {
        return optionIndex;
    }

    public void setOptionIndex(int optionIndex) {
        this.optionIndex = optionIndex;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(147606);
        String OptionContentFileString = "OptionContentFile{" +
                "optionContent='" + optionContent + '\'' +
                ", optionIndex=" + optionIndex +
                '}';
        AppMethodBeat.o(147606);
        return OptionContentFileString;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the right flag value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the text and then the index. The Parcel constructor reads them in the same order,
        // so reordering either side alone scrambles the fields.
        AppMethodBeat.i(147610);
        dest.writeString(this.optionContent);
        dest.writeInt(this.optionIndex);
        AppMethodBeat.o(147610);
    }

    public OptionContentFile() {
    }

    /**
     * Mirrors writeToParcel exactly: a string first, then an int.
     */
    protected OptionContentFile(Parcel in) {
        AppMethodBeat.i(147612);
        this.optionContent = in.readString();
        this.optionIndex = in.readInt();
        AppMethodBeat.o(147612);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<OptionContentFile> CREATOR = new Creator<OptionContentFile>() {
        @Override
        public OptionContentFile createFromParcel(Parcel source) {
            AppMethodBeat.i(141241);
            OptionContentFile item = new OptionContentFile(source);
            AppMethodBeat.o(141241);
            return item;
        }

        @Override
        public OptionContentFile[] newArray(int size) {
            AppMethodBeat.i(141243);
            OptionContentFile[] recountBeans_str = new OptionContentFile[size];
            AppMethodBeat.o(141243);
            return recountBeans_str;
        }
    };
}
