/*
 * Shows one upcoming-event card. updateData loads the event banner and sets the title in the
 * selected language. It also shows the days left until the start date using DateUtil. It tags the
 * card with the EventData, so the click listener set in the constructor can identify which event
 * was tapped.
 */
package ae.minotra.halal.main.viewholder;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.util.DateUtil;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class NextWeekEventViewHolder extends RecyclerView.ViewHolder {

    private CardView mCvInitiative;
    private ImageView  mIVEventLogo;
    private TextView mTVEventTitle;
    private TextView tvTimeLeft;
    private TextView tvTimeHourLeft;
    private TextView tvTimeMinuteLeft;
    private TextView tvTimeDaysLeft;


    /**
     * The context parameter is not stored. Image loading in updateData uses
     * EventsApplication.mContext instead.
     */
    public NextWeekEventViewHolder(Context mContext, View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        mCvInitiative = itemView.findViewById(R.id.cvCurrentWeekEvent);
        mIVEventLogo = itemView.findViewById(R.id.ivEventLogo);
        mTVEventTitle = itemView.findViewById(R.id.tvEventTitle);
        tvTimeLeft = itemView.findViewById(R.id.tvTimeLeft);
        tvTimeHourLeft = itemView.findViewById(R.id.tvTimeHourLeft);
        tvTimeMinuteLeft = itemView.findViewById(R.id.tvTimeMinuteLeft);
        tvTimeDaysLeft = itemView.findViewById(R.id.tvDaysLeft);
        mCvInitiative.setOnClickListener(onClickListener);
    }

    public void updateData(EventData eventData) {
        // centerInside scales the banner to fit entirely within the image view without cropping.
        // The placeholder shows until the image arrives.
        Glide.with(EventsApplication.mContext)
                .load(eventData.getBannerPhotoFullPath())
                .centerInside()
                .placeholder(R.drawable.ph_bg_event_detail_banner)
                .into(mIVEventLogo);
        mTVEventTitle.setText(EventsApplication.isEnglishSelected() ? eventData.getNameEn() : eventData.getNameAr());
        // The tag is refreshed on every bind, so a recycled card hands the listener the event it
        // currently shows.
        mCvInitiative.setTag(eventData);
        tvTimeDaysLeft.setText(DateUtil.getTimeLeftDays(eventData.getStartDate()));
    }
}
