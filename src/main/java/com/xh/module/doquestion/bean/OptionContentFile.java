/*
 * Option text paired with its index, passable both through Android Parcels and through Java
 * serialization. writeToParcel writes the text and then the index. The Parcel constructor that
 * CREATOR calls reads them back in that same order, so a field added to one side must be added to
 * the other at the same position.
 */
package com.xh.module.doquestion.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;

public class OptionContentFile implements Parcelable, Serializable {
    private String optionContent;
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
        AppMethodBeat.i(77799);
        String str = "OptionContentFile{" +
                "optionContent='" + optionContent + '\'' +
                ", optionIndex=" + optionIndex +
                '}';
        AppMethodBeat.o(77799);
        return str;
    }

    @Override
    public int describeContents() {
        // Zero because the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(77802);
        // A null text is written as null and read back as null, so it survives the round trip.
        dest.writeString(this.optionContent);
        dest.writeInt(this.optionIndex);
        AppMethodBeat.o(77802);
    }

    public OptionContentFile() {
    }

    protected OptionContentFile(Parcel in) {
        AppMethodBeat.i(77804);
        this.optionContent = in.readString();
        this.optionIndex = in.readInt();
        AppMethodBeat.o(77804);
    }

    public static final Creator<OptionContentFile> CREATOR = new Creator<OptionContentFile>() {
        @Override
        public OptionContentFile createFromParcel(Parcel source) {
            AppMethodBeat.i(77779);
            OptionContentFile file = new OptionContentFile(source);
            AppMethodBeat.o(77779);
            return file;
        }

        @Override
        public OptionContentFile[] newArray(int size) {
            // Gives an array of the requested size filled with nulls, which Parcel uses when
            // reading arrays of this type.
            return new OptionContentFile[size];
        }
    };
}
