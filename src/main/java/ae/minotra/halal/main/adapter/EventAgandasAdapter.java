/*
 * Shows agendas in rows that contain both an English and an Arabic layout, showing one and hiding
 * the other. The choice depends on whether the language string is exactly "English". Each row has
 * a reminder checkbox whose checked state is kept per position in mReminders. Every change is
 * reported, with its position, to a RecyclerInnerItemsCheckboxEvents listener. A touch filter in
 * front of each checkbox blocks the toggle and shows a toast when no userId preference is stored.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.main.listener.RecyclerInnerItemsCheckboxEvents;
import ae.minotra.halal.main.viewholder.EventAgendasViewHolder;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.Agenda;
import ae.minotra.halal.util.CommonUtil;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class EventAgandasAdapter extends RecyclerView.Adapter<EventAgendasViewHolder> {
    private final List<Agenda> mAgendaList;
    Context cContext;
    private String mLanguage;
    /**
     * The same listener goes to every holder and receives the checkbox callbacks set on each bind.
     */
    private final RecyclerInnerItemsCheckboxEvents cClickEventListener;
    // Reminder ticks by position, so a reused row shows the state of the agenda it is bound to.
    private final SparseBooleanArray mReminders = new SparseBooleanArray();

    /**
     * The agenda list is kept by reference and never replaced, so item changes must come through
     * the caller's list.
     */
    public EventAgandasAdapter(Context context, List<Agenda> mAgendaList, String language, RecyclerInnerItemsCheckboxEvents clickEventListener) {
        this.cContext = context;
        this.mAgendaList = mAgendaList;
        this.mLanguage = language;
        this.cClickEventListener = clickEventListener;
    }

    @Override
    public EventAgendasViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(cContext).inflate(R.layout.item_event_agendas,
                viewGroup, false);
        return new EventAgendasViewHolder(view, cClickEventListener);

    }


    @Override
    public void onBindViewHolder(final EventAgendasViewHolder holder, final int position) {

        Agenda agenda = mAgendaList.get(position);
        // The match is exact and case-sensitive, so any other value, including "english", uses the
        // Arabic layout.
        if (mLanguage.equals("English")) {
            // Both layouts exist in every row, so each bind must set the visibility of both;
            // otherwise a recycled row would keep its previous language.
            holder.getmArRelativeLayout().setVisibility(View.GONE);
            holder.getmEnRelativeLayout().setVisibility(View.VISIBLE);
            holder.getmEnAgendaDate().setText(agenda.getDate());
            // The English path parses title and description as HTML, with the flags form from API
            // 24 (N). It joins the times with an en dash, so "10:00" and "11:00" give "10:00 –
            // 11:00".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.getmEnAgendaTime().setText(agenda.getFromTime() + " " +
                        Html.fromHtml("&ndash; ", Html.FROM_HTML_MODE_COMPACT) + agenda.getToTime());
                holder.getmEnAgendaTitle().setText(Html.fromHtml(agenda.getTitleEn(),
                        Html.FROM_HTML_MODE_COMPACT));
                holder.getmEnAgendaDescription().setText(Html.fromHtml(agenda.getDescriptionEn(),
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.getmEnAgendaTime().setText(agenda.getFromTime() + " " +
                        Html.fromHtml("&ndash; ") + agenda.getToTime());
                holder.getmEnAgendaTitle().setText(Html.fromHtml(agenda.getTitleEn()));
                holder.getmEnAgendaDescription().setText(Html.fromHtml(agenda.getDescriptionEn()));
            }

            // The old listener is removed before setChecked, so restoring this row's state does
            // not fire a callback bound to another position.
            holder.getmEnAgendaRemainder().setOnCheckedChangeListener(null);
            holder.getmEnAgendaRemainder().setChecked(mReminders.get(position));
            holder.getmEnAgendaRemainder().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The stored state and the listener both use the position captured when this
                    // row was bound.
                    mReminders.put(position, isChecked);
                    cClickEventListener.onCheckedChanged(buttonView, isChecked, position);
                }
            });

            holder.getmEnAgendaRemainder().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is filtered. With a non-empty userId it returns false and
                    // the checkbox handles the touch normally. Otherwise it returns true,
                    // consuming the press so the checkbox never toggles, and a toast explains why.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        final String userId = DataHandler.getStringPreferences("userId");
                        if (userId != null && userId.length() > 0) {
                            return false;
                        }else{
                            CommonUtil.showToast("You need to login to set reminder.");
                            return true;
                        }
                    }
                    return false;
                }
            });

        } else {
            // The Arabic path sets title and description as plain text without HTML parsing and
            // joins the times with a hyphen.
            holder.getmEnRelativeLayout().setVisibility(View.GONE);
            holder.getmArRelativeLayout().setVisibility(View.VISIBLE);
            holder.getmArAgendaDate().setText(agenda.getDate());
            holder.getmArAgendaTime().setText(agenda.getFromTime() + " - " + agenda.getToTime());
            holder.getmArAgendaTitle().setText(agenda.getTitleAr());
            holder.getmArAgendaDescription().setText(agenda.getDescriptionAr());

            // Cleared before restoring the state, as in the English path, so a recycled row does
            // not report a change for the wrong position.
            holder.getmArAgendaRemainder().setOnCheckedChangeListener(null);
            holder.getmArAgendaRemainder().setChecked(mReminders.get(position));
            holder.getmArAgendaRemainder().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mReminders.put(position, isChecked);
                    cClickEventListener.onCheckedChanged(buttonView, isChecked, position);
                }
            });
            // This applies the same login check as the English checkbox, so a missing or empty
            // userId blocks the toggle.
            holder.getmArAgendaRemainder().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        final String userId = DataHandler.getStringPreferences("userId");
                        if (userId != null && userId.length() > 0) {
                            return false;
                        }else{
                            CommonUtil.showToast("You need to login to set reminder.");
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null.
        return mAgendaList.size();
    }


}
