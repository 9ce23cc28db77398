/*
 * Shows one speaker card. bindView loads the person's photo with Glide and fills the name and
 * short description in the currently selected language. It also tags the card with the bound
 * EventPerson. The click listener passed at construction is set on the card, so a click handler
 * can read the speaker back from the clicked view's tag.
 */
package ae.minotra.halal.main.viewholder;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.response.EventPerson;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class EventSpeakerViewHolder extends RecyclerView.ViewHolder {

    private CardView mCVSpeakerContainer;
    private ImageView mIVSpeaker;
    private TextView mTVSpeakerName;
    private TextView mSpeakerShortDetail;
    private final Context mContext;

    public EventSpeakerViewHolder(Context mContext, View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        this.mContext = mContext;
        mCVSpeakerContainer = itemView.findViewById(R.id.cvEventSpeaker);
        mIVSpeaker = itemView.findViewById(R.id.ivEventSpeaker);
        mTVSpeakerName = itemView.findViewById(R.id.tvEventSpeakerName);
        mSpeakerShortDetail = itemView.findViewById(R.id.tvEventSpeakerShortDescription);
        mCVSpeakerContainer.setOnClickListener(onClickListener);
    }

    public void bindView(EventPerson eventPerson){
        // The placeholder shows while the photo loads, and the error drawable replaces it if the
        // load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_menu_send)
                .error(R.drawable.ic_menu_slideshow);
        Glide.with(mContext)
                .load(eventPerson.getPerson().getPhotoFullPath())
                .apply(options)
                .into(mIVSpeaker);
        // The name follows the same language switch as the description below, so both fields
        // always come from one language.
        mTVSpeakerName.setText(
                EventsApplication.isEnglishSelected() ? eventPerson.getPerson().getNameEn() : eventPerson.getPerson().getNameAr()
        );
        // Visibility depends on the description of the selected language, the one displayed.
        String description = EventsApplication.isEnglishSelected() ? eventPerson.getPerson().getDescriptionEn() : eventPerson.getPerson().getDescriptionAr();
        if(description != null && !description.isEmpty()) {
            // recycled holders may have hidden the description earlier
            mSpeakerShortDetail.setVisibility(View.VISIBLE);
            // Html.fromHtml with a mode flag exists only from API 24 (N). Older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mSpeakerShortDetail.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                mSpeakerShortDetail.setText(Html.fromHtml(description));
            }
        }else{
            mSpeakerShortDetail.setVisibility(View.GONE);
        }
        // The tag is overwritten on every bind, so a recycled card reports the speaker it now
        // displays, not an earlier one.
        mCVSpeakerContainer.setTag(eventPerson);
    }
}
