/*
 * Gates the parental control screens behind a numeric PIN of at least four digits. When the view
 * is built it shows either the set-password frame, if no parental password is stored, or the
 * enter-password frame, and showOnlyView keeps exactly one of the three frames visible. A valid
 * new password, or a correct entered one, switches to the list frame. That frame's pager and tabs
 * are built from the host activity's connection type. Either cancel button closes the host
 * activity.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;

import app.adapter.TabsPagerAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class ParentalControlFragment extends Fragment implements View.OnClickListener
{
    /**
     * Host activity, set by the cast in onCreate; it supplies the connection info used for the
     * tabs and is the context for strings and toasts.
     */
    public SettingsFragmentActivity activity;

    public static final String REQUEST_TAG_KEY = "req_tag";
    /**
     * Read from the arguments in onCreate; stays null when the fragment was created without
     * arguments.
     */
    public String requestTag;

    /**
     * Set-password frame and its two inputs, shown only when no parental password is stored.
     */
    public FrameLayout spFrame;
    public EditText spPassword, spConfirmPassword;
    public TextView spCancelButton, spOkButton;

    /**
     * Enter-password frame; a correct entry here opens the tab list.
     */
    public FrameLayout epFrame;
    public EditText epPassword;
    public TextView epCancelButton, epOkButton;

    /**
     * Tab list frame; tabTitles is rebuilt by setupPagerAdapter with one title per adapter page,
     * in the same order.
     */
    public FrameLayout listFrame;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<String> tabTitles;

    public ParentalControlFragment() {
        // Required empty public constructor
    }

    /**
     * Puts tag into the arguments under REQUEST_TAG_KEY, so onCreate can read it back, including
     * after the fragment is recreated.
     */
    public static ParentalControlFragment newInstance(String tag, String extra)
    {
        ParentalControlFragment fragment = new ParentalControlFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a SettingsFragmentActivity; any other host throws
        // ClassCastException here.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_parental_control, container, false);
        // Views must be bound before showInitialFrame, which hides and shows the bound frames.
        bindViews(view);

        showInitialFrame();

        return view;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Both cancel buttons leave parental control by finishing the host activity.
            case R.id.ep_btn_cancel:
            case R.id.sp_btn_cancel:
                Objects.requireNonNull(getActivity()).finish();
                break;

            case R.id.ep_btn_ok:
                // The format is checked first; only a well-formed PIN is compared with the stored
                // one, as an exact string match.
                if (isEpPasswordValid()) {
                    if (epPassword.getText().toString().equals(MyApplication.getInstance().getPrefManager().getParentalPassword())) {
                        setupTabs();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.parental_incorrect_password), Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.sp_btn_ok:
                // After the new password is saved, the tabs open straight away with no second
                // prompt.
                if (isSpPasswordValid()) {
                    String password = spPassword.getText().toString();
                    MyApplication.getInstance().getPrefManager().setParentalPassword(password);
                    Toast.makeText(activity, activity.getString(R.string.parental_password_set_successfully), Toast.LENGTH_LONG).show();

                    setupTabs();
                }
                break;
        }
    }

    /**
     * Order matters: the adapter must be set before setupWithViewPager creates one tab per page,
     * and populateTabs then needs those tabs to exist to give each one its custom view.
     */
    private void setupTabs()
    {
        showOnlyView(listFrame);
        setupPagerAdapter(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        populateTabs();
    }

    private void populateTabs()
    {
        // Expects one tab per title; a missing tab at index i makes requireNonNull throw. With no
        // connection info, both lists are empty and the loop does nothing.
        for (int i = 0; i < tabTitles.size(); i++) {
            // Inflated with no parent, so the root's layout_* attributes are not applied.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
            TextView titleView = view.findViewById(R.id.tab_text);
            titleView.setText(tabTitles.get(i));
            Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(view);
        }
    }

    /**
     * Builds the pages by connection type: "portal" gives five tabs (live, movie, series, change
     * password, settings), "playlist" gives three (all, change password, settings), and any other
     * type gives only the last two.
     */
    private void setupPagerAdapter(ViewPager viewPager)
    {
        // Recreated here so that the titles match only the adapter built in this call.
        tabTitles = new ArrayList<>();
        TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());

        // Without connection info, no adapter is set and tabTitles stays empty.
        if (activity.connectionInfoModel != null)
        {
            if (activity.connectionInfoModel.getType().equalsIgnoreCase("portal"))
            {
                adapter.addFragment(ParentalCategoryFragment.newInstance("live"), activity.getString(R.string.str_dashboard_live_tv));
                adapter.addFragment(ParentalCategoryFragment.newInstance("movie"), activity.getString(R.string.str_dashboard_movie));
                adapter.addFragment(ParentalCategoryFragment.newInstance("series"), activity.getString(R.string.str_dashboard_series));

                tabTitles.add(activity.getString(R.string.str_dashboard_live_tv));
                tabTitles.add(activity.getString(R.string.str_dashboard_movie));
                tabTitles.add(activity.getString(R.string.str_dashboard_series));
            }
            else if (activity.connectionInfoModel.getType().equalsIgnoreCase("playlist"))
            {
                adapter.addFragment(ParentalCategoryFragment.newInstance("live"), activity.getString(R.string.str_all));
                tabTitles.add(activity.getString(R.string.str_all));
            }

            // These two pages are added for every connection type, after the content tabs.
            adapter.addFragment(ChangePasswordFragment.newInstance(""), activity.getString(R.string.parental_change_password));
            tabTitles.add(activity.getString(R.string.parental_change_password));

            adapter.addFragment(ParentalSettingsFragment.newInstance("", ""), activity.getString(R.string.parental_setting));
            tabTitles.add(activity.getString(R.string.parental_setting));

            viewPager.setAdapter(adapter);
        }
    }

    /**
     * Rejects an empty field or one shorter than four characters with a field error, then rejects
     * any text that does not parse as an int with a toast; for example, "1234" passes.
     */
    private boolean isEpPasswordValid()
    {
        if (epPassword.getText().toString().length() <= 0) {
            epPassword.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (epPassword.getText().toString().length() < 4) {
            epPassword.setError(activity.getString(R.string.str_error_password_4_digit));
            return false;
        } else {
            String verify = epPassword.getText().toString();
            try {
                // Parsing checks only for a whole number that fits in an int: "12ab" fails, and so
                // does a long digit string such as "99999999999", because it overflows.
                Integer.parseInt(verify);
            } catch (NumberFormatException e) {
                Toast.makeText(activity, activity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    private boolean isSpPasswordValid()
    {
        if (spPassword.getText().toString().length() <= 0) {
            spPassword.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (spPassword.getText().toString().length() < 4) {
            spPassword.setError(activity.getString(R.string.str_error_password_4_digit));
            return false;
        } else {
            String verify = spPassword.getText().toString();
            try {
                Integer.parseInt(verify);
            } catch (NumberFormatException e) {
                Toast.makeText(activity, activity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The confirmation is checked only after the password itself passes, and a mismatch is
        // shown as a toast rather than a field error.
        if (spConfirmPassword.getText().toString().length() <= 0) {
            spConfirmPassword.setError(activity.getString(R.string.login_enter_confirm_password));
            return false;
        } else if (!spPassword.getText().toString().equalsIgnoreCase(spConfirmPassword.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.login_confirm_password_same), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void showInitialFrame()
    {
        // Any non-null stored password counts as set; only null leads to the set-password frame.
        if (MyApplication.getInstance().getPrefManager().getParentalPassword() != null) {
            showOnlyView(epFrame);
        } else {
            showOnlyView(spFrame);
        }
    }

    /**
     * Hides all three frames and then shows v, so at most one is visible; passing null leaves all
     * of them hidden.
     */
    private void showOnlyView(View v)
    {
        spFrame.setVisibility(View.GONE);
        epFrame.setVisibility(View.GONE);

        listFrame.setVisibility(View.GONE);

        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews(View view)
    {
        spFrame = view.findViewById(R.id.frame_sp);
        spPassword = view.findViewById(R.id.sp_et_password);
        spConfirmPassword = view.findViewById(R.id.sp_et_confirm_password);
        spCancelButton = view.findViewById(R.id.sp_btn_cancel);
        spOkButton = view.findViewById(R.id.sp_btn_ok);

        epFrame = view.findViewById(R.id.frame_ep);
        epPassword = view.findViewById(R.id.ep_et_password);
        // Focus starts in the enter-password field even when the set-password frame is the one
        // shown.
        epPassword.requestFocus();
        epCancelButton = view.findViewById(R.id.ep_btn_cancel);
        epOkButton = view.findViewById(R.id.ep_btn_ok);

        listFrame = view.findViewById(R.id.frame_list);
        tabLayout = view.findViewById(R.id.pc_tabLayout);
        viewPager = view.findViewById(R.id.pc_viewPager);
        // Selecting a tab moves the pager to the page at the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getViewPager(ParentalControlFragment.this).setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        spCancelButton.setOnClickListener(this);
        spOkButton.setOnClickListener(this);
        epOkButton.setOnClickListener(this);
        epCancelButton.setOnClickListener(this);
    }

    /**
     * Static accessor the tab listener uses to reach this fragment's pager.
     */
    public static ViewPager getViewPager(ParentalControlFragment fragment) {
        return fragment.viewPager;
    }
}
