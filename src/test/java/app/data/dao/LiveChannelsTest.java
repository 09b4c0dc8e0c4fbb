/*
 * Exercises the live-TV queries of the db object inherited from DaoTestBase, passing the
 * connection id uid from the same base. Each test seeds channels with addChannels, whose
 * slash-separated strings carry, as the assertions use them, a stream id, a category id, a
 * category name and a key that addProgramme matches. It then changes flags through setters and
 * checks what the listing and count queries return.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvobex.iptv.player.models.HistoryModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import org.junit.Test;

import java.util.List;

public class LiveChannelsTest extends DaoTestBase {

    @Test
    public void channelsOfACategoryComeWithTheirGuide() {
        addChannels("1/a/Sport/s1", "2/a/Sport/s2", "3/b/News/n1");
        addProgramme("s1", "Match");
        // Selects by category name, so both Sport channels come back and the News one does not.
        List<LiveChannelWithEpgModel> sport = db.getChannelsWithEpgByCategory(uid, "Sport");
        assertEquals(2, sport.size());
        assertEquals("Match", sport.get(0).getEpg_list().get(0).getProgramme_title());
        // A channel with no programme still appears, with an empty guide list rather than being
        // dropped.
        assertTrue(sport.get(1).getEpg_list().isEmpty());
        List<LiveChannelModel> categories = db.getLiveCategories(uid, false, "live");
        assertEquals(2, categories.size());
        assertEquals(2, categories.get(0).getChannel_count_per_group());
        addChannels("4/b/News/n1");
        // The count drops from three to one, so a later addChannels call is expected to replace
        // the earlier channels, not add to them.
        assertEquals(1, db.getLiveCount(uid));
    }

    @Test
    public void favouritesAreSetListedAndCleared() {
        addChannels("1/a/Sport/s1", "2/b/News/n1");
        db.setFavourite(uid, "2", true);
        assertEquals(1, db.getFavourites(uid).size());
        assertEquals(1, db.getFavouriteChannelsByCategory(uid, "News", false).size());
        assertTrue(db.getFavouriteChannelsByCategory(uid, "Sport", false).isEmpty());
        db.clearLiveFavorites();
        assertTrue(db.getFavourites(uid).isEmpty());
    }

    @Test
    public void historyKeepsOneEntryPerItemAndLastPlayedChannelIsRemembered() {
        addChannels("1/a/Sport/s1", "2/b/News/n1");
        for (String streamId : new String[]{"1", "2", "1"}) {
            HistoryModel history = new HistoryModel();
            history.setStream_id(streamId);
            history.setStream_type("live");
            db.addHistory(uid, history);
        }
        // Stream 1 was added twice but counts once, and the list starts with it, so re-adding an
        // item moves it to the front.
        assertEquals(2, db.getHistoryItems(uid).size());
        assertEquals("1", ((LiveChannelWithEpgModel) db.getHistoryItems(uid).get(0)).getLiveTVModel().getStream_id());
        db.deleteRecent(uid, "1", "live");
        assertEquals(1, db.getHistoryItems(uid).size());
        db.setDefaultChannel(uid, "2");
        db.setDefaultChannel(uid, "1");
        // Of the two setDefaultChannel calls, the later one is what getLastPlayedChannel returns.
        assertEquals("1", db.getLastPlayedChannel(uid).getLiveTVModel().getStream_id());
    }

    @Test
    public void categoriesAndChannelsCanBeHiddenAndLocked() {
        addChannels("1/a/Sport/s1", "2/b/News/n1", "3/b/News/n2");
        db.setLiveCategoryArchive(uid, "a", true);
        // With the flag true, the archived Sport category is left out, while getAllLiveCategories
        // still returns both.
        assertEquals(1, db.getLiveCategories(uid, true, "live").size());
        assertEquals(2, db.getAllLiveCategories(uid, true, "live").size());
        assertEquals("News", db.getAllLiveCategoriesSorted(uid, true, "live").get(0).getCategory_name());
        db.updateLiveCategoryParental(uid, "b", true);
        assertTrue(db.getLiveCategories(uid, true, "live").get(0).isParental_control());
        db.updateArchive(uid, "2", true);
        // Archiving stream 2 hides it from the filtered query but not from getChannelsByCategory
        // with true.
        assertEquals(1, db.getChannelsByCategoryFiltered(uid, "News").size());
        assertEquals(2, db.getChannelsByCategory(uid, "News", true).size());
        db.setLiveCategoryArchive(uid, "a", false);
        assertFalse(db.getLiveCategories(uid, true, "live").get(0).isArchive());
    }
}
