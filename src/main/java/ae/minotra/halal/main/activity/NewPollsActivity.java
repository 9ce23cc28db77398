/*
 * Lists the polls of one event and submits the user's answers. The event arrives as a serialized
 * EventData under KEY_EVENTS_OBJECT in the intent extras. parseBundle must run before initData,
 * because initData reads eventsModel to choose between the list and the no-polls message. Tapping
 * Done builds one PollsRequest for every selected option across all surveys, refusing to send
 * anything if some survey has no selection. submitPoll then posts the list through the Retrofit
 * client on the io scheduler and handles the result on the main thread.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.NewPollsRecyclerViewAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.request.PollsRequest;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.model.response.Survey;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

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

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;

public class NewPollsActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolBar;
    private TextView tv_done, tv_no_poll_yet;
    private RecyclerView pollsRv;
    /**
     * Holds the event's surveys after parseBundle. When Done is tapped, onClick reads each
     * option's isSelected flag from these surveys.
     */
    private List<Survey> surveyList = new ArrayList<>();
    private NewPollsRecyclerViewAdapter pollsRecyclerViewAdapter;
    private EventData eventsModel;
    private UserProfile userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_polls);
        parseBundle();
        initData();
        // The profile is only needed when Done is tapped, where its id goes into every request
        // (0 when signed out: the polls are open to everyone).
        String userProfileStr = DataHandler.getStringPreferences(KEY_USER_RPOFILE);
        Gson gson = new Gson();
        userProfile = gson.fromJson(userProfileStr, UserProfile.class);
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
        tv_no_poll_yet = findViewById(R.id.tv_no_poll_yet);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        pollsRv.setLayoutManager(manager);
        pollsRecyclerViewAdapter = new NewPollsRecyclerViewAdapter(surveyList, this);
        pollsRv.setAdapter(pollsRecyclerViewAdapter);
        // Emptiness is judged from eventsModel, which holds the same surveys that parseBundle
        // copied into surveyList. This line relies on parseBundle having set eventsModel, so the
        // intent must carry KEY_EVENTS_OBJECT.
        if (eventsModel.getSurveys().size() == 0) {
            tv_no_poll_yet.setVisibility(View.VISIBLE);
            pollsRv.setVisibility(View.GONE);
        } else {
            pollsRv.setVisibility(View.VISIBLE);
            tv_no_poll_yet.setVisibility(View.GONE);
        }
    }

    private void parseBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventsModel = (EventData) bundle.getSerializable(KEY_EVENTS_OBJECT);
            // The surveys are appended to the list that initData later hands to the adapter.
            surveyList.addAll(eventsModel.getSurveys());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Shows a progress dialog while the request runs. On success the user is thanked and the
     * screen closes. On error the dialog is dismissed and the error shown, so the user can tap Done
     * again.
     */
    private void submitPoll(List<PollsRequest> pollsRequests) {
        final MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        RetrofitSingleton.getInstance().provideClient().submitPoll(pollsRequests)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object o) {
                Toast.makeText(NewPollsActivity.this, "Thanks for you feedback!", Toast.LENGTH_LONG).show();
                // finish() only schedules the close, so the dismiss below still runs while the
                // activity's window exists.
                NewPollsActivity.this.finish();
                if (!dialog.isCancelled()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!dialog.isCancelled()) {
                    dialog.dismiss();
                }
                // NetworkError.handleError turns the throwable into the message that is shown.
                CommonUtil.showToast(NetworkError.handleError(e));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_done:
                // With no surveys, Done does nothing.
                if (surveyList.size() > 0) {
                    List<PollsRequest> pollsRequests = new ArrayList<>();
                    // Example: survey A has option 2 selected, and survey B has options 1 and 3
                    // selected, giving three requests (A-2, B-1, B-3). If B had no selection, the
                    // toast would show and nothing would be sent, even though A was answered.
                    for (int i = 0; i < surveyList.size(); i++) {
                        boolean isAnyOptionSelected = false;
                        for (int k = 0; k < surveyList.get(i).getSurveyOptions().size(); k++) {
                            if (surveyList.get(i).getSurveyOptions().get(k).isSelected()) {
                                isAnyOptionSelected = true;
                                Log.d("ffffff", surveyList.get(i).getSurveyOptions().get(k).getNameEn());
                                PollsRequest pollsRequest = new PollsRequest();
                                pollsRequest.setSurveyId(surveyList.get(i).getId());
                                pollsRequest.setSurveyOptionId(surveyList.get(i).getSurveyOptions().get(k).getId());
                                pollsRequest.setEventId(eventsModel.getId());
                                pollsRequest.setUserId(userProfile != null ? userProfile.getId() : 0);
                                pollsRequests.add(pollsRequest);
                            }
                        }
                        if (!isAnyOptionSelected) {
                            Toast.makeText(NewPollsActivity.this, "Please select all options", Toast.LENGTH_LONG).show();
                            pollsRequests.clear();
                            return;
                        }
                    }
                    submitPoll(pollsRequests);
                }
                break;
            case R.id.ll_session_main:
                break;
        }
    }
}
