/*
 * Shows one event as a card. newInstance puts the EventData in the arguments, and onCreateView
 * reads it back and binds the views and both button listeners. onViewCreated fills the views from
 * the event in the chosen language and counts down to its start. Either button opens
 * EventDetailActivity with the same event. onCreateView has to run first, because onViewCreated
 * uses the views and the eventsModel it sets.
 */
package ae.minotra.halal.main.fragments;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.util.DateUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;

public class CurrentWeekEventFragment extends Fragment implements View.OnClickListener {
    private CardView mCvInitiative;
    private ImageView mIVEventLogo;
    private TextView mTVEventTitle, mTVEventInformation, mTVEventLocation, mTVEventDate, mTVEventDescription, tvTimeLeft, tvTimeHourLeft, tvTimeMinuteLeft;
    private Button mBtnEventInterestedToAttend, mBtnViewEventDetail;
    private EventData eventsModel;



    /**
     * Only the event is stored in the arguments, under KEY_EVENTS_OBJECT, where onCreateView reads
     * it back.
     */
    public static CurrentWeekEventFragment newInstance(EventData eventsModel, Context mContext) {
        CurrentWeekEventFragment fragment = new CurrentWeekEventFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object is retained across activity re-creation such as rotation, so
        // eventsModel and the other fields are kept rather than rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // Without arguments, eventsModel is left as it is.
        if (bundle != null) {
            eventsModel = (EventData) bundle.getSerializable(KEY_EVENTS_OBJECT);
        }

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_current_week_event, container, false);

        mCvInitiative = (CardView) rootView.findViewById(R.id.cvCurrentWeekEvent);
        mIVEventLogo = (ImageView) rootView.findViewById(R.id.ivEventLogo);
        mTVEventTitle = (TextView) rootView.findViewById(R.id.tvEventTitle);
        mTVEventInformation = (TextView) rootView.findViewById(R.id.tvEventInformation);
        mTVEventLocation = (TextView) rootView.findViewById(R.id.tvEventLocation);
        mTVEventDate = (TextView) rootView.findViewById(R.id.tvEventDate);
        mTVEventDescription = (TextView) rootView.findViewById(R.id.tvEventDescription);
        tvTimeLeft = (TextView) rootView.findViewById(R.id.tvTimeLeft);
        tvTimeHourLeft = (TextView) rootView.findViewById(R.id.tvTimeHourLeft);
        tvTimeMinuteLeft = (TextView) rootView.findViewById(R.id.tvTimeMinuteLeft);
        mBtnEventInterestedToAttend = (Button) rootView.findViewById(R.id.btnInterestedToAttend);
        mBtnViewEventDetail = (Button) rootView.findViewById(R.id.btnViewEventDetail);

        mBtnEventInterestedToAttend.setOnClickListener(this);
        mBtnViewEventDetail.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTVEventTitle.setText(EventsApplication.isEnglishSelected() ? eventsModel.getNameEn() : eventsModel.getNameAr() );
        // The image load is bound to this fragment, so it is cancelled when the fragment goes.
        Glide
                .with(this)
                .load(eventsModel.getBannerPhotoFullPath())
                .centerInside()
                .placeholder(R.drawable.ph_bg_event_detail_banner)
                .into(mIVEventLogo);
        // Counts the agenda entries and the speakers, using 0 for either when it is missing. For
        // example, 3 agendas and no speaker count give "3 Agendas and 0 Speakers". This label is
        // in English whatever language is selected.
        mTVEventInformation.setText((eventsModel.getAgenda() != null ? eventsModel.getAgenda().size() : 0) + " Agendas and " + (eventsModel.getSpeakersCount() != null ? eventsModel.getSpeakersCount() : 0) + " Speakers");
        // Keeps only the part of the start timestamp before the first "T", which for a date-time
        // in that form is its date part. The text is empty when there is no start date.
        mTVEventDate.setText(eventsModel.getStartDate() != null ? eventsModel.getStartDate().split("T")[0] : "");
        // Uses only the first address: its street, a comma, and the English name of its state. The
        // text is empty when there are no addresses.
        mTVEventLocation.setText(eventsModel.getEventAddresses().size() > 0 ? eventsModel.getEventAddresses().get(0).getAddress().getStreet() + ", " + eventsModel.getEventAddresses().get(0).getAddress().getState().getNameEn() : "");
        mTVEventDescription.setText(EventsApplication.isEnglishSelected() ? eventsModel.getDescriptionEn() : eventsModel.getDescriptionAr());

        // DateUtil returns the day count as a string, which is parsed here. A negative count sets
        // days, hours and minutes all to "0". Otherwise hours and minutes come from DateUtil for
        // the same start date.
        int days = Integer.parseInt(DateUtil.getTimeLeftDays(eventsModel.getStartDate()));
        if (days < 0) {
            tvTimeLeft.setText("0");
            tvTimeHourLeft.setText("0");
            tvTimeMinuteLeft.setText("0");
        } else {
            tvTimeLeft.setText(days + "");
            tvTimeHourLeft.setText(DateUtil.getHoursLeft(eventsModel.getStartDate()));
            tvTimeMinuteLeft.setText(DateUtil.getMinutesLeft(eventsModel.getStartDate()));
        }

    }


    @Override
    public void onClick(View v) {
        // Both buttons open the same screen, passing the event in a bundle under the same key this
        // fragment reads.
        if (v == mBtnViewEventDetail || v == mBtnEventInterestedToAttend) {
            Intent intent = new Intent(getContext(), EventDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
