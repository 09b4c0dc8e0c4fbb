package app.prefs;

import android.app.Dialog;

/** The listener interfaces that the dialogs and screens call back. */
public class DialogListeners {

    /** A category picked in LiveCategoryFragment (by its name). */
    public interface CategoryClickListener {
        void onCategoryClick(String categoryName);
    }

    /** A row chosen in a menu or the sorting dialog (its index). */
    public interface MenuItemCallback {
        void onItemSelected(Dialog dialog, int position);
    }

    /** The list must be loaded again (e.g. after the archive was shown or hidden). */
    public interface RefreshCallback {
        void onRefresh();
    }

    /** Fresh data of one kind (live, movie, series, epg) must be fetched from the server. */
    public interface RefreshTypeListener {
        void onRefreshType(String type);
    }

    /** The parental PIN dialog: the right PIN was entered, or the dialog was left. */
    public interface ParentalControlCallback {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /** A yes/no dialog (logout, switch profile): the user confirmed or cancelled. */
    public interface ConfirmDialogListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /** A question dialog that closes itself before it calls back. */
    public interface SimpleListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /** A download was cancelled or failed (ContentHolder). */
    public interface OnCancelListener {
        void onCancel();
    }

    /** The download progress dialog: it is shown (start the download into its bar and text), or cancelled. */
    public interface ProgressListener {
        void onStart(Dialog dialog, android.widget.ProgressBar progressBar, android.widget.TextView progressText);

        void onDialogCancel(Dialog dialog);
    }
}
