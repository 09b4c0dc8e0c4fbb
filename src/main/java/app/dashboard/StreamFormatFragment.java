/*
 * Lists the stream formats (the default constant, "m3u8" and "ts") and saves the tapped one as the
 * preferred stream format in preferences. Reset writes the default format back and rebinds the
 * list, and back closes the hosting activity. The request tag passed to newInstance is kept in the
 * arguments bundle and read back in onCreate.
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
import app.defaults.AppConstants;
import app.session.SessionStore;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;

import java.util.ArrayList;
import java.util.Objects;

public class StreamFormatFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG = "req_tag";
    public String requestTag;
    public static SessionStore sharedHelper;
    public Context context;

    public RecyclerView rv_format_list;
    public TextView tv_btn_reset;
    public TextView tv_btn_back;
    public LinearLayout ll_list_format;
    public TextView tv_no_format;
    public FormatAdapter formatAdapter;
    public ArrayList<String> formats;

    public StreamFormatFragment() {

    }

    /**
     * Storing the tag in the arguments bundle lets it survive recreation of the fragment.
     */
    public static StreamFormatFragment newInstance(String type) {
        StreamFormatFragment fragment = new StreamFormatFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and layout manager use this context, so it is valid only while the fragment
        // is attached.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_stream_format, container, false);
        bindViews(v);
        populateFormats();
        return v;
    }

    /**
     * The list is fixed and never empty, so the no-format view is always hidden. Click positions
     * index straight into formats, so the order here is the order saved.
     */
    private void populateFormats() {
        formats = new ArrayList<>();

        formats.add(AppConstants.DEFAULT_FORMAT);
        formats.add("m3u8");
        formats.add("ts");

        ll_list_format.setVisibility(View.VISIBLE);
        tv_no_format.setVisibility(View.GONE);

        formatAdapter = new FormatAdapter(context, formats, new FormatAdapter.FormatListener() {
            @Override
            public void onItemFocusChange(FormatAdapter.FormatViewHolder holder, int position, boolean isFocus) {
            }

            @Override
            public void onItemClick(FormatAdapter.FormatViewHolder holder, int position) {
                // Saves the format at the clicked position; for example, position 1 stores "m3u8".
                MyApplication.getInstance().getPrefManager().setStreamFormat(formats.get(position));
            }
        });
        rv_format_list.setLayoutManager(new LinearLayoutManager(context));
        rv_format_list.setAdapter(formatAdapter);
    }

    private void bindViews(View v) {
        rv_format_list = v.findViewById(R.id.recycler_sf);
        tv_btn_reset = v.findViewById(R.id.tv_btn_reset);
        tv_btn_back = v.findViewById(R.id.tv_btn_back);
        ll_list_format = v.findViewById(R.id.ll_list_format);
        tv_no_format = v.findViewById(R.id.tv_no_format);

        tv_btn_reset.setOnClickListener(this);
        tv_btn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_reset:
                MyApplication.getInstance().getPrefManager().setStreamFormat(AppConstants.DEFAULT_FORMAT);
                // Rebinds every row after the preference has been overwritten with the default.
                formatAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_btn_back:
                // Throws NullPointerException instead of doing nothing when the fragment is
                // detached.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }
}
