/*
 * Lists two layout choices, TV and mobile, and stores the chosen one as a boolean TV-layout
 * preference. setupLayoutOptions builds the option list from string resources and binds it to a
 * FormatAdapter, whose item clicks write the preference. The reset button sets the preference from
 * whether the device is detected as a TV, then asks the adapter to rebind. Back finishes the host
 * activity.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FormatAdapter;
import app.prefs.DeviceUtils;
import app.session.SessionStore;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;

import java.util.ArrayList;
import java.util.Objects;

public class LayoutSettingsFragment extends Fragment implements View.OnClickListener {

    public static final String REQUEST_TAG_KEY = "req_tag";

    // --- UI Controls ---
    public RecyclerView layoutRecycler;
    public TextView resetButton;
    public TextView backButton;
    public LinearLayout listFormatLayout;
    public TextView noFormatText;

    // --- State / Data ---
    public Context context;
    public String requestTag;
    public FormatAdapter layoutAdapter;
    public ArrayList<String> layoutOptions;
    public static SessionStore configHelper;

    public LayoutSettingsFragment() {
        // Required empty public constructor
    }

    public static LayoutSettingsFragment newInstance(String requestTag) {
        LayoutSettingsFragment fragment = new LayoutSettingsFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context comes from the host activity in onCreate. The string lookups below depend on it
        // being set before the view is built.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_device_type, container, false);
        bindViews(root);
        // Builds layoutAdapter, which the reset click needs, so reset works only after the view
        // has been created.
        setupLayoutOptions();
        return root;
    }

    private void bindViews(View root) {
        layoutRecycler = root.findViewById(R.id.recycler_sf);
        resetButton = root.findViewById(R.id.tv_btn_reset);
        backButton = root.findViewById(R.id.tv_btn_back);
        listFormatLayout = root.findViewById(R.id.ll_list_format);
        noFormatText = root.findViewById(R.id.tv_no_format);

        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_btn_reset) {
            // Reset sets the preference to match the detected device type: true on a TV device,
            // false on any other.
            if (DeviceUtils.isTvDevice(context)) {
                MyApplication.getInstance().getPrefManager().setTvLayout(true);
            } else {
                MyApplication.getInstance().getPrefManager().setTvLayout(false);
            }
            // Tells the adapter to rebind every row after the preference change.
            layoutAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_btn_back) {
            // requireNonNull throws NullPointerException if the fragment has been detached.
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    private void setupLayoutOptions() {
        // The order fixes the positions: index 0 is the TV option and index 1 is the mobile
        // option.
        layoutOptions = new ArrayList<>();
        layoutOptions.add(context.getString(R.string.setting_tv_layout));
        layoutOptions.add(context.getString(R.string.setting_mobile_layout));

        // The list is always non-empty here, so the list container is shown and the no-format
        // message is hidden.
        listFormatLayout.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);

        layoutAdapter = new FormatAdapter(context, layoutOptions, new FormatAdapter.FormatListener() {
            @Override
            public void onItemClick(FormatAdapter.FormatViewHolder holder, int position) {
                // The choice is matched by text, not by position. The TV test runs first, so an
                // option whose text contains both strings selects the TV layout. For example,
                // clicking index 0 matches the TV string and stores true.
                if (layoutOptions.get(position).contains(LayoutSettingsFragment.this.context.getString(R.string.setting_tv_layout))) {
                    MyApplication.getInstance().getPrefManager().setTvLayout(true);
                } else if (layoutOptions.get(position).contains(LayoutSettingsFragment.this.context.getString(R.string.setting_mobile_layout))) {
                    MyApplication.getInstance().getPrefManager().setTvLayout(false);
                }
            }

            @Override
            public void onItemFocusChange(FormatAdapter.FormatViewHolder holder, int position, boolean hasFocus) {
            }
        });

        layoutRecycler.setLayoutManager(new LinearLayoutManager(context));
        layoutRecycler.setAdapter(layoutAdapter);
    }
}
