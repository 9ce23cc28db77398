/*
 * Shows notifications in a RecyclerView, one row each with the notification's name, its start date
 * reformatted for display, and an image fetched by the shared ImageLoader. The click listener
 * given to the constructor is attached to each row's mark-as-read button once, when the holder is
 * created. Every bind then stores the row position as that button's tag, so the listener can work
 * out which notification was tapped. refreshRecyclerView replaces the whole list and redraws every
 * row.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.entity.Notification;
import ae.minotra.halal.util.DateUtil;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

public class NotificationsRecyclerViewAdapter extends RecyclerView.Adapter<NotificationsRecyclerViewAdapter.MyViewHolder> {

    private List<Notification> notifications;
    private View.OnClickListener onClickListener;

    public NotificationsRecyclerViewAdapter(List<Notification> notifications, View.OnClickListener onClickListener) {
        this.notifications = notifications;
        this.onClickListener = onClickListener;
    }

    /**
     * Looks up the row's views once per inflated row. The listener and colour filter set here stay
     * in place while RecyclerView reuses the holder for other positions.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView notificationIV;
        TextView notificationNameTV;
        TextView notificationDateTV;
        ImageButton markAsReadBtn;

        public MyViewHolder(View view) {
            super(view);
            notificationIV = (ImageView) view.findViewById(R.id.ivEventBanner);
            notificationNameTV = (TextView) view.findViewById(R.id.tv_event_name);
            notificationDateTV = (TextView) view.findViewById(R.id.tv_event_date);
            markAsReadBtn = (ImageButton) view.findViewById(R.id.mark_as_read_btn);
            markAsReadBtn.setOnClickListener(onClickListener);
            // MULTIPLY with grey 123 scales each colour channel by 123/255, roughly 48%, so a pure
            // white pixel becomes grey 123.
            notificationIV.setColorFilter(Color.rgb(123, 123, 123), PorterDuff.Mode.MULTIPLY);
        }
    }


    @Override
    public NotificationsRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new NotificationsRecyclerViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationsRecyclerViewAdapter.MyViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.notificationNameTV.setText(notification.getName());
        // Parses the ISO-style timestamp, then shows the date part as day-month-year, keeping the
        // time of day unchanged.
        Date date = DateUtil.parseDate(notification.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
        holder.notificationDateTV.setText(DateUtil.formatDate(date, "dd-MM-yyyy HH:mm:ss"));
        String imageUrl = "http://api.example/Uploads/Photos/" + notification.getImagePath();
        ImageLoader.getInstance().displayImage(imageUrl, holder.notificationIV, EventsApplication.getDisplayImageOptions(false));
        // The tag must be set on every bind, not in the holder, because a recycled holder's button
        // would otherwise still report its earlier position.
        holder.markAsReadBtn.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the constructor and refreshRecyclerView must receive a
        // non-null list.
        return notifications.size();
    }

    public void refreshRecyclerView(List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }


}
