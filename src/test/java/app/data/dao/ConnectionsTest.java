package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.HistoryModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;

import org.junit.Test;

import java.util.Arrays;

public class ConnectionsTest extends DaoTestBase {

    @Test
    public void insertedConnectionIsFoundByNameAndUrlAndUpdated() {
        ConnectionInfoModel connection = db.getAllConnections().get(0);
        assertEquals(uid, connection.getUid());
        connection.setUsername("bob");
        db.updateConnection(connection);
        assertEquals("bob", db.getAllConnections().get(0).getUsername());
    }

    @Test
    public void connectionWithTheSameNameAndUrlIsSavedOnce() {
        // Same name and URL as the base class's connection, so no second row may appear.
        addConnection("Main", "http://main");
        assertEquals(1, db.getAllConnections().size());
    }

    @Test
    public void lastConnectionIsTheOneSetLastUntilLogout() {
        long other = addConnection("Other", "http://other");
        // Adding a connection does not mark it as last.
        assertNull(db.getLastConnection());
        db.setLastConnection(db.getAllConnections().get(1));
        assertEquals(other, db.getLastConnection().getUid());
        ConnectionInfoModel main = db.getAllConnections().get(0);
        // Preparing for a fetch also marks the connection as last and resets its VOD update time
        // to -1.
        db.prepareConnectionForFetch(main);
        assertEquals(uid, db.getLastConnection().getUid());
        assertEquals(-1, db.getLastConnection().getLast_vod_updated_time());
        // Clearing the current connection leaves no last connection, as after logout.
        db.clearCurrentConnection();
        assertNull(db.getLastConnection());
    }

    @Test
    public void deletingConnectionDeletesItsChannelsGuideHistoryAndAccount() {
        long other = addConnection("Other", "http://other");
        addChannels("1/c/News/n1");
        addProgramme("n1", "Headlines");
        HistoryModel history = new HistoryModel();
        history.setStream_id("1");
        history.setStream_type("live");
        db.addHistory(uid, history);
        XstreamUserInfoModel info = new XstreamUserInfoModel();
        info.setConnection_id(uid);
        db.insertUserInfo(info);
        // Rows in the channel, guide, history, account and film tables all belong to uid.
        db.replaceMovies(Arrays.asList(vod("9", "f", "Films")), uid);

        // Deleting by name and URL must remove every row of that connection while leaving "Other"
        // in place.
        db.deleteConnection("Main", "http://main");

        assertEquals(1, db.getAllConnections().size());
        assertEquals(other, db.getAllConnections().get(0).getUid());
        assertEquals(0, db.getLiveCount(uid));
        assertTrue(db.getAllEpg().isEmpty());
        assertTrue(db.getHistoryItems(uid).isEmpty());
        assertNull(db.getUserInfo(uid));
        assertEquals(0, db.getMovieCount(uid));
    }

    @Test
    public void clearingConnectionDataKeepsTheConnection() {
        addChannels("1/c/News/n1");
        addProgramme("n1", "Headlines");
        // Clearing removes the channels and guide rows but keeps the connection row; clearAllData
        // then removes the connections too.
        db.clearConnectionData(db.getAllConnections().get(0));
        assertEquals(0, db.getLiveCount(uid));
        assertTrue(db.getAllEpg().isEmpty());
        assertEquals(1, db.getAllConnections().size());
        db.clearAllData();
        assertTrue(db.getAllConnections().isEmpty());
    }
}
