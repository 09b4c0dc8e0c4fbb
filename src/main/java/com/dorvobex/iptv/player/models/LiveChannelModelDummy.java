/*
 * Holds the same 23 keys as the LiveChannelModel columns, each typed as Object, for Jackson data
 * binding of channel records whose JSON value types are not fixed. Because every property is
 * Object, Jackson accepts a string, number, boolean, null, object or array for any key without a
 * type error. Keys not listed here are skipped. Callers that need typed values must check and
 * convert each getter result themselves, and the class has no Room or Parcel support.
 */
package com.dorvobex.iptv.player.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ignoreUnknown drops extra JSON keys during deserialization instead of raising an
 * unrecognized-property error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

public class LiveChannelModelDummy {

    /**
     * Object-typed fields receive whatever Jackson builds from the JSON token. For example, "num":
     * 12 becomes an Integer while "num": "12" stays a String, so both forms bind.
     */
    @JsonProperty("uid")
    public Object uid;
    @JsonProperty("connection_id")
    public Object connection_id;
    @JsonProperty("category_id")
    public Object category_id;
    @JsonProperty("category_name")
    public Object category_name;
    @JsonProperty("num")
    public Object num;
    @JsonProperty("name")
    public Object name;
    @JsonProperty("stream_type")
    public Object stream_type;
    @JsonProperty("stream_id")
    public Object stream_id;
    @JsonProperty("stream_icon")
    public Object stream_icon;
    @JsonProperty("epg_channel_id")
    public Object epg_channel_id;
    @JsonProperty("user_agent")
    public Object user_agent;
    @JsonProperty("added")
    public Object added;
    @JsonProperty("custom_sid")
    public Object custom_sid;
    @JsonProperty("tv_archive")
    public Object tv_archive;
    @JsonProperty("direct_source")
    public Object direct_source;
    @JsonProperty("tv_archive_duration")
    public Object tv_archive_duration;
    /**
     * The Boolean.FALSE default survives only when the key is absent. A JSON null replaces it with
     * null, and a string value such as "1" replaces it with that String.
     */
    @JsonProperty("parental_control")
    public Object parental_control = false;
    @JsonProperty("favourite")
    public Object favourite = false;
    /**
     * channel_count_per_group and default_category_index have no default and stay null when
     * missing, where LiveChannelModel would hold 0.
     */
    @JsonProperty("channel_count_per_group")
    public Object channel_count_per_group;
    @JsonProperty("default_category_index")
    public Object default_category_index;
    /**
     * Unlike the other flags, set_as_default has no default, so it stays null when the JSON omits
     * it.
     */
    @JsonProperty("set_as_default")
    public Object set_as_default ;
    @JsonProperty("archive")
    public Object archive = false;
    @JsonProperty("channelarchive")
    public Object channelarchive = false;

    /**
     * Getters return the raw Object, so a caller must test its runtime type: a value may be a
     * Number, String, Boolean, map, list or null.
     */
    public Object getAdded() {
        return added;
    }

    public Object getCategory_id() {
        return category_id;
    }

    public Object getCategory_name() {
        return category_name;
    }

    public Object getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public Object getConnection_id() {
        return connection_id;
    }

    public Object getCustom_sid() {
        return custom_sid;
    }

    public Object getDefault_category_index() {
        return default_category_index;
    }

    public Object getDirect_source() {
        return direct_source;
    }

    public Object getEpg_channel_id() {
        return epg_channel_id;
    }

    public Object getName() {
        return name;
    }

    public Object getNum() {
        return num;
    }

    public Object getStream_icon() {
        return stream_icon;
    }

    public Object getStream_id() {
        return stream_id;
    }

    public Object getStream_type() {
        return stream_type;
    }

    public Object getTv_archive() {
        return tv_archive;
    }

    public Object getTv_archive_duration() {
        return tv_archive_duration;
    }

    public Object getUid() {
        return uid;
    }

    public Object getUser_agent() {
        return user_agent;
    }

    /**
     * These is-prefixed accessors return Object, not boolean, so they give back whatever was
     * stored, including null or a non-Boolean value.
     */
    public Object isArchive() {
        return archive;
    }

    public Object isChannelarchive() {
        return channelarchive;
    }

    public Object isFavourite() {
        return favourite;
    }

    public Object isParental_control() {
        return parental_control;
    }

    public Object isSet_as_default() {
        return set_as_default;
    }

    /**
     * Setters store the argument unchanged; no conversion or validation happens here.
     */
    public void setAdded(Object added) {
        this.added = added;
    }

    public void setArchive(Object archive) {
        this.archive = archive;
    }

    public void setCategory_id(Object category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(Object category_name) {
        this.category_name = category_name;
    }

    public void setChannel_count_per_group(Object channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public void setChannelarchive(Object channelarchive) {
        this.channelarchive = channelarchive;
    }

    public void setConnection_id(Object connection_id) {
        this.connection_id = connection_id;
    }

    public void setCustom_sid(Object custom_sid) {
        this.custom_sid = custom_sid;
    }

    public void setDefault_category_index(Object default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirect_source(Object direct_source) {
        this.direct_source = direct_source;
    }

    public void setEpg_channel_id(Object epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setFavourite(Object favourite) {
        this.favourite = favourite;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public void setParental_control(Object parental_control) {
        this.parental_control = parental_control;
    }

    public void setSet_as_default(Object set_as_default) {
        this.set_as_default = set_as_default;
    }

    public void setStream_icon(Object stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setStream_id(Object stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(Object stream_type) {
        this.stream_type = stream_type;
    }

    public void setTv_archive(Object tv_archive) {
        this.tv_archive = tv_archive;
    }

    public void setTv_archive_duration(Object tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setUser_agent(Object user_agent) {
        this.user_agent = user_agent;
    }
}
