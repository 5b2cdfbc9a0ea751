/*
 * Launch screen that seeds default switch preferences on first run, waits 2.5 seconds, then
 * registers the device with the backend and opens HomeActivity on success. The delayed call goes
 * through handler and each request's observer is held in disposables, so onDestroy can cancel
 * both. The loader dialog from ProgressView is shown before each request and dismissed in every
 * callback. Registration results are written to PrefManager, where SettingActivity reads user-id.
 */
package app.tornelix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import app.tornelix.Model.BaseResponse;
import app.tornelix.Model.CreateUserBean;
import app.tornelix.R;
import app.tornelix.apis.ApiClient;
import app.tornelix.apis.ApiInterface;
import app.tornelix.apis.NoConnectivityException;
import app.tornelix.apis.ProgressView;
import app.tornelix.utils.AppConstant;
import app.tornelix.utils.PrefManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {

    Activity activity = this;
    private Dialog progressView;
    /**
     * Holds the delayed registration Runnable; removeCallbacksAndMessages(null) in onDestroy drops
     * it if the screen closes within the delay.
     */
    private final Handler handler = new Handler();
    /**
     * Collects request observers; clear() disposes them so no callback runs against a destroyed
     * activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Firebase is initialised here, before callCreateUser asks FirebaseInstanceId for the
        // token.
        FirebaseApp.initializeApp(this);
        setContentView(R.layout.activity_splash);
        progressView = ProgressView.getLoader(activity);

        // First launch: enable all switches by default
        if(!PrefManager.getBoolean("saved")){
            PrefManager.putBoolean("online_on", true);
            PrefManager.putBoolean("offline_on", true);
            PrefManager.putBoolean("notification_on", true);
            PrefManager.putBoolean("saved", true);
        }



        // Waits 2500 ms before registering; the Runnable runs on the main thread because handler
        // was created there.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {


                callCreateUser();


            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        // A loader still showing is dismissed before the window goes away; the pending
        // registration and any request in flight are dropped with the screen.
        dismissProgressDialog();
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
        super.onDestroy();
    }

    private void callRestartServer() {

        progressView.show();
        // Shows the loader, then calls restratServer with a fixed address; on the success status
        // it asks the user to retry and closes this screen, otherwise it only shows the
        // no-connection message.
        disposables.add(ApiClient.getApiService(activity).restratServer("http://203.0.113.1:7000")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse value) {
                        dismissProgressDialog();
                        if (value.getStatus() == AppConstant.IsSuccess) {
                            Toast.makeText(activity, "Please retry...", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(activity, getString(R.string.NoConnection), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        if (e instanceof NoConnectivityException) {
                            Toast.makeText(activity, getString(R.string.NoConnection), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, getString(R.string.NoConnection), Toast.LENGTH_SHORT).show();
                        }

                    }
                }));

    }

    private void callCreateUser() {
        progressView.show();
        ApiInterface apiService = ApiClient.getApiService(activity);
        Map<String, String> map = new HashMap<>();
        // ANDROID_ID identifies the device to the backend, token is the current Firebase instance
        // token, and device_type is a constant from AppConstant.
        map.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("token", FirebaseInstanceId.getInstance().getToken());
        map.put("device_type", AppConstant.DeviceType);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the dialog, Toasts and startActivity can be used.
        disposables.add(apiService.createUser(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<CreateUserBean>() {
                    @Override
                    public void onSuccess(CreateUserBean value) {
                        dismissProgressDialog();
                        if (value.getStatus() == AppConstant.IsSuccess) {
                            // Only the first result entry is used; its id, start, end and plan_id
                            // are stored as strings for other screens.
                            PrefManager.putString("user-id", value.getResult().get(0).getId());
                            PrefManager.putString("start", value.getResult().get(0).getStart());
                            PrefManager.putString("end", value.getResult().get(0).getEnd());
                            PrefManager.putString("plan_id", value.getResult().get(0).getPlan_id());

                            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                            // finish removes the splash from the back stack, so pressing back in
                            // HomeActivity does not return here.
                            finish();
                        } else {
                            // On a failure status or an error the screen stays open with only a
                            // message, and nothing schedules another attempt.
                            Toast.makeText(activity, activity.getString(R.string.NoConnection), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        if (e instanceof NoConnectivityException) {
                            Toast.makeText(activity, activity.getString(R.string.NoConnection), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.NoConnection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }





    /**
     * Checks for null and isShowing so it can be called from the callbacks and from onDestroy
     * without dismissing twice.
     */
    private void dismissProgressDialog() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }


}
