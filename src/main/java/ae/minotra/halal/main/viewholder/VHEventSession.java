/*
 * Shows one event session: a title and a nested vertical list of its agendas. Each bindView builds
 * a fresh EventSessionAgendasAdapter for the session's agendas. Agenda answer clicks from that
 * adapter are forwarded to the OnClickEventSessionItem held weakly since construction. onClick
 * reports the holder's adapter position, the view and the holder itself to the same listener. It
 * runs only if some code registers this holder as a view's click listener, which the constructor
 * does not do.
 */
package ae.minotra.halal.main.viewholder;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.EventSessionAgendasAdapter;
import ae.minotra.halal.main.listener.OnClickEventSessionAgenda;
import ae.minotra.halal.main.listener.OnClickEventSessionItem;
import ae.minotra.halal.model.entity.EventSessionAgendaModel;
import ae.minotra.halal.model.entity.EventSessionsModel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VHEventSession extends RecyclerView.ViewHolder implements View.OnClickListener{

    private final LinearLayout mLLEventSessionContainer;
    private final TextView mTVEventSessionTitle;
    private final RecyclerView mRVEventSessionAgendas;
    private WeakReference<OnClickEventSessionItem> mWeakRererenceClickEvent;
    private final Context mContext;
    List<Integer> icons = new ArrayList<>();


    /**
     * The nested list's layout manager is set once here, so bindView only has to swap adapters.
     */
    public VHEventSession(Context mContext, View view, OnClickEventSessionItem weakRererenceClickEvent) {
        super(view);
        this.mWeakRererenceClickEvent = new WeakReference<>(weakRererenceClickEvent);
        this.mContext = mContext;
        mLLEventSessionContainer = view.findViewById(R.id.llEventSessionContainer);
        mTVEventSessionTitle = view.findViewById(R.id.tvEventSessiontitle);
        mRVEventSessionAgendas = view.findViewById(R.id.rvEventSessionAgendas);
        mRVEventSessionAgendas.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void onClick(View view) {
        // Passing the holder itself lets the receiver reach getAnswersRecycleView and
        // getEventSessionContainer for this exact row.
        mWeakRererenceClickEvent.get().onClicked(getAdapterPosition(), view, this);
    }

    public void bindView(EventSessionsModel eventSessionsModel){
        mTVEventSessionTitle.setText(eventSessionsModel.getEventSessionTitle());
        // A new adapter is created on every bind, replacing the previous session's agendas when
        // the holder is recycled. The anonymous callback relays an answer click unchanged to the
        // session-level listener.
        EventSessionAgendasAdapter agendasAdapter = new EventSessionAgendasAdapter(mContext, eventSessionsModel.getEventSessionAgendas(), new OnClickEventSessionAgenda() {
            @Override
            public void onAnswerRadioButtonClicked(EventSessionAgendaModel agendaModel) {
                mWeakRererenceClickEvent.get().onAnswerRadioButtonClicked(agendaModel);
            }
        });
        mRVEventSessionAgendas.setAdapter(agendasAdapter);
    }

    public RecyclerView getAnswersRecycleView() {
        return mRVEventSessionAgendas;
    }

    public LinearLayout getEventSessionContainer() {
        return mLLEventSessionContainer;
    }
}
