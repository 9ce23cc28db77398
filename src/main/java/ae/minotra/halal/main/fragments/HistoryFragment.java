package ae.minotra.halal.main.fragments;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.HistoryRecyclerViewAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.History;
import ae.minotra.halal.model.response.HistoryResponse;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;

/**
 * Lists the history of the signed-in user. The list starts empty and is filled when the request
 * returns.
 */
public class HistoryFragment extends Fragment implements View.OnClickListener {


    private RecyclerView historyRv;
    private HistoryRecyclerViewAdapter historyRecyclerViewAdapter;
    private UserProfile userProfile;
    private List<History> historyList = new ArrayList<>();
    /** The request started with the view, disposed with it so no reply reaches a removed page. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HistoryFragment.
     */
    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        historyRv = view.findViewById(R.id.rv_history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        historyRv.setLayoutManager(layoutManager);
        // The adapter is attached over the empty historyList before the request starts. The screen
        // shows no rows until onSuccess.
        historyRecyclerViewAdapter = new HistoryRecyclerViewAdapter(historyList, this);
        historyRv.setAdapter(historyRecyclerViewAdapter);

        // The profile is parsed from the JSON stored under "KEY_user_profile". It must be set
        // before getHistory, which sends its id.
        userProfile = new Gson().fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);

        getHistory();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * Shows a progress dialog, fetches the history on the io scheduler and handles the result on
     * the main thread. The dialog is closed on both success and error.
     */
    private void getHistory() {
        final MaterialDialog progressDialog = CommonUtil.getProgressDialog(getActivity(),
                EventsApplication.getLocalizedResources(R.string.dialog_title),
                EventsApplication.getLocalizedResources(R.string.dialog_message_wait));

        progressDialog.show();

        RetrofitSingleton.getInstance().provideClient()
                .getHistory(userProfile.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HistoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(HistoryResponse historyListResponse) {

                        // A null data list leaves the current rows unchanged.
                        if (historyListResponse.getData() != null)
                            historyRecyclerViewAdapter.refreshRecyclerView(historyListResponse.getData());

                        // Dismisses only if the user has not already cancelled the dialog.
                        if (!progressDialog.isCancelled())
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog is closed and the error shown. The list keeps its
                        // current rows.
                        if (!progressDialog.isCancelled())
                            progressDialog.dismiss();
                        CommonUtil.showToast(NetworkError.handleError(e));


                    }
                });
    }


    @Override
    public void onClick(View v) {

    }

}
