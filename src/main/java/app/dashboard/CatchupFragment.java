/*
 * Shows the catch-up programmes of the host activity's current channel as date tabs over a pager.
 * Once the view exists and the activity holds connection info, a page title and a channel, it
 * fills the header and posts a form request to player_api.php through ApiRequestTask. The response
 * callback keeps only archived listings and groups them by formatted start date in epgMap. The
 * success callback then builds one CatchupListFragment page and one custom tab view per date.
 * Errors hide the pager area and show the no-data text.
 */
package app.dashboard;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.CatchupActivity;
import com.dorvobex.iptv.player.models.CatchupShowModel;
import com.dorvobex.iptv.player.views.PageHeaderView;

import app.adapter.TabsPagerAdapter;
import app.defaults.AppUtils;
import app.prefs.ApiRequestTask;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CatchupFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CatchupFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PageHeaderView headerView;
    private CatchupActivity activity;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    private LinearLayout searchLayout;
    /**
     * Maps each date label to that day's archived shows, in the order the dates first appear in
     * the response. It is null until onResponse runs, and the populate methods treat null as
     * nothing to show.
     */
    private HashMap<String, ArrayList<CatchupShowModel>> epgMap;
    private TextView noDataText;

    public CatchupFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CatchupFragment.
     */
    public static CatchupFragment newInstance(String param1, String param2) {
        // Arguments go through a Bundle rather than constructor fields so the framework can hand
        // them back when it recreates the fragment with the empty constructor.
        CatchupFragment fragment = new CatchupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a CatchupActivity, and any other host throws
        // ClassCastException here. Every later method reads the activity's fields through this
        // reference.
        activity = (CatchupActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_catchup_viewpager, container, false);
        // Views must be bound first, since bindHeader and the request callbacks write to them.
        bindViews(view);
        initIfReady();
        return view;
    }

    private void initIfReady() {
        // All three activity fields are needed: the connection info for the URL and credentials,
        // the channel for the stream id and header title, and the page title for the pre-title. If
        // any is null, the header stays empty and no request is sent.
        if (activity.connectionInfoModel != null && activity.pageTitle != null && activity.currentChannel != null) {
            bindHeader();
            fetchEpg();
        }
    }

    private void bindViews(View view) {
        headerView = (PageHeaderView) view.findViewById(R.id.header_view);
        tabLayout = (TabLayout) view.findViewById(R.id.search_tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.search_viewPager);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        searchLayout = (LinearLayout) view.findViewById(R.id.ll_search_main);
        noDataText = (TextView) view.findViewById(R.id.text_no_data);
        // The pager area and spinner start hidden; the request callbacks decide which of them, or
        // the no-data text, becomes visible.
        searchLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void populateTabs() {
        if (epgMap != null) {
            // Keys are read in the same map order that populatePager used, so tab i gets the label
            // of page i.
            List<String> mapKeyList = Lists.newArrayList(epgMap.keySet());
            for (int i = 0; i < mapKeyList.size(); i++) {
                View tabView = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
                TextView tabText = tabView.findViewById(R.id.tab_text);
                tabText.setText(mapKeyList.get(i));
                // Tab i exists only because setupWithViewPager has already made one tab per page;
                // if the counts differed, requireNonNull would throw here.
                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(tabView);
            }
        }
    }

    private void fetchEpg() {
        AppUtils.log("catch121_url", String.valueOf(activity.connectionInfoModel));
        // The endpoint is the account's domain URL with /player_api.php appended.
        String url = activity.connectionInfoModel.getDomain_url() + "/player_api.php";
        AppUtils.log("catch121_url", String.valueOf(url));
        AppUtils.log("catch121_getStream_id", String.valueOf(activity.currentChannel.getLiveTVModel().getStream_id()));
        // No body is passed here; the listener supplies the form fields through buildRequest and
        // handles the results.
        new ApiRequestTask(activity, 11111, url, null, epgListener).execute();
    }

    private void bindHeader() {
        headerView.titleView.setText(activity.currentChannel.getLiveTVModel().getName());
        headerView.preTitleView.setText(activity.pageTitle);
        headerView.searchIcon.setVisibility(View.GONE);
        headerView.menuIcon.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh adapter on the child fragment manager, with one CatchupListFragment per date
     * holding that date's show list and titled with the date. Setting it replaces any previous
     * pages.
     */
    private void populatePager(ViewPager viewPager) {
        if (epgMap != null) {
            TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());
            List<String> mapKeyList = Lists.newArrayList(epgMap.keySet());
            for (int i = 0; i < mapKeyList.size(); i++) {
                adapter.addFragment(CatchupListFragment.newInstance("", epgMap.get(mapKeyList.get(i))), mapKeyList.get(i));
            }
            viewPager.setAdapter(adapter);
        }
    }

    private ApiRequestTask.ApiCallback epgListener = new ApiRequestTask.ApiCallback() {

        @Override
        public void onStart() {
            // The spinner is shown and given focus while the request runs.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        // Form body asking for the channel's archived programme table
        @Override
        public RequestBody buildRequest() {
            // Credentials and stream id are read from the activity when the body is built, so they
            // reflect its state at send time.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", activity.connectionInfoModel.getUsername())
                    .addFormDataPart("password", activity.connectionInfoModel.getPassword())
                    .addFormDataPart("action", "get_simple_data_table")
                    .addFormDataPart("stream_id", activity.currentChannel.getLiveTVModel().getStream_id())
                    .build();
        }

        @Override
        public void onSuccess() {
            // The pager is filled before setupWithViewPager so the TabLayout creates one tab per
            // page, and populateTabs comes last because it replaces those tabs' views. If
            // onResponse left epgMap empty, the pager area is shown with no pages.
            progressBar.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            populatePager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            populateTabs();
        }

        @Override
        public void onResponse(String response) {

            // mapKeyList mirrors the keys already put in epgMap and serves as the membership check
            // when grouping.
            List<String> mapKeyList = new ArrayList<>();
            // A fresh LinkedHashMap on each response drops any earlier grouping and keeps dates in
            // the order they are first met.
            epgMap = Maps.newLinkedHashMap();
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.has("epg_listings")) {
                    JSONArray array = obj.getJSONArray("epg_listings");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject listing = array.getJSONObject(i);
                        if (listing.has("has_archive")) {
                            // Only listings whose has_archive is a JSON integer equal to 1 are
                            // kept. A value of 0, or "1" sent as a string, is not an Integer of
                            // value 1, so the listing is skipped.
                            if (listing.get("has_archive") instanceof Integer && listing.getInt("has_archive") == 1) {
                                CatchupShowModel model = new CatchupShowModel();
                                // The stream id comes from the current channel, not from the
                                // listing.
                                model.setStream_id(activity.currentChannel.getLiveTVModel().getStream_id());
                                if (listing.has("id")) {
                                    model.setId(listing.getString("id"));
                                }
                                if (listing.has("epg_id")) {
                                    model.setEpg_id(listing.getString("epg_id"));
                                }
                                if (listing.has("title")) {
                                    // Title and description arrive Base64-encoded, and the decoded
                                    // bytes are read as UTF-8 text.
                                    byte[] valueDecoded = Base64.decode(listing.getString("title"), Base64.DEFAULT);
                                    model.setProgramTitle(new String(valueDecoded, "UTF-8"));
                                }
                                if (listing.has("lang")) {
                                    model.setLang(listing.getString("lang"));
                                }
                                if (listing.has("description")) {
                                    byte[] desValueDecoded = Base64.decode(listing.getString("description"), Base64.DEFAULT);
                                    model.setDescription(new String(desValueDecoded, "UTF-8"));
                                }
                                if (listing.has("channel_id")) {
                                    model.setChannel_id(listing.getString("channel_id"));
                                }
                                if (listing.has("now_playing")) {
                                    model.setNow_playing(listing.getInt("now_playing"));
                                }
                                if (listing.has("has_archive")) {
                                    model.setHas_archive(listing.getInt("has_archive"));
                                }
                                if (listing.has("end")) {
                                    model.setEnd(listing.getString("end"));
                                }
                                if (listing.has("start")) {
                                    model.setStart(listing.getString("start"));
                                }
                                if (listing.has("stop_timestamp")) {
                                    model.setStop_timestamp(listing.getString("stop_timestamp"));
                                }
                                if (listing.has("start_timestamp")) {
                                    String catchUp_time = listing.getString("start_timestamp");
                                    model.setStart_timestamp(catchUp_time);
                                    // start_timestamp is in seconds and is scaled to milliseconds
                                    // before formatting, so "90" becomes 90000. The formatted
                                    // string becomes the tab key, so shows with the same formatted
                                    // date share one list.
                                    String dateString = AppUtils.formatDate(Long.parseLong(catchUp_time) * 1000);
                                    AppUtils.log("catch121_date_string", String.valueOf(dateString));
                                    // A listing whose date cannot be formatted is dropped. A
                                    // listing with no start_timestamp never reaches this point and
                                    // is never stored either.
                                    if (null == dateString) continue;
                                    // The first show of a date opens a new list; later shows of
                                    // that date are appended in response order.
                                    if (mapKeyList.contains(dateString)) {
                                        ArrayList<CatchupShowModel> list = epgMap.get(dateString);
                                        if (list != null) list.add(model);
                                    } else {
                                        mapKeyList.add(dateString);
                                        ArrayList<CatchupShowModel> list = new ArrayList<>();
                                        list.add(model);
                                        epgMap.put(dateString, list);
                                    }
                                }

                            }
                        }
                    }
                }

            } catch (JSONException | UnsupportedEncodingException e) {
                // A JSON or decoding error stops the loop, but dates grouped before it stay in
                // epgMap and are still shown.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String message) {
            // On failure the pager area is hidden and the no-data text is shown instead.
            progressBar.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

}
