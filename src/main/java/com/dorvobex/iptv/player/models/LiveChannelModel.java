/*
 * Describes one live channel of a connection, both as a row of the LiveChannelModel table and as a
 * Parcelable passed between Android components. Each annotated public field is one column. The
 * four flags parental_control, archive, channelarchive and favourite start false, and the int and
 * long fields start at 0 until set. The Parcel constructor and writeToParcel form one
 * serialization pair that must list fields in identical order with matching types.
 * LiveChannelWithEpgModel embeds this class and joins EPG rows to it through epg_channel_id.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * onDelete = 5 is Room's ForeignKey.CASCADE value, so removing the parent connection row removes
 * all of its channels too.
 */
@Entity(tableName = "LiveChannelModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid", childColumns = "connection_id", onDelete = 5))
public class LiveChannelModel extends BaseModel implements Parcelable {
    /**
     * Parcel.readParcelable and typed-list reads find this creator to rebuild channels.
     * LiveChannelWithEpgModel reads its embedded channel through this path.
     */
    public static final Creator<LiveChannelModel> CREATOR = new Creator<LiveChannelModel>() {
        @Override
        public LiveChannelModel createFromParcel(Parcel in) {
            return new LiveChannelModel(in);
        }

        @Override
        public LiveChannelModel[] newArray(int size) {
            return new LiveChannelModel[size];
        }
    };

    /**
     * Room generates the key on insert when it is left at 0. The parcel copies whatever value is
     * currently set.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;

    /**
     * Must match an existing ConnectionInfoModel uid, or the foreign key rejects the insert.
     */
    @ColumnInfo(name = "connection_id")
    public long connection_id;
    /**
     * The category id and name are separate text columns; nothing here keeps the name consistent
     * with the id.
     */
    @ColumnInfo(name = "category_id")
    public String category_id;
    @ColumnInfo(name = "category_name")
    public String category_name;
    /**
     * Kept as a long, so the parcel moves it with writeLong and readLong, not the int calls.
     */
    @ColumnInfo(name = "num")
    public long num;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "stream_type")
    public String stream_type;
    @ColumnInfo(name = "stream_id")
    public String stream_id;
    @ColumnInfo(name = "stream_icon")
    public String stream_icon;
    /**
     * Join key for LiveChannelWithEpgModel: EPG rows whose epg_channel_id equals this value are
     * attached to the channel, so a null or unmatched value yields no programme entries.
     */
    @ColumnInfo(name = "epg_channel_id")
    public String epg_channel_id;
    @ColumnInfo(name = "user_agent")
    public String user_agent;
    @ColumnInfo(name = "added")
    public String added;
    @ColumnInfo(name = "custom_sid")
    public String custom_sid;
    /**
     * tv_archive and tv_archive_duration are stored as strings as given. They are separate from
     * the boolean archive and channelarchive columns.
     */
    @ColumnInfo(name = "tv_archive")
    public String tv_archive;
    @ColumnInfo(name = "direct_source")
    public String direct_source;
    @ColumnInfo(name = "tv_archive_duration")
    public String tv_archive_duration;
    /**
     * These boolean columns start false, so a channel built with the empty constructor has all
     * four flags off until a setter changes them.
     */
    @ColumnInfo(name = "parental_control")
    public boolean parental_control = false;
    @ColumnInfo(name = "archive")
    public boolean archive = false;
    @ColumnInfo(name = "channelarchive")
    public boolean channelarchive = false;
    @ColumnInfo(name = "favourite")
    public boolean favourite = false;
    @ColumnInfo(name = "channel_count_per_group")
    public int channel_count_per_group;
    @ColumnInfo(name = "default_category_index")
    public int default_category_index;
    /**
     * Has no initializer, but as a primitive boolean it still starts false.
     */
    @ColumnInfo(name = "set_as_default")
    public boolean set_as_default;

    /**
     * No-argument constructor that Room and other callers use before filling fields.
     */
    public LiveChannelModel() {
    }

    /**
     * Reads 23 values in the order writeToParcel writes them: two longs, two strings, a long,
     * eleven strings, four flag bytes, two ints and a final flag byte. Any change to one method's
     * sequence must be mirrored in the other, or later fields receive misaligned data.
     */
    public LiveChannelModel(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        category_id = in.readString();
        category_name = in.readString();
        num = in.readLong();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readString();
        stream_icon = in.readString();
        epg_channel_id = in.readString();
        user_agent = in.readString();
        added = in.readString();
        custom_sid = in.readString();
        tv_archive = in.readString();
        direct_source = in.readString();
        tv_archive_duration = in.readString();
        // Each flag was written as byte 1 or 0, so any non-zero byte reads back as true.
        parental_control = in.readByte() != 0;
        archive = in.readByte() != 0;
        channelarchive = in.readByte() != 0;
        favourite = in.readByte() != 0;
        channel_count_per_group = in.readInt();
        default_category_index = in.readInt();
        set_as_default = in.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdded() {
        return added;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getName() {
        return name;
    }

    public long getNum() {
        return num;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public String getTv_archive_duration() {
        return tv_archive_duration;
    }

    public long getUid() {
        return uid;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public boolean isArchive() {
        return archive;
    }

    public boolean isChannelarchive() {
        return channelarchive;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public boolean isSet_as_default() {
        return set_as_default;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChannel_count_per_group(int channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public void setChannelarchive(boolean channelarchive) {
        this.channelarchive = channelarchive;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public void setSet_as_default(boolean set_as_default) {
        this.set_as_default = set_as_default;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setTv_archive(String tv_archive) {
        this.tv_archive = tv_archive;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    @Override
    public String toString() {
        return "LiveChannelModel{" +
                "uid=" + uid +
                ", connection_id=" + connection_id +
                ", category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", stream_type='" + stream_type + '\'' +
                ", stream_id='" + stream_id + '\'' +
                ", stream_icon='" + stream_icon + '\'' +
                ", epg_channel_id='" + epg_channel_id + '\'' +
                ", user_agent='" + user_agent + '\'' +
                ", added='" + added + '\'' +
                ", custom_sid='" + custom_sid + '\'' +
                ", tv_archive='" + tv_archive + '\'' +
                ", direct_source='" + direct_source + '\'' +
                ", tv_archive_duration='" + tv_archive_duration + '\'' +
                ", parental_control=" + parental_control +
                ", favourite=" + favourite +
                ", channel_count_per_group=" + channel_count_per_group +
                ", default_category_index=" + default_category_index +
                ", set_as_default=" + set_as_default +
                ", archive=" + archive +
                '}';
    }

    /**
     * Writes the same 23 values in the order the Parcel constructor reads them. Strings may be
     * null because writeString and readString carry null through. Each boolean becomes a single
     * byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(connection_id);
        dest.writeString(category_id);
        dest.writeString(category_name);
        // num goes through writeLong, matching readLong in the constructor. Switching either side
        // to an int call would misalign every later field.
        dest.writeLong(num);
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeString(stream_id);
        dest.writeString(stream_icon);
        dest.writeString(epg_channel_id);
        dest.writeString(user_agent);
        dest.writeString(added);
        dest.writeString(custom_sid);
        dest.writeString(tv_archive);
        dest.writeString(direct_source);
        dest.writeString(tv_archive_duration);
        dest.writeByte((byte) (parental_control ? 1 : 0));
        dest.writeByte((byte) (archive ? 1 : 0));
        dest.writeByte((byte) (channelarchive ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeInt(channel_count_per_group);
        dest.writeInt(default_category_index);
        dest.writeByte((byte) (set_as_default ? 1 : 0));
    }
}
