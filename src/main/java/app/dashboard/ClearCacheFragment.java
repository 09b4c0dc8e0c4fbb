/*
 * Shows a settings screen with a clear button and a back button. Clear deletes the stored data for
 * the host activity's current connection on a pool thread, then opens the playlist login screen,
 * while back finishes the host activity. The host must be a SettingsFragmentActivity, because
 * onCreate casts to it and the click and background code read its connectionInfoModel and use it
 * as a context.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.dao.AppDatabase;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import java.util.Objects;

public class ClearCacheFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key that newInstance writes the request tag under and onCreate reads it back from.
     */
    public static final String REQUEST_TAG_KEY = "req_tag";

    // --- UI Controls ---
    public TextView resetButton;
    public TextView backButton;

    // --- State / Data ---
    public String requestTag;
    public SettingsFragmentActivity activity;

    public ClearCacheFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the tag through arguments lets it survive when the framework recreates the fragment.
     */
    public static ClearCacheFragment newInstance(String requestTag) {
        ClearCacheFragment fragment = new ClearCacheFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (SettingsFragmentActivity) this.getActivity();
        if (getArguments() != null) {
            // requestTag stays null when the fragment was built with the empty constructor.
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_clear_catch, container, false);
        bindViews(root);
        // Focusing here makes key navigation start on the clear button.
        focusClearButton();
        return root;
    }

    private void bindViews(View root) {
        resetButton = root.findViewById(R.id.tv_btn_clear_catch);
        backButton = root.findViewById(R.id.tv_btn_back);

        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_btn_clear_catch) {
            // The model is read at click time, so it is whatever connection the activity holds
            // then.
            clearConnectionAndLogin(activity.connectionInfoModel);
        } else if (id == R.id.tv_btn_back) {
            // Throws NullPointerException if the fragment is already detached when the click
            // arrives.
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    private void focusClearButton() {
        resetButton.requestFocus();
    }

    @SuppressLint("StaticFieldLeak")
    private void clearConnectionAndLogin(ConnectionInfoModel playlist) {
        AsyncTask<Void, Void, Void> deleteTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(activity).clearConnectionData(playlist);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Runs on the main thread after the deletion and starts login without finishing
                // the current activity.
                Intent intent = new Intent(activity, PlaylistLoginActivity.class);
                activity.startActivity(intent);
            }
        };
        // THREAD_POOL_EXECUTOR runs the task in parallel rather than queuing it behind other
        // AsyncTasks on the default serial executor.
        deleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
