/*
 * Holds scheduled recordings per connection: insert, status change and delete by uid, plus lookups
 * that match by channel, show and start time, or by URL, to return a row, a name or a uid.
 */
package app;

import com.dorvobex.iptv.player.models.RecordingScheduleModel;

import java.util.List;

// Room DAO of the RecordingScheduleModel table.
public abstract class RecordingScheduleDao {

    public abstract void insert(RecordingScheduleModel recordsModel);

    /**
     * The status is a String, matched on connection and uid together.
     */
    public abstract void updateStatus(long connectionId, long uid, String status);

    public abstract void deleteById(long uid);

    public abstract List<RecordingScheduleModel> getAllByConnection(long connection_id);

    public abstract String findChannelName(long connectionId, String channelName);

    public abstract RecordingScheduleModel findRecording(long connectionId, String channelName, String showName, long startTime);

    public abstract String findChannelNameByShow(long connectionId, String channelName, String showName, long startTime);

    public abstract long findUidByUrl(long connectionId, String url);
}
