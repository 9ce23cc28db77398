/*
 * Lazily builds one Retrofit-backed ApiInterface and shares it; callers go through getInstance and
 * then provideClient. Both methods are synchronized, so concurrent first calls still create only
 * one singleton and one client.
 */
package ae.minotra.halal.network;

import java.util.concurrent.TimeUnit;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiInterface of the app, built on first use against R.string.base_url.
 */
public class RetrofitSingleton {

    private static RetrofitSingleton instance;
    private ApiInterface apiInterface;

    private RetrofitSingleton() {
    }

    public static synchronized RetrofitSingleton getInstance() {
        if (instance == null) {
            instance = new RetrofitSingleton();
        }
        return instance;
    }

    public synchronized ApiInterface provideClient() {
        // The first call reads EventsApplication.mContext, so that field must be set beforehand; a
        // null context throws NullPointerException here.
        if (apiInterface == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            apiInterface = new Retrofit.Builder()
                    .baseUrl(EventsApplication.mContext.getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
