/*
 * Registration screen: it loads the registration types from the server, offers Guest plus the
 * types the launching event allows in a drop-down, checks the form and sends it to the sign-up
 * endpoint. onCreate builds an empty RegistrationRequest, wires the views, then reads the optional
 * event and starts the type lookup, whose success fills registerTypeList and binds the adapter.
 * Picking a drop-down entry writes the type id into the request. The sign-up button runs
 * isValidForm, which copies the other fields into that same request object before callSignupApi
 * sends it. Success leads on to LoginActivity, while a server validation message is shown in an
 * alert.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.RegisterTypeAdapter;
import ae.minotra.halal.model.request.RegistrationRequest;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.model.response.RegisterType;
import ae.minotra.halal.model.response.SignUpErrorRequest;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views found in initComponent. registerTypeList holds only the types offered in the
     * drop-down, in the order they were added, and drop-down positions index into it.
     */
    EditText emailEditText, firstNameEditText, lastNameEditText, phoneEditText, passwordEditText, confirmPasswordEditText;
    Button registerButton;
    List<RegisterType> registerTypeList = new ArrayList<>();
    private Toolbar mToolBar;
    private RegisterTypeAdapter registerTypeAdapter;
    private AutoCompleteTextView registerTypeACTV;
    /**
     * Filled piece by piece: the type id when a drop-down entry is picked and the other fields in
     * isValidForm. callSignupApi then sends it as it stands.
     */
    private RegistrationRequest registrationRequest;
    /**
     * Event passed in the launching intent, or null when the intent carries none. It decides which
     * extra types are offered and supplies the event id.
     */
    private EventData eventsModel;
    private Button button_already_have_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Created before parseBundle starts the lookup, so the drop-down listener set up later
        // always has a request to write into.
        registrationRequest = new RegistrationRequest();
        initComponent();
        parseBundle();
    }

    private void initComponent() {

        emailEditText = findViewById(R.id.edit_text_email);
        firstNameEditText = findViewById(R.id.edit_text_first_name);
        lastNameEditText = findViewById(R.id.edit_text_last_name);
        phoneEditText = findViewById(R.id.edit_text_phone);
        passwordEditText = findViewById(R.id.edit_text_password);
        confirmPasswordEditText = findViewById(R.id.edit_text_confirm_password);

        registerButton = findViewById(R.id.button_signup);
        registerButton.setOnClickListener(this);

        registerTypeACTV = findViewById(R.id.actv_register_type);

        button_already_have_account = findViewById(R.id.button_already_have_account);
        button_already_have_account.setOnClickListener(this);

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Shows the toolbar's up arrow, which onOptionsItemSelected handles by closing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);

        registerButton.setBackgroundColor(EventsApplication.getColor());

    }

    private void parseBundle() {

        // getExtras gives null when the intent has no extras; eventsModel then stays null, as it
        // does when the key is absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventsModel = (EventData) bundle.getSerializable(KEY_EVENTS_OBJECT);
        }
        // Called with or without an event, because the Guest type is offered either way.
        getRegisterLookupsApi();
    }

    private void getRegisterLookupsApi() {

        final MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();

        RetrofitSingleton.getInstance().provideClient().getRegisterLookups().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<RegisterType>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to disposables, a collection inherited from BaseActivity.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<RegisterType> registerTypes) {

                // The wait dialog is dismissed only if the user has not already cancelled it.
                if (!dialog.isCancelled())
                    dialog.dismiss();

                // The server's "Participant" entry is renamed in place to "Guest" and always goes
                // first. If no entry is named exactly "Participant" (case-sensitive), the list
                // starts with whatever types the event's flags add.
                for (int i = 0; i < registerTypes.size(); i++) {
                    if (registerTypes.get(i).getNameEn().equals("Participant")) {
                        registerTypes.get(i).setNameEn("Guest");
                        registerTypeList.add(registerTypes.get(i));
                        break;
                    }
                }

                // With no event (opened from the login screen) only Guest is offered.
                if (eventsModel == null) {
                    setUpRegisterType();
                    return;
                }

                // Each flag adds at most one type, the first entry with that exact English name,
                // in a fixed order: Sponsor, Exhibitor, Speaker, Partner, VIP. For example, with
                // only the sponsor and VIP flags set the list is Guest, Sponsor, VIP.
                if (eventsModel.getSponsorsOnlineRegister()) {

                    for (int i = 0; i < registerTypes.size(); i++) {
                        if (registerTypes.get(i).getNameEn().equals("Sponsor")) {
                            registerTypeList.add(registerTypes.get(i));
                            break;
                        }
                    }

                }

                if (eventsModel.getExhibitorsOnlineRegister()) {

                    for (int i = 0; i < registerTypes.size(); i++) {
                        if (registerTypes.get(i).getNameEn().equals("Exhibitor")) {
                            registerTypeList.add(registerTypes.get(i));
                            break;
                        }
                    }

                }

                if (eventsModel.getSpeakerOnlineRegister()) {

                    for (int i = 0; i < registerTypes.size(); i++) {
                        if (registerTypes.get(i).getNameEn().equals("Speaker")) {
                            registerTypeList.add(registerTypes.get(i));
                            break;
                        }
                    }

                }

                if (eventsModel.getPartnersOnlineRegister()) {

                    for (int i = 0; i < registerTypes.size(); i++) {
                        if (registerTypes.get(i).getNameEn().equals("Partner")) {
                            registerTypeList.add(registerTypes.get(i));
                            break;
                        }
                    }

                }

                if (eventsModel.getVipOnlineRegister()) {

                    for (int i = 0; i < registerTypes.size(); i++) {
                        if (registerTypes.get(i).getNameEn().equals("VIP")) {
                            registerTypeList.add(registerTypes.get(i));
                            break;
                        }
                    }

                }

                setUpRegisterType();
            }

            @Override
            public void onError(Throwable e) {

                // A failed lookup leaves the drop-down empty, so no type can be chosen and the
                // form cannot pass; the error is shown so the user knows why.
                if (!dialog.isCancelled())
                    dialog.dismiss();
                // NetworkError.handleError turns the throwable into the text shown.
                CommonUtil.showToast(NetworkError.handleError(e));
            }
        });
    }

    /**
     * Binds registerTypeList to the field. It is called only after the lookup succeeds, once the
     * list is complete.
     */
    private void setUpRegisterType() {

        registerTypeAdapter = new RegisterTypeAdapter(this, registerTypeList);
        registerTypeACTV.setAdapter(registerTypeAdapter);

        registerTypeACTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap shows the whole list at once instead of waiting for typed text.
                registerTypeACTV.showDropDown();
            }
        });

        registerTypeACTV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is used as an index into registerTypeList, and the id is stored as a
                // string, e.g. id 3 becomes "3".
                registrationRequest.setRegistrationTypeId(registerTypeList.get(position).getId() + "");
            }
        });
    }

    /**
     * Checks fields top to bottom and stops at the first failure, so only one field shows an error
     * at a time. Names (untrimmed) and the trimmed email are copied into the request as they pass.
     * Password, confirmation and phone are copied only after every text check passes.
     */
    private boolean isValidForm() {

        boolean isValid = true;

        if (firstNameEditText.getText().toString().trim().length() == 0) {
            firstNameEditText.setError(EventsApplication.getLocalizedResources(R.string.first_name_is_required));
            isValid = false;
            return isValid;
        } else {
            registrationRequest.setFirstName(firstNameEditText.getText().toString());
        }

        if (lastNameEditText.getText().toString().trim().length() == 0) {
            lastNameEditText.setError(EventsApplication.getLocalizedResources(R.string.last_name_is_required));
            isValid = false;
            return isValid;

        } else {
            registrationRequest.setLastName(lastNameEditText.getText().toString());
        }

        if (emailEditText.getText().toString().trim().length() == 0) {
            emailEditText.setError(EventsApplication.getLocalizedResources(R.string.email_is_required));
            isValid = false;
            return isValid;
        } else if (!CommonUtil.emailValidator(emailEditText.getText().toString().trim())) {
            emailEditText.setError(EventsApplication.getLocalizedResources(R.string.email_is_invalid));
            isValid = false;
            return isValid;
        } else {
            registrationRequest.setEmail(emailEditText.getText().toString().trim());
        }

        // Three phone checks in turn: not blank, no Latin letters, then at least 10 characters
        // after trimming. Other characters such as "+", spaces or dashes count toward the length,
        // so "+971 50 123" (11 characters) passes.
        if (phoneEditText.getEditableText().toString().trim().length() == 0) {
            phoneEditText.setError(EventsApplication.getLocalizedResources(R.string.enter_mobile_no));
            isValid = false;
            return isValid;
        }
        if (phoneEditText.getEditableText().toString().trim().matches(".*[a-zA-Z]+.*")) {
            phoneEditText.setError(EventsApplication.getLocalizedResources(R.string.mobile_contains_character));
            isValid = false;
            return isValid;
        }
        if (phoneEditText.getEditableText().toString().trim().length() < 10) {
            phoneEditText.setError(EventsApplication.getLocalizedResources(R.string.mobile_minimum_length));
            isValid = false;
            return isValid;
        }

        if (passwordEditText.getText().toString().trim().length() == 0) {
            passwordEditText.setError(EventsApplication.getLocalizedResources(R.string.password_is_required));
            isValid = false;
            return isValid;
        } else if (passwordEditText.getText().toString().trim().length() < 7) {
            passwordEditText.setError(EventsApplication.getLocalizedResources(R.string.password_must_have));
            isValid = false;
            return isValid;
        } else {

            Pattern pattern;
            Matcher matcher;

            // Requires a digit, a lowercase letter, an uppercase letter, one of the listed
            // symbols, and 7 to 10 characters in all. For example, "Abc1!xyz" (8 characters)
            // passes, and "Abcdefg1" fails for lack of a symbol. An 11-character password fails
            // even when every class is present.
            final String PASSWORD_PATTERN =
                    "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\^_`|~]).{7,10})";

            pattern = Pattern.compile(PASSWORD_PATTERN);
            matcher = pattern.matcher(passwordEditText.getText().toString());

            if (!matcher.matches()) {
                passwordEditText.setError(EventsApplication.getLocalizedResources(R.string.password_should_be_minimum));
                isValid = false;
                return isValid;
            }

        }

        // The confirmation is compared exactly, untrimmed, with the password text, and an empty
        // one gets its own message.
        if (confirmPasswordEditText.getText().length() == 0) {
            confirmPasswordEditText.setError(EventsApplication.getLocalizedResources(R.string.confirm_password_is_required));
            isValid = false;
            return isValid;
        } else {
            if (!passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
                confirmPasswordEditText.setError(EventsApplication.getLocalizedResources(R.string.password_dont_match));
                isValid = false;
                return isValid;
            }
        }

        registrationRequest.setPassword(passwordEditText.getText().toString());
        registrationRequest.setConfirmPassword(confirmPasswordEditText.getText().toString());
        // The phone is stored untrimmed, although its checks above used the trimmed text.
        registrationRequest.setPhoneNumber(phoneEditText.getText().toString());

        // The type id is only set by picking a drop-down entry. This check does not return early,
        // so the event id is still set below. The passwords match by now, so the confirmation
        // field shows no error.
        if (registrationRequest.getRegistrationTypeId().isEmpty()) {
            isValid = false;
            confirmPasswordEditText.setError(null);
            registerTypeACTV.setError(EventsApplication.getLocalizedResources(R.string.choose_registration_type));
        }

        // The event read in parseBundle, if any; its id is sent as a string.
        if (eventsModel != null)
            registrationRequest.setEventId(eventsModel.getId() + "");

        return isValid;
    }

    /**
     * Sends registrationRequest as isValidForm left it; onClick calls this only after that returns
     * true.
     */
    private void callSignupApi() {

        final MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();

        RetrofitSingleton.getInstance().provideClient().signUpUser(registrationRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object object) {

                if (!dialog.isCancelled())
                    dialog.dismiss();

                Toast.makeText(RegisterActivity.this, EventsApplication.getLocalizedResources(R.string.account_created), Toast.LENGTH_LONG).show();

                // Opens the login screen and finishes this one, so back does not return to the
                // filled form.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onError(Throwable e) {

                if (!dialog.isCancelled())
                    dialog.dismiss();

                // For HTTP errors the error body is parsed with Gson as SignUpErrorRequest. When
                // its message is "The request is invalid." (in any case), the first entry of the
                // model state's list is shown in an alert and nothing else happens. Any exception
                // while reading or parsing is printed and falls through to the generic toast. So
                // do other messages and non-HTTP errors.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    TypeAdapter<SignUpErrorRequest> adapter = new Gson().getAdapter(SignUpErrorRequest.class);
                    try {
                        SignUpErrorRequest response = adapter.fromJson(body.string());
                        if (response.getMessage().equalsIgnoreCase("The request is invalid.")) {
                            CommonUtil.getAlertDialog(RegisterActivity.this, "" + response.getModelState().getInvalidDataExceptionBase().get(0), R.string.confirm_taken, "OK").show();
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                CommonUtil.showToast(NetworkError.handleError(e));
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        // Both buttons share this listener. Sign-up runs the form check first, and the login link
        // replaces this screen with LoginActivity.
        switch (view.getId()) {
            case R.id.button_signup:

                if (isValidForm()) {
                    callSignupApi();
                }
                break;

            case R.id.button_already_have_account:

                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }
}
