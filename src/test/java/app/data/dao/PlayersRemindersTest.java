/*
 * Checks the database object's tables for external players and apps, programme reminders,
 * recording schedules and the saved remote config. Each test adds rows through db and reads them
 * back by the keys the lookups use.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvobex.iptv.player.models.ExternalAppModel;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;
import com.dorvobex.iptv.player.models.LiveChannelModelforsc;
import com.dorvobex.iptv.player.models.RecordingScheduleModel;

import org.junit.Test;

public class PlayersRemindersTest extends DaoTestBase {

    @Test
    public void externalPlayersAreOnePerPackageAndAppsCanBeRemoved() {
        for (String name : new String[]{"VLC", "VLC player"}) {
            ExternalPlayerModel player = new ExternalPlayerModel();
            player.setPlayer_name(name);
            player.setPlayer_package_name("org.videolan.vlc");
            db.addExternalPlayer(player);
        }
        // Both adds share one package name, so one row is left, and it holds the later name: an
        // add with a known package replaces the row.
        assertEquals(1, db.getExternalPlayers().size());
        assertEquals("VLC player", db.getExternalPlayers().get(0).getPlayer_name());
        db.deleteExternalPlayer(db.getExternalPlayers().get(0));
        assertTrue(db.getExternalPlayers().isEmpty());
        ExternalAppModel app = new ExternalAppModel();
        app.setPlayer_package_name("com.example.app");
        db.addExternalApp(app);
        // Apps are removed by the row uid that getExternalApps reports, while players are removed
        // by passing the model itself.
        db.deleteExternalApp(db.getExternalApps().get(0).getUid());
        assertTrue(db.getExternalApps().isEmpty());
    }

    @Test
    public void remindersAreFoundByProgrammeAndDeleted() {
        LiveChannelModelforsc reminder = new LiveChannelModelforsc();
        reminder.setUid(5);
        reminder.setConnection_id(uid);
        reminder.setStream_id("1");
        reminder.setProgramme_title("Match");
        reminder.setStart_time(1000);
        reminder.setEnd_time(2000);
        db.addReminder(reminder);
        // findReminderId answers with this getIds value, while the deletion below goes by the uid
        // field set to 5.
        long id = db.getAllReminders().get(0).getIds();
        assertEquals(id, db.findReminderId(uid, "1", "Match", 1000, 2000));
        // A title that matches no reminder gives 0, not an exception.
        assertEquals(0, db.findReminderId(uid, "1", "Other", 1000, 2000));
        db.deleteReminderByUid(5);
        assertTrue(db.getAllReminders().isEmpty());
    }

    @Test
    public void recordingsAreScheduledFoundAndDeleted() {
        RecordingScheduleModel recording = new RecordingScheduleModel();
        recording.setConnection_id(uid);
        recording.setChannelName("Sport");
        recording.setShowName("Match");
        recording.setStartTime(1000);
        db.addRecording(recording);
        assertTrue(db.hasRecording(uid, "Sport"));
        assertTrue(db.isRecordingScheduled(uid, "Sport", "Match", 1000));
        // The same channel and show at another start time is not scheduled, so start time is part
        // of the match.
        assertFalse(db.isRecordingScheduled(uid, "Sport", "Match", 2000));
        db.deleteRecording(db.findRecording(uid, "Sport", "Match", 1000).getUid());
        assertFalse(db.hasRecording(uid, "Sport"));
    }

    @Test
    public void remoteConfigKeepsTheLastSavedJson() {
        // Nothing saved yet reads back as null, and of two saves only the second is kept.
        assertNull(db.getRemoteConfigJson());
        db.saveRemoteConfigJson("{\"v\":1}");
        db.saveRemoteConfigJson("{\"v\":2}");
        assertEquals("{\"v\":2}", db.getRemoteConfigJson());
    }
}
