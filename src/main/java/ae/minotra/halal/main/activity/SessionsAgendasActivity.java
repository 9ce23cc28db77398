/*
 * Shows an event's sessions as a horizontal strip and the agendas of the selected session as a
 * vertical list, and lets a logged-in user mark agendas as favourites or open the ask screen for
 * one. onCreate reads the login flag and the stored profile JSON from preferences, builds both
 * lists and their adapters, takes the event from the intent extras, then fills the lists with the
 * first session selected. Both adapters get this activity as their click listener, so taps on a
 * favourite icon, a session item or an ask button all arrive in onClick. Adding or removing a
 * favourite posts to the server, then reloads the favourites without a dialog so the icons match
 * the server.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.AgendasRecyclerViewAdapter;
import ae.minotra.halal.main.adapter.SessionsHorizontalRecyclerViewAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.Agenda;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.model.response.FavouriteResponse;
import ae.minotra.halal.model.response.Favourites;
import ae.minotra.halal.model.response.Session;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static ae.minotra.halal.constant.AppConstants.KEY_AGENDA_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_IS_LOGGED_IN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;

public class SessionsAgendasActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolBar;
    private RecyclerView agendasRV, datesRV;
    private AgendasRecyclerViewAdapter agendasRecyclerViewAdapter;
    private SessionsHorizontalRecyclerViewAdapter horizontalRecyclerViewAdapter;
    /**
     * Backing list given to the agenda adapter when it is built; resetData fills it with the first
     * session's agendas.
     */
    private List<Agenda> agendaList = new ArrayList<>();
    /**
     * Shared with the horizontal adapter; each Session's selected flag marks the highlighted one,
     * and onClick receives positions in this list as view tags.
     */
    private List<Session> sessionList = new ArrayList<>();
    private EventData eventsModel;
    /**
     * Read once in onCreate; it decides whether favourites are fetched and whether the ask screen
     * opens, and it is also handed to the agenda adapter.
     */
    private boolean isUserLoggedIn;
    private UserProfile userProfile;
    /**
     * Handed to the agenda adapter when it is built; it is cleared and sent again when the server
     * returns no favourites data.
     */
    private List<Favourites> favouritesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_agenda);

        // Login state and profile must be read before initData runs, because the agenda adapter
        // receives isUserLoggedIn when it is built and later requests need userProfile.getId().
        isUserLoggedIn = DataHandler.getBooleanPreferences(KEY_USER_IS_LOGGED_IN);
        Gson gson = new Gson();
        userProfile = gson.fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);

        // Order matters: the adapters must exist before resetData refreshes them, and resetData
        // reads eventsModel, which only parseBundle sets.
        initData();
        parseBundle();
        resetData();
        // Only logged-in users get a favourites request, since it is keyed by the stored profile's
        // id.
        if (isUserLoggedIn) {
            getFavourites();
        }
    }

    private void initData() {
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);

        agendasRV = findViewById(R.id.rv_agendas);
        datesRV = findViewById(R.id.rv_dates);

        LinearLayoutManager agendaLayoutManager = new LinearLayoutManager(this);
        agendasRV.setLayoutManager(agendaLayoutManager);
        agendasRecyclerViewAdapter = new AgendasRecyclerViewAdapter(this, agendaList, favouritesList, isUserLoggedIn, this);
        agendasRV.setAdapter(agendasRecyclerViewAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        datesRV.setLayoutManager(layoutManager);
        horizontalRecyclerViewAdapter = new SessionsHorizontalRecyclerViewAdapter(sessionList, this);
        datesRV.setAdapter(horizontalRecyclerViewAdapter);
    }

    /**
     * Leaves eventsModel null when the intent carries no extras.
     */
    private void parseBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventsModel = (EventData) bundle.getSerializable(KEY_EVENTS_OBJECT);
        }
    }

    /**
     * Copies the event's sessions into sessionList. If there is at least one, it marks the first
     * as selected and shows that session's agendas. With sessions null or empty, both lists stay
     * empty and nothing is selected.
     */
    private void resetData() {
        if (eventsModel.getSessions() != null) {
            sessionList.addAll(eventsModel.getSessions());
            horizontalRecyclerViewAdapter.refreshRecyclerView(sessionList);
            if (sessionList.size() > 0) {
                sessionList.get(0).setSelected(true);
                agendaList.addAll(sessionList.get(0).getAgenda());
                agendasRecyclerViewAdapter.refreshRecyclerView(agendaList);
            }
        }
    }

    /**
     * Loads the user's favourites behind a progress dialog and passes them to the agenda adapter
     * so each icon shows its state. A null data field counts as no favourites: favouritesList is
     * cleared and sent instead. The dialog is dismissed on both outcomes unless the user cancelled
     * it, and errors have no other effect.
     */
    private void getFavourites() {
        MaterialDialog materialDialog = CommonUtil.getProgressDialog(this,
                EventsApplication.getLocalizedResources(R.string.dialog_title),
                EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        materialDialog.show();
        RetrofitSingleton.getInstance().provideClient().getMyFavourites(userProfile.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<FavouriteResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(FavouriteResponse favouriteResponse) {
                if (favouriteResponse.data != null) {
                    agendasRecyclerViewAdapter.refreshFavRecyclerView(favouriteResponse.data);
                } else {
                    if (favouritesList != null) {
                        favouritesList.clear();
                        agendasRecyclerViewAdapter.refreshFavRecyclerView(favouritesList);
                    }
                }
                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
            }
        });
    }

    /**
     * Same request and handling as getFavourites but with no dialog. It is used after an add or a
     * remove, whose own dialog is already on screen.
     */
    private void getFavouritesWithoutDialog() {
        RetrofitSingleton.getInstance().provideClient().getMyFavourites(userProfile.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<FavouriteResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(FavouriteResponse favouriteResponse) {
                if (favouriteResponse.data != null) {
                    agendasRecyclerViewAdapter.refreshFavRecyclerView(favouriteResponse.data);
                } else {
                    if (favouritesList != null) {
                        favouritesList.clear();
                        agendasRecyclerViewAdapter.refreshFavRecyclerView(favouritesList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Posts a favourite record with the event, user and agenda ids and SpeakerId set to null, then
     * on success quietly reloads the favourites before closing its dialog.
     */
    private void addToFavourite(Agenda agenda) {
        final MaterialDialog materialDialog = CommonUtil.getProgressDialog(this,
                EventsApplication.getLocalizedResources(R.string.dialog_title),
                EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        materialDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("EventId", eventsModel.getId());
        map.put("UserId", userProfile.getId());
        map.put("SpeakerId", null);
        map.put("AgendaId", agenda.getId());

        RetrofitSingleton.getInstance().provideClient().addToFavourite(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object o) {
                // Reloading from the server, instead of flipping the icon locally, makes the
                // adapter's favourites match the server after the change.
                getFavouritesWithoutDialog();

                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
            }
        });
    }

    /**
     * Deletes by the favourite's getFavoriteAgendaId, then reloads the favourites the same way
     * addToFavourite does.
     */
    private void removeFavourites(Favourites favourites) {
        MaterialDialog materialDialog = CommonUtil.getProgressDialog(this,
                EventsApplication.getLocalizedResources(R.string.dialog_title),
                EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        materialDialog.show();
        RetrofitSingleton.getInstance().provideClient().removeFavourite(favourites.getFavoriteAgendaId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object o) {
                getFavouritesWithoutDialog();

                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!materialDialog.isCancelled()) {
                    materialDialog.dismiss();
                }
            }
        });
    }

    /**
     * The toolbar up arrow, enabled in initData, closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sorts taps from both adapters by view id; in each case the view's tag carries the data that
     * case needs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_favourite:
                // A selected icon means the agenda is already a favourite, so its tag must be a
                // Favourites to remove; otherwise the tag must be the Agenda to add. The casts
                // depend on the tag type matching the selected state.
                if (v.isSelected()) {
                    Log.d("ffffFavourites", "" + ((Favourites) v.getTag()).getFavoriteAgendaId());
                    removeFavourites((Favourites) v.getTag());
                } else {
                    Log.d("ffffAgenda", "" + ((Agenda) v.getTag()).getId());
                    addToFavourite((Agenda) v.getTag());
                }
                break;

            case R.id.ll_session_main:
                // The tag is the tapped session's position in sessionList. Tapping the selected
                // session toggles it off, and tapping another selects it and clears the rest, so
                // at most one is selected. Example: with three sessions, 0 selected and index 1
                // tapped, the flags go from true,false,false to false,true,false.
                int index = (int) v.getTag();
                for (int i = 0; i < sessionList.size(); i++) {
                    if (i == index) {
                        if (sessionList.get(i).isSelected()) {
                            sessionList.get(i).setSelected(false);
                        } else {
                            sessionList.get(i).setSelected(true);
                        }
                    } else {
                        sessionList.get(i).setSelected(false);
                    }
                }
                horizontalRecyclerViewAdapter.refreshRecyclerView(sessionList);
                // The agenda adapter receives the tapped session's own agenda list, not
                // agendaList.
                agendasRecyclerViewAdapter.refreshRecyclerView(sessionList.get(index).getAgenda());
                break;

            case R.id.tv_ask:
                // Asking needs a login; the event and the tapped agenda are passed to AskActivity
                // as serializable extras.
                if (isUserLoggedIn) {
                    Intent intent = new Intent(this, AskActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_EVENTS_OBJECT, eventsModel);
                    bundle.putSerializable(KEY_AGENDA_OBJECT, (Agenda) v.getTag());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please login to ask questions!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
