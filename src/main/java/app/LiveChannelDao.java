/*
 * Declares the live channel and radio queries: reading categories and channels per connection,
 * filtered by stream type, parental control, archive, channel archive and favourite flags, often
 * joined with programme data as LiveChannelWithEpgModel; counting rows; updating category flags
 * and names; and deleting by category, type or connection. The concrete methods at the end each
 * wrap abstract calls, and two of them depend on order: insertAll clears a connection before
 * inserting, and the two-argument insertChannel stamps the connection id on the model before the
 * write.
 */
package app;

import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import java.util.List;

// Room DAO of the LiveChannelModel table; app.data.dao.LiveChannelDaoImpl implements the queries
// and runs the concrete methods below inside a transaction.
public abstract class LiveChannelDao {

    /**
     * Unlike most reads here it takes no connection id, so no parameter narrows the result to one
     * connection.
     */
    public abstract List<LiveChannelModel> getRadioCategories(boolean parental_control);

    public abstract List<LiveChannelModel> getCategoriesByTypeAndArchive(long connection_id, String stream_type, boolean archive);

    /**
     * Overloaded by the two-argument getChannelsByCategory further down; this form takes only the
     * category id.
     */
    public abstract List<LiveChannelModel> getChannelsByCategory(String categoryId);

    public abstract LiveChannelWithEpgModel getDefaultChannelWithEpg(long connectionId);

    public abstract List<LiveChannelModel> getCategoriesWithEpg(long connectionId);

    public abstract List<LiveChannelModel> getFilteredCategories(long connectionId, boolean parentalControl, boolean archive);

    public abstract List<LiveChannelModel> getChannelGroupsByParentalControl(long connection_id, boolean parentalControl);

    public abstract List<LiveChannelModel> getChannelGroupsByArchive(long connection_id, boolean archive);

    public abstract List<LiveChannelWithEpgModel> getChannelsWithEpgByCategory(long connection_id, String category);

    public abstract List<LiveChannelWithEpgModel> getLiveChannelsWithEpgByCategory(long connId, String category_name, boolean isChannelArchive);

    public abstract List<LiveChannelWithEpgModel> getArchivedFavouriteChannels(long connId);

    public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(long connId);

    public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpgByArchive(long connectionId, boolean channelarchive);

    public abstract List<LiveChannelWithEpgModel> getFavouriteChannels(long connectionId);

    public abstract List<LiveChannelWithEpgModel> getFavouriteArchiveChannels(long connectionId, boolean channelarchive);

    /**
     * Overload of the one-argument getFavouriteChannelsWithEpg, with an extra flag.
     */
    public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(long connectId, boolean archive);

    public abstract List<LiveChannelModel> getChannelsByCategory(long connectId, String categoryId);

    public abstract LiveChannelWithEpgModel getChannelByNumber(long connectId, long chNum);

    public abstract LiveChannelWithEpgModel findByStreamId(long connId, String streamId);

    public abstract List<LiveChannelWithEpgModel> findByCategoryName(long connectionId, String category_name);

    public abstract List<LiveChannelWithEpgModel> findByCategoryNameAndArchive(long connectionId, String category_name, boolean archive);

    public abstract List<LiveChannelWithEpgModel> getRadioChannelsByCategory(long connection_id, String category_name);

    public abstract List<LiveChannelWithEpgModel> getChannelsByCategoryAndArchive(long connection_id, String category_name, boolean channelarchive);

    public abstract List<LiveChannelWithEpgModel> getRadioChannelsByCategoryAndArchive(long connection_id, String category_name, boolean channelarchive);

    public abstract long countArchivedChannels(long connection_id);

    public abstract long countChannelsWithEpg(long connection_id);

    public abstract void deleteChannelsByCategory(long connection_id, String category_id);

    public abstract long countFavouriteChannelsWithEpg(long connection_id);

    /**
     * Takes no connection id, so nothing in its parameters limits the delete to one connection;
     * deleteByConnection and deleteChannelsByConnection are the per-connection forms.
     */
    public abstract void deleteAll();

    public abstract void deleteByConnection(long id);

    public abstract void deleteByConnectionAndType(long connectionId, String type);

    public abstract long countByConnection(long uid);

    public abstract long countFavourites(long connectionID);

    public abstract long countArchivedFavourites(long connectionID);

    public abstract List<LiveChannelModel> getGroupsByStreamType(long connectionID, String type);

    /**
     * Takes no arguments at all, as do getRadioChannels and getRadioCategoryGroups.
     */
    public abstract List<LiveChannelModel> getAllChannels();

    public abstract List<LiveChannelModel> getRadioChannels();

    public abstract List<LiveChannelModel> getGroupsByStreamTypeAndParentalControl(long connectionId, String type, boolean isParentalControl);

    /**
     * insert, insertAll and both insertChannel overloads all end in one of these two abstract
     * writes.
     */
    public abstract void insertChannel(LiveChannelModel channel);

    public abstract void insertChannels(List<LiveChannelModel> channels);

    public abstract List<LiveChannelWithEpgModel> getChannelsWithEpg(long connectionId);

    public abstract List<LiveChannelModel> getCategoryGroups(long connectionId, String streamType, boolean isArchive);

    public abstract List<LiveChannelModel> getCategoryGroupsFiltered(long connectionId, String streamType, boolean parentalControl, boolean archive);

    public abstract void deleteChannelsByConnection(long connectionId);

    public abstract List<LiveChannelWithEpgModel> getChannelsWithEpg2(long conn_id);

    /**
     * Returns int where the other counts of this DAO return long, and is keyed by category id
     * alone.
     */
    public abstract int countByCategoryId(String categoryId);

    public abstract List<LiveChannelWithEpgModel> getChannelsWithEpgByArchive(long conn_id, boolean channelarchive);

    public abstract void updateChannelArchiveStatus(long conn_id, String catId, boolean archive);

    public abstract List<LiveChannelWithEpgModel> getChannelsByConnection(long conn_id);

    /**
     * Keyed by category id only, with no connection id, unlike renameCategory, which takes both.
     */
    public abstract void updateCategory(String catId, String categoryName);

    /**
     * Overload of getChannelsByConnection with a parental control flag; the one-argument form has
     * none.
     */
    public abstract List<LiveChannelWithEpgModel> getChannelsByConnection(long connectionId, boolean parentalControl);

    public abstract void updateStatus(long server_id, String category_id, boolean status);

    public abstract List<LiveChannelWithEpgModel> getArchivedChannels(long connectionId, boolean parentalControl, boolean archive);

    public abstract List<LiveChannelWithEpgModel> getChannelArchivedChannels(long connectionId, boolean parentalControl, boolean channelarchive);

    public abstract List<LiveChannelModel> getArchiveCategories(long connectionId);

    public abstract void updateCategoryDefault(long connectionId, String categoryId, boolean isDefault);

    public abstract List<LiveChannelModel> getArchiveCategoriesByParental(long connectionId, boolean parentalControl);

    public abstract List<LiveChannelModel> getArchiveCategoriesByParentalLocked(long connectionId, boolean parentalControl);

    public abstract void renameCategory(long connectionId, String categoryId, String newName);

    public abstract List<LiveChannelModel> getArchiveCategoriesFiltered(long connectionId, boolean parentalControl, boolean archive);

    public abstract void updateCategoryFavourite(long connectionId, String categoryId, boolean favourite);

    public abstract List<LiveChannelModel> getArchiveGroups(long connection_id, boolean archive);

    public abstract void setCategoryParentalControl(long connection_id, String category_id, boolean parentalControl);

    public abstract List<LiveChannelWithEpgModel> getChannelsWithEpgByCategory2(long connection_id, String category);

    public abstract void setCategoryFavourite(long connection_id, String category_id, boolean favourite);

    public abstract List<LiveChannelModel> getCategoriesByStreamType(long connection_id, String stream_type);

    public abstract List<LiveChannelModel> getCategoryGroups2(long id, String categoryType, boolean parentalControl);

    public abstract List<LiveChannelModel> getCategoryGroupsWithArchive(long id, String categoryType, boolean parentalControl, boolean archive);

    public abstract List<LiveChannelModel> getRadioCategoryGroups();

    public abstract List<LiveChannelModel> getCategoryGroupsByParental(long id, String categoryType, boolean parentalControl);

    // Adds one channel.
    public void insert(LiveChannelModel liveTVModel) {
        // Delegates straight to insertChannel; the model's connection id is written as it already
        // stands.
        insertChannel(liveTVModel);
    }

    // Replaces the channels of one connection with the given list.
    public void insertAll(List<LiveChannelModel> data, long connectionId) {
        // Clearing first matters, because inserting before the delete would remove the new rows
        // too. With an empty list the connection ends up with no channels.
        deleteByConnection(connectionId);
        // The models are written with whatever connection_id they already carry; this method does
        // not set it from connectionId, as the two-argument insertChannel does.
        insertChannels(data);
    }

    // Removes the channels of one category of a connection.
    public void deleteChannelsByCategory2(long connectionId, String categoryId) {
        // Passes the same arguments, in the same order, to deleteChannelsByCategory.
        deleteChannelsByCategory(connectionId, categoryId);
    }

    // Adds one channel under the given connection.
    public void insertChannel(LiveChannelModel channel, long connectionId) {
        // Sets the id on the caller's object itself, so the model keeps it after the call: a
        // channel passed with connection id 0 and connectionId 7 is stored with 7 and is left
        // holding 7.
        channel.setConnection_id(connectionId);
        // Resolves to the one-argument abstract insertChannel, not back to this overload, so there
        // is no recursion.
        insertChannel(channel);
    }
}
