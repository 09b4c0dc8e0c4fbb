/*
 * Shows three toggle rows whose selected state mirrors the preferences for showing archived
 * categories. The state is read when the view is created. Each click flips the row's selected
 * state and writes the new value to the matching preference at once, so the view and the
 * preference stay equal.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.maxconnect.iptv.player.R;

import app.prefs.PrefManager;

/**
 * The settings tab of the parental control: whether the categories hidden (put in the archive) from the lists of
 * live TV, films and series are shown after all (the category lists read isShowLiveArchive / isShowMovieArchive /
 * isShowSeriesArchive).
 */
public class ParentalSettingsFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String mParam1;
    public String mParam2;
    /**
     * The selected state of each row stands for its preference value.
     */
    public LinearLayout showHiddenLiveLayout, showHiddenMovieLayout, showHiddenSeriesLayout;

    public static ParentalSettingsFragment newInstance(String param1, String param2) {
        ParentalSettingsFragment fragment = new ParentalSettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_parental_setting, container, false);
        showHiddenLiveLayout = view.findViewById(R.id.ll_show_hidden_live);
        showHiddenMovieLayout = view.findViewById(R.id.ll_show_hidden_movie);
        showHiddenSeriesLayout = view.findViewById(R.id.ll_show_hidden_series);
        showHiddenLiveLayout.setOnClickListener(this);
        showHiddenMovieLayout.setOnClickListener(this);
        showHiddenSeriesLayout.setOnClickListener(this);
        PrefManager prefs = MyApplication.getInstance().getPrefManager();
        // The rows start in the saved state, so each first click flips that state rather than a
        // default.
        showHiddenLiveLayout.setSelected(prefs.isShowLiveArchive());
        showHiddenMovieLayout.setSelected(prefs.isShowMovieArchive());
        showHiddenSeriesLayout.setSelected(prefs.isShowSeriesArchive());
        return view;
    }

    @Override
    public void onClick(View v) {
        PrefManager prefs = MyApplication.getInstance().getPrefManager();
        // For example, a selected row becomes unselected and false is written. The view is updated
        // before the preference, so both end up the same.
        boolean show = !v.isSelected();
        v.setSelected(show);
        int id = v.getId();
        // Only these three rows are registered with this listener, so each click writes exactly
        // one preference.
        if (id == R.id.ll_show_hidden_live) {
            prefs.setShowLiveArchive(show);
        } else if (id == R.id.ll_show_hidden_movie) {
            prefs.setShowMovieArchive(show);
        } else if (id == R.id.ll_show_hidden_series) {
            prefs.setShowSeriesArchive(show);
        }
    }
}
