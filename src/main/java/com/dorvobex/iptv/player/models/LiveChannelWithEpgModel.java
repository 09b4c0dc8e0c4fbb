/*
 * Room result type that pairs one channel row with the EPG entries sharing its epg_channel_id, and
 * parcels both so the pair can move between Android components.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class LiveChannelWithEpgModel extends BaseModel implements Parcelable {
    public static final Creator<LiveChannelWithEpgModel> CREATOR = new Creator<LiveChannelWithEpgModel>() {
        @Override
        public LiveChannelWithEpgModel createFromParcel(Parcel in) {
            return new LiveChannelWithEpgModel(in);
        }

        @Override
        public LiveChannelWithEpgModel[] newArray(int size) {
            return new LiveChannelWithEpgModel[size];
        }
    };
    /**
     * Room fills this from a separate query on EPGModel, matching rows whose epg_channel_id equals
     * the embedded channel's value.
     */
    @Relation(entity = EPGModel.class, parentColumn = "epg_channel_id", entityColumn = "epg_channel_id")
    public List<EPGModel> epg_list;
    @Embedded
    public LiveChannelModel liveTVModel;

    public LiveChannelWithEpgModel() {
    }

    /**
     * Reads the channel first and the list second, mirroring writeToParcel. A list written as null
     * comes back as null.
     */
    public LiveChannelWithEpgModel(Parcel in) {
        liveTVModel = in.readParcelable(LiveChannelModel.class.getClassLoader());
        epg_list = in.createTypedArrayList(EPGModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public LiveChannelModel getLiveTVModel() {
        return liveTVModel;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }

    public void setLiveTVModel(LiveChannelModel liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the channel's own fields, so the
        // constructor reads it back with LiveChannelModel's class loader.
        dest.writeParcelable(liveTVModel, flags);
        dest.writeTypedList(epg_list);
    }
}
