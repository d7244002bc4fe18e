/*
 * Applies the app's response rules to each Retrofit Observable of NetworkResponse. A code other
 * than "200" becomes an error carrying the server message, and "1013" also flags a password change
 * and posts an auto-logout event. A null or JSON-null data field becomes an empty object. Work
 * subscribes on the IO scheduler and results arrive on the Android main thread.
 */
package vn.alralin.pama.network;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.eventbus.AutoLogoutEvent;

public class NetworkTransformer implements ObservableTransformer<NetworkResponse, NetworkResponse> {
    private static final String TAG = "NetworkTransformer";

    @Override
    public ObservableSource<NetworkResponse> apply(Observable<NetworkResponse> upstream) {
        return upstream.flatMap(response -> {
            Logger.d(TAG, response.toString());
            // The code is trimmed before comparison, so " 200 " counts as success.
            if (!response.code.trim().equals("200")) {
                if (response.code.trim().equals("1013")) {
                    PMApplication.Companion.setChangePassword(true);
                    EventBus.getDefault().post(new AutoLogoutEvent(true));
                }
                return Observable.error(new Throwable(response.message));
            }
            if (response == null) {
                return Observable.error(new RuntimeException("NetworkResponse null"));
            }
            if (response.data == null || response.data.isJsonNull()) {
                // An empty object lets callers decode data without a null check.
                response.data = new JsonObject();
            }
            return Observable.just(response);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
