/*
 * Stores programme reminder rows, changes a row's status text, deletes one by uid, and finds a
 * row's id from its connection, stream, title and time window.
 */
package app;

import com.dorvobex.iptv.player.models.LiveChannelModelforsc;

import java.util.List;

// Room DAO of the LiveChannelModelforsc table (programme reminders).
public abstract class LiveChannelDao2 {

    public abstract void insert(LiveChannelModelforsc channels);

    public abstract void updateChannelStatus(long ids, String channelStatus);

    public abstract void deleteByUid(long uid);

    public abstract List<LiveChannelModelforsc> getAll();

    public abstract long getIdByProgramme(long connectionId, String streamId, String programmeTitle, long startTime, long endTime);
}
