/*
 * Shows notifications in a RecyclerView with a back button. initComponent finds and wires the
 * views, then initData attaches the adapter and calls getUnReadNotificationsFromApi. The adapter
 * is given this activity, and clicks on mark_as_read_btn are handled in onClick. onClick reads the
 * row position from the button's tag, calls markAsReadNotification with that notification's id and
 * closes the screen.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.NotificationsRecyclerViewAdapter;
import ae.minotra.halal.model.entity.Notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends BaseActivity implements View.OnClickListener {
    private List<Notification> notifications = new ArrayList<>();
    private RecyclerView notificationsRecyclerView;
    private NotificationsRecyclerViewAdapter notificationsRecyclerViewAdapter;
    private ImageButton backButton;
    private TextView tvEmptyNotifications;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        initComponent();
        initData();
    }
    private void initComponent(){
        backButton = findViewById(R.id.btn_back);
        notificationsRecyclerView = findViewById(R.id.notifications_recycler_view);
        tvEmptyNotifications=findViewById(R.id.tv_empty_notifications);
        backButton.setOnClickListener(this);
    }
    /*
     * Initialize manager and adapter*/
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        notificationsRecyclerView.setLayoutManager(manager);
        if (notifications != null) {
            // The adapter receives the notifications list and this activity, which handles the
            // clicks on its mark-as-read buttons.
            notificationsRecyclerViewAdapter = new NotificationsRecyclerViewAdapter(notifications, this);
            notificationsRecyclerView.setAdapter(notificationsRecyclerViewAdapter);
        }
        getUnReadNotificationsFromApi();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.mark_as_read_btn:
                /*
                * The clicked item's position is stored as the view tag
                * by the RecyclerView adapter*/
                int position=(int)v.getTag();
                // The tag's position indexes this activity's notifications list, so that list must
                // hold the same rows, in the same order, as the adapter displays.
                markAsReadNotification(notifications.get(position).getId());
                // The screen closes right after marking, so the list is never refreshed in place.
                finish();
                break;
        }
    }

    private void getUnReadNotificationsFromApi(){

    }

    private void markAsReadNotification(int notificationId){

    }
}
