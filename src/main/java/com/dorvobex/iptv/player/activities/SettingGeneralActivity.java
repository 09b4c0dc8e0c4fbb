/*
 * Shows a tabbed settings screen. onCreate binds the views, then reads a ConnectionInfoModel from
 * the launching intent, and builds the header and tabs only when one is present. showContent trims
 * the page header to a plain title. populateTabs then pairs each tab title with a settings
 * fragment in one adapter, and setupTabs gives each tab a custom view carrying its title. Titles
 * and fragments share index order, so the title at position i labels the fragment at position i,
 * and a remote config flag makes the tab count five or six.
 */
package com.dorvobex.iptv.player.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.views.PageHeaderView;

import java.util.ArrayList;

import app.adapter.TabsPagerAdapter;
import app.base.BaseActivity;
import app.dashboard.AutoStartSettingsFragment;
import app.dashboard.AutoUpdateSettingsFragment;
import app.dashboard.BackgroundSettingsFragment;
import app.dashboard.GeneralSettingsFragment;
import app.dashboard.SettingsCatchupFragment;
import app.dashboard.SettingsEpgFragment;

public class SettingGeneralActivity extends BaseActivity{

    public static final String TAG = SettingGeneralActivity.class.getSimpleName();
    /**
     * Holds this activity and serves as the inflater context in setupTabs.
     */
    public SettingGeneralActivity activity;

    public ConnectionInfoModel connectionInfo;
    public String pageTitle;
    public String defaultTitle = "";


    public PageHeaderView headerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabsPagerAdapter pagerAdapter;
    public ArrayList<String> tabTitles;
    public ProgressBar progressBar;
    public TextView noDataText;
    public LinearLayout dataLayout;
    public ImageView backgroundImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since findViewById searches the inflated layout
        // and would return null for every view otherwise.
        setContentView(R.layout.activity_setting_general);
        activity = this;

        initViews();
        // Runs after initViews because showContent reads headerView, tabLayout, viewPager and
        // noDataText.
        loadConnectionInfo();

    }


    private void loadConnectionInfo() {
        // If the intent lacks this extra the result is null, and the screen stays as inflated,
        // with no title change and no tabs.
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        if (connectionInfo != null) {
            showContent();
        }
    }

    private void initViews() {
        headerView = findViewById(R.id.header_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        noDataText = findViewById(R.id.text_no_data_found);
        dataLayout = findViewById(R.id.ll_data);
        backgroundImage = findViewById(R.id.iv_background);

        // Page changes need no handling here
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Must follow populateTabs: setupWithViewPager creates one tab per adapter page, so
     * getTabAt(i) exists for each title index, and because the adapter titles are empty strings
     * the custom view supplies the visible label.
     */
    private void setupTabs() {
        if (tabTitles != null && tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabTitles.size(); i++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
                TextView tabTextView = view.findViewById(R.id.tab_text);
                tabTextView.setText(tabTitles.get(i));
                tabLayout.getTabAt(i).setCustomView(view);
            }

        }
    }

    private void populateTabs() {
        // Each call builds a fresh adapter and title list, so a repeat call replaces the tabs
        // rather than appending to them.
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        tabTitles = new ArrayList<>();


        // Each title is added just before its fragment, which keeps both lists in the same order.
        tabTitles.add("Auto Start");
        pagerAdapter.addFragment(new AutoStartSettingsFragment().newInstance(),"");

        tabTitles.add("Auto Updates");
        pagerAdapter.addFragment(new AutoUpdateSettingsFragment().newInstance(),"");

        tabTitles.add("EPG");
        pagerAdapter.addFragment(new SettingsEpgFragment().newInstance(),"");

        tabTitles.add("App Background");
        pagerAdapter.addFragment(new BackgroundSettingsFragment().newInstance(),"");

        tabTitles.add("Catchup Setting ");
        pagerAdapter.addFragment(new SettingsCatchupFragment().newInstance(),"");

        // The flag is a string compared case-insensitively with "true". For example, "TRUE" adds
        // the P2P tab as the sixth page at index 5, while null or any other value leaves it out.
        if(MyApplication.getRemoteConfig().getIsp2penabled()!=null && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {
            tabTitles.add("P2P Stream");
            pagerAdapter.addFragment(new GeneralSettingsFragment().newInstance(), "");
        }


        if (tabTitles.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            // The adapter is attached only here, after every fragment has been added.
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        // Of the header parts touched here, only normalHeader stays visible; the search header,
        // icon, pre-title, helper, date and time are hidden.
        headerView.normalHeader.setVisibility(View.VISIBLE);
        headerView.searchHeader.setVisibility(View.GONE);
        headerView.searchIcon.setVisibility(View.GONE);
        headerView.preTitleView.setVisibility(View.GONE);
        headerView.helperView.setVisibility(View.GONE);
        headerView.dateView.setVisibility(View.GONE);
        headerView.timeView.setVisibility(View.GONE);
        headerView.titleView.setText("General Setting");

        // populateTabs runs first so that tabTitles is filled and the pager has pages before
        // setupTabs labels them.
        populateTabs();
        setupTabs();
    }

}
