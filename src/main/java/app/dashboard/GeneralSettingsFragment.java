/*
 * Shows the general settings screen with the P2P toggle and its traffic statistics, while hiding
 * the auto-start, auto-change, auto-update and manual-change rows. onCreate takes the connection
 * info from the host settings activity. onCreateView inflates the layout, and bindViews finds the
 * rows, sets the toggle's selected state from stored preferences and fills the byte counters
 * through formatSize. Clicking the P2P row flips the stored P2P flag and marks it as configured,
 * so the stored default stops overriding the user's choice when the view is rebuilt.
 */
package app.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.defaults.Constants;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingGeneralActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import java.text.DecimalFormat;

public class GeneralSettingsFragment extends Fragment implements
        View.OnClickListener {

    public static final String MEDIA_TYPE = "media_type";
    public static final String SEARCH_HISTORY_TAG = "UniversalSearchHistory";

    public RecyclerView backgroundRecycler;
    public ConnectionInfoModel connectionInfo;
    public boolean initialized;
    public TextView uploadp2p, downloadp2p, httpTextView;

    public GeneralSettingsFragment() {
        // Required empty public constructor
    }

    public LinearLayout mLlAutoStart;
    public LinearLayout mLlAutoChange;
    public LinearLayout mLlAutoUpdateChannel;
    public LinearLayout mLlautoUpdateEpg;
    public LinearLayout mLlAutoUpdateMovie;
    public LinearLayout mLlAutoUpdateShow;
    public LinearLayout mLlManualChange;
    public LinearLayout mLlp2pSatics, mLlp2p;

    public SettingGeneralActivity settingsActivity;

    /**
     * An instance method, so a caller needs an existing fragment to reach it; it returns a new
     * fragment whose argument bundle is empty.
     */
    public GeneralSettingsFragment newInstance() {
        GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a SettingGeneralActivity; its connectionInfo is read
        // once here.
        settingsActivity = (SettingGeneralActivity) getActivity();
        connectionInfo = settingsActivity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {

        mLlAutoStart = view.findViewById(R.id.ll_auto_start);
        mLlAutoChange = view.findViewById(R.id.ll_auto_change);
        mLlAutoUpdateChannel = view.findViewById(R.id.ll_auto_updatechannel);
        mLlautoUpdateEpg = view.findViewById(R.id.ll_auto_update_epg);
        mLlAutoUpdateMovie = view.findViewById(R.id.ll_auto_update_movie);
        mLlAutoUpdateShow = view.findViewById(R.id.ll_auto_update_shows);
        mLlManualChange = view.findViewById(R.id.ll_manual_change);
        mLlp2pSatics = view.findViewById(R.id.ll_p2p_statics);
        mLlp2p = view.findViewById(R.id.ll_p2p);
        backgroundRecycler = view.findViewById(R.id.recycler_background);
        uploadp2p = view.findViewById(R.id.uploadp2p);
        downloadp2p = view.findViewById(R.id.downloadp2p);
        httpTextView = view.findViewById(R.id.httpTextView);

        // These rows are hidden on every bind; only the P2P row and its statistics panel are made
        // visible.
        mLlAutoChange.setVisibility(View.GONE);
        mLlAutoUpdateChannel.setVisibility(View.GONE);
        mLlautoUpdateEpg.setVisibility(View.GONE);
        mLlAutoUpdateMovie.setVisibility(View.GONE);
        mLlAutoUpdateShow.setVisibility(View.GONE);
        mLlManualChange.setVisibility(View.GONE);
        mLlAutoStart.setVisibility(View.GONE);

        mLlp2p.setOnClickListener(this);
        mLlp2p.setVisibility(View.VISIBLE);
        mLlp2pSatics.setVisibility(View.VISIBLE);

        Log.e(SEARCH_HISTORY_TAG, "bindView: getp2penabled :" + MyApplication.getInstance().getPrefManager().isP2pEnabled());
        Log.e(SEARCH_HISTORY_TAG, "bindView: getP2PSETTING_DEFAULT :" + MyApplication.getInstance().getPrefManager().getP2pSettingDefault());

        // The selected state mirrors the stored P2P flag, and when the flag is on the row also
        // takes focus.
        if (MyApplication.getInstance().getPrefManager().isP2pEnabled()) {
            mLlp2p.setSelected(true);
            mLlp2p.requestFocus();
        } else {
            mLlp2p.setSelected(false);
        }

        // Until the user has toggled P2P once, the stored default decides the selected state,
        // replacing the choice made just above.
        if (!MyApplication.getInstance().getPrefManager().isP2pConfigured()) {
            mLlp2p.setSelected(MyApplication.getInstance().getPrefManager().getP2pSettingDefault());
            mLlp2p.requestFocus();

        }
        // Each stored byte count goes through formatSize, then any "KB" label in the text is
        // replaced by "MB"; a zero count reads "0 MB".
        downloadp2p.setText(formatSize(MyApplication.getInstance().getPrefManager().getP2pDownloadBytes()).replace("KB", "MB"));
        httpTextView.setText(formatSize(MyApplication.getInstance().getPrefManager().getHttpDownloadBytes()).replace("KB", "MB"));
        uploadp2p.setText(formatSize(MyApplication.getInstance().getPrefManager().getP2pUploadBytes()).replace("KB", "MB"));

    }

    /**
     * Binary units: each step is 1024 times the one before, so MEGABYTE is 1,048,576 bytes.
     */
    public static final long KILOBYTE = 1024;
    public static final long MEGABYTE = KILOBYTE * KILOBYTE;
    public static final long GIGABYTE = KILOBYTE * KILOBYTE * KILOBYTE;
    public static final long TERABYTE = KILOBYTE * KILOBYTE * KILOBYTE * KILOBYTE;

    /**
     * @param filesize filesize in byte
     * @return formatted string
     */
    public static String formatSize(long filesize) {
        // Divisors run from largest to smallest, so the first one not above filesize picks the
        // unit: 1536 bytes stops at KILOBYTE and gives "1.5 KB", 3 * GIGABYTE gives "3 GB", and
        // 500 bytes falls through to the divisor 1 and gives "500 B".
        long[] dl = {TERABYTE, GIGABYTE, MEGABYTE, KILOBYTE, 1};
        String[] ds = {"TB", "GB", "MB", "KB", "B"};
        String dfSize = null;
        // Zero and negative sizes skip the loop and read "0 MB"; for any size of at least 1 the
        // last divisor 1 always matches, so the result is never null.
        if (filesize < 1) {
            dfSize = "0 MB";
        } else {
            for (int i = 0; i < dl.length; i++) {
                if (filesize >= dl[i]) {
                    dfSize = formatSizeUnit(filesize, dl[i], ds[i]);
                    break;
                }
            }
        }
        return dfSize;

    }

    /**
     * Divides by the unit size unless it is 1, then formats with at most one decimal digit and the
     * default locale's grouping, so 1,572,864 bytes over MEGABYTE gives "1.5 MB".
     */
    public static String formatSizeUnit(long filesize, long dl, String unit) {
        double finalSize = filesize;
        if (dl > 1) {
            finalSize = (double) filesize / (double) dl;
        }
        DecimalFormat df = new DecimalFormat("#,##0.#");
        return df.format(finalSize) + " " + unit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_p2p:
                // Both branches set the configured flag, so after the first click the stored
                // default no longer drives the selected state in bindViews. Enabling also switches
                // the stream mode to P2P; disabling leaves the stream mode as it was.
                if (MyApplication.getInstance().getPrefManager().isP2pEnabled()) {
                    MyApplication.getInstance().getPrefManager().setP2pConfigured(true);
                    MyApplication.getInstance().getPrefManager().setP2pEnabled(false);
                    mLlp2p.setSelected(false);
                    Toast.makeText(settingsActivity, "P2P Stream Disabled", Toast.LENGTH_SHORT).show();
                } else {
                    MyApplication.getInstance().getPrefManager().setP2pConfigured(true);
                    MyApplication.getInstance().getPrefManager().setStreamMode(Constants.STREAM_MODE_P2P);
                    MyApplication.getInstance().getPrefManager().setP2pEnabled(true);
                    mLlp2p.setSelected(true);
                    Toast.makeText(settingsActivity, "P2P Stream Enabled", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
