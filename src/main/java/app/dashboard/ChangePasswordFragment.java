/*
 * Lets the user change the parental-control password kept by the application's preference manager.
 * The host creates it through newInstance, and onCreate captures the activity as the context for
 * messages. onCreateView inflates the form and wires both buttons to onClick. Pressing OK runs
 * validateInputs; only when every check passes is the new password stored and the host activity
 * finished, while Cancel finishes the activity without saving.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.defaults.AppUtils;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;

import java.util.Objects;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the request tag and onCreate reads it back.
     */
    public static final String TAG = "req_tag";
    public String requestTag;
    /**
     * Set from the host activity in onCreate; validateInputs uses it for strings and toasts, so it
     * must not run before onCreate.
     */
    public Context context;

    public FrameLayout container;
    public TextView okButton;
    public TextView cancelButton;
    public EditText oldPasswordField;
    public EditText newPasswordField;
    public EditText confirmPasswordField;

    private void bindViews(View view) {
        container = (FrameLayout) view.findViewById(R.id.frame_cp);
        oldPasswordField = view.findViewById(R.id.cp_et_old_password);
        newPasswordField = view.findViewById(R.id.cp_et_new_password);
        confirmPasswordField = view.findViewById(R.id.cp_et_confirm_new_password);
        cancelButton = view.findViewById(R.id.cp_btn_cancel);
        okButton = view.findViewById(R.id.cp_btn_ok);

        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure, reporting only that one: an
     * empty field gets an inline error on that field, while a wrong old password or a confirm
     * mismatch shows a long toast. Returns true only if every check passes.
     */
    private boolean validateInputs() {
        if (oldPasswordField.getText().toString().length() > 0) {
            if (newPasswordField.getText().toString().length() > 0) {
                if (confirmPasswordField.getText().toString().length() > 0) {
                    String parentalPassword = MyApplication.getInstance().getPrefManager().getParentalPassword();
                    // With no stored password, any non-empty old value passes; otherwise the
                    // comparison ignores case, so "Abc" matches a stored "abc".
                    if (parentalPassword == null || oldPasswordField.getText().toString().equalsIgnoreCase(parentalPassword)) {
                        // The confirm check also ignores case, so "Secret" and "secret" count as
                        // the same.
                        if (newPasswordField.getText().toString().equalsIgnoreCase(confirmPasswordField.getText().toString())) {
                            return true;
                        } else {
                            Toast.makeText(context, context.getString(R.string.login_confirm_password_same), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.parental_invalid_old_password), Toast.LENGTH_LONG).show();
                    }
                } else {
                    confirmPasswordField.setError(context.getString(R.string.parental_enter_confirm_new_password));
                }
            } else {
                newPasswordField.setError(context.getString(R.string.parental_enter_new_password));
            }
        } else {
            oldPasswordField.setError(context.getString(R.string.parental_enter_old_password));
        }
        return false;
    }

    public static ChangePasswordFragment newInstance(String requestTag) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putString(TAG, requestTag);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_parent_control_change_password, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cp_btn_ok:
                AppUtils.log("thread123_", String.valueOf(Thread.currentThread().getName()));
                // On failure the early return keeps the screen open with the error shown; on
                // success the new text replaces the stored value and execution falls into the
                // cancel case to close the screen.
                if (validateInputs()) {
                    String password = newPasswordField.getText().toString();
                    MyApplication.getInstance().getPrefManager().setParentalPassword(password);
                    Toast.makeText(context, "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    return;
                }
                // falls through: a saved password closes the screen like cancel
            case R.id.cp_btn_cancel:
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the click arrives.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }
}
