/*
 * Declares the plugin table operations: clear all rows, add one, and read them all or only those
 * with a given status flag.
 */
package app;

import com.dorvobex.iptv.player.models.plugins.PluginsModel;

import java.util.List;

// Room DAO of the PluginsModel table.
public abstract class BasePluginDao {

    public abstract void deleteAll();

    public abstract void insert(PluginsModel model);

    public abstract List<PluginsModel> getAllPlugins();

    public abstract List<PluginsModel> getPluginsByStatus(boolean status);
}
