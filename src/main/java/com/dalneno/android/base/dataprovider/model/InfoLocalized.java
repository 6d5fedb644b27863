/*
 * Holds one language's title and content for an item, keyed by its own id and by infoId. It is
 * filled from JSON by Gson and carried between Android components as a Parcelable. Values come in
 * through the constructor, Gson or ParcelCreator, and go out through writeToParcel, which must
 * write fields in the exact order createFromParcel reads them. equals and hashCode cover all five
 * fields, so infoId, the one mutable field, also affects identity.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class InfoLocalized implements Parcelable {

    /**
     * Android looks up this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<InfoLocalized> CREATOR = new ParcelCreator();

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * With no SerializedName, Gson uses the field name itself as the JSON key; Expose keeps the
     * field included when Gson is limited to exposed fields.
     */
    @Expose
    private long infoId;

    public InfoLocalized(long id,
                         String language,
                         String title,
                         String content,
                         long infoId) {

        // These checks throw on a null string, which lets hashCode below call hashCode on each
        // string without null guards.
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");

        this.id = id;
        this.language = language;
        this.title = title;
        this.content = content;
        this.infoId = infoId;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getId() {
        return this.id;
    }

    public final long getInfoId() {
        return this.infoId;
    }

    public final String getLanguage() {
        return this.language;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InfoLocalized)) {
            return false;
        } else {
            InfoLocalized localized = (InfoLocalized) other;

            if (this.id != localized.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, localized.language)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, localized.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, localized.content)) {
                return false;
            } else {
                return this.infoId == localized.infoId;
            }
        }
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * infoId takes part in equals and hashCode, so changing it on an instance held in a hash-based
     * set or used as a map key leaves the instance in the wrong bucket.
     */
    public final void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    /**
     * Folds the fields with the multiply-by-31 scheme in declaration order, and int overflow
     * wraps. For id 1, Long.hashCode gives 1 (1 XOR 1>>>32), so the running value starts as 31
     * plus the language hash.
     */
    @Override
    public int hashCode() {
        int idHash = Long.hashCode(this.id);
        int result = idHash * 31 + this.language.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.content.hashCode();
        return result * 31 + Long.hashCode(this.infoId);
    }

    @Override
    public String toString() {
        return "InfoLocalized(id=" + this.id + ", language=" + this.language + ", title=" + this.title + ", content=" + this.content + ", infoId=" + this.infoId + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The write order is id, language, title, content, infoId, and it must match the read
        // order in createFromParcel; swapping two strings here would silently swap them on the
        // reading side.
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.infoId);
    }

    public static final class ParcelCreator implements Creator<InfoLocalized> {

        @Override
        public final InfoLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it; a null string read here fails the constructor's
            // checks.
            return new InfoLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final InfoLocalized[] newArray(int size) {
            return new InfoLocalized[size];
        }
    }
}
