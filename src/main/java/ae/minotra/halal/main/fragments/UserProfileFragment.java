/*
 * Shows the user's photo, name, email and phone. onCreateView inflates the layout, fills it from
 * the saved profile JSON if one exists, then requests the current profile using the stored token
 * type and access token. On success the reply is saved over the stored JSON and, if the fragment
 * is still attached, drawn into the same views. The view field links the two steps, because
 * setUserProfileData finds its widgets through it.
 */
package ae.minotra.halal.main.fragments;

import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.RetrofitSingleton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import static ae.minotra.halal.constant.AppConstants.KEY_USER_ACCESS_TOKEN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_TOKEN_TYPE;

/**
 * Shows the signed-in user's profile stored under "KEY_user_profile", then refreshes it (and the
 * stored copy) from the server; on a failed request the stored profile stays on screen.
 */
public class UserProfileFragment extends Fragment {

    /**
     * Kept from onCreateView so setUserProfileData can find the widgets when the reply arrives
     * later.
     */
    private View view;

    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        UserProfile stored = new Gson().fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);
        // With no stored profile, Gson yields null and the views keep their layout defaults until
        // the request returns.
        if (stored != null)
            setUserProfileData(stored);
        getUserProfileApi();
        return view;
    }

    private void setUserProfileData(UserProfile userProfile) {
        // The person drawable shows both while the photo loads and when the photo path fails to
        // load.
        Glide.with(this).load(userProfile.getPhotoFullPath())
                .apply(new RequestOptions().placeholder(R.drawable.person).error(R.drawable.person))
                .into((ImageView) view.findViewById(R.id.iv_profile_picture));
        ((TextView) view.findViewById(R.id.tv_name)).setText(userProfile.getFirstName() + " " + userProfile.getLastName());
        ((TextView) view.findViewById(R.id.tv_email)).setText(userProfile.getEmail());
        ((TextView) view.findViewById(R.id.tv_mobile)).setText(userProfile.getPhoneNumber());
    }

    private void getUserProfileApi() {
        RetrofitSingleton.getInstance().provideClient()
                .getUser(DataHandler.getStringPreferences(KEY_USER_TOKEN_TYPE) + " " + DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserProfile>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        // The profile is saved before the isAdded check, so the stored copy
                        // updates even if the user has already left the screen.
                        DataHandler.updatePreferences(KEY_USER_RPOFILE, new Gson().toJson(userProfile));
                        // Glide.with(this) and the view lookups need the fragment to be attached,
                        // so a late reply only updates preferences.
                        if (isAdded())
                            setUserProfileData(userProfile);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
