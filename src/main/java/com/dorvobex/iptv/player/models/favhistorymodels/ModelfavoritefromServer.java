/*
 * Holds one entry received from the backend as plain public fields. The fields are read through
 * getters and filled through the nested Builder, since the class has no setters.
 */
package com.dorvobex.iptv.player.models.favhistorymodels;

/** One favourite, history or default-play entry of the cloud favourites/history that the backend sends back. */
public class ModelfavoritefromServer {

    public String fbname;
    public String friendlyname;
    public String url;
    public String user;
    public String pass;
    public String type;
    public String fav;
    public String streamType;
    public String connectionId;
    public String streamId;
    public String seriesId;
    /**
     * A primitive long, so an entry built without withCurrentTime reports 0 rather than null; each
     * String field left unset stays null.
     */
    public long currentTime;

    public String getFbname() {
        return fbname;
    }

    public String getFriendlyname() {
        return friendlyname;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }

    public String getType() {
        return type;
    }

    public String getFav() {
        return fav;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Creates one model up front and writes every with-call into it. Each call returns the Builder
     * itself so calls chain, as in new Builder().withFbname(a).withStreamId(b).build().
     */
    public static class Builder {
        /**
         * This single instance is what build hands out. Building twice returns the same object,
         * and a with-call made after build still changes the object already returned.
         */
        private final ModelfavoritefromServer model = new ModelfavoritefromServer();

        public Builder withFbname(String fbname) {
            model.fbname = fbname;
            return this;
        }

        public Builder withFriendlyname(String friendlyname) {
            model.friendlyname = friendlyname;
            return this;
        }

        public Builder withUrl(String url) {
            model.url = url;
            return this;
        }

        public Builder withUser(String user) {
            model.user = user;
            return this;
        }

        public Builder withPass(String pass) {
            model.pass = pass;
            return this;
        }

        public Builder withType(String type) {
            model.type = type;
            return this;
        }

        public Builder withFav(String fav) {
            model.fav = fav;
            return this;
        }

        public Builder withStreamType(String streamType) {
            model.streamType = streamType;
            return this;
        }

        public Builder withConnectionId(String connectionId) {
            model.connectionId = connectionId;
            return this;
        }

        public Builder withStreamId(String streamId) {
            model.streamId = streamId;
            return this;
        }

        public Builder withSeriesId(String seriesId) {
            model.seriesId = seriesId;
            return this;
        }

        public Builder withCurrentTime(long currentTime) {
            model.currentTime = currentTime;
            return this;
        }

        /**
         * Returns the shared instance without copying or validating it. Use a new Builder for each
         * model, since reusing one keeps overwriting the same object.
         */
        public ModelfavoritefromServer build() {
            return model;
        }
    }
}
