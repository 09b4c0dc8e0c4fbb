/*
 * Builds the app's dialogs in code on top of the platform AlertDialog and passes each answer to a
 * listener from DialogListeners. Every method is static and, like any dialog code, has to run on
 * the UI thread with a context that can show a window. The sort, language, question and recording
 * dialogs act inside the stock button handlers. The PIN, confirm and download dialogs instead swap
 * in their own button handlers from an OnShowListener, so they choose when the dialog closes. The
 * PIN dialog reads the saved PIN through PrefManager, and the recording dialog passes a cleaned
 * name and a minute count to RecordingService.
 */
package app.prefs;

import android.app.AlertDialog;
import android.content.Context;

import com.maxconnect.iptv.player.R;

public class DialogUtils {

    /**
     * The sorting choices of the category, channel and film lists; the callback gets 1 default order,
     * 2 recently added, 3 A to Z, 4 Z to A.
     */
    public static void showSortingDialog(Context context, DialogListeners.MenuItemCallback callback) {
        // The array order fixes the codes the caller gets: row index 0 to 3 becomes 1 to 4.
        String[] items = {
                context.getString(R.string.str_sort_default),
                context.getString(R.string.str_sort_recently_added),
                context.getString(R.string.str_sort_a_z),
                context.getString(R.string.str_sort_z_a)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.str_sort_title)
                .setItems(items, (dialog, which) -> {
                    // which is zero-based, so a tap on the third row (A to Z, index 2) reaches the
                    // callback as 3; with a null callback the tap only closes the list.
                    if (callback != null) callback.onItemSelected((android.app.Dialog) dialog, which + 1);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Asks for the parental-control PIN before a locked item opens: onConfirm when the PIN is right (or none
     * is set yet), onCancel when the dialog is left.
     */
    public static void showParentalControlDialog(Context context, DialogListeners.ParentalControlCallback callback) {
        // The PIN is read on every call, so a PIN changed in the settings counts from the next
        // locked item on.
        String pin = com.dorvobex.iptv.player.MyApplication.getInstance().getPrefManager().getParentalPassword();
        // With no PIN no dialog is built and onConfirm gets null, so the callback must not use its
        // dialog argument.
        if (pin == null || pin.isEmpty()) {
            if (callback != null) callback.onConfirm(null);
            return;
        }
        android.widget.EditText pinInput = new android.widget.EditText(context);
        pinInput.setId(R.id.et_parental_pin);
        pinInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinInput.setHint(R.string.str_parental_enter_pin);
        // The positive button gets no listener here; its real handler is set after show, so the
        // stock close-on-click does not run.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.str_parental_control)
                .setView(pinInput)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (callback != null) callback.onCancel((android.app.Dialog) d);
                })
                .create();
        // getButton returns the button only after show, hence the OnShowListener; this handler
        // closes the dialog itself only when the PIN matches.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Only the typed text is trimmed, so "1234 " matches a saved "1234", but a saved PIN
            // with spaces can never match.
            if (pin.equals(pinInput.getText().toString().trim())) {
                // Closing before the callback lets the locked item open without the dialog still
                // on top.
                dialog.dismiss();
                if (callback != null) callback.onConfirm(dialog);
            } else {
                // A wrong PIN clears the field and keeps the dialog open, with no limit on tries.
                pinInput.setText("");
                pinInput.setError(context.getString(R.string.str_parental_wrong_pin));
            }
        }));
        dialog.show();
    }

    /** Tells the user that the new language needs a restart, and restarts the app on OK. */
    public static void showLocaleDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.str_language_restart)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> RestartHelper.restartApp(context))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A yes/no question (e.g. logout); the listener decides whether to close the dialog. */
    public static void showConfirmDialog(Context context, String message, DialogListeners.ConfirmDialogListener listener) {
        android.app.Dialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, null)
                .setNegativeButton(android.R.string.no, null)
                .create();
        // Neither button closes the dialog, so the listener has to dismiss it; Back or a tap
        // outside still closes it without any callback.
        dialog.setOnShowListener(d -> {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onConfirm(dialog));
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onCancel(dialog));
        });
        dialog.show();
    }

    /** A progress dialog of a download: a bar and a percentage; its Cancel button tells the listener. */
    public static android.app.Dialog showDownloadDialog(Context context, DialogListeners.ProgressListener listener) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        // 20 dp turned into pixels, e.g. 40 px on a screen whose density is 2.0.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        android.widget.ProgressBar progressBar = new android.widget.ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, the value the listener sets on the bar reads as a percentage.
        progressBar.setMax(100);
        android.widget.TextView progressText = new android.widget.TextView(context);
        layout.addView(progressBar);
        layout.addView(progressText);
        // Because the dialog is not cancelable, Back and outside taps are ignored, so Cancel is
        // the only way out and always reaches onDialogCancel.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.str_downloading)
                .setView(layout)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            // The listener hears of the cancel before the dismiss, so it can stop the download
            // while the dialog still exists.
            listener.onDialogCancel(dialog);
            dialog.dismiss();
        }));
        dialog.show();
        // onStart runs only after show, and the dialog is returned so the caller can close it when
        // the download ends.
        listener.onStart(dialog, progressBar, progressText);
        return dialog;
    }

    /** A yes/no question that closes itself, then tells the listener the answer. */
    public static void showQuestionDialog(Context context, String message, DialogListeners.SimpleListener listener) {
        // Unlike showConfirmDialog, both answers close the dialog first, so the listener only acts
        // on the answer.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onConfirm((android.app.Dialog) dialog);
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onCancel((android.app.Dialog) dialog);
                })
                .show();
    }

    /**
     * Asks for the name and the minutes of a recording of the stream, then hands it to the recording plugin
     * (RecordingService.startRecording). The name can be changed when nameEditable is set.
     */
    public static void showRecordingDialog(Context context, String title, String url, int minutes,
                                           com.dorvobex.iptv.player.models.ConnectionInfoModel connection, boolean nameEditable) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        // Bottom padding is 0 because the dialog buttons follow the fields.
        layout.setPadding(padding, padding, padding, 0);
        final android.widget.EditText nameText = new android.widget.EditText(context);
        nameText.setHint(R.string.str_recording_name);
        nameText.setText(title);
        // A disabled field still shows the title, and its text is still the name that is used.
        nameText.setEnabled(nameEditable);
        layout.addView(nameText);
        final android.widget.EditText minutesText = new android.widget.EditText(context);
        minutesText.setHint(R.string.str_recording_minutes);
        minutesText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        // Clamped to at least 1, so a prefill of 0 or less shows 1.
        minutesText.setText(String.valueOf(Math.max(1, minutes)));
        layout.addView(minutesText);
        new AlertDialog.Builder(context)
                .setTitle(R.string.str_recording_title)
                .setView(layout)
                .setPositiveButton(R.string.str_start, (dialog, which) -> {
                    int chosen;
                    try {
                        // Empty, non-numeric or too large input falls back to the prefill: "" with
                        // minutes 60 gives 60, and "abc" with minutes 0 gives 1.
                        chosen = Integer.parseInt(minutesText.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        chosen = Math.max(1, minutes);
                    }
                    String name = nameText.getText().toString().trim();
                    // The second clamp catches a typed "0", which is sent as 1 minute.
                    boolean started = com.dorvobex.iptv.player.services.RecordingService.startRecording(context,
                            DeviceUtils.sanitizeTitle(name), url, Math.max(1, chosen));
                    // The boolean returned by startRecording chooses the toast: started, or plugin
                    // missing.
                    android.widget.Toast.makeText(context, started ? R.string.recording_started : R.string.recording_plugin_missing,
                            android.widget.Toast.LENGTH_LONG).show();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The recording dialog for a live channel (an hour by default, named after the channel). */
    public static void showRecordingDialog(Context context, com.dorvobex.iptv.player.models.LiveChannelModel channel,
                                           String streamName, String url,
                                           com.dorvobex.iptv.player.models.ConnectionInfoModel connection) {
        // Records for 60 minutes by default, takes the channel name when streamName is null, and
        // lets the user edit the name.
        showRecordingDialog(context, streamName != null ? streamName : channel.getName(), url, 60, connection, true);
    }
}
