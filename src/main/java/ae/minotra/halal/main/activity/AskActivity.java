/*
 * Shows the questions the signed-in user has asked on one agenda item and lets them post another.
 * onCreate reads the Agenda from the intent and the stored profile into fields that both requests
 * use, sets up an empty list adapter, and loads the questions at once. Tapping ask trims the text
 * and, if any is left, posts it with the agenda id and user id under an authorization header.
 * After a successful post the field is cleared and the list is fetched again, so the new question
 * appears as the server returns it. Each request shows a progress dialog and dismisses it when the
 * reply arrives on the main thread.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.AskRecyclerViewAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.Agenda;
import ae.minotra.halal.model.response.Question;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static ae.minotra.halal.constant.AppConstants.KEY_AGENDA_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_ACCESS_TOKEN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_TOKEN_TYPE;

/**
 * Lists the signed-in user's questions on the agenda item passed under "key_event_AGENDA_object"
 * and posts new ones. An empty question is ignored.
 */
public class AskActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cleared only after a successful post, so a failed post leaves the text in place to send
     * again.
     */
    private EditText questionEt;
    /**
     * Created empty; each successful fetch replaces its data through refreshRecyclerView.
     */
    private AskRecyclerViewAdapter askRecyclerViewAdapter;
    /**
     * Both agenda and userProfile are set in onCreate before getQuestions first runs, and both
     * requests read them.
     */
    private Agenda agenda;
    private UserProfile userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_questions);
        agenda = (Agenda) getIntent().getSerializableExtra(KEY_AGENDA_OBJECT);
        // The profile is the JSON stored under KEY_USER_RPOFILE, parsed back for the user id.
        userProfile = new Gson().fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);

        questionEt = findViewById(R.id.et_question);
        TextView tvScreenTitle = findViewById(R.id.tv_ask_question_screen_title);
        tvScreenTitle.setText(EventsApplication.getLocalizedResources(R.string.screens_ask_question));
        RecyclerView questionsRecyclerView = findViewById(R.id.questions_recycler_view);
        questionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached with an empty list so the RecyclerView has one before any data
        // arrives.
        askRecyclerViewAdapter = new AskRecyclerViewAdapter(new ArrayList<>(), null);
        questionsRecyclerView.setAdapter(askRecyclerViewAdapter);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_ask_question).setOnClickListener(this);
        // The first fetch starts immediately, with its progress dialog covering the load.
        getQuestions();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ask_question:
                // Trimming makes whitespace-only input empty, so typing "   " sends nothing.
                String question = questionEt.getText().toString().trim();
                if (question.length() > 0) {
                    askQuestion(question);
                }
                break;
        }
    }

    /**
     * Shared by both requests; it returns the shown dialog so the caller's observer can dismiss
     * it.
     */
    private MaterialDialog showProgressDialog() {
        MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        return dialog;
    }

    private void askQuestion(String question) {
        MaterialDialog dialog = showProgressDialog();
        HashMap<String, Object> body = new HashMap<>();
        // The text is always sent as questionEn, whatever language the app has selected.
        body.put("agendaId", agenda.getId());
        body.put("userId", userProfile.getId());
        body.put("questionEn", question);

        // Posting sends the token-type-plus-access-token header; the fetch in getQuestions passes
        // only the ids.
        RetrofitSingleton.getInstance().provideClient()
                .postQuestion(DataHandler.getStringPreferences(KEY_USER_TOKEN_TYPE) + " " + DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        questionEt.setText("");
                        CommonUtil.showToast(EventsApplication.getLocalizedResources(R.string.screens_question_posted));
                        // The list is fetched again so it shows the question as stored on the
                        // server; this opens a second progress dialog.
                        getQuestions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // On failure the typed question stays in the field.
                        CommonUtil.showToast(NetworkError.handleError(e));
                    }
                });
    }

    private void getQuestions() {
        MaterialDialog dialog = showProgressDialog();
        // The list is looked up by agenda id and user id, so it holds only this user's questions
        // on this item.
        RetrofitSingleton.getInstance().provideClient()
                .getQuestions(agenda.getId(), userProfile.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Question>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Question> questions) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // The fetched list replaces the old one rather than being added to it.
                        askRecyclerViewAdapter.refreshRecyclerView(questions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch only closes the dialog, so the list keeps what it showed
                        // before and no message appears.
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                    }
                });
    }
}
