/*
 * Lists the plugins saved in the app database and lets the user open an install page for any that
 * the device lacks. onCreateView inflates the screen and starts LoadPluginsTask. The task reads
 * the plugin rows on a pool thread, moves the one named by the "reqfor" argument to the top, and
 * hands the list back on the main thread to a new PluginAdapter. When a row is bound, the adapter
 * asks the package manager whether that plugin's package is present, and its install button goes
 * through install. The host must be a SettingsFragmentActivity, because onCreate casts the
 * activity to that type.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.plugins.PluginsModel;
import com.maxconnect.iptv.player.R;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.AppDatabase;

/**
 * The app's plugins (recording plugin, MX plugin, ...): whether each is installed, and a way to install it from
 * its store or apk address. The screen that sent the user here names the plugin it needs ("reqfor"), which is
 * listed first.
 */
public class SettingsPluginFragment extends Fragment {

    public static final String REQ_TAG_KEY = "req_tag";
    /**
     * Carries the plugin name that doInBackground compares with each row's name, ignoring case.
     */
    public static final String REQ_FOR_KEY = "reqfor";
    public String requestTag;
    public String requestedPlugin;
    /**
     * Set in onCreate, which runs before onCreateView, and then used as the context for the
     * database, the package manager, inflation and toasts.
     */
    public SettingsFragmentActivity activity;
    public RecyclerView pluginList;
    public TextView emptyText;
    public ProgressBar progressBar;

    /**
     * Either argument may be null; a null requestedPlugin leaves the plugins in the order the
     * database returns.
     */
    public static SettingsPluginFragment newInstance(String requestTag, String requestedPlugin) {
        SettingsPluginFragment fragment = new SettingsPluginFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, requestTag);
        args.putString(REQ_FOR_KEY, requestedPlugin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        // Arguments are absent only when the fragment was built without newInstance, and both
        // fields then stay null.
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG_KEY);
            requestedPlugin = getArguments().getString(REQ_FOR_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_plugins, container, false);
        pluginList = view.findViewById(R.id.recycler_plugins);
        emptyText = view.findViewById(R.id.text_no_data);
        progressBar = view.findViewById(R.id.progressBar);
        pluginList.setLayoutManager(new LinearLayoutManager(activity));
        // Runs on the shared thread pool instead of the default serial executor, so the load does
        // not queue behind other AsyncTasks.
        new LoadPluginsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadPluginsTask extends AsyncTask<Void, Void, List<PluginsModel>> {

        @Override
        public void onPreExecute() {
            // The empty text is hidden while the query runs, so it can only appear once the result
            // is known to be empty.
            progressBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public List<PluginsModel> doInBackground(Void... voids) {
            // Copied into an ArrayList this task owns, so the remove and insert below work on its
            // own list rather than on the DAO's.
            List<PluginsModel> plugins = new ArrayList<>(AppDatabase.getInstance(activity).getPlugins());
            if (requestedPlugin != null) {
                for (int i = 0; i < plugins.size(); i++) {
                    if (requestedPlugin.equalsIgnoreCase(plugins.get(i).getName())) {
                        // Only the first match moves, and the items before it shift down by one.
                        // For example, with [A, B, MX] and requestedPlugin "mx", MX is removed
                        // from index 2 and put at 0, giving [MX, A, B]. With no match the order
                        // stays as stored.
                        plugins.add(0, plugins.remove(i));
                        break;
                    }
                }
            }
            return plugins;
        }

        @Override
        public void onPostExecute(List<PluginsModel> plugins) {
            progressBar.setVisibility(View.GONE);
            // An empty list swaps the recycler for the no-data text; a non-empty one gets a fresh
            // adapter in place of any earlier one.
            if (plugins.isEmpty()) {
                emptyText.setVisibility(View.VISIBLE);
                pluginList.setVisibility(View.GONE);
            } else {
                pluginList.setVisibility(View.VISIBLE);
                pluginList.setAdapter(new PluginAdapter(plugins));
            }
        }
    }

    /**
     * Asks the package manager for the package with no flags; a null or empty name, or
     * NameNotFoundException, counts as not installed.
     */
    private boolean isInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Prefers the store address when it is non-null and non-empty, and otherwise falls back to the
     * apk address; either one is opened with an ACTION_VIEW intent.
     */
    private void install(PluginsModel plugin) {
        String url = plugin.getPlaystore_url() != null && !plugin.getPlaystore_url().isEmpty()
                ? plugin.getPlaystore_url() : plugin.getApk_url();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(activity, getString(R.string.str_error_app_not_installed), Toast.LENGTH_LONG).show();
        }
    }

    public class PluginAdapter extends RecyclerView.Adapter<PluginAdapter.PluginViewHolder> {
        /**
         * Keeps the order LoadPluginsTask produced, so the requested plugin is at position 0.
         */
        public final List<PluginsModel> plugins;

        public PluginAdapter(List<PluginsModel> plugins) {
            this.plugins = plugins;
        }

        @NonNull
        @Override
        public PluginViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PluginViewHolder(LayoutInflater.from(activity).inflate(R.layout.cardview_plugin, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PluginViewHolder holder, int position) {
            PluginsModel plugin = plugins.get(position);
            // Checked on every bind rather than once, so the status follows the device each time a
            // row is bound again.
            boolean installed = isInstalled(plugin.getPkg_name());
            holder.nameText.setText(plugin.getName());
            holder.statusText.setText(getString(installed ? R.string.str_plugin_installed : R.string.str_plugin_not_installed));
            holder.installButton.setVisibility(installed ? View.GONE : View.VISIBLE);
            // Set on every bind because holders are reused for other rows; the lambda captures
            // this row's plugin.
            holder.installButton.setOnClickListener(v -> install(plugin));
        }

        @Override
        public int getItemCount() {
            return plugins.size();
        }

        public class PluginViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameText, statusText, installButton;

            public PluginViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.plugin_name);
                statusText = itemView.findViewById(R.id.plugin_status);
                installButton = itemView.findViewById(R.id.tv_btn_install);
            }
        }
    }
}
