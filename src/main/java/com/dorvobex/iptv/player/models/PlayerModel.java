/*
 * Carries what one playback needs (a display name, a stream address and an optional user agent)
 * and lets it travel between Android components as a Parcelable. Callers either fill the public
 * fields directly or use the no-argument constructor plus setters. The system rebuilds the object
 * through CREATOR, which calls the Parcel constructor.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/** What the internal player plays: a title and a stream URL (with the provider's user agent, if any). */
public class PlayerModel implements Parcelable {
    public String media_name;
    public String media_url;
    public String user_agent;

    public PlayerModel() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; reordering only one
     * side would put the URL into media_name and shift the rest. A null string round-trips as
     * null.
     */
    protected PlayerModel(Parcel in) {
        media_name = in.readString();
        media_url = in.readString();
        user_agent = in.readString();
    }

    public static final Creator<PlayerModel> CREATOR = new Creator<PlayerModel>() {
        @Override
        public PlayerModel createFromParcel(Parcel in) {
            return new PlayerModel(in);
        }

        @Override
        public PlayerModel[] newArray(int size) {
            return new PlayerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(media_name);
        dest.writeString(media_url);
        dest.writeString(user_agent);
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
}
