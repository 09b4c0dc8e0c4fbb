package app.data.dao;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The app's database of a fresh application, with one connection (uid) to fill.
@RunWith(RobolectricTestRunner.class)
public abstract class DaoTestBase {
    protected AppDatabase db;
    /**
     * Id of "Main", read back from the database after insertion.
     */
    protected long uid;

    @Before
    public void openDatabase() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        uid = addConnection("Main", "http://main");
    }

    protected long addConnection(String name, String url) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(name);
        connection.setDomain_url(url);
        connection.setType("xstream");
        connection.setLast_live_updated_time(-1);
        db.insertConnection(connection);
        // The id is found again by its name and URL pair, which is also how a repeated insert of
        // the same pair is detected.
        return db.getConnectionId(name, url);
    }

    // Channels given as "streamId/categoryId/categoryName/epgChannelId".
    protected void addChannels(String... specs) {
        List<LiveChannelModel> channels = new ArrayList<>();
        for (String spec : specs) {
            // Each spec splits on "/", so "1/c/News/n1" gives stream id 1, category c, category
            // name News and guide channel n1; no part may contain "/", and a spec with fewer than
            // four parts throws.
            String[] f = spec.split("/");
            LiveChannelModel channel = new LiveChannelModel();
            channel.setStream_id(f[0]);
            channel.setName("Channel " + f[0]);
            // The channel number reuses the stream id, so that id must parse as a long.
            channel.setNum(Long.parseLong(f[0]));
            channel.setCategory_id(f[1]);
            channel.setCategory_name(f[2]);
            channel.setEpg_channel_id(f[3]);
            channel.setStream_type("live");
            channel.setConnection_id(uid);
            channels.add(channel);
        }
        // All channels of one call are stored together for uid.
        db.replaceLiveChannels(channels, uid);
    }

    protected void addProgramme(String epgChannelId, String title) {
        EPGModel epg = new EPGModel();
        epg.setConnection_id(uid);
        epg.setEpg_channel_id(epgChannelId);
        epg.setProgramme_title(title);
        // Every programme gets the fixed span 1000 to 2000.
        epg.setStart_time(1000);
        epg.setEnd_time(2000);
        db.insertEpg(epg);
    }

    /**
     * Only builds the film; callers pass it to replaceMovies themselves.
     */
    protected VodModel vod(String streamId, String categoryId, String categoryName) {
        VodModel vod = new VodModel();
        vod.setConnection_id(uid);
        vod.setStream_id(streamId);
        vod.setName("Film " + streamId);
        vod.setCategory_id(categoryId);
        vod.setCategory_name(categoryName);
        return vod;
    }

    protected void addSeries(String seriesId, String categoryId, String categoryName) {
        SeriesModel series = new SeriesModel();
        series.setConnection_id(uid);
        series.setSeries_id(seriesId);
        series.setName("Series " + seriesId);
        series.setCategory_id(categoryId);
        series.setCategory_name(categoryName);
        // Stores this one series for uid in its own replaceSeries call.
        db.replaceSeries(Arrays.asList(series), uid);
    }
}
