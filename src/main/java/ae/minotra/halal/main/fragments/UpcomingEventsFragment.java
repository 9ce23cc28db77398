/*
 * Lists the saved company's events for this week and later weeks, and fetches the company's
 * languages. When the view is ready, onViewCreated reads the stored company code and starts two
 * independent requests, whose subscriptions go into disposables. The events reply, handled on the
 * main thread, fills a horizontal pager for this week and a vertical list for later events, and
 * hides a heading or the pager when its list is empty. Tapping a later event, or having exactly
 * one event in total, opens EventDetailActivity with that event in the extras. The language reply
 * is saved and passed to the host activity, which must be a MainActivityActivity.
 */
package ae.minotra.halal.main.fragments;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.main.adapter.CurrentWeekEventFragmentAdapter;
import ae.minotra.halal.main.adapter.NextWeekEventsAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.CompanyEvents;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.model.response.LanguageResponse;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_SAVED_COMPANY_CODE;

public class UpcomingEventsFragment extends Fragment  {

    private RecyclerView mRVCurrentWeekEvents;
    private RecyclerView mRVNextWeekEvents;
    /**
     * Both lists are rebuilt as new ArrayLists on each events reply, so the adapters get lists
     * this fragment owns rather than the response's own lists.
     */
    private List<EventData> mNextWeekEventsList;
    private List<EventData> mCurrentWeekEventsList;
    private NextWeekEventsAdapter mNextWeekEventsAdapter;
    private ViewPager mPager;
    private TextView tv_next_upcoming_event;
    private TextView tv_this_week;
    /** The requests started with the view, disposed with it so no reply reaches a removed page. */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Takes no arguments; the company code is read from preferences in onViewCreated instead.
     */
    public static UpcomingEventsFragment newInstance() {
        UpcomingEventsFragment fragment = new UpcomingEventsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_events, container, false);
        tv_this_week = (TextView) view.findViewById(R.id.tv_this_week);
        tv_next_upcoming_event = (TextView) view.findViewById(R.id.tv_next_upcoming_event);
        // Each RecyclerView needs its own LayoutManager, because one instance can't be attached to
        // two views, so one horizontal and one vertical manager are built.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRVCurrentWeekEvents =  (RecyclerView) view.findViewById(R.id.rvCurrentWeekEvents);
        mRVCurrentWeekEvents.setLayoutManager(horizontalLayoutManager);

        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRVNextWeekEvents =  (RecyclerView) view.findViewById(R.id.rvNextWeekEvents);
        mRVNextWeekEvents.setLayoutManager(verticalLayoutManager);
        // The pager is only found here; its adapter, padding and visibility are set in setData
        // once events arrive.
        mPager = (ViewPager) view.findViewById(R.id.currentWeekEventsSlider);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same stored code goes to both requests; they run independently, so the language
        // reply may arrive before or after the events.
        String companyCode = DataHandler.getStringPreferences(KEY_SAVED_COMPANY_CODE);
        getMyEventsFromApi(companyCode);
        getCompanyLanguageApi(companyCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing both pending requests here stops their observers from touching views or
        // getActivity after the view is gone.
        disposables.clear();
    }

    private void getMyEventsFromApi(String companyId) {
        // Only the events request shows a progress dialog; the language request runs without one.
        MaterialDialog dialog = CommonUtil.getProgressDialog(getActivity(), EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        RetrofitSingleton.getInstance().provideClient()
                .getEventsForCompany(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CompanyEvents>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CompanyEvents companyEvents) {
                        // The dialog closes before setData, so it is already gone if setData
                        // starts the detail screen.
                        if (!dialog.isCancelled()) {
                            dialog.dismiss();
                        }
                        setData(companyEvents);

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled()) {
                            dialog.dismiss();
                        }
                        // Every failure, including network errors, shows the same fixed English
                        // message, which points at the company code.
                        CommonUtil.getAlertDialog(getActivity(), "Some error occurred", "Please check company code", "OK").show();
                    }
                });
    }

    private void getCompanyLanguageApi(String companyId) {
        // No dialog is shown for this request, and a failure leaves the saved languages as they
        // were.
        RetrofitSingleton.getInstance().provideClient()
                .getCompanyLanguageApi(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<LanguageResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // The languages are saved first and then passed on; the cast needs the host to
                    // be MainActivityActivity, and any other host throws ClassCastException.
                    @Override
                    public void onSuccess(List<LanguageResponse> languages) {
                        //on success store the company languages and pass them to the activity
                        DataHandler.saveLanguages(languages);
                        ((MainActivityActivity)getActivity()).updateLanguagePreferences(languages);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * Copies both lists out of the response, binds the later-weeks list and the this-week pager,
     * sets which headings show, and may open a detail screen at once.
     */
    private void setData(CompanyEvents companyEvents) {
        mCurrentWeekEventsList = new ArrayList<>();
        mCurrentWeekEventsList.addAll(companyEvents.getCurrentWeek());

        mNextWeekEventsList = new ArrayList<>();
        mNextWeekEventsList.addAll(companyEvents.getNext());

        // The listener opens details only for a clicked view whose id is cvCurrentWeekEvent, and
        // it reads the EventData from that view's tag to pass as a Serializable extra.
        mNextWeekEventsAdapter = new NextWeekEventsAdapter(getContext(), mNextWeekEventsList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.cvCurrentWeekEvent:
                        Intent intent = new Intent(getContext(), EventDetailActivity.class);
                        Bundle bundle = new Bundle();
                        EventData eventData = (EventData) v.getTag();
                        bundle.putSerializable(KEY_EVENTS_OBJECT, eventData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        mRVNextWeekEvents.setAdapter(mNextWeekEventsAdapter);

        // The later-events heading is shown only when that list has at least one item; it is set
        // both ways because the same view can get several replies.
        if (mNextWeekEventsList.size() == 0){
            tv_next_upcoming_event.setVisibility(View.GONE);
        }else {
            tv_next_upcoming_event.setVisibility(View.VISIBLE);
        }

        if (mCurrentWeekEventsList.size() > 0){
            // The pager gets 40 pixels of padding at each side, with clipping to padding off so
            // neighbouring pages show at the edges, and 20 pixels between pages.
            mPager.setAdapter(new CurrentWeekEventFragmentAdapter(getChildFragmentManager(), getActivity(), mCurrentWeekEventsList));
            mPager.setClipToPadding(false);
            mPager.setPaddingRelative(40, 0, 40, 0);
            mPager.setPageMargin(20);
        }
        else {
            // With no events this week, both the pager and its "this week" heading are hidden.
            mPager.setVisibility(View.GONE);
            tv_this_week.setVisibility(View.GONE);
        }

        // Exactly one event in total skips the list and opens its details: 1 this week and 0 later
        // passes the current event, 0 and 1 passes the later one, and 0 or 2 or more opens
        // nothing.
        if ((mCurrentWeekEventsList.size()+mNextWeekEventsList.size()) == 1) {
            Intent intent = new Intent(getContext(), EventDetailActivity.class);
            Bundle bundle = new Bundle();
            if (mCurrentWeekEventsList.size() == 1)
                bundle.putSerializable(KEY_EVENTS_OBJECT, mCurrentWeekEventsList.get(0));
            else if (mNextWeekEventsList.size() == 1)
                bundle.putSerializable(KEY_EVENTS_OBJECT, mNextWeekEventsList.get(0));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}
