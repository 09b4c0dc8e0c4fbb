/*
 * Saves response rows, clears them, and reads one back by uid or reads all of them.
 */
package app;

import com.dorvobex.iptv.player.models.ResponseModelFordb;

import java.util.List;

// Room DAO of the ResponseModelFordb table.
public interface ResponseModelDao {

    void insert(ResponseModelFordb... data);

    void deleteAll();

    ResponseModelFordb getByUid(long uid);

    List<ResponseModelFordb> getAll();
}
