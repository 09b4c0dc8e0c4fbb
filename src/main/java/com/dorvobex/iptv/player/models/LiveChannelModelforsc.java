package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Each ColumnInfo name equals its field name; changing one of those names changes the schema and
 * needs a Room migration, while renaming only the Java field does not.
 */
@Entity(tableName = "LiveChannelModelforsc")
public class LiveChannelModelforsc {
    /**
     * Starts at 0 on a new object; Room replaces it with a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long ids;
    /**
     * Neither the key nor declared unique, so several rows can hold the same uid.
     */
    @ColumnInfo(name = "uid")
    public long uid;
    /**
     * No foreign key is declared on this entity, so nothing here ties this number to another
     * table's row.
     */
    @ColumnInfo(name = "connection_id")
    public long connection_id;
    @ColumnInfo(name = "category_id")
    public String category_id;
    @ColumnInfo(name = "category_name")
    public String category_name;
    /**
     * num is a long, while stream_id, category_id and custom_sid stay strings exactly as stored;
     * nothing is parsed here.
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
    @ColumnInfo(name = "epg_channel_id")
    public String epg_channel_id;
    @ColumnInfo(name = "user_agent")
    public String user_agent;
    @ColumnInfo(name = "added")
    public String added;
    @ColumnInfo(name = "custom_sid")
    public String custom_sid;
    /**
     * tv_archive and tv_archive_duration are strings, separate from the boolean archive column
     * below; nothing in this class keeps them in step.
     */
    @ColumnInfo(name = "tv_archive")
    public String tv_archive;
    @ColumnInfo(name = "direct_source")
    public String direct_source;
    @ColumnInfo(name = "tv_archive_duration")
    public String tv_archive_duration;
    /**
     * The boolean columns start false on a new object.
     */
    @ColumnInfo(name = "parental_control")
    public boolean parental_control;
    @ColumnInfo(name = "favourite")
    public boolean favourite;
    /**
     * Stored on each row as given; nothing here recomputes it when rows change.
     */
    @ColumnInfo(name = "channel_count_per_group")
    public int channel_count_per_group;
    @ColumnInfo(name = "default_category_index")
    public int default_category_index;
    @ColumnInfo(name = "set_as_default")
    public boolean set_as_default;
    @ColumnInfo(name = "archive")
    public boolean archive;
    /**
     * A row holds a single programme title, description, start and end, so several programmes for
     * one channel take several rows, each with its own ids.
     */
    @ColumnInfo(name = "programme_title")
    public String programme_title;
    @ColumnInfo(name = "programme_desc")
    public String programme_desc;
    /**
     * start_time and end_time are stored as given; nothing here requires end_time to come after
     * start_time or fixes their unit.
     */
    @ColumnInfo(name = "start_time")
    public long start_time;
    @ColumnInfo(name = "end_time")
    public long end_time;
    /**
     * Free-form string; any value, null included, is accepted.
     */
    @ColumnInfo(name = "channelstatus")
    public String channelstatus;

    public long getIds() {
        return ids;
    }

    public void setIds(long ids) {
        this.ids = ids;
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

    public String getTv_archive() {
        return tv_archive;
    }

    public void setTv_archive(String tv_archive) {
        this.tv_archive = tv_archive;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getTv_archive_duration() {
        return tv_archive_duration;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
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

    public int getDefault_category_index() {
        return default_category_index;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public boolean isSet_as_default() {
        return set_as_default;
    }

    public void setSet_as_default(boolean set_as_default) {
        this.set_as_default = set_as_default;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public String getProgramme_desc() {
        return programme_desc;
    }

    public void setProgramme_desc(String programme_desc) {
        this.programme_desc = programme_desc;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getChannelstatus() {
        return channelstatus;
    }

    /**
     * Like every setter here, it stores the value unchanged, so a null is saved as a null column.
     */
    public void setChannelstatus(String channelstatus) {
        this.channelstatus = channelstatus;
    }
}
