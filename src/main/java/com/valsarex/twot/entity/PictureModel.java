/*
 * Picture record holding a path and a date string; its LitePalSupport base lets it be stored
 * through LitePal, and as a Parcelable it can be passed between components.
 */
package com.valsarex.twot.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.litepal.crud.LitePalSupport;

public class PictureModel extends LitePalSupport implements Parcelable {
    private String path;
    private String date;

    /**
     * Android looks up CREATOR by this exact name; it rebuilds instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PictureModel> CREATOR = new Parcelable.Creator<PictureModel>() {
        public PictureModel createFromParcel(Parcel in) {
            return new PictureModel(in);
        }

        public PictureModel[] newArray(int size) {
            return new PictureModel[size];
        }
    };

    public PictureModel() {
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public void printModel() {
        Log.d("Q_TAG", "PictureModel{" +
                "path='" + path + '\'' +
                "date='" + date + '\'' +
                '}');
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor, path then date, or the
        // two fields swap.
        dest.writeString(path);
        dest.writeString(date);
    }

    protected PictureModel(Parcel in) {
        path = in.readString();
        date = in.readString();
    }
}
