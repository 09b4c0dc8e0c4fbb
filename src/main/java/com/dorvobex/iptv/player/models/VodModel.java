/*
 * Describes one video-on-demand entry, kept as a row of the VodModel table and also passed between
 * Android components as a Parcelable. Each row belongs to a connection through connection_id. The
 * Parcel constructor and writeToParcel are a matched pair: they move the twenty-two fields
 * declared here in one fixed order.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

/**
 * The foreign key ties connection_id to the uid column of ConnectionInfoModel. With CASCADE,
 * deleting that connection row makes SQLite delete every VodModel row that points at it. A row
 * whose connection_id matches no connection uid breaks the constraint.
 */
@Entity(tableName = "VodModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid", childColumns = "connection_id", onDelete = CASCADE))
public class VodModel extends BaseModel implements Parcelable {
    /**
     * Android looks this field up by name when it rebuilds a VodModel from a Parcel, for example
     * when a parcelable extra is read. It must stay public, static and named CREATOR.
     */
    public static final Creator<VodModel> CREATOR = new Creator<VodModel>() {
        @Override
        public VodModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields back in the order
            // writeToParcel wrote them.
            return new VodModel(in);
        }

        @Override
        public VodModel[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new VodModel[size];
        }
    };

    /**
     * With autoGenerate, inserting a row whose uid is 0 lets SQLite assign the next id, so new
     * entries should be inserted with uid left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "connection_id")
    public long connection_id;
    @ColumnInfo(name = "category_id")
    public String category_id;
    @ColumnInfo(name = "category_name")
    public String category_name;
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
    @ColumnInfo(name = "rating")
    public int rating;
    @ColumnInfo(name = "rating_5based")
    public int rating_5based;
    @ColumnInfo(name = "added")
    public String added;
    @ColumnInfo(name = "custom_sid")
    public String custom_sid;
    @ColumnInfo(name = "container_extension")
    public String container_extension;
    @ColumnInfo(name = "direct_source")
    public String direct_source;
    /**
     * Room stores booleans as an INTEGER column holding 0 or 1.
     */
    @ColumnInfo(name = "parental_control")
    public boolean parental_control;
    @ColumnInfo(name = "favourite")
    public boolean favourite;
    @ColumnInfo(name = "channel_count_per_group")
    public int channel_count_per_group;
    @ColumnInfo(name = "epg_channel_id")
    public String epg_channel_id;
    @ColumnInfo(name = "user_agent")
    public String user_agent;
    @ColumnInfo(name = "default_category_index")
    public int default_category_index;
    @ColumnInfo(name = "archive")
    public boolean archive;

    /**
     * Room builds rows through this no-argument constructor and then fills the public fields. The
     * Parcel constructor takes a type that is not a column, so Room does not choose it.
     */
    public VodModel() {
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them. A Parcel carries no
     * field names, so adding, moving or dropping a read without the matching write shifts every
     * later value into the wrong field.
     */
    public VodModel(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        category_id = in.readString();
        category_name = in.readString();
        num = in.readLong();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readString();
        stream_icon = in.readString();
        rating = in.readInt();
        rating_5based = in.readInt();
        added = in.readString();
        custom_sid = in.readString();
        container_extension = in.readString();
        direct_source = in.readString();
        // Booleans travel as one byte. writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true, so favourite = true goes out as 1 and comes back true.
        parental_control = in.readByte() != 0;
        favourite = in.readByte() != 0;
        channel_count_per_group = in.readInt();
        epg_channel_id = in.readString();
        user_agent = in.readString();
        default_category_index = in.readInt();
        archive = in.readByte() != 0;
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getRating_5based() {
        return rating_5based;
    }

    public void setRating_5based(int rating_5based) {
        this.rating_5based = rating_5based;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public int getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public void setChannel_count_per_group(int channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    /**
     * The flags argument is not consulted and every field is written unconditionally; a null
     * String written here reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(connection_id);
        dest.writeString(category_id);
        dest.writeString(category_name);
        dest.writeLong(num);
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeString(stream_id);
        dest.writeString(stream_icon);
        dest.writeInt(rating);
        dest.writeInt(rating_5based);
        dest.writeString(added);
        dest.writeString(custom_sid);
        dest.writeString(container_extension);
        dest.writeString(direct_source);
        dest.writeByte((byte) (parental_control ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeInt(channel_count_per_group);
        dest.writeString(epg_channel_id);
        dest.writeString(user_agent);
        dest.writeInt(default_category_index);
        // archive is written last, so a field appended after it must also be read after archive in
        // the Parcel constructor.
        dest.writeByte((byte) (archive ? 1 : 0));
    }
}
