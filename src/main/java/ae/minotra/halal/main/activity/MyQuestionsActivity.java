/*
 * Shows the questions for one event speaker, together with a field for asking a new one. onCreate
 * finds and wires the views first, because initData then fills them. initData reads eventId and
 * speakerId from the intent extras, attaches the adapter and sets the title and button texts from
 * the stored language. Finally it calls getQuestions. The ask button goes on to askQuestion only
 * when the field holds text.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.AskQuestionRecyclerViewAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.entity.Question;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionsActivity extends BaseActivity implements View.OnClickListener {
    private List<Question> questions = new ArrayList<>();
    private RecyclerView questionsRecyclerView;
    private ImageButton backButton;
    private EditText questionEt;
    private Button askQuestionBtn;
    private AskQuestionRecyclerViewAdapter askQuestionRecyclerViewAdapter;
    private TextView tvScreenTitle;

    /*These data are used to create question data*/
    private int eventId,speakerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_questions);
        initComponent();
        initData();
    }
    private void initComponent(){
        backButton = findViewById(R.id.btn_back);
        questionsRecyclerView = findViewById(R.id.questions_recycler_view);
        questionEt = findViewById(R.id.et_question);
        askQuestionBtn = findViewById(R.id.btn_ask_question);
        tvScreenTitle = findViewById(R.id.tv_ask_question_screen_title);
        backButton.setOnClickListener(this);
        askQuestionBtn.setOnClickListener(this);
    }

    /*
     * Initialize manager and adapter*/
    private void initData() {

        // getExtras() is read without a null check, so the intent that starts this screen needs
        // extras; a missing eventId or speakerId key reads as 0.
        eventId=getIntent().getExtras().getInt("eventId");
        speakerId=getIntent().getExtras().getInt("speakerId");

        // The language string is passed to the adapter and also chooses these texts. Only the
        // exact value "English" gets the English texts, and any other stored value gets the other
        // pair.
        String selected_language = DataHandler.getStringPreferences("selected_language");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        questionsRecyclerView.setLayoutManager(manager);
        if (questions != null) {
            // The adapter is given this activity's questions list along with the stored language
            // string.
            askQuestionRecyclerViewAdapter = new AskQuestionRecyclerViewAdapter(questions, selected_language);
            questionsRecyclerView.setAdapter(askQuestionRecyclerViewAdapter);
        }
        if (selected_language.equals("English")) {
            tvScreenTitle.setText("Ask Question");
            askQuestionBtn.setText("Ask");

        } else {
            tvScreenTitle.setText("ارسل السؤال");
            askQuestionBtn.setText("السؤال");
        }
        getQuestions();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ask_question:
                // An empty field is ignored without any message, while text made only of spaces
                // still counts as non-empty.
                if (questionEt.getText().length() > 0) {
                    askQuestion();
                }
                break;
        }
    }

    private void askQuestion(){

    }

    private void getQuestions(){

    }
}
