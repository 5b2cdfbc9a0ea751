package app.tornelix.apis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tornelix.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiInterface for the server at the base_url string resource.
 */
public class ApiClient {

    public static ApiInterface getApiService(Context context) {
        final Context appContext = context.getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo network = cm.getActiveNetworkInfo();
                        if (network == null || !network.isConnected()) {
                            throw new NoConnectivityException();
                        }
                        return chain.proceed(chain.request());
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(appContext.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
