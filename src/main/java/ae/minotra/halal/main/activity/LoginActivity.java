/*
 * Signs a user in with email and password and writes the returned token data and a logged-in flag
 * to preferences. It then starts two independent requests: one registers the saved company code
 * with the account, the other fetches the user profile. Only the profile request decides the
 * outcome. On success it stores the profile as JSON and starts MainActivityActivity in a fresh
 * task; on failure it clears the logged-in flag. Both follow-up requests read the token type and
 * token back from preferences, so they must start after those are written. The register and
 * forgot-password buttons open their own screens.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.LoginResponse;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import static ae.minotra.halal.constant.AppConstants.KEY_SAVED_COMPANY_CODE;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_ACCESS_TOKEN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_ID;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_IS_LOGGED_IN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_REGISTRATION_TYPE_ID;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_TOKEN_TYPE;
import static ae.minotra.halal.constant.WebServiceConstant.WEB_SERVICE_ADD_COMPANY;

/**
 * This is our Login screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private Button button_signin;
    private Button button_register;
    private EditText edit_text_username;
    private EditText edit_textpassword;
    private Toolbar toolbar;
    private Button btnForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initComponent();
    }

    /**
     * Routes the three buttons to onClick and colours the sign-in background and forgot-password
     * text with EventsApplication.getColor().
     */
    private void initComponent() {
        edit_text_username = (EditText) findViewById(R.id.edit_text_username);
        edit_textpassword = (EditText) findViewById(R.id.edit_textpassword);
        button_signin = (Button) findViewById(R.id.button_signin);
        button_register = (Button) findViewById(R.id.button_register);
        btnForgotPassword = (Button) findViewById(R.id.btnForgotPassword);
        button_signin.setOnClickListener(this);
        button_register.setOnClickListener(this);
        btnForgotPassword.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
        button_signin.setBackgroundColor(EventsApplication.getColor());
        btnForgotPassword.setTextColor(EventsApplication.getColor());

    }

    /**
     * The up arrow (android.R.id.home) closes this screen; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in order and stop at the first failure, which puts the error on that field: empty
     * email, then email format, then empty password. An invalid email with an empty password
     * reports only the email. A password of spaces passes.
     */
    private boolean isValidForm() {


        if (edit_text_username.getText().length() == 0) {
            edit_text_username.setError(EventsApplication.getLocalizedResources(R.string.email_is_required));
            return false;
        } else if (!CommonUtil.emailValidator(edit_text_username.getText().toString())) {
            edit_text_username.setError(EventsApplication.getLocalizedResources(R.string.email_is_invalid));
            return false;
        } else if (edit_textpassword.getText().length() == 0) {
            edit_textpassword.setError(EventsApplication.getLocalizedResources(R.string.password_is_required));
            return false;
        }
        return true;
    }

    private void callSignApi() {

        MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        // The third argument sends the fixed value "password" with every login request.
        RetrofitSingleton.getInstance().provideClient().loginUser(edit_text_username.getText().toString(), edit_textpassword.getText().toString(), "password")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the disposables collection inherited from BaseActivity.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LoginResponse response) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // These values must be stored before the two calls below, because both
                        // read the token type and token back from DataHandler.
                        DataHandler.updatePreferences(KEY_USER_REGISTRATION_TYPE_ID, response.getRegistrationTypeId());
                        DataHandler.updatePreferences(KEY_USER_ACCESS_TOKEN, response.getAccessToken());
                        DataHandler.updatePreferences(KEY_USER_TOKEN_TYPE, response.getTokenType());
                        DataHandler.updatePreferences(KEY_USER_ID, response.getUserId());
                        // The logged-in flag is set before the profile arrives; getUserProfileApi
                        // resets it if that request fails.
                        DataHandler.updatePreferences(KEY_USER_IS_LOGGED_IN, true);
                        String companyCode = DataHandler.getStringPreferences(KEY_SAVED_COMPANY_CODE);
                        // Both requests start at once and finish in no fixed order; only the
                        // profile's success leaves this screen.
                        addCompanyApi(companyCode);
                        getUserProfileApi();


                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        CommonUtil.showToast(NetworkError.handleError(e));
                    }
                });
    }

    /**
     * Appends "?companyCode=" and the code to WEB_SERVICE_ADD_COMPANY, so code C1 gives
     * WEB_SERVICE_ADD_COMPANY + "?companyCode=C1". The header value is the token type, a space and
     * the token.
     */
    private void addCompanyApi(String companyCode) {

        MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();


        String tokenType = DataHandler.getStringPreferences(KEY_USER_TOKEN_TYPE);
        String userToken = DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("companyCode", companyCode);
        RetrofitSingleton.getInstance().provideClient().addCompany(WEB_SERVICE_ADD_COMPANY + "?companyCode=" + companyCode, tokenType + " " + userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request goes on when the profile's navigation closes this screen
                        // first; only its dialog is dismissed with the screen.
                        disposables.add(Disposables.fromAction(dialog::dismiss));
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();

                        // store the submitted company code
                        DataHandler.updatePreferences(KEY_SAVED_COMPANY_CODE, companyCode);

                    }

                    // A failure here only dismisses the dialog; the user gets no message and
                    // sign-in still proceeds through the profile request.
                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();

                    }
                });
    }

    /**
     * Fetches the profile with the stored token; its result decides whether the user leaves this
     * screen.
     */
    private void getUserProfileApi() {

        MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();


        String tokenType = DataHandler.getStringPreferences(KEY_USER_TOKEN_TYPE);
        String userToken = DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN);

        // The header joins the stored type and token with one space, e.g. type T and token X give
        // "T X".
        RetrofitSingleton.getInstance().provideClient().getUser(tokenType + " " + userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserProfile>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UserProfile profile) {
                        // The profile is written as Gson JSON under KEY_USER_RPOFILE before the
                        // new task starts.
                        DataHandler.updatePreferences(KEY_USER_RPOFILE, new Gson().toJson(profile));
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, MainActivityActivity.class);
                        // CLEAR_TASK with NEW_TASK empties the back stack, which also removes this
                        // screen, so back from the main screen does not return to login.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On profile failure the user stays here, told why, and is not left
                        // flagged as logged in without a stored profile.
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // The token preferences from login stay stored; only the logged-in flag is
                        // reset.
                        DataHandler.updatePreferences(KEY_USER_IS_LOGGED_IN, false);
                        CommonUtil.showToast(NetworkError.handleError(e));
                    }
                });
    }


    /**
     * Sign-in calls the API only after the form passes; register and forgot-password open on top
     * of this screen without finishing it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_signin:
                if (isValidForm()) {
                    callSignApi();
                }
                break;
            case R.id.button_register:
                Intent registerIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.btnForgotPassword:
                Intent forgotPasswordIntent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(forgotPasswordIntent);

                break;

        }
    }

}
