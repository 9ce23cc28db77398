/*
 * Fills a vertical list with sample data generated in code rather than loaded from anywhere.
 * onCreateView sets up the list and a table of 40 profile image addresses. onViewCreated builds 10
 * sessions of 10 agenda entries each and attaches an EventSessionAdapter over them. The image
 * table must be filled before onViewCreated reads it, and the onCreateView-then-onViewCreated
 * lifecycle order ensures this.
 */
package ae.minotra.halal.main.fragments;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.EventSessionAdapter;
import ae.minotra.halal.main.listener.OnClickEventSessionItem;
import ae.minotra.halal.model.entity.EventSessionAgendaModel;
import ae.minotra.halal.model.entity.EventSessionsModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EventAgendasFragment extends Fragment {
    private EventSessionAdapter mEventSessionAdapter;
    private RecyclerView mRVEventSessions;
    /**
     * Sessions shown by the adapter, rebuilt each time the view is created.
     */
    private List<EventSessionsModel> mEventSessionsModel ;
    /**
     * The image addresses are held as Object, so each one is converted with toString when it is
     * read.
     */
    private ArrayList<Object> mDummyProfilesImages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event_agendas, container, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRVEventSessions = (RecyclerView) rootView.findViewById(R.id.rvEventSessions);
        mRVEventSessions.setLayoutManager(mLayoutManager);

        // A new table is made each time the view is created, so repeated creation never grows it
        // past 40 entries.
        mDummyProfilesImages = new ArrayList<>();

        // Forty entries follow, but only indexes 0 to 9 are read, by the inner loop in
        // onViewCreated.
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/4961/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/5512/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/6183/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/6026/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/1334/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/1023/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/8146/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/1998/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/1600/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/9308/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/1273/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/3042/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/1717/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/4985/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/2718/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/100/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/8180/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/4649/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/4103/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/9800/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/6943/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/8285/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/9500/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/5288/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/6902/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/5511/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/9594/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/7729/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/8830/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/4316/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/6699/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/8600/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/7944/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/3997/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/4202/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/8076/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/1488/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/8609/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/9160/picture?height=200&height=200");
        mDummyProfilesImages.add("http://graph.facebook.com/v2.5/4439/picture?height=200&height=200");

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // A new list is made on each call, so the adapter below never gets sessions left over from
        // an earlier view.
        mEventSessionsModel = new ArrayList<>();
        // Ten sessions, titled "Session name 1" to "Session name 10"; i starts at zero, hence i +
        // 1. Every session gets the id "1".
        for (int i = 0; i < 10; i++) {
            EventSessionsModel eventSessionObj = new EventSessionsModel();
            List<EventSessionAgendaModel> eventSessionAgendas = new ArrayList<>();
            eventSessionObj.setId("1");
            eventSessionObj.setEventSessionTitle("Session name " + (i + 1 ));
            // Ten entries per session gives 100 in all. Entry j takes image j, so every session
            // shows the same ten images in the same order.
            for (int j = 0; j < 10; j++) {

                EventSessionAgendaModel sessionAgenda = new EventSessionAgendaModel();
                // Every entry has id "1" and the same speaker, start time, rating "3" and text.
                // Only the image differs between entries.
                sessionAgenda.setId("1");
                sessionAgenda.setSpeakerName("Sample Speaker");
                sessionAgenda.setSpeakerProfileImage(mDummyProfilesImages.get(j).toString());
                sessionAgenda.setAgendaStartTime("09:48");
                sessionAgenda.setSpeakerRating("3");
                sessionAgenda.setSpeakerShortDescription("Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum ");
                eventSessionAgendas.add(sessionAgenda);
            }
            eventSessionObj.setEventSessionAgendas(eventSessionAgendas);
            mEventSessionsModel.add(eventSessionObj);
        }

        // The adapter receives the finished session list and a listener for row clicks and answer
        // selections.
        mEventSessionAdapter = new EventSessionAdapter(getContext(), mEventSessionsModel, new OnClickEventSessionItem(){

            @Override
            public void onClicked(int position, View v, RecyclerView.ViewHolder vHolder) {

            }

            @Override
            public void onAnswerRadioButtonClicked(EventSessionAgendaModel modelObj) {

            }
        });
        mRVEventSessions.setAdapter(mEventSessionAdapter);
    }
}
