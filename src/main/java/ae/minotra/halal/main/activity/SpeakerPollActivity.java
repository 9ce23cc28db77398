/*
 * Shows the survey questions for the agenda running right now at an event, and submits the user's
 * chosen options before a countdown runs out. onCreate reads the event from the intent, builds the
 * list, loads the stored profile and requests the questions for the event and for the agenda whose
 * time window holds the current time. On success, the first survey's allotted time sets the
 * countdown in seconds, and a timer lowers it once a second on the UI thread. The done button
 * builds one request per selected option and submits only when time remains and every survey has
 * at least one selection.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.NewPollsRecyclerViewAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.request.PollsRequest;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.model.response.SpeakerPollResponse;
import ae.minotra.halal.model.response.Survey;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;
import ae.minotra.halal.util.DateUtil;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;

public class SpeakerPollActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolBar;
    private RecyclerView pollsRv;
    private NewPollsRecyclerViewAdapter pollsRecyclerViewAdapter;
    /**
     * Filled from the server. Option selections are read back from these objects when done is
     * tapped.
     */
    private List<Survey> surveyList = new ArrayList<>();
    private EventData eventsModel;
    private TextView tv_done, tv_remaining_time;
    private UserProfile userProfile;
    /**
     * Seconds left to answer. It is set from the first survey, lowered by the timer and checked by
     * the done button; it starts at 0, so done is refused until questions load.
     */
    private int count = 0;
    /**
     * Created in startTimer; it is cancelled in onDestroy or when count reaches zero.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_polls);

        // parseBundle must run first because getQuestions reads eventsModel; the profile is needed
        // later when answers are submitted.
        parseBundle();
        initData();

        Gson gson = new Gson();
        userProfile = gson.fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);
        getQuestions();
    }

    private void initData() {
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);

        tv_done = findViewById(R.id.tv_done);
        tv_done.setOnClickListener(this);

        pollsRv = findViewById(R.id.rv_polls);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pollsRv.setLayoutManager(linearLayoutManager);
        pollsRecyclerViewAdapter = new NewPollsRecyclerViewAdapter(surveyList, this);
        pollsRv.setAdapter(pollsRecyclerViewAdapter);

        tv_remaining_time = findViewById(R.id.tv_remaining_time);
        tv_remaining_time.setVisibility(View.VISIBLE);
    }

    private void parseBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventsModel = (EventData) bundle.getSerializable(KEY_EVENTS_OBJECT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown would otherwise tick on, holding this finished screen
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Scans each session's agendas in order and returns the id of the first one whose from and to
     * times hold the current time, as judged by DateUtil. An agenda whose check throws is skipped
     * after its stack trace is printed. Returns 0 when no agenda is running, and that 0 is then
     * sent as the agenda id.
     */
    private int getCurrentAgendaId() {

        for (int i = 0; i < eventsModel.getSessions().size(); i++) {
            for (int j = 0; j < eventsModel.getSessions().get(i).getAgenda().size(); j++) {
                try {
                    if (DateUtil.isTimeBetweenTwoTime(eventsModel.getSessions().get(i).getAgenda().get(j).getFromTime(), eventsModel.getSessions().get(i).getAgenda().get(j).getToTime())) {
                        return eventsModel.getSessions().get(i).getAgenda().get(j).getId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Schedules a tick every 1000 ms after a 1000 ms delay. Each tick is posted to the UI thread
     * because it updates a TextView and changes count, which onClick reads. Each tick shows count
     * and then lowers it. Example: count 120 shows 120 after one second and 0 after 121 seconds,
     * and then count is left at -1.
     */
    private void startTimer() {

        timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling inside a tick still lets that tick finish, so 0 is shown
                        // before the countdown stops.
                        if (count == 0) {
                            timer.cancel();
                        }
                        tv_remaining_time.setText("Remaining time: " + count);
                        count--;
                    }
                });
            }
        }, 1000, 1000);
    }


    /**
     * Fetches the surveys for the event and the current agenda behind a progress dialog; the
     * subscription is kept in the inherited disposables.
     */
    private void getQuestions() {
        MaterialDialog materialDialog = CommonUtil.getProgressDialog(SpeakerPollActivity.this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        materialDialog.show();
        RetrofitSingleton.getInstance().provideClient().getSpeakerQuestions(eventsModel.getId(),
                getCurrentAgendaId()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SpeakerPollResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(SpeakerPollResponse speakerPollResponse) {
                // Non-null data replaces the list contents and starts the countdown even when the
                // list is empty. In that case count keeps its old value, which is 0 on first load,
                // so the first tick shows 0 and cancels the timer.
                if (speakerPollResponse.getData() != null) {
                    if (surveyList != null) {
                        surveyList.clear();
                    }
                    surveyList.addAll(speakerPollResponse.getData());

                    if (surveyList.size() > 0) {
                        // allotted time is given in minutes
                        count = surveyList.get(0).getResponseAlotTime() * 60;
                    }
                    startTimer();
                    pollsRecyclerViewAdapter.refreshRecyclerView(surveyList);
                }
                // An unsuccessful response shows the server's message and closes the screen, even
                // if data was also present.
                if (!speakerPollResponse.getSuccessed()) {
                    Toast.makeText(SpeakerPollActivity.this, speakerPollResponse.getErrorMessage(), Toast.LENGTH_LONG).show();
                    SpeakerPollActivity.this.finish();
                }
                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
                // Failures are turned into a message by NetworkError and shown, while the screen
                // stays open.
                CommonUtil.showToast(NetworkError.handleError(e));
            }
        });
    }


    /**
     * Sends all answers in one request. Success thanks the user and closes the screen; failure
     * shows the error and keeps the selections so done can be tapped again.
     */
    private void submitPoll(List<PollsRequest> list) {
        MaterialDialog materialDialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title),
                EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        materialDialog.show();

        RetrofitSingleton.getInstance().provideClient().submitPoll(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object o) {
                Toast.makeText(SpeakerPollActivity.this, "Thanks for you feedback!", Toast.LENGTH_LONG).show();
                SpeakerPollActivity.this.finish();

                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
                CommonUtil.showToast(NetworkError.handleError(e));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Session item taps do nothing on this screen.
            case R.id.ll_session_main:
                break;

            case R.id.tv_done:

                // count is 0 before questions load and -1 after the countdown ends, so either case
                // blocks submission.
                if (count <= 0) {
                    Toast.makeText(this, "Time passed to submit poll", Toast.LENGTH_LONG).show();
                } else {

                    List<PollsRequest> submitPollList = new ArrayList<>();

                    // Each selected option becomes one request carrying the survey, option, event,
                    // user and the survey's own agenda id, so a multi-select survey gives several
                    // requests. Any survey with no selection stops the whole submit. Example: with
                    // two surveys, one answered with two options and one unanswered, the toast is
                    // shown and nothing is sent.
                    for (int i = 0; i < surveyList.size(); i++) {
                        boolean isAnyOptionSelected = false;

                        for (int j = 0; j < surveyList.get(i).getSurveyOptions().size(); j++) {
                            if (surveyList.get(i).getSurveyOptions().get(j).isSelected()) {
                                isAnyOptionSelected = true;

                                Log.d("ffffff", surveyList.get(i).getSurveyOptions().get(j).getNameEn());

                                PollsRequest pollsRequest = new PollsRequest();
                                pollsRequest.setSurveyId(surveyList.get(i).getId());
                                pollsRequest.setSurveyOptionId(surveyList.get(i).getSurveyOptions().get(j).getId());
                                pollsRequest.setEventId(eventsModel.getId());
                                pollsRequest.setUserId(userProfile.getId());
                                pollsRequest.setAgendaId(surveyList.get(i).getAgendaId());
                                submitPollList.add(pollsRequest);
                            }
                        }

                        if (!isAnyOptionSelected) {
                            Toast.makeText(this, "Please select all options", Toast.LENGTH_LONG).show();
                            submitPollList.clear();
                            return;
                        }
                    }
                    submitPoll(submitPollList);
                }
                break;
        }
    }
}
