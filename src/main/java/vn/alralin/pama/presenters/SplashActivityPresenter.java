/*
 * Drives the splash screen: a new view state asks the view for the verify-code screen, and
 * CheckVersionEvents from EventBus are passed to the view on the main thread. Two startup fetches
 * run independently of each other. remoteConfigServer fetches Firebase Remote Config and, whether
 * or not the fetch succeeds, ends by asking the view to check the version. getAppConfig reads the
 * server's app settings and stores the contact_info value in Utils. EventBus registration lasts
 * from attachView to detachView.
 */
package vn.alralin.pama.presenters;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alralin.pama.R;
import vn.alralin.pama.eventbus.CheckVersionEvent;
import vn.alralin.pama.models.AppConfigDTO;
import vn.alralin.pama.models.AppConfigData;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.remoteserver.RemoteConfigs;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.views.SplashActivityView;

public class SplashActivityPresenter extends BasePresenter<SplashActivityView> {

    /**
     * Seconds a fetched Remote Config stays cached before a fetch goes back to the server.
     */
    private static final long CONFIG_EXPIRE_SECOND = 3600L;

    @Override
    public void onNewViewStateInstance() {
        if (isViewAttached()) {
            getView().onLoadVerifyCodeView();
        }
    }

    @Override
    public void attachView(SplashActivityView view) {
        super.attachView(view);
        // Registered after the view is attached so that updateVersion can forward an event to the
        // view straight away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        EventBus.getDefault().unregister(this);
        super.detachView(retainInstance);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVersion(CheckVersionEvent checkVersionEvent){
        if(isViewAttached()){
            getView().onUpdateVersionView(checkVersionEvent.updateVersionState);
        }
    }

    public void remoteConfigServer(){

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The shared RemoteConfigs holder gets the instance first, because the completion listener
        // activates values through that holder rather than through the local variable.
        RemoteConfigs.getInstance().setConfig(remoteConfig);
        //set in app defaults
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        // Defaults from the XML resource apply to any key that no activated fetch has supplied.
        remoteConfig.setDefaults(R.xml.default_config);

        // Developer mode was turned off just above, so isDebug is false and the fetch uses the
        // 3600-second cache.
        boolean isDebug = remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled();
        long cacheExpiration = isDebug ? 0 : CONFIG_EXPIRE_SECOND; // 1 hour in seconds

        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // Fetched values are activated only on success; onCheckVersion is still called on
                // failure, so the version check then runs on the defaults or on values activated
                // earlier.
                if (task.isSuccessful()) {
                    RemoteConfigs.getInstance().getConfig().activateFetched();
                }
                getView().onCheckVersion();
            }
        });
    }

    public void getAppConfig(){
        // Touches no view, so it needs no isViewAttached check.
        addCompositeDisposable(NetworkService.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AppConfigData>() {
                    @Override
                    public void onNext(AppConfigData appConfigData) {
                        // A null list is skipped; keys match case-insensitively and each match
                        // overwrites the stored contact info, so the last matching entry wins.
                        List<AppConfigDTO> list = appConfigData.list;
                        if(list != null){
                            for(AppConfigDTO dto : list){
                                if(dto.key.equalsIgnoreCase("contact_info")){
                                    Utils.setContact_info(dto.value);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
