/*
 * Shows events as rows with a banner image, a start date and a name in English or Arabic. Each
 * MyViewHolder attaches the shared click listener to its row's root view once, and
 * onBindViewHolder tags that root with the row position so the listener can tell which event was
 * tapped. The display language is held as a string, and refreshRecyclerView replaces both it and
 * the list. Banners load through Universal Image Loader with the application's shared display
 * options.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.entity.EventModel;
import ae.minotra.halal.util.DateUtil;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

public class EventsRecyclerViewAdapter extends RecyclerView.Adapter<EventsRecyclerViewAdapter.MyViewHolder> {

    private List<EventModel> eventModels;
    private View.OnClickListener onClickListener;
    private String language;

    /**
     * An inner, non-static class, so its constructor can read the adapter's onClickListener; the
     * listener set then stays on the row for as long as the holder lives.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView eventNameTextView;
        TextView eventDateTextView;
        ImageView eventImageView;
        RelativeLayout eventRootView;

        public MyViewHolder(View view) {
            super(view);

            eventNameTextView = view.findViewById(R.id.text_view_event_name);
            eventDateTextView = view.findViewById(R.id.text_view_event_date);
            eventImageView = view.findViewById(R.id.ivEventBanner);
            eventRootView = view.findViewById(R.id.root_view_event);
            eventRootView.setOnClickListener(onClickListener);
            // Multiplying by grey rgb(123,123,123) darkens the banner: each channel is scaled by
            // 123/255, about 48%, so a white pixel of 255 becomes 123.
            eventImageView.setColorFilter(Color.rgb(123, 123, 123), PorterDuff.Mode.MULTIPLY);
        }

    }

    public EventsRecyclerViewAdapter(List<EventModel> eventModels, View.OnClickListener onClickListener, String language) {
        this.eventModels = eventModels;
        this.onClickListener = onClickListener;
        this.language = language;
    }

    @Override
    public EventsRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event, parent, false);

        return new EventsRecyclerViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EventsRecyclerViewAdapter.MyViewHolder holder, int position) {
        EventModel event = eventModels.get(position);
        // The start date arrives as yyyy-MM-dd'T'HH:mm:ss and is shown day-first as dd-MM-yyyy
        // HH:mm:ss, with the time part kept.
        Date eventsDate = DateUtil.parseDate(event.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
        String eventDate = DateUtil.formatDate(eventsDate, "dd-MM-yyyy HH:mm:ss");
        holder.eventDateTextView.setText(eventDate);

        ImageLoader.getInstance()
                .displayImage(event.getBannerPhotoFullPath(),
                        holder.eventImageView,
                        EventsApplication.getDisplayImageOptions(false));

        // The shared click listener reads this tag to find the event; it is set on every bind
        // because a recycled root view still carries the tag of the row it showed before.
        holder.eventRootView.setTag(position);
        // Only the exact, case-sensitive string English selects English names with left alignment,
        // and any other value selects Arabic with right alignment; language must not be null.
        // Gravity is set on both branches so a recycled row never keeps the other language's
        // alignment.
        if(language.equals("English")){
            holder.eventDateTextView.setGravity(Gravity.LEFT);
            holder.eventNameTextView.setGravity(Gravity.LEFT);
            holder.eventNameTextView.setText(event.getNameEn());
        }else{
            holder.eventDateTextView.setGravity(Gravity.RIGHT);
            holder.eventNameTextView.setGravity(Gravity.RIGHT);
            holder.eventNameTextView.setText(event.getNameAr());
        }
    }

    @Override
    public int getItemCount() {
        return eventModels.size();
    }

    /**
     * Replaces both the list and the language, then rebinds every row so names and alignment
     * follow the new language.
     */
    public void refreshRecyclerView(List<EventModel> eventModels,String language){
        this.eventModels = eventModels;
        this.language = language;
        notifyDataSetChanged();
    }

}
