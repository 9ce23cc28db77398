/*
 * Shows an agenda screen for one event. onCreate inflates the layout, hooks up the back button and
 * then calls initData. initData reads the event id from the launching intent, picks the title text
 * from the stored language preference and then calls getEventAgendasFromApi.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.entity.EventDay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class EventAgendasActvity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView screenTitle;
    private List<EventDay> mEventDays;
    private int mEventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_agendas_actvity);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        screenTitle = findViewById(R.id.agenda_screen_title);
        // This must run after screenTitle is looked up, because initData calls setText on it
        // straight away.
        initData();

    }

    private void initData() {
        // getExtras() must return a non-null Bundle here. If it has no "eventId" key, getInt
        // returns 0.
        mEventId = getIntent().getExtras().getInt("eventId");
        // Only the exact stored value "English" selects the English title. Every other value shows
        // the Arabic text.
        if (DataHandler.getStringPreferences("selected_language").equals("English")) {
            screenTitle.setText("Agenda");
        } else {
            screenTitle.setText("جدول الفعالية");
        }
        getEventAgendasFromApi();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. It closes this screen and returns to the previous one.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    private void getEventAgendasFromApi() {
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.commit();
    }


}
