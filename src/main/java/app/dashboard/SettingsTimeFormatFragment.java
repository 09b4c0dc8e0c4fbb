/*
 * Lets the user choose a 12- or 24-hour clock format and a timezone, storing both through the
 * application's preference manager. When the fragment is constructed, every available timezone ID
 * becomes a spinner model labelled with its current GMT offset. onCreateView binds the views and
 * builds the format list, which in turn builds the timezone spinner. A format is saved as soon as
 * it is clicked. A spinner pick only updates selectedTimezone, and that value is saved when the
 * change button is pressed. Resetting stores the device zone and rebuilds the spinner so its
 * selection follows the stored value.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.SpinnerModel;
import com.dorvobex.iptv.player.views.WDigitalClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;

import app.adapter.FormatAdapter;
import app.adapter.GmtSpinnerAdapter;
import app.defaults.AppConstants;
import app.session.SessionStore;

public class SettingsTimeFormatFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG_KEY = "req_tag";
    public static final String TAG = "SettingsTimeFormatFra";
    public static SessionStore timeFormatHelper;
    public RecyclerView formatList;
    public TextView changeTimezoneBtn, resetTimezoneBtn, reset_format_button;
    public TextView backBtn;
    public String requestTag;
    public LinearLayout formatListLayout;
    public TextView noFormatText;
    public Context context;
    public FormatAdapter formatAdapter;
    public ArrayList<String> formats;
    public AppCompatSpinner mytimezonespinner;
    public ArrayAdapter<String> timezoneAdapter;
    public GmtSpinnerAdapter mygmtspinnerAdapter;
    /**
     * This is the value the change button stores. Each reported spinner selection replaces it; if
     * none is reported, it keeps this default.
     */
    public String selectedTimezone = AppConstants.DEFAULT_TIMEZONE;
    /**
     * Built in a field initializer, so the full timezone list is computed on every construction of
     * the fragment, before onCreate runs.
     */
    public ArrayList<SpinnerModel> cslist = buildTimezoneModels(TimeZone.getAvailableIDs());

    /**
     * Turns each ID into a model holding the ID as its name and a label such as " GMT+05:30", in
     * the same order as the input array.
     */
    private ArrayList<SpinnerModel> buildTimezoneModels(String[] timezones) {
        ArrayList<SpinnerModel> result = new ArrayList<>();
        for (String timezone : timezones) {
            TimeZone tz = TimeZone.getTimeZone(timezone);
            tz.getDisplayName();
            String hours = "";
            int timeZoneOffset;
            Calendar mCalendar = GregorianCalendar.getInstance(tz);
            // getOffset at the current instant includes daylight saving, so the label shows the
            // offset in effect now rather than the standard offset.
            timeZoneOffset = tz.getOffset(mCalendar.getTimeInMillis());
            // Integer division truncates toward zero, so both parts of a negative offset come out
            // negative and abs strips the sign. For example, 19800000 ms gives 5 and 330 % 60 =
            // 30, so "05:30". Likewise, -12600000 gives -3 and -210 % 60 = -30, so "03:30".
            hours = String.format("%02d:%02d", Math.abs(timeZoneOffset / (60 * 60000)), Math.abs((timeZoneOffset / 60000) % 60));
            // The sign is added separately because the formatted parts are absolute; a zero offset
            // counts as "+", giving "+00:00".
            hours = (timeZoneOffset >= 0 ? "+" : "-") + hours;
            SpinnerModel mod = new SpinnerModel();
            mod.setGmtName(tz.getID());
            mod.setGmttime(" GMT" + hours);
            result.add(mod);
        }
        return result;
    }

    public static SettingsTimeFormatFragment newInstance(String param1) {
        SettingsTimeFormatFragment fragment = new SettingsTimeFormatFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_time_format, container, false);
        bindViews(view);
        digitalClock = new WDigitalClock(getContext());
        setupFormatList();
        return view;
    }

    public WDigitalClock digitalClock;

    private void setupFormatList() {

        // Order matters: position 0 is the 24-hour label and 1 is the 12-hour label. onItemClick
        // stores formats.get(pos), so the preference value is the localized label text itself.
        formats = new ArrayList<>();
        formats.add(context.getString(R.string.setting_24_hour));
        formats.add(context.getString(R.string.setting_12_hour));
        // The list always has two entries here, so the empty-state text is hidden.
        formatListLayout.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);
        formatAdapter = new FormatAdapter(context, formats, new FormatAdapter.FormatListener() {

            @Override
            public void onItemClick(FormatAdapter.FormatViewHolder holder, int pos) {
                MyApplication.getInstance().getPrefManager().setTimeFormat(formats.get(pos));
                digitalClock = new WDigitalClock(getContext());
            }

            @Override
            public void onItemFocusChange(FormatAdapter.FormatViewHolder holder, int pos, boolean isChecked) {
            }
        });
        formatList.setLayoutManager(new LinearLayoutManager(context));
        formatList.setAdapter(formatAdapter);
        // Called from here so the spinner is rebuilt on every view creation, after the format list
        // exists.
        setupTimezoneSpinner();
    }


    private void setupTimezoneSpinner() {
        mygmtspinnerAdapter = new GmtSpinnerAdapter(context, R.layout.spinner_rows, cslist);
        mytimezonespinner.setAdapter(mygmtspinnerAdapter);
        // Selects the entry whose ID equals the stored timezone. There is no break, so if several
        // entries matched, the last would win; with no match the spinner keeps its default
        // position.
        for (int k = 0; k < cslist.size(); k++) {
            if (cslist.get(k).getGmtName().equals(MyApplication.getInstance().getPrefManager().getTimezone())) {
                mytimezonespinner.setSelection(k);
            }
        }
        // Recolors the selected row's text white on each layout pass, because the spinner creates
        // its selected view during layout.
        mytimezonespinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView tv = (TextView) mytimezonespinner.getSelectedView();
                tv.setTextColor(Color.WHITE);
            }
        });

        mytimezonespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only records the choice; nothing is persisted until tv_changetimezone is
                // clicked.
                SpinnerModel sp = cslist.get(position);
                selectedTimezone = sp.getGmtName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_btn_reset:
                MyApplication.getInstance().getPrefManager().setTimeFormat(context.getString(R.string.setting_24_hour));
                // Stores the 24-hour label, then notifies the adapter so its rows rebind.
                formatAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_btn_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_changetimezone:
                // Persists the last spinner pick and then closes the host activity.
                MyApplication.getInstance().getPrefManager().setTimezone(selectedTimezone);
                Toast.makeText(context, "Timezone Changed Successfully", Toast.LENGTH_SHORT).show();
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_resettimezone:
                // Time.getCurrentTimezone gives the device's default zone ID, which is stored.
                // Rebuilding the spinner then moves its selection to that ID.
                Time t = new Time(Time.getCurrentTimezone());
                t.setToNow(); // get system time
                MyApplication.getInstance().getPrefManager().setTimezone(t.timezone);
                Toast.makeText(context, "Timezone Reset Successfully", Toast.LENGTH_SHORT).show();
                setupTimezoneSpinner();
                break;
        }
    }

    private void bindViews(View view) {
        formatList = view.findViewById(R.id.recycler_sf);
        reset_format_button = view.findViewById(R.id.tv_btn_reset);
        backBtn = view.findViewById(R.id.tv_btn_back);
        changeTimezoneBtn = view.findViewById(R.id.tv_changetimezone);
        resetTimezoneBtn = view.findViewById(R.id.tv_resettimezone);
        formatListLayout = view.findViewById(R.id.ll_list_format);
        noFormatText = view.findViewById(R.id.tv_no_format);
        mytimezonespinner = view.findViewById(R.id.mytimezonespinner);

        // The spinner is not wired here; setupTimezoneSpinner gives it its own listeners.
        reset_format_button.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        changeTimezoneBtn.setOnClickListener(this);
        resetTimezoneBtn.setOnClickListener(this);
    }

}
