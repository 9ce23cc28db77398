/*
 * Change-password screen: the button checks the old, new and confirmation fields and, if they
 * pass, sends all three to the server along with the token type and access token kept in
 * preferences. The check stops at the first failing field and marks it with an error. A wait
 * dialog covers the request, and the outcome is reported in a toast.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static ae.minotra.halal.constant.AppConstants.KEY_USER_ACCESS_TOKEN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_TOKEN_TYPE;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private EditText edit_old_password, edit_new_password, edit_new_confirm_password;
    private Button button_change_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        initComponent();
    }

    private void initComponent() {

        backButton = findViewById(R.id.btn_back);
        edit_old_password = findViewById(R.id.edit_old_password);
        edit_new_password = findViewById(R.id.edit_new_password);
        edit_new_confirm_password = findViewById(R.id.edit_new_confirm_password);
        button_change_password = findViewById(R.id.button_change_password);

        button_change_password.setOnClickListener(this);
        backButton.setOnClickListener(this);

        button_change_password.setBackgroundColor(EventsApplication.getColor());
    }

    private void callChangePassword() {

        final MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();

        // Both values are read from stored preferences and joined with one space for the call,
        // e.g. type "T" and token "x" give "T x".
        String tokenType = DataHandler.getStringPreferences(KEY_USER_TOKEN_TYPE);
        String token = DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN);

        HashMap<String, String> args = new HashMap<>();
        // The map keys are the field names the request sends; each value is the field's raw,
        // untrimmed text.
        args.put("oldPassword", edit_old_password.getText().toString());
        args.put("newPassword", edit_new_password.getText().toString());
        args.put("confirmPassword", edit_new_confirm_password.getText().toString());

        RetrofitSingleton.getInstance().provideClient().changePassword(tokenType + " " + token, args).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object response) {

                // After success the screen stays open and the fields keep their text; the back
                // button closes it.
                Toast.makeText(ResetPasswordActivity.this, EventsApplication.getLocalizedResources(R.string.password_updated_successfully), Toast.LENGTH_LONG).show();

                if (!dialog.isCancelled())
                    dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // Every failure shows the same check-old-password message, whatever the cause.
                Toast.makeText(ResetPasswordActivity.this, EventsApplication.getLocalizedResources(R.string.check_old_password), Toast.LENGTH_LONG).show();

                if (!dialog.isCancelled())
                    dialog.dismiss();
            }
        });

    }

    /**
     * Stops at the first failing field. The old password is checked only for being non-empty,
     * without trimming, so spaces alone pass. The new password follows the same rules as
     * registration.
     */
    private boolean isValidForm() {

        if (edit_old_password.getText().length() == 0) {
            edit_old_password.setError(EventsApplication.getLocalizedResources(R.string.old_password_is_required));
            return false;
        }

        if (edit_new_password.getText().toString().trim().length() == 0) {
            edit_new_password.setError(EventsApplication.getLocalizedResources(R.string.password_is_required));
            return false;
        } else if (edit_new_password.getText().toString().trim().length() < 7) {
            edit_new_password.setError(EventsApplication.getLocalizedResources(R.string.password_must_have));
            return false;
        } else {

            Pattern pattern;
            Matcher matcher;

            // Requires 7 to 10 characters with a digit, a lowercase letter, an uppercase letter
            // and a listed symbol. For example, "Pass1!ab" and the 10-character "Password1!" pass,
            // while the 11-character "Password12!" fails.
            final String PASSWORD_PATTERN =
                    "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\^_`|~]).{7,10})";

            pattern = Pattern.compile(PASSWORD_PATTERN);
            matcher = pattern.matcher(edit_new_password.getText().toString());

            if (!matcher.matches()) {
                edit_new_password.setError(EventsApplication.getLocalizedResources(R.string.password_should_be_minimum));
                return false;
            }

        }

        if (edit_new_confirm_password.getText().length() == 0) {
            edit_new_confirm_password.setError(EventsApplication.getLocalizedResources(R.string.confirm_password_is_required));
            return false;
        } else {
            // The confirmation is compared exactly, untrimmed, with the new password.
            if (!edit_new_password.getText().toString().equals(edit_new_confirm_password.getText().toString())) {
                edit_new_confirm_password.setError(EventsApplication.getLocalizedResources(R.string.password_dont_match));
                return false;
            }
        }

        return true;
    }

    @Override
    public void onClick(View view) {

        // The back button just finishes the screen. The change button sends the request only when
        // the form check passes.
        switch (view.getId()) {

            case R.id.btn_back:

                finish();
                break;

            case R.id.button_change_password:

                if (isValidForm()) {
                    callChangePassword();
                }
                break;
        }
    }
}
