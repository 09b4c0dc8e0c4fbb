/*
 * Shows a title and a message taken from the launching intent's extras; when a JSON "noti" extra
 * is present, its "title" and "msg" override them. The OK button closes the screen.
 */
package com.dorvobex.iptv.player.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.maxconnect.iptv.player.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.defaults.AppUtils;

/**
 * A message shown over whatever is on screen: a programme reminder that came due (MyIntentService puts
 * "title" and "message"), or a backend notification marked as a popup ("noti", its JSON with title and msg).
 */
public class DialogMessageActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_NOTIFICATION = "noti";

    public TextView titleView;
    public TextView messageView;
    public TextView okButton;

    /** The date-time stamp that recording file names carry. */
    public static SimpleDateFormat getFileDateFormat() {
        // A new instance is made on each call because a SimpleDateFormat is not meant to be shared
        // between threads. Locale.US keeps the digits Western whatever the device locale is, and
        // the pattern contains no colon or slash.
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.US);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_message);
        titleView = findViewById(R.id.tv_dialog_title);
        messageView = findViewById(R.id.tv_dialog_message);
        okButton = findViewById(R.id.btn_dialog_ok);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        String notification = getIntent().getStringExtra(EXTRA_NOTIFICATION);
        if (notification != null) {
            try {
                JSONObject object = new JSONObject(notification);
                // Keys missing from the JSON keep the values already read from the plain extras.
                // The JSON uses "msg", not "message".
                title = object.optString("title", title);
                message = object.optString("msg", message);
            } catch (JSONException e) {
                // Malformed JSON only gets logged, so the dialog still shows the plain title and
                // message extras.
                AppUtils.log("DialogMessageActivity", "bad notification: " + e.getMessage());
            }
        }
        // A null or empty title removes the title row entirely, so the message does not sit under
        // a blank header.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        okButton.setOnClickListener(v -> finish());
        // OK takes focus so that a single key press on a D-pad closes the dialog.
        okButton.requestFocus();
    }
}
