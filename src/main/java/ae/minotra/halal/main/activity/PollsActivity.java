/*
 * Collects event feedback: answers to poll questions listed in a RecyclerView, free-text
 * suggestion and remarks, and a five-face experience rating. onCreate binds views and listeners in
 * initComponent, then initData reads the language preference and eventId, localises labels and
 * alignment, and calls getPolls. Clicks on back, the face images, submit and views with id
 * root_poll_option are handled in the single onClick. onClick keeps the checked state in the polls
 * list and in experienceSelectedIndex, and isValidForm reads both before createPollResultApi is
 * called.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.PollRecyclerViewAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.entity.Poll;
import ae.minotra.halal.model.entity.PollOption;
import ae.minotra.halal.util.CommonUtil;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PollsActivity extends BaseActivity implements View.OnClickListener {

    private TextView screenTitle, suggestionTV, remarksTV, experienceTV, experience1TV, experience2TV, experience3TV,
            experience4TV, experience5TV;

    private EditText suggestionET, remarksET;

    private RecyclerView pollsRecyclerView;

    private ImageButton backButton;

    private ImageView experience1IV, experience2IV, experience3IV, experience4IV, experience5IV;

    private Button submitButton;

    /**
     * Holds the questions and their options. It is given to the adapter and is also where onClick
     * records which option is checked, so isValidForm reads the same state the list shows.
     */
    private List<Poll> polls = new ArrayList<>();

    private PollRecyclerViewAdapter pollRecyclerViewAdapter;

    private String language;

    private int eventId;

    /**
     * Experience rating code: -1 means nothing chosen, and the five faces map to 1, 3, 4, 5 and 6
     * in that order; onClick, updateExperieceImages and isValidForm all depend on these exact
     * values.
     */
    private int experienceSelectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polls);
        initComponent();
        initData();
    }

    private void initComponent() {
        backButton = findViewById(R.id.btn_back);
        screenTitle = findViewById(R.id.poll_screen_title);
        pollsRecyclerView = findViewById(R.id.polls_recycler_view);
        submitButton = findViewById(R.id.btn_submit);
        suggestionTV = findViewById(R.id.tv_suggestion);
        remarksTV = findViewById(R.id.tv_remarks);
        experienceTV = findViewById(R.id.tv_experience);
        suggestionET = findViewById(R.id.et_suggestion);
        remarksET = findViewById(R.id.et_remarks);
        experience1IV = findViewById(R.id.iv_experience_1);
        experience2IV = findViewById(R.id.iv_experience_2);
        experience3IV = findViewById(R.id.iv_experience_3);
        experience4IV = findViewById(R.id.iv_experience_4);
        experience5IV = findViewById(R.id.iv_experience_5);
        experience1TV = findViewById(R.id.tv_experience_1);
        experience2TV = findViewById(R.id.tv_experience_2);
        experience3TV = findViewById(R.id.tv_experience_3);
        experience4TV = findViewById(R.id.tv_experience_4);
        experience5TV = findViewById(R.id.tv_experience_5);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        experience1IV.setOnClickListener(this);
        experience2IV.setOnClickListener(this);
        experience3IV.setOnClickListener(this);
        experience4IV.setOnClickListener(this);
        experience5IV.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pollsRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives this activity as well as the list; onClick handles views with id
        // root_poll_option by reading a PollOption from their tag.
        pollRecyclerViewAdapter = new PollRecyclerViewAdapter(polls, this, this);
        pollsRecyclerView.setAdapter(pollRecyclerViewAdapter);
    }

    private void initData() {
        language = DataHandler.getStringPreferences("selected_language");
        // If the extras exist but lack "eventId", Bundle.getInt returns 0, so eventId defaults to
        // 0.
        eventId = getIntent().getExtras().getInt("eventId");
        // Only the exact stored value "English" selects English labels with left gravity and
        // start-aligned inputs; any other value gets the Arabic labels with right gravity and
        // end-aligned inputs.
        if (language.equals("English")) {
            screenTitle.setText("Poll");
            submitButton.setText("Submit");
            suggestionTV.setText("What you want in next event?");
            remarksTV.setText("Remarks");
            experienceTV.setText("Over All Experience");
            suggestionTV.setGravity(Gravity.LEFT);
            remarksTV.setGravity(Gravity.LEFT);
            experienceTV.setGravity(Gravity.LEFT);
            experience1TV.setText("Very Satisfied");
            experience2TV.setText("Satisfied");
            experience3TV.setText("Neutral");
            experience4TV.setText("Disagree");
            experience5TV.setText("Very Disagree");
            suggestionET.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            remarksET.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        } else {
            screenTitle.setText("استبيان");
            submitButton.setText("عرض");
            suggestionTV.setText("ما الذي تريده في الحدث التالي؟");
            remarksTV.setText("الملاحظات");
            experienceTV.setText("كيف كانت زيارتك");
            suggestionTV.setGravity(Gravity.RIGHT);
            remarksTV.setGravity(Gravity.RIGHT);
            experienceTV.setGravity(Gravity.RIGHT);
            experience1TV.setText("موافق بشدة");
            experience2TV.setText("موافق");
            experience3TV.setText("محايد");
            experience4TV.setText("غير موافق");
            experience5TV.setText("غير موافق بشدة");
            suggestionET.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            remarksET.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        getPolls();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.root_poll_option:
                // The tag must be the PollOption for the clicked row; its question id selects
                // which Poll to update.
                PollOption pollOption = (PollOption) view.getTag();
                for (Poll poll : polls) {
                    if (poll.getId() == pollOption.getQuestionId()) {
                        // Works like a radio group: within the matching question only the clicked
                        // option stays checked. Example: for question 7 with options 1, 2 and 3, a
                        // click on option 2 leaves 2 checked and 1 and 3 unchecked, while other
                        // questions keep their answers.
                        for (PollOption option : poll.getQuestionOptions()) {
                            if (option.getId() == pollOption.getId()) {
                                option.setChecked(true);
                            } else {
                                option.setChecked(false);
                            }
                        }
                    }
                }
                // The whole updated list is handed back to the adapter after every option click,
                // not just the changed question.
                pollRecyclerViewAdapter.refreshRecyclerView(polls);
                break;
            case R.id.iv_experience_1:
                // Faces 2 to 5 store 3 to 6, so no face ever stores 2; updateExperieceImages must
                // test the same numbers to highlight the right image.
                experienceSelectedIndex = 1;
                updateExperieceImages();
                break;
            case R.id.iv_experience_2:
                experienceSelectedIndex = 3;
                updateExperieceImages();
                break;
            case R.id.iv_experience_3:
                experienceSelectedIndex = 4;
                updateExperieceImages();
                break;
            case R.id.iv_experience_4:
                experienceSelectedIndex = 5;
                updateExperieceImages();
                break;
            case R.id.iv_experience_5:
                experienceSelectedIndex = 6;
                updateExperieceImages();
                break;
            case R.id.btn_submit:
                // Nothing is sent unless every check in isValidForm passes.
                if (isValidForm()) {
                    createPollResultApi();
                }
                break;
        }
    }

    private void updateExperieceImages() {
        // All five faces are reset to their unselected image first, so at most one face is
        // highlighted. With experienceSelectedIndex at -1, or any value not tested below, all
        // faces stay unselected.
        experience1IV.setImageDrawable(getResources().getDrawable(R.drawable.face_1_unselected));
        experience2IV.setImageDrawable(getResources().getDrawable(R.drawable.face_2_unselected));
        experience3IV.setImageDrawable(getResources().getDrawable(R.drawable.face_3_unselected));
        experience4IV.setImageDrawable(getResources().getDrawable(R.drawable.face_4_unselected));
        experience5IV.setImageDrawable(getResources().getDrawable(R.drawable.face_5_unselected));
        if (experienceSelectedIndex == 1) {
            experience1IV.setImageDrawable(getResources().getDrawable(R.drawable.face_1_selected));
        } else if (experienceSelectedIndex == 3) {
            experience2IV.setImageDrawable(getResources().getDrawable(R.drawable.face_2_selected));
        } else if (experienceSelectedIndex == 4) {
            experience3IV.setImageDrawable(getResources().getDrawable(R.drawable.face_3_selected));
        } else if (experienceSelectedIndex == 5) {
            experience4IV.setImageDrawable(getResources().getDrawable(R.drawable.face_4_selected));
        } else if (experienceSelectedIndex == 6) {
            experience5IV.setImageDrawable(getResources().getDrawable(R.drawable.face_5_selected));
        }
    }

    private boolean isValidForm() {
        // Validate answers of given questions
        for (Poll poll : polls) {
            boolean isFound = false;
            for (PollOption option : poll.getQuestionOptions()) {
                if (option.isChecked()) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                CommonUtil.showToast("Please answer all questions.");
                return false;
            }
        }

        // Checks run in the order questions, suggestion, remarks, experience, and only the first
        // failure is reported. A field that holds only spaces has a length above 0 and passes.
        if (suggestionET.getText().toString().length() <= 0) {
            CommonUtil.showToast("Please enter suggestion.");
            return false;
        }
        if (remarksET.getText().toString().length() <= 0) {
            CommonUtil.showToast("Please enter remarks.");
            return false;
        }
        // -1 is the starting value, so a face must be tapped before submit can succeed.
        if (experienceSelectedIndex == -1) {
            CommonUtil.showToast("Please select experience.");
            return false;
        }
        return true;
    }

    private void getPolls() {

    }

    private void createPollResultApi() {

    }
}
