/*
 * Holds one entry's id, text, starred flag, type and date, with getters, setters and Parcelable
 * support. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a parcel holds its values without names.
 */
package com.callevia.scanner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stored entry, scanned or generated. Parcelable so it can travel to Details as an extra.
 */
public class Datas implements Parcelable {
    private String id;
    private String text;
    private boolean starred;
    private String type;
    private String date;

    public Datas() {
    }

    protected Datas(Parcel in) {
        id = in.readString();
        text = in.readString();
        // starred travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        starred = in.readByte() != 0;
        type = in.readString();
        date = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild a Datas, for example in
     * getParcelableExtra.
     */
    public static final Creator<Datas> CREATOR = new Creator<Datas>() {
        @Override
        public Datas createFromParcel(Parcel in) {
            return new Datas(in);
        }

        @Override
        public Datas[] newArray(int size) {
            return new Datas[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
        dest.writeByte((byte) (starred ? 1 : 0));
        dest.writeString(type);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
