package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/** What the internal player plays: a title and a stream URL (with the provider's user agent, if any). */
public class PlayerModel implements Parcelable {
    public String media_name;
    public String media_url;
    public String user_agent;
    public String media_type;
    public String stream_id;
    public String poster_image;

    public PlayerModel() {
    }

    protected PlayerModel(Parcel in) {
        media_name = in.readString();
        media_url = in.readString();
        user_agent = in.readString();
        media_type = in.readString();
        stream_id = in.readString();
        poster_image = in.readString();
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
        dest.writeString(media_type);
        dest.writeString(stream_id);
        dest.writeString(poster_image);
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

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getPoster_image() {
        return poster_image;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }
}
