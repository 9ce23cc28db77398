/*
 * Holds the views of one agenda row and refills them from an Agenda on each bind. It loads the
 * speaker photo with Glide and shows the title, description and speaker name in the selected
 * language, with title and description parsed as HTML. It also shows the start time, the location,
 * the favourite state, and a pulsing live badge when the agenda's time slot contains the current
 * time. Taps on ask, details and favourite go to the adapter's listener, tagged with the Agenda or
 * a matching Favourites entry. Taps on live, back and photo are handled here, and the photo tap
 * uses the context stored by updateView.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.activity.EventsSpeakerProfile;
import ae.minotra.halal.model.response.Agenda;
import ae.minotra.halal.model.response.EventPerson;
import ae.minotra.halal.model.response.Favourites;
import ae.minotra.halal.util.DateUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_PERSON_OBJECT;

public class AgendasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView tv_name,tv_title,tv_description,tv_location,tv_time,tv_live,tv_ask,tv_details,tv_back;
    private ImageView iv_main,iv_favourite;

    private RatingBar rating;
    private TextView tv_rating;

    private LinearLayout ll_live_options;
    private Context mContext;


    /**
     * Looks up every row view once per holder; listeners are attached here, while the tags they
     * rely on are set in updateView.
     */
    public AgendasViewHolder(View v,View.OnClickListener onClickListener) {
        super(v);
        tv_name = (TextView) v.findViewById(R.id.tv_name);
        iv_main = (ImageView) v.findViewById(R.id.iv_main);
        rating= (RatingBar) v.findViewById(R.id.rating);
        tv_rating = (TextView) v.findViewById(R.id.tv_rating);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_description = (TextView) v.findViewById(R.id.tv_description);
        tv_time = (TextView) v.findViewById(R.id.tv_time);
        tv_location = (TextView) v.findViewById(R.id.tv_location);
        tv_live = (TextView) v.findViewById(R.id.tv_live);
        tv_live.setOnClickListener(this);

        ll_live_options = (LinearLayout) v.findViewById(R.id.ll_live_options);

        iv_favourite = (ImageView) v.findViewById(R.id.iv_favourite);


        tv_ask = (TextView) v.findViewById(R.id.tv_ask);
        tv_details= (TextView) v.findViewById(R.id.tv_details);
        tv_back= (TextView) v.findViewById(R.id.tv_back);



        tv_ask.setOnClickListener(onClickListener);
        tv_details.setOnClickListener(onClickListener);
        tv_back.setOnClickListener(this);

        tv_live.setVisibility(View.INVISIBLE);
        iv_favourite.setOnClickListener(onClickListener);

    }

    public void updateView(Context context, Agenda cData, int position,boolean isUserLoggedIn, List<Favourites> favouritesList) {
        // Stored so onClick can start the speaker profile activity from this row's context.
        this.mContext=context;
        tv_live.setVisibility(View.INVISIBLE);


        if(cData.getPerson()!=null)
        {
            // The photo view is tagged with the Agenda and given a click listener only when a
            // person exists, so a photo tap always finds a person.
            Glide.with(EventsApplication.mContext).load(cData.getPerson().getPhotoFullPath()).centerInside()
                    .placeholder(R.drawable.ph_bg_event_detail_banner).into(iv_main);
            iv_main.setTag(cData);
            iv_main.setOnClickListener(this);

        }
        else
        {
            // A recycled row drops the previous agenda's speaker photo, tag and click.
            Glide.with(EventsApplication.mContext).clear(iv_main);
            iv_main.setTag(null);
            iv_main.setOnClickListener(null);
        }

        // The rating and its label are fixed at 4 for every row rather than read from the agenda.
        rating.setRating(4);
        tv_rating.setText("4");

         // From API 24 (N) fromHtml takes a flags argument, and older versions use the
         // one-argument form. In both forms the English or Arabic field is chosen by the app
         // language, and a null field is turned into an empty string before parsing.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_title.setText(Html.fromHtml(EventsApplication.isEnglishSelected() ? cData.getTitleEn() != null ? cData.getTitleEn() : "" : cData.getTitleAr() != null ?
                            cData.getTitleAr() : "",
                    Html.FROM_HTML_MODE_COMPACT));
            tv_description.setText(Html.fromHtml(EventsApplication.isEnglishSelected() ? cData.getDescriptionEn() != null ? cData.getDescriptionEn() : "" : cData.getDescriptionAr() != null ?
                            cData.getDescriptionAr() : "",
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_title.setText(Html.fromHtml(EventsApplication.isEnglishSelected() ? cData.getTitleEn() != null ? cData.getTitleEn() : "" : cData.getTitleAr() != null ?
                    cData.getTitleAr() : ""));
            tv_description.setText(Html.fromHtml(EventsApplication.isEnglishSelected() ? cData.getDescriptionEn() != null ? cData.getDescriptionEn() : "" : cData.getDescriptionAr() != null ?
                    cData.getDescriptionAr() : ""));
        }




        // With no person, or a null name in the chosen language, the label reads just "By ".
        tv_name.setText("By "+(cData.getPerson()!=null ? EventsApplication.isEnglishSelected() ? cData.getPerson().getNameEn() != null ? cData.getPerson().getNameEn() : "" : cData.getPerson().getNameAr() != null ?
                cData.getPerson().getNameAr() : "" : ""));
        // Shows the text after the first "T" of fromTime, up to any second "T"; for example, a
        // value ending in "T10:30:00" shows "10:30:00". A null fromTime shows an empty string.
        tv_time.setText(cData.getFromTime() != null ?  ""+cData.getFromTime().split("T")[1]  : "");
        // A null or empty location shows as "Location: NA".
        tv_location.setText("Location: "+(cData.getLocation()!=null && cData.getLocation().length()>0 ? cData.getLocation() :"NA"));

        // These tags let the shared listener know which agenda's ask or details view was tapped.
        tv_ask.setTag(cData);
        tv_details.setTag(cData);


        // The icon starts unselected and tagged with the Agenda. If a favourite's agendaId equals
        // this agenda's id, the icon is selected and re-tagged with that Favourites entry. The
        // listener therefore receives an Agenda or a Favourites object depending on the state.
        if(isUserLoggedIn)
        {
            iv_favourite.setSelected(false);
            iv_favourite.setVisibility(View.VISIBLE);
            iv_favourite.setTag(cData);

            for(int i=0;i<favouritesList.size();i++)
            {
                // The ids are compared as int values, so equal numbers match even when they are
                // different Integer objects; the loop stops at the first match.
                if(favouritesList.get(i).getAgendaId().intValue()==cData.getId().intValue())
                {
                    iv_favourite.setSelected(true);
                    iv_favourite.setTag(favouritesList.get(i));
                    break;
                }
            }
        }else {
            iv_favourite.setVisibility(View.GONE);

        }



        // Any exception from the time check is logged and leaves the badge hidden, so the rest of
        // the row stays bound.
        try {
            if (DateUtil.isTimeBetweenTwoTime(cData.getFromTime(), cData.getToTime())) {
                tv_live.setVisibility(View.VISIBLE);
                tv_live.startAnimation(AnimationUtils.loadAnimation(EventsApplication.mContext,R.anim.pulse));
            } else {
                tv_live.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            tv_live.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only views registered with this holder as their listener reach this method: live, back
        // and the photo.
        switch (v.getId())
        {
            case R.id.tv_live:
            {
                // The panel slides in from the side that matches the reading direction, using
                // left_slide for English and right_slide otherwise.
                Animation animation=EventsApplication.isEnglishSelected()?AnimationUtils.loadAnimation(EventsApplication.mContext,R.anim.left_slide):
                        AnimationUtils.loadAnimation(EventsApplication.mContext,R.anim.right_slide);
                ll_live_options.startAnimation(animation);
                ll_live_options.setVisibility(View.VISIBLE);

                break;
            }
            case R.id.tv_back:
            {
                // Hides the live options panel immediately, without an animation.
                ll_live_options.setVisibility(View.GONE);

                break;
            }

            case R.id.iv_main:{
                // Wraps the tapped agenda's person in an EventPerson and sends it as a
                // Serializable extra to EventsSpeakerProfile.
                EventPerson eventPerson=new EventPerson();
                eventPerson.setPerson(((Agenda)v.getTag()).getPerson());

                Intent intent=new Intent(EventsApplication.mContext, EventsSpeakerProfile.class);
                final Bundle extras = new Bundle();
                extras.putSerializable(KEY_EVENTS_PERSON_OBJECT, eventPerson);
                intent.putExtras(extras);

                mContext.startActivity(intent);
                break;
            }


        }
    }



}
