/*
 * Shows this device's screen-sharing remote ID and starts a CatVision screen-share session on
 * request. onCreateView binds the buttons first, then initCatVision gets the CatVision instance,
 * shows its client tag and sets its custom ID from the stored online user when one exists. The
 * share button asks CatVision to start with this fragment's request code. onActivityResult passes
 * the matching result back to CatVision and marks the button as shared. The back button finishes
 * the host activity.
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

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.OnlineUserModel;
import com.teskalabs.cvio.CatVision;

public class SettingsShareScreenFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "SettingsShareScreenFr";
    /**
     * The same code is passed to requestStart and checked in onActivityResult; results with any
     * other code go to the superclass.
     */
    public final int requestCode = 1103;
    public TextView backButton,shareScreenButton;
    public SettingsFragmentActivity activity;
    public CatVision catVision;
    public TextView versionText;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String mParam1;
    public String mParam2;

    public SettingsShareScreenFragment() {
        // Required empty public constructor
    }

    public static SettingsShareScreenFragment newInstance(String param1, String param2) {
        SettingsShareScreenFragment fragment = new SettingsShareScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initCatVision() {
        OnlineUserModel onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
        // This must run after bindViews because it writes to versionText; it runs in onCreateView,
        // after onCreate has set activity.
        catVision = CatVision.getInstance(activity);
        versionText.setText("Remote ID: "+catVision.getClientTag()); // Display the client tag of this device
        // Without a stored online user, the custom ID is left unset.
        if (onlineUser != null) {
            catVision.setCustomId(onlineUser.getUserId());
        }
    }

    private void bindViews(View view) {
        backButton = view.findViewById(R.id.tv_btn_back);
        shareScreenButton = view.findViewById(R.id.tv_btn_share_screen);
        versionText = view.findViewById(R.id.text_current_version);

        backButton.setOnClickListener(this);
        shareScreenButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be SettingsFragmentActivity.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_share_screen, container, false);
        bindViews(view);
        initCatVision();
        return view;
    }

    private void closeActivity() {
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back: {
                closeActivity();
                break;
            }
            case R.id.tv_btn_share_screen: {
                // The listeners are attached in the same onCreateView call that assigns catVision,
                // so it is set by the time a click arrives.
                catVision.requestStart(activity, requestCode);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            try {
                // If CatVision's result handling throws, the button is not changed and a generic
                // error toast shows instead; otherwise the button switches to the connected
                // background and the text "Shared".
                catVision.onActivityResult(activity, resultCode, data);
                shareScreenButton.setBackground(activity.getResources().getDrawable(R.drawable.bg_btnconnected));
                shareScreenButton.setText("Shared");
                Toast.makeText(activity, "Shared Successfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(activity, activity.getString(R.string.str_error_unknown), Toast.LENGTH_LONG).show();
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

}
