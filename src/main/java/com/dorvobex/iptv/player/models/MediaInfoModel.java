/*
 * Holds the details of one film or series in public fields with matching getters and setters, none
 * of which convert or check values.
 */
package com.dorvobex.iptv.player.models;

/** The details of a film or series as get_vod_info / get_series_info answer them. */
public class MediaInfoModel {
    /**
     * Every string field starts null and stays null unless set.
     */
    public String name;
    public String poster_image;
    public String back_image;
    public String plot;
    public String casts;
    public String director;
    public String genre;
    /**
     * Kept as the raw string; no date parsing happens in this class.
     */
    public String release_date;
    /**
     * Is 0.0 when never set, so an unrated title and one rated 0 look the same here.
     */
    public double rating;
    public String youtube_id;
    public String tmdb_id;
    /**
     * duration and duration_sec are separate fields; nothing here derives one from the other, so
     * they can disagree.
     */
    public String duration;
    public long duration_sec;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster_image() {
        return poster_image;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCasts() {
        return casts;
    }

    public void setCasts(String casts) {
        this.casts = casts;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getDuration_sec() {
        return duration_sec;
    }

    public void setDuration_sec(long duration_sec) {
        this.duration_sec = duration_sec;
    }
}
