/*
 * Shows one agenda item of a session. It displays the speaker's photo in a circular image, the
 * speaker's name, the start time, the rating as both stars and text, and a short description.
 * bindView reads every value from one EventSessionAgendaModel, and the getters expose the views to
 * the adapter that creates this holder.
 */
package ae.minotra.halal.main.viewholder;

import ae.minotra.halal.R;
import ae.minotra.halal.main.listener.OnClickEventSessionAgenda;
import ae.minotra.halal.model.entity.EventSessionAgendaModel;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

public class VHEventSessionAgenda extends RecyclerView.ViewHolder {

    private final CardView mCVSessionAgendaItemContainer;
    private final CircleImageView mIVEventSessionAgendaSpeakerImage;
    private final TextView mTVEventSessionAgendaSpeakerName;
    private final TextView mTVEventSessionAgendaTime;
    private final RatingBar mRBEventSessionSpeakerRatingBar;
    private final TextView mTVEventSessionAgendaSpeakerRating;
    private final TextView mTVEventSessiontSpeakerShortDetail;
    /**
     * This holds the callback weakly, so the holder does not keep it reachable by itself.
     */
    private WeakReference<OnClickEventSessionAgenda> mWeakRererenceClickEvent;
    private final Context mContext;


    /**
     * The context is kept only for Glide loads in bindView. All views are looked up once here and
     * reused across binds.
     */
    public VHEventSessionAgenda(Context mContext, View view, OnClickEventSessionAgenda weakRererenceClickEvent) {
        super(view);
        this.mWeakRererenceClickEvent = new WeakReference<>(weakRererenceClickEvent);
        this.mContext = mContext;
        mCVSessionAgendaItemContainer = view.findViewById(R.id.cvSessionAgendaItemContainer);
        mIVEventSessionAgendaSpeakerImage = view.findViewById(R.id.ivEventSessionAgendaSpeakerImage);
        mTVEventSessionAgendaSpeakerName = view.findViewById(R.id.tvEventSessionAgendaSpeakerName);
        mTVEventSessionAgendaTime = view.findViewById(R.id.tvEventSessionAgendaTime);
        mRBEventSessionSpeakerRatingBar = view.findViewById(R.id.rbEventSessionSpeakerRatingBar);
        mTVEventSessionAgendaSpeakerRating = view.findViewById(R.id.tvEventSessionAgendaSpeakerRating);
        mTVEventSessiontSpeakerShortDetail = view.findViewById(R.id.tvEventSessiontSpeakerShortDetail);

    }
    public void bindView(EventSessionAgendaModel eventSessionAgendaModel){
        // The placeholder shows while the speaker image loads, and the error drawable shows if the
        // load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_menu_send)
                .error(R.drawable.ic_menu_slideshow);
        Glide.with(mContext)
                .load(eventSessionAgendaModel.getSpeakerProfileImage())
                .apply(options)
                .into(mIVEventSessionAgendaSpeakerImage);
        // Every view is overwritten on each bind, so a recycled holder keeps nothing from its
        // previous item.
        mTVEventSessionAgendaSpeakerName.setText(eventSessionAgendaModel.getSpeakerName());
        mTVEventSessionAgendaTime.setText(eventSessionAgendaModel.getAgendaStartTime());
        // The rating arrives as a string and is parsed for the bar. For example, "4.5" sets 4.5 on
        // the bar, and the same text appears beside it. A null string throws NullPointerException,
        // and non-numeric text throws NumberFormatException.
        mRBEventSessionSpeakerRatingBar.setRating(Float.parseFloat(eventSessionAgendaModel.getSpeakerRating()));
        mTVEventSessionAgendaSpeakerRating.setText(eventSessionAgendaModel.getSpeakerRating());
        mTVEventSessiontSpeakerShortDetail.setText(eventSessionAgendaModel.getSpeakerShortDescription());
    }

    /**
     * The getters return the final views found in the constructor. No setters exist, so these
     * references never change after construction.
     */
    public CardView getmCVSessionAgendaItemContainer() {
        return mCVSessionAgendaItemContainer;
    }

    public CircleImageView getmIVEventSessionAgendaSpeakerImage() {
        return mIVEventSessionAgendaSpeakerImage;
    }

    public TextView getmTVEventSessionAgendaSpeakerName() {
        return mTVEventSessionAgendaSpeakerName;
    }

    public TextView getmTVEventSessionAgendaTime() {
        return mTVEventSessionAgendaTime;
    }

    public TextView getmTVEventSessionAgendaSpeakerRating() {
        return mTVEventSessionAgendaSpeakerRating;
    }

    public TextView getmTVEventSessiontSpeakerShortDetail() {
        return mTVEventSessiontSpeakerShortDetail;
    }

    public RatingBar getmRBEventSessionSpeakerRatingBar() {
        return mRBEventSessionSpeakerRatingBar;
    }
}
