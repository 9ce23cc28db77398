/*
 * Holds one history row's title, attended-as and date views, fills them from a History entry, and
 * puts the given click listener on the whole row.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.History;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HistoryViewHolder extends RecyclerView.ViewHolder {


    private TextView tv_title,tv_attended_as,tv_date;

    public HistoryViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);

        tv_title=itemView.findViewById(R.id.tv_title);
        tv_attended_as=itemView.findViewById(R.id.tv_attended_as);
        tv_date=itemView.findViewById(R.id.tv_date);
        itemView.setOnClickListener(onClickListener);

    }

    public void updateView(History history, int position) {
        // Leading spaces pad the text, and the English event name is shown whatever language is
        // selected.
        tv_title.setText("  "+history.getEventNameEn());
        // Concatenating with an empty string turns any value into text, so a null shows as the
        // word null.
        tv_attended_as.setText(""+history.getAttendedAs());
        // Splitting on T keeps the date part, so yyyy-MM-ddTHH:mm:ss gives yyyy-MM-dd; a start
        // date with no T gives the whole string as date[0].
        String date[] = history.getStartDate().split("T");

        tv_date.setText(" "+date[0]);
    }
}
