/*
 * Shows one event day's agendas. newInstance stores the EventDay in the arguments, and
 * onCreateView reads it back, shows its date and sets up a vertical list. onViewCreated then
 * attaches an adapter over that day's agendas in the saved language. Toggling an item's checkbox
 * looks up the agenda at that position, redraws the whole list, and passes the agenda and its new
 * state to setRemainder.
 */
package ae.minotra.halal.main.fragments;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.EventAgandasAdapter;
import ae.minotra.halal.main.listener.RecyclerInnerItemsCheckboxEvents;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.entity.EventDay;
import ae.minotra.halal.model.response.Agenda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AgendaFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the EventDay and onCreateView reads it back.
     */
    private static final String EVENT_DAY = "event_day";
    private RecyclerView mRvAgendas;
    private EventDay mEventDay;
    private LinearLayoutManager mLayoutManager;
    private EventAgandasAdapter mEventAgendaAdapter;
    private TextView mTvDate;


    public static AgendaFragment newInstance(EventDay eventDay) {
        AgendaFragment agendaFragment = new AgendaFragment();
        Bundle args = new Bundle();
        args.putSerializable(EVENT_DAY, eventDay);
        agendaFragment.setArguments(args);
        return agendaFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_agendas_actvity, container, false);
        Bundle bundle = getArguments();
        // A failed read or cast is caught and printed, and mEventDay is left unset.
        try {
            mEventDay = (EventDay) bundle.getSerializable(EVENT_DAY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTvDate = view.findViewById(R.id.tvDate);
        mTvDate.setText(mEventDay.getDate());
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvAgendas = (RecyclerView) view.findViewById(R.id.rvEventSessions);
        mRvAgendas.setLayoutManager(mLayoutManager);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Language code saved under "selected_language", which the adapter uses to pick which text
        // to show.
        String lang = DataHandler.getStringPreferences("selected_language");
        mEventAgendaAdapter = new EventAgandasAdapter(getContext(), mEventDay.getAgendas(), lang, new RecyclerInnerItemsCheckboxEvents() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked, int position) {
                // position indexes mEventDay.getAgendas(), the same list the adapter was built on,
                // so the toggled row and the agenda match.
                Agenda agendaObj = mEventDay.getAgendas().get(position);

                // Every row is redrawn, not only the toggled one, before setRemainder runs.
                mEventAgendaAdapter.notifyDataSetChanged();
                setRemainder(agendaObj, isChecked);
            }
        });

        mRvAgendas.setAdapter(mEventAgendaAdapter);
    }

    private void setRemainder(final Agenda agendaObj, boolean isChecked) {
    }

}
