/*
 * Carries a title, url, content string and content kind to another screen by Android parceling.
 * The public constructor builds one directly, and the Parcel constructor rebuilds it by reading
 * the four strings in the order writeToParcel writes them.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What ImageDetailWebviewActivity shows: a title and the page or image at url.
 */
public class WebviewReq implements Parcelable {
    public enum CONTENT_TYPE {
        IMAGE_LINK
    }

    /**
     * Android finds this static field by name when unparcelling; it hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<WebviewReq> CREATOR = new Creator<WebviewReq>() {
        @Override
        public WebviewReq createFromParcel(Parcel in) {
            return new WebviewReq(in);
        }

        @Override
        public WebviewReq[] newArray(int size) {
            return new WebviewReq[size];
        }
    };

    private String title;
    private String url;
    private String content;
    private CONTENT_TYPE contentType;

    public WebviewReq(String title, String url, String content, CONTENT_TYPE contentType) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.contentType = contentType;
    }

    /**
     * Reads title, url, content, then the enum name, exactly as writeToParcel writes them;
     * changing one order without the other mixes up the fields.
     */
    protected WebviewReq(Parcel in) {
        title = in.readString();
        url = in.readString();
        content = in.readString();
        // valueOf turns the written name back into the constant; a name with no matching constant
        // throws here.
        contentType = CONTENT_TYPE.valueOf(in.readString());
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(content);
        // name() needs a non-null contentType, so an instance built with a null kind cannot be
        // written.
        dest.writeString(contentType.name());
    }
}
