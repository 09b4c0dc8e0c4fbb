/*
 * Shows one date tab of archived shows. newInstance stores the title and shows in the fragment
 * arguments, and onCreate reads them back, so the data survives recreation. onCreateView shows
 * either an empty-state text or a grid of shows. A click builds a timeshift URL from the hosting
 * CatchupActivity's connection and opens VideoPlayerActivity. A long click shows the title and
 * description in a toast.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvobex.iptv.player.activities.CatchupActivity;
import com.dorvobex.iptv.player.activities.VideoPlayerActivity;
import com.dorvobex.iptv.player.models.CatchupShowModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.views.LiveVerticalGridView;
import com.maxconnect.iptv.player.R;

import java.util.ArrayList;

import app.adapter.CatchupShowAdapter;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;

/** One date tab of the catch-up screen: the archived shows of that day; a click plays the show's timeshift stream. */
public class CatchupListFragment extends Fragment {

    public static final String ARG_TITLE = "title";
    public static final String ARG_SHOWS = "shows";

    public String title;
    public ArrayList<CatchupShowModel> shows;
    public LiveVerticalGridView showsGrid;
    public TextView noDataText;

    /**
     * The data goes through the arguments bundle rather than fields so the system can recreate the
     * fragment with it.
     */
    public static CatchupListFragment newInstance(String title, ArrayList<CatchupShowModel> shows) {
        CatchupListFragment fragment = new CatchupListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putParcelableArrayList(ARG_SHOWS, shows);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            shows = getArguments().getParcelableArrayList(ARG_SHOWS);
        }
        // With no arguments, or no list in them, the tab shows its empty state instead of failing.
        if (shows == null) shows = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catchup_list, container, false);
        showsGrid = view.findViewById(R.id.recycler_catchup_shows);
        noDataText = view.findViewById(R.id.text_no_shows);
        showShows();
        return view;
    }

    private void showShows() {
        if (shows.isEmpty()) {
            showsGrid.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            return;
        }
        noDataText.setVisibility(View.GONE);
        showsGrid.setVisibility(View.VISIBLE);
        // Click positions index the same shows list given to the adapter.
        CatchupShowAdapter adapter = new CatchupShowAdapter(getActivity(), shows, false, new CatchupShowAdapter.CatchupClickListener() {
            @Override
            public void onShowLongClick(CatchupShowAdapter.CatchupShowViewHolder holder, int position) {
                CatchupShowModel show = shows.get(position);
                String description = show.getDescription();
                Toast.makeText(getActivity(), show.getProgramTitle()
                        + (description != null && !description.isEmpty() ? "\n" + description : ""), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onShowClick(CatchupShowAdapter.CatchupShowViewHolder holder, int position) {
                playShow(shows.get(position));
            }
        });
        // On TV the grid is set to one column. On other devices it gets a plain vertical
        // LinearLayoutManager instead.
        if (DeviceUtils.isTv(getActivity())) {
            showsGrid.setNumColumns(1);
        } else {
            showsGrid.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        showsGrid.setAdapter(adapter);
    }

    /** The timeshift URL of a show: the server's archive of the stream from the show's start, for its length in minutes. */
    public static String buildTimeshiftUrl(ConnectionInfoModel connection, CatchupShowModel show) {
        // A null result means no URL, and playShow then does nothing.
        if (connection == null || show == null || show.getStart_timestamp() == null || show.getStop_timestamp() == null)
            return null;
        // The timestamps are seconds held as text. Integer division truncates, so 3600 s gives 60
        // minutes and 3599 s gives 59. Non-numeric text throws NumberFormatException, which is not
        // caught here.
        long durationMinutes = (Long.parseLong(show.getStop_timestamp()) - Long.parseLong(show.getStart_timestamp())) / 60;
        // Rewrites the start from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd:HH-mm", the form passed to
        // the URL builder.
        String start = AppUtils.convertDateFormat(show.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
        return AppUtils.buildTimeshiftUrl(connection, show.getStream_id(), start, durationMinutes);
    }

    private void playShow(CatchupShowModel show) {
        // Playback needs the connection held by CatchupActivity. Under any other host a click does
        // nothing.
        if (!(getActivity() instanceof CatchupActivity)) return;
        String url = buildTimeshiftUrl(((CatchupActivity) getActivity()).connectionInfoModel, show);
        AppUtils.log("catchplay12_url", String.valueOf(url));
        // A null URL or one not starting with "http" (https also matches) is dropped without any
        // message.
        if (url == null || !url.startsWith("http")) return;
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(show.getProgramTitle());
        playerModel.setMedia_url(url);
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("player_model", playerModel);
        startActivity(intent);
    }
}
