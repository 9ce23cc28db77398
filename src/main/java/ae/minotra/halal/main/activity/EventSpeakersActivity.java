/*
 * Lists the speakers of one event with a live name search. parseBundle reads the EventData passed
 * in the intent, and findViews binds the views and toolbar. setupSpeakers keeps only persons whose
 * type id is 1, and setEditTextWatcher filters the list on each keystroke.
 * originalEventSpeakerModels holds the full speaker set, while mEventSpeakerModels is the list
 * given to the adapter and rebuilt by searchFilter. Tapping a speaker card opens
 * EventsSpeakerProfile with that person.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.EventSpeakersApdapter;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.model.response.EventPerson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_PERSON_OBJECT;

public class EventSpeakersActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRVSpeakers;
    /**
     * The list shown by the adapter. searchFilter clears and refills it in place, so the adapter's
     * reference stays the same list.
     */
    private List<EventPerson> mEventSpeakerModels = new ArrayList<>();
    private EventSpeakersApdapter mEventSpeakersAdapter;
    private Toolbar mToolBar;
    private EventData eventsModel;
    private TextView tv_no_data_available;
    /**
     * The unfiltered speaker set that each search starts from. It is only filled in setupSpeakers.
     */
    private List<EventPerson> originalEventSpeakerModels = new ArrayList<>();
    private EditText et_search;
    private TextView tvScreenTitle;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_speakers);

        // parseBundle and findViews must run before setupSpeakers, which reads eventsModel and the
        // views they set.
        parseBundle();
        findViews();
        setupSpeakers();
        setEditTextWatcher();

    }

    private void parseBundle() {

        Bundle bundle = getIntent().getExtras();
        // With no extras, eventsModel is left null.
        if (bundle != null) {
            eventsModel = (EventData) bundle.getSerializable(KEY_EVENTS_OBJECT);
        }
    }

    private void findViews() {
        et_search = (EditText) findViewById(R.id.et_search);
        tv_no_data_available = (TextView) findViewById(R.id.tv_no_data_available);
        mRVSpeakers = (RecyclerView) findViewById(R.id.rvEventSpeakers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRVSpeakers.setLayoutManager(layoutManager);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A null title leaves the toolbar showing only the up arrow.
        getSupportActionBar().setTitle(null);
    }

    /**
     * @method onOptionsItemSelected
     * @description triggers when click on action bar options item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen. The method then returns true to mark the
            // item as handled.
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void setupSpeakers() {
        for (int i = 0; i < eventsModel.getEventPersons().size(); i++) {
            // person type 1 marks a speaker
            if (eventsModel.getEventPersons().get(i).getPersonTypeId().intValue() == 1) {
                mEventSpeakerModels.add(eventsModel.getEventPersons().get(i));
                originalEventSpeakerModels.add(eventsModel.getEventPersons().get(i));
            }
        }
        // With no speakers, the list is hidden and the "no data" text is shown instead.
        if (originalEventSpeakerModels.size()>0){
            tv_no_data_available.setVisibility(View.GONE);
            mRVSpeakers.setVisibility(View.VISIBLE);
        }else {
            mRVSpeakers.setVisibility(View.GONE);
            tv_no_data_available.setVisibility(View.VISIBLE);
        }

        // The activity is passed as the click listener, so card clicks from the adapter arrive in
        // onClick.
        mEventSpeakersAdapter = new EventSpeakersApdapter(this, mEventSpeakerModels, this);
        mRVSpeakers.setAdapter(mEventSpeakersAdapter);
    }

    private void setEditTextWatcher() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change passes the whole current text, not just the typed characters, so the
                // filter starts again from the full list.
                searchFilter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void searchFilter(String charText) {
        // Both the query and the names are lower-cased with the default locale, so matching
        // ignores case. For example, "SMI" matches a name containing "smi".
        charText = charText.toLowerCase(Locale.getDefault());
        if (mEventSpeakerModels != null) {
            // The list is cleared first so each search starts from an empty list before refilling.
            mEventSpeakerModels.clear();
            // An empty query, such as after clearing the box, restores every speaker.
            if (charText.length() == 0) {
                if (mEventSpeakerModels != null)
                    mEventSpeakerModels.clear();
                mEventSpeakerModels.addAll(originalEventSpeakerModels);

            } else {
                List<EventPerson> newList = new ArrayList<>();
                for (EventPerson wp : originalEventSpeakerModels) {
                    // Persons with a null English name can't match a non-empty query and are left
                    // out.
                    if (wp.getPerson().getNameEn() != null) {
                        if (wp.getPerson().getNameEn().toLowerCase(Locale.getDefault()).contains(charText)) {
                            newList.add(wp);
                        }
                    }
                }
                // Copies the matches into the adapter's list in their original order.
                for (int i = 0; i < newList.size(); i++) {
                    if (newList.size() > 0) {
                        mEventSpeakerModels.add(newList.get(i));
                    }
                }
            }
            // Hands the rebuilt list to the adapter so the RecyclerView shows the new contents.
            mEventSpeakersAdapter.refreshRecyclerView(mEventSpeakerModels);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The cast below requires the clicked card's tag to hold its EventPerson.
            case R.id.cvEventSpeaker:
                Intent intent = new Intent(this, EventsSpeakerProfile.class);
                Bundle bundle = new Bundle();
                // The person goes to EventsSpeakerProfile as a Serializable extra under
                // KEY_EVENTS_PERSON_OBJECT.
                bundle.putSerializable(KEY_EVENTS_PERSON_OBJECT, (EventPerson) v.getTag());
                intent.putExtras(bundle);
                startActivity(intent);
        }
    }
}
