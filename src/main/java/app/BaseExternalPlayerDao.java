package app;

import com.dorvobex.iptv.player.models.ExternalPlayerModel;

import java.util.List;

// Room DAO of the ExternalPlayerModel table.
public abstract class BaseExternalPlayerDao {

    public abstract void deleteModel(ExternalPlayerModel externalPlayerModel);

    public abstract List<ExternalPlayerModel> getAll();

    public abstract void insertModel(ExternalPlayerModel externalPlayerModel);

    public abstract ExternalPlayerModel getByPackageName(String packageName);

    // Adds the player, replacing an entry with the same package.
    public void replaceModel(ExternalPlayerModel externalPlayerModel) {
        ExternalPlayerModel existing = getByPackageName(externalPlayerModel.getPlayer_package_name());
        if (existing != null) {
            deleteModel(existing);
        }
        insertModel(externalPlayerModel);
    }
}
