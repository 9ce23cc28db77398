/*
 * Lists either the exhibitors or the sponsors of one event, taken from the EventData passed in,
 * with a search box that narrows the list by English company name. onCreate runs in order:
 * initComponent creates the adapter over the companies list, parseBundle reads the event and the
 * "type" extra, initData fills the lists, and only then is the text watcher attached.
 * originalAllCompaniesList keeps every matching company and is only read after initData, while
 * companies is the list the adapter shows and is cleared and refilled on each search.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.ExhibitorsRecyclerViewAdapter;
import ae.minotra.halal.model.response.EventCompany;
import ae.minotra.halal.model.response.EventData;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;

public class ExhibitorsActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView exhibitorRecyclerView;
    private TextView tvScreenTitle;
    private EditText et_search;
    private TextView tv_no_data_available;
    private ExhibitorsRecyclerViewAdapter exhibitorsRecyclerViewAdapter;

    /**
     * The displayed list; the adapter gets it at construction and searchFilter clears and refills
     * it.
     */
    private List<EventCompany> companies = new ArrayList<>();
    /**
     * The full set for the chosen type; search results are always built from it, so clearing the
     * box brings every entry back.
     */
    private List<EventCompany> originalAllCompaniesList = new ArrayList<>();


    private EventData eventsModel;
    private String type;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitors);
        initComponent();
        parseBundle();
        initData();
        setEditTextWatcher();
    }

    /**
     * Method to initialize components
     */
    private void initComponent() {
        et_search = findViewById(R.id.et_search);
        tv_no_data_available = findViewById(R.id.tv_no_data_available);
        exhibitorRecyclerView = findViewById(R.id.exhibitors_recycler_view);
        tvScreenTitle = findViewById(R.id.event_detail_screen_title);

        // Vertical, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        exhibitorRecyclerView.setLayoutManager(layoutManager);

        exhibitorsRecyclerViewAdapter = new ExhibitorsRecyclerViewAdapter(companies);
        exhibitorRecyclerView.setAdapter(exhibitorsRecyclerViewAdapter);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Method to get the data from the bundle
     */
    private void parseBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventsModel = (EventData) bundle.getSerializable(KEY_EVENTS_OBJECT);
            // "exhibitor" or "sponsor" selects the list; initData needs this to be non-null.
            type = bundle.getString("type");
        }
    }

    /**
     * Method to initialize data
     */
    private void initData() {
        // Exhibitors are entries whose company type id is 2 and sponsors those with 1; each match
        // goes into both lists. For type ids [1, 2, 2] the exhibitor screen shows the last two and
        // the sponsor screen the first. Any other type value leaves both lists empty.
        if (type.equals("exhibitor")) {
            tvScreenTitle.setText(EventsApplication.getLocalizedResources(R.string.exhibitors));

            for (int i = 0; i < eventsModel.getEventCompanies().size(); i++) {
                if (eventsModel.getEventCompanies().get(i).getCompanyTypeId() == 2) {
                    companies.add(eventsModel.getEventCompanies().get(i));
                    originalAllCompaniesList.add(eventsModel.getEventCompanies().get(i));
                }
            }
        } else if (type.equals("sponsor")) {
            tvScreenTitle.setText(EventsApplication.getLocalizedResources(R.string.sponsers));
            for (int i = 0; i < eventsModel.getEventCompanies().size(); i++) {
                if (eventsModel.getEventCompanies().get(i).getCompanyTypeId() == 1) {
                    companies.add(eventsModel.getEventCompanies().get(i));
                    originalAllCompaniesList.add(eventsModel.getEventCompanies().get(i));
                }
            }
        }

        // With no matches the list is hidden and the no-data text shown; searching later does not
        // change these visibilities.
        if (companies.size() > 0) {
            exhibitorsRecyclerViewAdapter.refreshRecyclerView(companies);
            tv_no_data_available.setVisibility(View.GONE);
            exhibitorRecyclerView.setVisibility(View.VISIBLE);
        } else {
            exhibitorRecyclerView.setVisibility(View.GONE);
            tv_no_data_available.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the event searchbox watcher
     */
    private void setEditTextWatcher() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filter runs on every edit with the whole current text.
                searchFilter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Method to filter the sponsers and exhibitor list based on search text
     *
     * @param text - searchTerm
     */
    private void searchFilter(String text) {
        // Both sides are lower-cased with the default locale so matching ignores case. Empty text
        // brings back the full list; otherwise a company stays when its non-null English name
        // contains the text, so "foo" matches "Seafood Co". Companies with no English name drop
        // out of any non-empty search. The adapter is refreshed with the same companies list each
        // time.
        String searchText = text.toLowerCase(Locale.getDefault());
        if (companies != null) {
            companies.clear();
            if (searchText.length() == 0) {
                if (companies != null) {
                    companies.clear();
                }
                companies.addAll(originalAllCompaniesList);
            } else {
                List<EventCompany> searchedList = new ArrayList<>();
                for (EventCompany eventCompany : originalAllCompaniesList) {
                    if (eventCompany.getCompany().getNameEn() != null && eventCompany.getCompany().getNameEn().toLowerCase(Locale.getDefault()).contains(searchText)) {
                        searchedList.add(eventCompany);
                    }
                }

                for (int i = 0; i < searchedList.size(); i++) {
                    if (searchedList.size() > 0) {
                        companies.add(searchedList.get(i));
                    }
                }
            }
            exhibitorsRecyclerViewAdapter.refreshRecyclerView(companies);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // btn_back finishes the screen, as the toolbar Up arrow does.
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
