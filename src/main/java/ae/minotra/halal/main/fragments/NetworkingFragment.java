/*
 * Shows the signed-in user's name, email and phone, plus a QR code built from them. When the view
 * exists, onViewCreated fetches the profile using the stored token type and access token, and a
 * progress dialog stays up until the single reply arrives on the main thread. A successful reply
 * fills the three text views and encodes "first last|phone|email" as a square QR bitmap in the
 * image view. Each subscription is added to disposables as soon as it starts, so onDestroyView can
 * cut it off. The widgets are looked up in onCreateView, which runs before the request is started.
 */
package ae.minotra.halal.main.fragments;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import static ae.minotra.halal.constant.AppConstants.KEY_USER_ACCESS_TOKEN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_TOKEN_TYPE;

public class NetworkingFragment extends Fragment implements View.OnClickListener {

    private TextView tvName;
    private TextView tvEmail;
    private TextView tvMobile;
    /**
     * Side length in pixels requested from the encoder for both the width and the height of the QR
     * code; the same value is passed as the row stride when the pixels are copied into the bitmap.
     */
    public static final int QRcodeWidth = 500 ;
    private ImageView iv_bar_code;
    /** The requests started with the view, disposed with it so no reply reaches a removed page. */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Takes no arguments, so the fragment carries no bundle and reads what it needs from stored
     * preferences once its view exists.
     */
    public static NetworkingFragment newInstance() {
        NetworkingFragment fragment = new NetworkingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The widgets are looked up before the view is returned, so the fields are set by the time
        // onViewCreated starts the request that writes to them.
        View view = inflater.inflate(R.layout.activity_networking, container, false);
        initUI(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting the request here rather than in onCreate ties it to the view's lifetime, which
        // matches the clear in onDestroyView.
        getUserProfileApi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending request but leaves the container usable, so a later view of
        // the same fragment can add new subscriptions.
        disposables.clear();
    }

    private void initUI(View view){
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvEmail = (TextView) view.findViewById(R.id.tv_email);
        tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
        iv_bar_code = (ImageView) view.findViewById(R.id.iv_bar_code);
    }

    private void setUserProfileData(UserProfile userProfile){
        tvName.setText(userProfile.getFirstName() +" "+ userProfile.getLastName());
        tvEmail.setText(userProfile.getEmail());
        tvMobile.setText(userProfile.getPhoneNumber());
        Bitmap bitmap = null;
        try {
            // The payload is three fields joined by "|", for example "First Last|phone|email",
            // with the name split by one space.
            bitmap = TextToImageEncode(userProfile.getFirstName() +" "+ userProfile.getLastName()+"|"+ userProfile.getPhoneNumber()+"|" + userProfile.getEmail());
        } catch (WriterException e) {
            // An encoding failure is only logged, so bitmap stays null and the image view is set
            // to no image while the text fields keep their values.
            e.printStackTrace();
        }
        iv_bar_code.setImageBitmap(bitmap);
    }

    private void getUserProfileApi() {

        // A new dialog is made for each request and captured by the observer below, which is the
        // only place it is dismissed.
        MaterialDialog dialog = CommonUtil.getProgressDialog(getActivity(), EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        // The authorization value is the token type, one space, then the token; for example, type
        // Bearer with token abc gives "Bearer abc".
        String userTokenType = DataHandler.getStringPreferences(KEY_USER_TOKEN_TYPE);
        String userAccessToken = DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN);


        // The call runs on the io scheduler and its result is delivered on the main thread,
        // because the observer touches views and the dialog.
        RetrofitSingleton.getInstance().provideClient()
                .getUser(userTokenType + " "+ userAccessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserProfile>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        // The profile is shown first; the isCancelled check skips dismiss when the
                        // user has already cancelled the dialog.
                        setUserProfileData(userProfile);
                        if (!dialog.isCancelled()) {
                            dialog.dismiss();
                        }


                    }
                    @Override
                    public void onError(Throwable e) {

                        // On failure only the dialog closes: the text views keep their layout
                        // values and no message is shown.
                        if (!dialog.isCancelled()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

        }
    }

    /**
     * Returns null when the encoder rejects the input with IllegalArgumentException, but lets
     * WriterException reach the caller.
     */
    private Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            // No encode hints are passed, so the writer uses its defaults; the QR_CODE constant is
            // reached through DATA_MATRIX, but static access makes it the same enum value.
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.DATA_MATRIX.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {

            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        // One ARGB int per cell, stored row by row, so cell (x, y) sits at y * width + x; for
        // example, x=3, y=2 in a 500-wide matrix is index 1003.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                // Set cells get the black color resource and clear cells get white; both colors
                // are read from resources for every pixel.
                pixels[offset + x] = bitMatrix.get(x, y) ? getResources().getColor(R.color.black):getResources().getColor(R.color.white);
            }
        }
        // ARGB_4444 stores each pixel in two bytes, which is enough for the two colors used.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        bitmap.setPixels(pixels, 0, QRcodeWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

}
