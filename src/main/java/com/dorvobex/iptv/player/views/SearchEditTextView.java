/*
 * A single-line text box that passes its full text to a SearchTextListener on every edit, and
 * again when the keyboard's search key is pressed, after which it hides the keyboard. The listener
 * lives in a public field that setSearchListener also sets; until one is set, edits are not
 * reported. On release of the back key it closes the keyboard and drops focus before the normal
 * back handling runs.
 */
package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/** The search box of the headers and channel lists: every change of its text is passed to the search listener. */
public class SearchEditTextView extends AppCompatEditText {

    /**
     * Assigned directly or through setSearchListener; while it is null, edits and the search key
     * report nothing.
     */
    public SearchTextListener searchListener;

    public SearchEditTextView(Context context) {
        super(context);
        init();
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs for text set in code with setText as well as for typing, and it passes
                // the whole new text s, not only the changed span.
                if (searchListener != null) searchListener.onSearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Returning true consumes the search action, so the editor skips its default handling; any
        // other action returns false and is handled as usual.
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                // A null text is turned into "", so the listener never receives null from this
                // path.
                if (searchListener != null) searchListener.onSearch(getText() == null ? "" : getText());
                return true;
            }
            return false;
        });
    }

    public void setSearchListener(SearchTextListener searchListener) {
        this.searchListener = searchListener;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is acted on, so one back press hides the keyboard once rather than on
        // both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            hideKeyboard();
            clearFocus();
        }
        // The result of super is returned unchanged, so hiding the keyboard here does not consume
        // the back key.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface SearchTextListener {
        void onSearch(CharSequence charSequence);
    }
}
