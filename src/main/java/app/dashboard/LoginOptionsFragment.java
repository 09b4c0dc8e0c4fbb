/*
 * Shows two login-choice buttons inside a PlaylistLoginActivity and hands each click back to that
 * activity. setupViews labels and styles both buttons, gives the first one initial focus and
 * registers the fragment as their click listener. onClick maps the clicked button's id to a fixed
 * number passed to the activity's loadFragment.
 */
package app.dashboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.views.SplashSubBtnTextView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LoginOptionsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginOptionsFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private ImageView logoView;
    private SplashSubBtnTextView m3uButton;
    private SplashSubBtnTextView xstreamButton;
    private PlaylistLoginActivity activity;

    public LoginOptionsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment
     * LoginOptionsFragment.
     */
    public static LoginOptionsFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle so they are restored when the framework recreates the
        // fragment through the empty constructor.
        LoginOptionsFragment fragment = new LoginOptionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a PlaylistLoginActivity, or the cast throws ClassCastException. Both
        // setupViews and onClick use this reference.
        activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_options_fragments, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The M3U button passes 3 and the xstream button passes 4; clicks from any other view
        // match no case and do nothing.
        switch (v.getId()) {
            case R.id.text_btn_m3u:
                activity.loadFragment(3);
                break;
            case R.id.text_btn_xstream:
                activity.loadFragment(4);
                break;
        }
    }

    private void setupViews(View view) {
        m3uButton = (SplashSubBtnTextView) view.findViewById(R.id.text_btn_m3u);
        xstreamButton = (SplashSubBtnTextView) view.findViewById(R.id.text_btn_xstream);
        logoView = (ImageView) view.findViewById(R.id.app_logo_main);
        // The button height is a dimension resource in pixels, and the int cast drops the
        // fraction, so 52.5 becomes 52.
        m3uButton.setupButton(activity.getString(R.string.fragment_live_load_playlist_from_url), Gravity.CENTER, R.drawable.ic_person_black_24dp, (int) activity.getResources().getDimension(R.dimen.teqiq_dashboard_btn_height));
        // Initial focus on the first button lets a remote or D-pad user act without moving focus
        // first.
        m3uButton.requestFocus();
        // One font instance is loaded and shared by both buttons' text views.
        Typeface typeface = ResourcesCompat.getFont(activity, R.font.roboto_medium_500);
        m3uButton.textView.setTypeface(typeface);
        xstreamButton.textView.setTypeface(typeface);
        xstreamButton.setupButton(activity.getString(R.string.fragment_live_login_with_xstream_url), Gravity.CENTER, R.drawable.ic_person_black_24dp, (int) activity.getResources().getDimension(R.dimen.teqiq_dashboard_btn_height));
        m3uButton.setOnClickListener(this);
        xstreamButton.setOnClickListener(this);
    }


    private void initOptions() {
    }

}
