package app;

import com.dorvobex.iptv.player.models.PrivateMenuModel;

import java.util.List;

// Room DAO of the PrivateMenuModel table.
public abstract class PrivateMenuDao {

    public abstract void insert(List<PrivateMenuModel> channelModels);

    public abstract void deleteAll();

    public abstract List<PrivateMenuModel> getAll();

    // Replaces the menu entries with the given ones.
    public void replaceAll(List<PrivateMenuModel> channelModels) {
        deleteAll();
        insert(channelModels);
    }
}
