package app;

import com.dorvobex.iptv.player.models.RemoteConfigModelFordb;

import java.util.List;

// Room DAO of the RemoteConfigModelFordb table (the saved remote config JSON).
public interface RemoteConfigDao {

    void insert(RemoteConfigModelFordb... data);

    void deleteAll();

    RemoteConfigModelFordb getByUid(long uid);

    List<RemoteConfigModelFordb> getAll();
}
