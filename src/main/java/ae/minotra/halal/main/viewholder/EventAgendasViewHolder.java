/*
 * Holds one agenda row that carries both an English and an Arabic block, each with a date, time,
 * title, description and reminder checkbox. The constructor finds every view and wires both
 * checkboxes. A checked-state change on either one is then forwarded, with the row's current
 * adapter position, to the listener given at creation. The binding code reads and fills the views
 * through the getters and setters.
 */
package ae.minotra.halal.main.viewholder;

import ae.minotra.halal.R;
import ae.minotra.halal.main.listener.RecyclerInnerItemsCheckboxEvents;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class EventAgendasViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
    private TextView mEnAgendaDate;
    private TextView mEnAgendaTime;
    private TextView mEnAgendaTitle;
    private TextView mEnAgendaDescription;
    private CheckBox mEnAgendaRemainder;
    private TextView mArAgendaDate;
    private TextView mArAgendaTime;
    private TextView mArAgendaTitle;
    private TextView mArAgendaDescription;
    private CheckBox mArAgendaRemainder;
    private RelativeLayout mEnRelativeLayout;
    private RelativeLayout mArRelativeLayout;
    /**
     * The listener is held weakly, so this holder alone does not keep it reachable.
     */
    private WeakReference<RecyclerInnerItemsCheckboxEvents> listenerRef;

    /**
     * The views come from the inflated row layout. Each checkbox is looked up before its listener
     * is attached, because the attach call reads the field that was just set.
     */
    public EventAgendasViewHolder(View itemView, RecyclerInnerItemsCheckboxEvents listener) {
        super(itemView);

        listenerRef = new WeakReference<>(listener);


        setmEnRelativeLayout((RelativeLayout) itemView.findViewById(R.id.rlEnglishContent));
        // This field must be assigned before setOnCheckedChangeListener below, which dereferences
        // it.
        setmEnAgendaRemainder((CheckBox) itemView.findViewById(R.id.cbEnAgendaRemainder));
        setmEnAgendaDate((TextView) itemView.findViewById(R.id.tvEnAgendaDate));
        setmEnAgendaTime((TextView) itemView.findViewById(R.id.tvEnAgendaTime));
        setmEnAgendaTitle((TextView) itemView.findViewById(R.id.tvEnAgendaTitle));
        setmEnAgendaDescription((TextView) itemView.findViewById(R.id.tvEnAgendaDescription));

        // The adapter replaces this listener on each bind, after setting the row's checked state
        // with no listener attached.
        mEnAgendaRemainder.setOnCheckedChangeListener(this);

        setmArRelativeLayout((RelativeLayout) itemView.findViewById(R.id.rlArabicContent));
        setmArAgendaRemainder((CheckBox) itemView.findViewById(R.id.cbArAgendaRemainder));
        setmArAgendaDate((TextView) itemView.findViewById(R.id.tvArAgendaDate));
        setmArAgendaTime((TextView) itemView.findViewById(R.id.tvArAgendaTime));
        setmArAgendaTitle((TextView) itemView.findViewById(R.id.tvArAgendaTitle));
        setmArAgendaDescription((TextView) itemView.findViewById(R.id.tvArAgendaDescription));

        // The Arabic checkbox gets an anonymous listener that forwards the same three values as
        // the English one. The receiver therefore tells the two apart only by the button it is
        // passed.
        mArAgendaRemainder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition() is read at the moment of the change rather than captured at
                // construction. A recycled holder therefore reports the row it currently shows.
                // While an adapter update is pending, the value can be RecyclerView.NO_POSITION
                // (-1).
                listenerRef.get().onCheckedChanged(buttonView,isChecked, getAdapterPosition());
            }
        });
    }

    /**
     * These setters only replace the field. A checkbox assigned after construction does not get
     * this holder's change listener attached.
     */
    public CheckBox getmEnAgendaRemainder() {
        return mEnAgendaRemainder;
    }

    public void setmEnAgendaRemainder(CheckBox mEnAgendaRemainder) {
        this.mEnAgendaRemainder = mEnAgendaRemainder;
    }

    public TextView getmEnAgendaDate() {
        return mEnAgendaDate;
    }

    public void setmEnAgendaDate(TextView mEnAgendaDate) {
        this.mEnAgendaDate = mEnAgendaDate;
    }

    public TextView getmEnAgendaTime() {
        return mEnAgendaTime;
    }

    public void setmEnAgendaTime(TextView mEnAgendaTime) {
        this.mEnAgendaTime = mEnAgendaTime;
    }

    public TextView getmEnAgendaTitle() {
        return mEnAgendaTitle;
    }

    public void setmEnAgendaTitle(TextView mEnAgendaTitle) {
        this.mEnAgendaTitle = mEnAgendaTitle;
    }

    public TextView getmEnAgendaDescription() {
        return mEnAgendaDescription;
    }

    public void setmEnAgendaDescription(TextView mEnAgendaDescription) {
        this.mEnAgendaDescription = mEnAgendaDescription;
    }


    public CheckBox getmArAgendaRemainder() {
        return mArAgendaRemainder;
    }

    public void setmArAgendaRemainder(CheckBox mArAgendaRemainder) {
        this.mArAgendaRemainder = mArAgendaRemainder;
    }

    public TextView getmArAgendaDate() {
        return mArAgendaDate;
    }

    public void setmArAgendaDate(TextView mArAgendaDate) {
        this.mArAgendaDate = mArAgendaDate;
    }

    public TextView getmArAgendaTime() {
        return mArAgendaTime;
    }

    public void setmArAgendaTime(TextView mArAgendaTime) {
        this.mArAgendaTime = mArAgendaTime;
    }

    public TextView getmArAgendaTitle() {
        return mArAgendaTitle;
    }

    public void setmArAgendaTitle(TextView mArAgendaTitle) {
        this.mArAgendaTitle = mArAgendaTitle;
    }

    public TextView getmArAgendaDescription() {
        return mArAgendaDescription;
    }

    public void setmArAgendaDescription(TextView mArAgendaDescription) {
        this.mArAgendaDescription = mArAgendaDescription;
    }


    public RelativeLayout getmEnRelativeLayout() {
        return mEnRelativeLayout;
    }

    public void setmEnRelativeLayout(RelativeLayout mEnRelativeLayout) {
        this.mEnRelativeLayout = mEnRelativeLayout;
    }

    public RelativeLayout getmArRelativeLayout() {
        return mArRelativeLayout;
    }

    public void setmArRelativeLayout(RelativeLayout mArRelativeLayout) {
        this.mArRelativeLayout = mArRelativeLayout;
    }

    /**
     * This is the handler for the English checkbox. It passes the button, its new checked state
     * and the holder's current adapter position to the listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listenerRef.get().onCheckedChanged(buttonView,isChecked, getAdapterPosition());
    }
}
