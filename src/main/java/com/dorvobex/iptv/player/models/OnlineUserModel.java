/*
 * Holds a user id, two access flags and two lists of saved entries, whose item types are the
 * nested static classes M3uList and XstreamList. Both lists can be set but have no getters.
 * toString prints only the id and the flags and leaves both lists out. The nested classes also
 * expose getters for some fields only; id, userid and userAgent can be set but not read back
 * through methods.
 */
package com.dorvobex.iptv.player.models;

import java.util.ArrayList;

/** The user of the online account (custom login) and the playlists saved under it on the backend. */
public class OnlineUserModel {
    private String userId;
    private boolean privateAccess;
    private boolean premium;
    /**
     * Both lists are null until set, and setting keeps the given list reference instead of copying
     * it.
     */
    private ArrayList<M3uList> m3uArrayList;
    private ArrayList<XstreamList> xstreamArrayList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isPrivateAccess() {
        return privateAccess;
    }

    public void setPrivateAccess(boolean privateAccess) {
        this.privateAccess = privateAccess;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setM3uArrayList(ArrayList<M3uList> m3uArrayList) {
        this.m3uArrayList = m3uArrayList;
    }

    public void setXstreamArrayList(ArrayList<XstreamList> xstreamArrayList) {
        this.xstreamArrayList = xstreamArrayList;
    }

    @Override
    public String toString() {
        // Fields are joined as they are, so a null userId prints as "null".
        return "OnlineUserModel{userId='" + userId + "', privateAccess=" + privateAccess + ", premium=" + premium + "}";
    }

    /** An M3U playlist saved under the online account. */
    public static class M3uList {
        /**
         * url and epg_url are stored without validation and are the only fields besides name that
         * can be read back.
         */
        private String id;
        private String name;
        private String userid;
        private String url;
        private String epg_url;
        private String userAgent;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getEpg_url() {
            return epg_url;
        }

        public void setEpg_url(String epg_url) {
            this.epg_url = epg_url;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }
    }

    /** An Xtream Codes account saved under the online account. */
    public static class XstreamList {
        private String id;
        private String name;
        private String userid;
        private String url;
        private String username;
        /**
         * pwd is held as given and returned unchanged by getPwd, alongside url and username.
         */
        private String pwd;
        private String userAgent;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }
    }
}
