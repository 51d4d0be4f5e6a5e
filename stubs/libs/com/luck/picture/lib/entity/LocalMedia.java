// Stand-in for PictureSelector (com.luck.picture.lib.entity.LocalMedia): one picked picture or
// video.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub keeps only five fields, and its parcel holds just those fields in this order.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String compressPath;
    private String realPath;
    private String mimeType;
    private int chooseModel;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        realPath = in.readString();
        mimeType = in.readString();
        chooseModel = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The file's own path (path may be a content:// uri). */
    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    /** e.g. "image/jpeg", "video/mp4" */
    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * This stub has no setChooseModel, unlike PictureSelector's LocalMedia, so chooseModel stays 0
     * unless it is read from a parcel.
     */
    public int getChooseModel() {
        return chooseModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(realPath);
        dest.writeString(mimeType);
        dest.writeInt(chooseModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
