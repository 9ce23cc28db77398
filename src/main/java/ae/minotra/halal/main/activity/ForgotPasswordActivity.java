/*
 * Collects an email address and asks the server to send a password-reset email. The update button
 * checks the field with isValidForm, and only a valid address leads to callChangePassword. That
 * method shows a progress dialog, sends the trimmed email through the Retrofit client on an IO
 * thread and handles the result on the main thread. Either outcome dismisses the dialog; success
 * shows a localized toast and failure shows the message from NetworkError.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText etEmailAddress;
    private Button btnUpdate;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        initComponent();
    }

    /**
     * Method to initialize components
     */
    private void initComponent() {
        etEmailAddress = findViewById(R.id.etEmailAddress);
        btnUpdate = findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
        // The button takes its background from EventsApplication.getColor() when the screen is
        // built.
        btnUpdate.setBackgroundColor(EventsApplication.getColor());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnUpdate:
                // A request is sent only when the form passes validation; otherwise the field
                // error set by isValidForm stays visible.
                if (isValidForm()) {
                    callChangePassword();
                }
                break;
        }
    }

    /**
     * Method to request a password reset email from the server
     */
    private void callChangePassword() {
        // The dialog is final so the callbacks below can dismiss it.
        final MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The map sends the key "email" with the same trimmed text that isValidForm checked.
        hashMap.put("email", etEmailAddress.getText().toString().trim());
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) is
        // needed because the callbacks show toasts and touch the dialog.
        RetrofitSingleton.getInstance().provideClient().forgotPassword(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in disposables, a container this class inherits.
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object object) {
                Toast.makeText(ForgotPasswordActivity.this, EventsApplication.getLocalizedResources(R.string.email_sent), Toast.LENGTH_LONG).show();
                // Dismissed only if the user has not already cancelled it.
                if (!dialog.isCancelled()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error, the dialog is closed and the error is shown.
                if (!dialog.isCancelled()) {
                    dialog.dismiss();
                }
                CommonUtil.showToast(NetworkError.handleError(e));
            }
        });
    }

    /**
     * Method to check the form validation
     *
     * @return - true if the data is valid else false
     */
    private boolean isValidForm() {
        // Emptiness is checked first, then format with CommonUtil.emailValidator; the first
        // failure puts a localized error on the field and focuses it. Example: "   " trims to
        // empty and gets the required message.
        if (etEmailAddress.getText().toString().trim().length() == 0) {
            etEmailAddress.setError(EventsApplication.getLocalizedResources(R.string.email_is_required));
            etEmailAddress.requestFocus();
            return false;
        } else if (!CommonUtil.emailValidator(etEmailAddress.getText().toString().trim())) {
            etEmailAddress.setError(EventsApplication.getLocalizedResources(R.string.email_is_invalid));
            etEmailAddress.requestFocus();
            return false;
        }
        return true;
    }
}
