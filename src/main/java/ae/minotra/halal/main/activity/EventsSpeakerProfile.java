/*
 * Displays one speaker's photo, name, job title, HTML description and rating, taken from an
 * EventPerson passed as a serializable extra. onCreate calls parseBundle and initComponents before
 * setData, because setData needs both the model and the views to be set. Name, title and
 * description follow EventsApplication.isEnglishSelected(). Tapping the add-rating text passes the
 * same EventPerson to AddRatingSpeaker.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.response.EventPerson;
import ae.minotra.halal.util.StringUtil;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_PERSON_OBJECT;

public class EventsSpeakerProfile extends BaseActivity implements View.OnClickListener {
    private Toolbar mToolBar;
    /**
     * Set only when the launching intent carries extras; setData and onClick both read it.
     */
    private EventPerson eventsPersonModel;
    private ImageView iv_person_profile;
    private TextView tv_person_name;
    private TextView tv_person_rating;
    private TextView tv_add_rating;
    private TextView tv_work_title;
    private TextView tv_description;
    private RatingBar rb_person_rating;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_speaker_profile);
        parseBundle();
        initComponents();
        setData();
    }

    /**
     * Reads the EventPerson stored under KEY_EVENTS_PERSON_OBJECT; with no extras the field stays
     * null.
     */
    private void parseBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventsPersonModel = (EventPerson) bundle.getSerializable(KEY_EVENTS_PERSON_OBJECT);
        }
    }

    private void initComponents() {
        iv_person_profile = findViewById(R.id.iv_person_profile);
        tv_person_name = findViewById(R.id.tv_person_name);
        tv_person_rating = findViewById(R.id.tv_person_rating);
        tv_add_rating = findViewById(R.id.tv_add_rating);
        tv_work_title = findViewById(R.id.tv_work_title);
        tv_description = findViewById(R.id.tv_description);
        rb_person_rating = findViewById(R.id.rb_person_rating);

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // The Up arrow is enabled and the title cleared; a tap on the arrow reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
        tv_add_rating.setOnClickListener(this);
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
    private void setData() {
        // Glide loads the photo URL asynchronously, showing one drawable while loading and another
        // if the load fails, scaled with fitCenter.
        Glide.with(this).load(eventsPersonModel.getPerson().getPhotoFullPath())
                .apply(new RequestOptions().placeholder(R.drawable.ic_menu_send).error(R.drawable.ic_menu_slideshow))
                .fitCenter()
                .into(iv_person_profile);
        // The English or Arabic name and title are chosen by the app-wide language setting.
        tv_person_name.setText(EventsApplication.isEnglishSelected() ? eventsPersonModel.getPerson().getNameEn() : eventsPersonModel.getPerson().getNameAr());
        tv_work_title.setText(EventsApplication.isEnglishSelected() ? eventsPersonModel.getPerson().getTitleEn() : eventsPersonModel.getPerson().getTitleAr());

        // The description of the selected language is HTML and is skipped when null or empty,
        // leaving the layout default. FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older
        // devices use the one-argument overload.
        String description = EventsApplication.isEnglishSelected() ? eventsPersonModel.getPerson().getDescriptionEn() : eventsPersonModel.getPerson().getDescriptionAr();
        if (!StringUtil.isEmpty(description)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_description.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_description.setText(Html.fromHtml(description));
            }
        }

        // With no rating, both the bar and the text show 4. Otherwise both show the full value, so
        // a rating of 4.5 fills four and a half stars.
        rb_person_rating.setRating(eventsPersonModel.getRating() != null ? eventsPersonModel.getRating().floatValue() : 4.0F);
        tv_person_rating.setText(eventsPersonModel.getRating() != null ?"" + eventsPersonModel.getRating() : "4");
    }

    @Override
    public void onClick(View v) {
        // Only the add-rating view is handled; the EventPerson is put in a Bundle under the same
        // key this screen reads it from.
        if (v.getId() == R.id.tv_add_rating) {
            Intent addRatingSpeakerIntent = new Intent(EventsSpeakerProfile.this,AddRatingSpeaker.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(KEY_EVENTS_PERSON_OBJECT,eventsPersonModel);
            addRatingSpeakerIntent.putExtras(mBundle);
            startActivity(addRatingSpeakerIntent);
        }
    }
}
