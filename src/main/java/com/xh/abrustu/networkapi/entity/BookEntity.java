/*
 * Parcelable record of a book's subject code, id and name. writeToParcel and the protected Parcel
 * constructor handle the fields in one fixed order, and CREATOR is the entry point the framework
 * uses to rebuild an instance.
 */
package com.xh.abrustu.networkapi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class BookEntity implements Parcelable {

    Integer subject;
    String bookId;
    String bookName;

    public Integer getSubject() {
        return subject;
    }

    public void setSubject(Integer subject) {
        this.subject = subject;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(126474);
        dest.writeValue(this.subject);
        dest.writeString(this.bookId);
        dest.writeString(this.bookName);
        AppMethodBeat.o(126474);
    }

    public BookEntity() {
    }

    /**
     * Must read in the same order as writeToParcel. Swapping the two readString calls would
     * silently exchange id and name without raising any error.
     */
    protected BookEntity(Parcel in) {
        AppMethodBeat.i(126478);
        this.subject = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bookId = in.readString();
        this.bookName = in.readString();
        AppMethodBeat.o(126478);
    }

    public static final Creator<BookEntity> CREATOR = new Creator<BookEntity>() {
        @Override
        public BookEntity createFromParcel(Parcel source) {
            AppMethodBeat.i(138354);
            BookEntity bookEntity = new BookEntity(source);
            AppMethodBeat.o(138354);
            return bookEntity;
        }

        @Override
        public BookEntity[] newArray(int size) {
            AppMethodBeat.i(138355);
            BookEntity[] bookEntities = new BookEntity[size];
            AppMethodBeat.o(138355);
            return bookEntities;
        }
    };
}
