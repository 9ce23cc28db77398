/*
 * Shows one event passed in through the launching intent's extras: title, start date, location
 * text, banner, an embedded map and any agenda item running right now. onCreate binds views, reads
 * the event, sets up the map and then fills the texts, and each later step relies on the earlier
 * ones having run. Taps open related screens with the same event object, or start registration: a
 * roles lookup builds the list offered in a choice dialog, the chosen role is sent to the attend
 * call, and for a paid event a payment sheet appears whose button posts a payment request and
 * opens the returned page for a result. Every network call subscribes on an io thread, delivers on
 * the main thread and adds its Disposable to the inherited disposables collection.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.request.PaymentAddress;
import ae.minotra.halal.model.request.PaymentName;
import ae.minotra.halal.model.request.PaymentOrder;
import ae.minotra.halal.model.request.PaymentRequest;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.model.response.PaymentResponse;
import ae.minotra.halal.model.response.RegisterType;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;
import ae.minotra.halal.util.DateUtil;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static ae.minotra.halal.constant.AppConstants.BundleKeys.KEY_URL_TO_OPEN;
import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_ID;
import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_ACCESS_TOKEN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_ID;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_IS_LOGGED_IN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_TOKEN_TYPE;

/**
 * Implements View.OnClickListener so that a single onClick switch handles every tappable view that
 * findView registers with this activity.
 */
public class EventDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivEventBanner, ivAttendance;
    private Button btnAttend, btnRegisterToEvent, btn_payment;
    private TextView tvEventTitle, tvLocationDetail, tv_session_name, tv_remaining_time, tv_amount, tv_speaker_poll, tv_date_eng;
    private EventData eventsModel;
    private MapView mMapView;
    private GoogleMap mGoogleMap;
    private Toolbar toolbar;
    private LinearLayout ll_current_session, ll_agenda_eng,ll_sponsor_eng,ll_poll_eng;
    private LinearLayout ll_bottom_sheet;
    private ImageView ic_cancel;
    private CardView cvSpeakers, cvExibitors, cvGallery;
    private RelativeLayout rl_location_main;
    /**
     * Fallback map coordinates, used when the event's first address is missing or its coordinates
     * don't parse. The latitude and longitude are parsed separately, so if the latitude parses and
     * the longitude throws, the pair mixes a parsed latitude with the default longitude.
     */
    private double latDouble = 25.249856, lngDouble = 55.339885;
    /**
     * Filled by getRegisterLookupsApi and read by showAttendDialog, both for the dialog labels and
     * for matching a chosen label back to its id. It is replaced with a new list on each lookup,
     * so entries don't build up across repeated taps.
     */
    List<RegisterType> registerTypeList;

    /**
     * Set only by the role choice handler and read by the attend success handler to decide whether
     * to show the payment sheet. It is cleared again after a successful payment result.
     */
    boolean isGuestWithPayment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);

        // The map view is looked up here because updateUI forwards lifecycle calls to it and
        // onDestroy releases it.
        mMapView = (MapView) findViewById(R.id.mapView);

        // Order matters: views must be bound before anything writes to them, and parseBundle must
        // set eventsModel before updateUI and setData read it.
        findView();
        parseBundle();
        updateUI();
        setData();
    }

    private void findView() {

        cvSpeakers = findViewById(R.id.cvSpeakers);
        cvSpeakers.setOnClickListener(this);

        cvExibitors = findViewById(R.id.cvExibitors);
        cvExibitors.setOnClickListener(this);

        cvGallery = findViewById(R.id.cvGallery);
        cvGallery.setOnClickListener(this);

        ll_poll_eng = findViewById(R.id.ll_poll_eng);
        ll_poll_eng.setOnClickListener(this);

        ll_sponsor_eng = findViewById(R.id.ll_sponsor_eng);
        ll_sponsor_eng.setOnClickListener(this);

        btnRegisterToEvent = (Button) findViewById(R.id.btnRegisterToEvent);
        btnRegisterToEvent.setOnClickListener(this);

        tvEventTitle = (TextView) findViewById(R.id.tvEventTitle);

        tv_date_eng = (TextView) findViewById(R.id.tv_date_eng);

        ivEventBanner = (ImageView) findViewById(R.id.ivEventBanner);

        tvLocationDetail = (TextView) findViewById(R.id.tvLocationDetail);
        btnAttend = (Button) findViewById(R.id.btnAttend);
        btnAttend.setOnClickListener(this);

        ll_agenda_eng = findViewById(R.id.ll_agenda_eng);
        ll_agenda_eng.setOnClickListener(this);

        ll_current_session = findViewById(R.id.ll_current_session);
        // Hidden until getCurrentSession finds an agenda item whose time window contains the
        // current time.
        ll_current_session.setVisibility(View.GONE);
        ll_current_session.setOnClickListener(this);

        tv_remaining_time = findViewById(R.id.tv_remaining_time);
        tv_session_name = findViewById(R.id.tv_session_name);

        rl_location_main = findViewById(R.id.rl_location_main);
        rl_location_main.setOnClickListener(this);

        tv_speaker_poll = findViewById(R.id.tv_speaker_poll);
        tv_speaker_poll.setOnClickListener(this);

        ll_bottom_sheet = findViewById(R.id.ll_bottom_sheet);
        ic_cancel = findViewById(R.id.ic_cancel);
        ic_cancel.setOnClickListener(this);

        tv_amount = findViewById(R.id.tv_amount);
        btn_payment = findViewById(R.id.btn_payment);
        btn_payment.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here. The
        // up arrow is handled in onOptionsItemSelected, and the title is cleared because the event
        // name appears in tvEventTitle instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);

        ivAttendance = (ImageView) findViewById(R.id.ivAttendance);
        ivAttendance.setOnClickListener(this);


        // The login flag is checked only once, at creation, so a login made on another screen
        // shows the attendance icon only when this activity is created again.
        if (DataHandler.getBooleanPreferences(KEY_USER_IS_LOGGED_IN)) {
            ivAttendance.setVisibility(View.VISIBLE);
        } else {
            ivAttendance.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this screen instead of navigating to a declared parent, so the
            // user returns to whatever screen opened it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void parseBundle() {
        // Precondition: the launching intent carries the event as a Serializable under
        // KEY_EVENTS_OBJECT. If it is absent, eventsModel stays null, and updateUI and setData use
        // it without a null check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventsModel = (EventData) bundle.getSerializable(KEY_EVENTS_OBJECT);
        }
    }

    private void setData() {
        // Only the English name is checked for null. When English is not the selected language the
        // Arabic name is shown, and it may itself be null.
        if (eventsModel.getNameEn() != null) {
            tvEventTitle.setText(EventsApplication.isEnglishSelected() ? eventsModel.getNameEn() : eventsModel.getNameAr());
        } else {
            tvEventTitle.setText("");
        }



        // Keeps the text before the first "T", so an ISO date-time string shows only its date
        // part. A string with no "T" is shown whole.
        if (eventsModel.getStartDate() != null)
            tv_date_eng.setText(eventsModel.getStartDate().split("T")[0]);
        else
            tv_date_eng.setText("");

        // Uses only the first event address and joins its English state and country names with ",
        // ". An empty address list gives empty text.
        tvLocationDetail.setText(eventsModel.getEventAddresses().size() > 0 ?
                (eventsModel.getEventAddresses().get(0).getAddress().getState().getNameEn() + ", " +
                        eventsModel.getEventAddresses().get(0).getAddress().getCountry().getNameEn()) : "");

        // The placeholder shows while the image loads. centerInside scales the banner down to fit
        // inside the view without cropping it.
        Glide.with(EventsApplication.mContext)
                .load(eventsModel.getBannerPhotoFullPath())
                .centerInside()
                .placeholder(R.drawable.ph_bg_event_detail_banner)
                .into(ivEventBanner);

        // Runs after the other fields are set, because it may return early once it finds a
        // matching session.
        getCurrentSession();
    }

    /**
     * Scans sessions in order, and the agenda items of each session in order. The first item whose
     * from-to window contains the current time, as DateUtil.isTimeBetweenTwoTime decides, fills
     * the banner and ends the scan, so later overlapping items are never shown. An exception from
     * one item is caught and logged and the scan moves on. If nothing matches, the banner stays
     * hidden as findView left it.
     */
    private void getCurrentSession() {

        for(int i = 0; i<eventsModel.getSessions().size();i++){
            for(int j = 0;j<eventsModel.getSessions().get(i).getAgenda().size();j++){
                try {
                    if(DateUtil.isTimeBetweenTwoTime(eventsModel.getSessions().get(i).getAgenda().get(j).getFromTime(),eventsModel.getSessions().get(i).getAgenda().get(j).getToTime())){
                        ll_current_session.setVisibility(View.VISIBLE);
                        // The English agenda title is always used, whatever language is selected.
                        tv_session_name.setText(eventsModel.getSessions().get(i).getAgenda().get(j).getTitleEn());
                        tv_remaining_time.setText(DateUtil.getTime(eventsModel.getSessions().get(i).getAgenda().get(j).getToTime()));
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Logs the session and agenda indexes of the item that failed, so the bad time
                    // values can be traced.
                    Log.d("cashing...!",i+" ==== "+j);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is released only after the activity's own teardown, mirroring the manual
        // onCreate and onResume calls made in updateUI.
        mMapView.onDestroy();
    }

    private void updateUI() {
        try {
            // Parses the first address's coordinates into the fields that onMapReady reads later.
            // Any failure, such as an empty address list, a null value or text that isn't a
            // number, leaves the defaults in place.
            latDouble = Double.parseDouble(eventsModel.getEventAddresses().get(0).getAddress().getLat());
            lngDouble = Double.parseDouble(eventsModel.getEventAddresses().get(0).getAddress().getLng());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // MapView draws nothing until its onCreate and onResume are forwarded; here they are
        // called once during setup, not from the activity's own lifecycle callbacks. onDestroy
        // releases the map with the activity.
        mMapView.onCreate(null);
        mMapView.onResume();
        // The callback runs once the map is ready, possibly after this method has returned. It
        // reads latDouble and lngDouble at that moment, so it sees the values parsed above.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Initializes the Maps SDK before the factory classes, such as
                // CameraUpdateFactory, are used below.
                MapsInitializer.initialize(getApplicationContext());
                mGoogleMap = googleMap;
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // latitude and longitude
                double latitude = latDouble;
                double longitude = lngDouble;

                // create marker
                MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title(eventsModel.getNameEn());

                // adding marker
                mGoogleMap.addMarker(marker);
                // Zoom 17 is street level, bearing 0 keeps north at the top, and tilt 45 gives an
                // angled view. moveCamera jumps straight to this position with no animation.
                CameraPosition googlePlex = CameraPosition.builder()
                        .target(new LatLng(latitude, longitude))
                        .zoom(17)
                        .bearing(0)
                        .tilt(45)
                        .build();

                mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(googlePlex));
            }
        });


    }

    /**
     * Builds the role list in a fixed order: the Participant entry, renamed Guest, comes first and
     * is offered whatever the event flags are, provided the server returns it. Sponsor, Exhibitor,
     * Speaker, Partner and VIP follow, each only when the event's matching online-register flag is
     * true. Each search takes the first entry with that exact English name, and a name missing
     * from the response adds nothing. Example: with only the sponsor and VIP flags true, the list
     * is Guest, Sponsor, VIP.
     */
    private void getRegisterLookupsApi() {
        registerTypeList = new ArrayList<>();
        MaterialDialog dialog = CommonUtil.getProgressDialog(this,
                EventsApplication.getLocalizedResources(R.string.dialog_title),
                EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        // The progress dialog stays up until the lookup succeeds or fails, and both handlers close
        // it.
        dialog.show();

        RetrofitSingleton.getInstance().provideClient()
                .getRegisterLookups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<RegisterType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<RegisterType> registerTypeLists) {
                        // The dialog is dismissed only if it was not cancelled, so a dialog the
                        // user already closed is not touched again.
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // ADD GUEST
                        for (int i = 0; i < registerTypeLists.size(); i++) {
                            if (registerTypeLists.get(i).getNameEn().equals("Participant")) {
                                // Renames the server's entry in place, so the dialog label and the
                                // name match in showAttendDialog both use "Guest". The entry's id
                                // is unchanged.
                                registerTypeLists.get(i).setNameEn("Guest");
                                registerTypeList.add(registerTypeLists.get(i));
                                break;
                            }
                        }
                        // ADD SPONSOR
                        if (eventsModel.getSponsorsOnlineRegister()) {
                            for (int i = 0; i < registerTypeLists.size(); i++) {
                                if (registerTypeLists.get(i).getNameEn().equals("Sponsor")) {
                                    registerTypeList.add(registerTypeLists.get(i));
                                    break;
                                }
                            }
                        }

                        // ADD EXHIBITOR
                        if (eventsModel.getExhibitorsOnlineRegister()) {
                            for (int i = 0; i < registerTypeLists.size(); i++) {
                                if (registerTypeLists.get(i).getNameEn().equals("Exhibitor")) {
                                    registerTypeList.add(registerTypeLists.get(i));
                                    break;
                                }
                            }
                        }

                        // ADD SPEAKER
                        if (eventsModel.getSpeakerOnlineRegister()) {
                            for (int i = 0; i < registerTypeLists.size(); i++) {
                                if (registerTypeLists.get(i).getNameEn().equals("Speaker")) {
                                    registerTypeList.add(registerTypeLists.get(i));
                                    break;
                                }
                            }
                        }

                        // ADD PARTNER
                        if (eventsModel.getPartnersOnlineRegister()) {
                            for (int i = 0; i < registerTypeLists.size(); i++) {
                                if (registerTypeLists.get(i).getNameEn().equals("Partner")) {
                                    registerTypeList.add(registerTypeLists.get(i));
                                    break;
                                }
                            }
                        }

                        // ADD VIP
                        if (eventsModel.getVipOnlineRegister()) {
                            for (int i = 0; i < registerTypeLists.size(); i++) {
                                if (registerTypeLists.get(i).getNameEn().equals("VIP")) {
                                    registerTypeList.add(registerTypeLists.get(i));
                                    break;
                                }
                            }
                        }

                        // Shown even when no roles matched, in which case the dialog offers only
                        // the cancel button.
                        showAttendDialog();
                    }

                    // On failure the progress dialog closes, the error is shown and no role
                    // dialog is shown.
                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        CommonUtil.showToast(NetworkError.handleError(e));
                    }
                });
    }

    private void showAttendDialog() {
        // The access token is read once, when the dialog is built, and is appended to the
        // profile-setup pages opened below.
        String access_token = DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(EventDetailActivity.this);
        builderSingle.setTitle(EventsApplication.getLocalizedResources(R.string.attend_as));


        // Labels are added in the same order as registerTypeList. The click handler still maps a
        // choice back to its entry by name, not by position.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(EventDetailActivity.this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < registerTypeList.size(); i++) {
            arrayAdapter.add(registerTypeList.get(i).getNameEn());
        }

        builderSingle.setNegativeButton(EventsApplication.getLocalizedResources(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builderSingle.setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String selectedAttendedAs = arrayAdapter.getItem(which);
                        // Each search in getRegisterLookupsApi adds an entry with a different
                        // name, so the loop matches at most one entry even though it doesn't
                        // break.
                        for (int i = 0; i < registerTypeList.size(); i++) {
                            if (selectedAttendedAs.equalsIgnoreCase(registerTypeList.get(i).getNameEn())) {
                                Gson gson = new Gson();
                                // The stored profile JSON is parsed again on each choice, so it
                                // reflects the latest saved profile.
                                UserProfile userProfile = gson.fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);

                                // Ids 4, 5 and 6 need a company on the profile, and ids 2 and 3
                                // need a person record. Any other id, including 1, skips both
                                // checks. When the needed field is null, the user gets a toast and
                                // the matching setup page, and no attend call is made.
                                if (registerTypeList.get(i).getId() == 4
                                        || registerTypeList.get(i).getId() == 5
                                        || registerTypeList.get(i).getId() == 6) {
                                    if (userProfile.getCompanyId() == null) {
                                        Toast.makeText(EventDetailActivity.this,
                                                EventsApplication.getLocalizedResources(R.string.complete_your_profile),
                                                Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(EventDetailActivity.this, WebViewActivity.class);
                                        intent.putExtra(KEY_URL_TO_OPEN, "https://events.app.example/#/app/companyProfileSetup?uid=" + access_token);
                                        startActivity(intent);
                                        return;
                                    }
                                }else if(registerTypeList.get(i).getId() == 2
                                || registerTypeList.get(i).getId() == 3){
                                    if (userProfile.getPersonId() == null) {
                                        Toast.makeText(EventDetailActivity.this,
                                                EventsApplication.getLocalizedResources(R.string.complete_your_profile),
                                                Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(EventDetailActivity.this, WebViewActivity.class);
                                        intent.putExtra(KEY_URL_TO_OPEN, "https://events.app.example/#/app/profileSetup?uid=" + access_token);
                                        startActivity(intent);
                                        return;
                                    }
                                }

                                // Both branches make the same call; the flag is the only
                                // difference, and it makes the success handler open the payment
                                // sheet for a paid event. It is cleared first, so only this
                                // choice decides it.
                                isGuestWithPayment = false;
                                // Only id 1 on an event with payment raises the flag, so only that
                                // path later shows the payment sheet.
                                if (registerTypeList.get(i).getId() == 1) {
                                    if (!eventsModel.isHasPayment()) {
                                        callAttendUserApi(registerTypeList.get(i).getId());
                                    } else {
                                        isGuestWithPayment = true;
                                        callAttendUserApi(registerTypeList.get(i).getId());
                                    }
                                } else {
                                    callAttendUserApi(registerTypeList.get(i).getId());
                                }
                            }
                        }
                    }
                });
        builderSingle.show();
    }

    /**
     * Posts the event id, the chosen registration type id and the stored user id. The auth header
     * is the stored token type and token joined by one space; for example "Bearer" and "abc" give
     * "Bearer abc".
     */
    private void callAttendUserApi(int registrationTypeId) {

        MaterialDialog dialog = CommonUtil.getProgressDialog(this,
                EventsApplication.getLocalizedResources(R.string.dialog_title),
                EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();

        String type = DataHandler.getStringPreferences(KEY_USER_TOKEN_TYPE);
        String token = DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN);
        String userId = DataHandler.getStringPreferences(KEY_USER_ID);
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("eventId", eventsModel.getId());
        hashmap.put("registrationTypeId", registrationTypeId);
        hashmap.put("userId", userId);
        RetrofitSingleton.getInstance().provideClient()
                .attendUser(type + " " + token, hashmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();


                        // For a paid Guest choice, the sheet shows the participant fee in fixed
                        // English text. Other roles finish with no visible change once the
                        // progress dialog closes.
                        if (isGuestWithPayment) {
                            tv_amount.setText("Total amount: " + eventsModel.getParticipantFees() + " aed");
                            ll_bottom_sheet.setVisibility(View.VISIBLE);
                        }

                    }

                    // On failure the progress dialog closes and the error is shown;
                    // isGuestWithPayment keeps whatever value it had.
                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        CommonUtil.showToast(NetworkError.handleError(e));
                    }
                });
    }

    /**
     * Builds the payment request from the stored profile (email, phone, first and last name) and
     * the event's participant fee. It then sends the request and opens the returned page for a
     * result.
     */
    private void callPaymentRequest() {

        MaterialDialog dialog = CommonUtil.getProgressDialog(this,
                EventsApplication.getLocalizedResources(R.string.dialog_title),
                EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();

        DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN);

        Gson gson = new Gson();
        // The profile comes from stored JSON and is read field by field below.
        UserProfile userProfile = gson.fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setEmail(userProfile.getEmail());
        paymentRequest.setPhone(userProfile.getPhoneNumber());
        paymentRequest.setToken("PAYMENT_TOKEN_PLACEHOLDER");

        // setup name
        PaymentName paymentName = new PaymentName();
        paymentName.setForenames(userProfile.getFirstName());
        paymentName.setSurname(userProfile.getLastName());

        // setup address
        PaymentAddress paymentAddress = new PaymentAddress();
        paymentAddress.setCity("");
        paymentAddress.setCountry("");
        paymentAddress.setLine1("");

        // setup order
        PaymentOrder order = new PaymentOrder();
        // The fee is turned into text by string concatenation, so it is sent exactly as Java
        // prints that value.
        order.setAmount(eventsModel.getParticipantFees()+"");
        order.setCartid("12");
        order.setCurrency("aed");
        order.setDescription("test 1");
        order.setPaymentref("");
        order.setReference("test");
        order.setTest("1");
        order.setUrl("");

        paymentRequest.setName(paymentName);
        paymentRequest.setAddress(paymentAddress);
        paymentRequest.setOrder(order);

        RetrofitSingleton.getInstance().provideClient()
                .makePayment(getString(R.string.payment_url),paymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaymentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PaymentResponse paymentResponse) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();

                        // The payment page opens only when the response carries a non-empty URL.
                        // Otherwise the progress dialog closes and nothing more happens, with no
                        // message.
                        if(paymentResponse != null && paymentResponse.getUrl() != null && !paymentResponse.getUrl().isEmpty()){
                            Intent intent = new Intent(EventDetailActivity.this, PaymentWebViewActivity.class);
                            intent.putExtra(KEY_URL_TO_OPEN, paymentResponse.getUrl());
                            // This request code is the one onActivityResult checks for.
                            startActivityForResult(intent, 10101);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        CommonUtil.showToast(NetworkError.handleError(e));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for this request clears the flag and hides the sheet. A cancelled
        // result leaves the sheet visible, so the user can try paying again.
        if(requestCode == 10101 && resultCode == RESULT_OK){
            // Shows the "result" extra that the payment screen returned.
            Toast.makeText(EventDetailActivity.this,data.getStringExtra("result"),Toast.LENGTH_LONG).show();
            isGuestWithPayment = false;
            ll_bottom_sheet.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvSpeakers:
                Intent speakerActivity = new Intent(this, EventSpeakersActivity.class);
                Bundle bundles = new Bundle();
                bundles.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                speakerActivity.putExtras(bundles);
                startActivity(speakerActivity);
                break;
            case R.id.cvExibitors:
                Intent exibitorsActivity = new Intent(this, ExhibitorsActivity.class);
                Bundle exibitorsBundles = new Bundle();
                exibitorsBundles.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                // The same screen serves both exhibitors and sponsors, and this "type" extra tells
                // it which list to show.
                exibitorsBundles.putString("type","exhibitor");
                exibitorsActivity.putExtras(exibitorsBundles);
                startActivity(exibitorsActivity);
                break;
            case R.id.cvGallery:
                Intent galleryActivity = new Intent(this, GalleryActivity.class);
                Bundle galleryBundles = new Bundle();
                galleryBundles.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                galleryActivity.putExtras(galleryBundles);
                startActivity(galleryActivity);
                break;
            case R.id.ll_poll_eng:
                Intent pollActivity = new Intent(this, NewPollsActivity.class);
                Bundle pollBundles = new Bundle();
                pollBundles.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                pollActivity.putExtras(pollBundles);
                startActivity(pollActivity);
                break;
            case R.id.ll_sponsor_eng:
                Intent sponsorActivity = new Intent(this, ExhibitorsActivity.class);
                Bundle sponsorBundles = new Bundle();
                sponsorBundles.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                sponsorBundles.putString("type","sponsor");
                sponsorActivity.putExtras(sponsorBundles);
                startActivity(sponsorActivity);
                break;
            case R.id.ivAttendance:
                Intent intent = new Intent(this, AttendanceActivity.class);
                Bundle bundle = new Bundle();
                // The attendance screen gets only the event id and the name in the current
                // language, not the whole event object.
                bundle.putInt(KEY_EVENTS_ID, eventsModel.getId());
                bundle.putString("eventName", EventsApplication.isEnglishSelected() ? eventsModel.getNameEn() : eventsModel.getNameAr());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_location_main:

                try {
                    // Parses the coordinates again at tap time. On failure it uses whatever the
                    // fields already hold, which is either the defaults or the values from
                    // updateUI.
                    latDouble = Double.parseDouble(eventsModel.getEventAddresses().get(0).getAddress().getLat());
                    lngDouble = Double.parseDouble(eventsModel.getEventAddresses().get(0).getAddress().getLng());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The query is the latitude and longitude joined by a comma, in Java's default
                // double formatting. The view intent lets the system choose a map app or browser
                // to open it.
                String uri = "https://maps.google.com/?q=" + latDouble + "," + lngDouble;
                Intent mapIntent = new Intent(Intent.ACTION_VIEW);
                mapIntent.setData(Uri.parse(uri));
                startActivity(mapIntent);

                break;
            case R.id.ll_agenda_eng:
            // The current-session banner and the agenda entry both open the same sessions screen
            // with the event.
            case R.id.ll_current_session:
                Intent sessionActivity = new Intent(this, SessionsAgendasActivity.class);
                Bundle sessionBundles = new Bundle();
                sessionBundles.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                sessionActivity.putExtras(sessionBundles);
                startActivity(sessionActivity);
                break;
            case R.id.btnAttend:
                try {
                    // Registration is offered only while DateUtil says the event's end date has
                    // not passed. A date that fails to parse is only logged, and the user gets no
                    // feedback.
                    if (DateUtil.isTimeNotPassed(eventsModel.getEndDate())) {
                        if (DataHandler.getBooleanPreferences(KEY_USER_IS_LOGGED_IN)) {
                            // Logged-in users go to the role lookup. Everyone else is sent to the
                            // register screen, which receives the event.
                            getRegisterLookupsApi();
                        } else {
                            Intent registerActivity = new Intent(EventDetailActivity.this, RegisterActivity.class);
                            Bundle registerBundle = new Bundle();
                            registerBundle.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                            registerActivity.putExtras(registerBundle);
                            startActivity(registerActivity);
                        }
                    } else {
                        Toast.makeText(EventDetailActivity.this, "Event Registration time has passed.", Toast.LENGTH_LONG).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_speaker_poll:
                // Login is checked at tap time, unlike the attendance icon, which is set once in
                // findView.
                if (DataHandler.getBooleanPreferences(KEY_USER_IS_LOGGED_IN)) {
                    Intent intentSpeakerAsk = new Intent(this, SpeakerPollActivity.class);
                    Bundle bundlesSpeakerPollAsk = new Bundle();
                    bundlesSpeakerPollAsk.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                    intentSpeakerAsk.putExtras(bundlesSpeakerPollAsk);
                    startActivity(intentSpeakerAsk);
                } else {
                    Toast.makeText(EventDetailActivity.this, "Please login to ask questions!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_payment:
                // Reachable only while the payment sheet is visible, which happens after a
                // successful paid Guest attend call.
                callPaymentRequest();
                break;
            // Only hides the sheet; attending as Guest again shows it again.
            case R.id.ic_cancel:
                ll_bottom_sheet.setVisibility(View.GONE);
                break;
        }
    }

}
