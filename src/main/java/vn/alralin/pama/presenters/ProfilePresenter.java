/*
 * Fills the profile screen and sends account requests for the logged-in user. getUserInfo reads
 * the cached user from DbManager and pushes the avatar, name, phone and first department position
 * to the view. getUserInfoFromServer, logout and changeLanguage call NetworkService on the io
 * scheduler and report back on the main thread through disposables held by the base presenter.
 * Logout and language change both send the Firebase device token and the fixed OS name "Android",
 * and both skip their error message while PMApplication reports a password change.
 */
package vn.alralin.pama.presenters;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.R;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.DepartmentPosition;
import vn.alralin.pama.models.Empty;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.ProfileView;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    @Override
    public void onNewViewStateInstance() {

    }

    /**
     * Returns silently when the context or the cached user is null; it does not check
     * isViewAttached, and a NullPointerException thrown while filling the view is caught below and
     * reported as a profile error with code 3.
     */
    public void getUserInfo(Context mContext){
        if (mContext == null) {
            return;
        }
        PMUser user = DbManager.newInstance(mContext).getCurrentLoginUser();
        if (user == null){
            return;
        }
        try {
            getView().setAvatar(user.avatar);

            // Null names format as the text "null", so a first name of "A" with no last name shows
            // "A null".
            String strFullName = String.format("%1$s %2$s", user.firstName, user.lastName);
            getView().setUserName(strFullName);
            getView().setPhone(user.phone);
            // Only the first department position is shown; an absent or empty list sets both
            // fields to empty strings.
            if (user.userDepartmentPositions != null && user.userDepartmentPositions.size() > 0) {
                DepartmentPosition department = user.userDepartmentPositions.get(0);
                getView().setPosition(department.positionName);
                getView().setDepartment(department.departmentName);
            }else {
                getView().setPosition("");
                getView().setDepartment("");
            }
        }catch (NullPointerException ex){
            getView().onMessageError(mContext.getString(R.string.str_profile_01), 3);
        }
    }

    public void getUserInfoFromServer(String token){
        if(isViewAttached()){
            addCompositeDisposable(NetworkService.getUserInfo(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PMUser>() {
                        @Override
                        public void onNext(PMUser user) {
                            // The fetched user is handed to the view as it arrives; nothing is
                            // written to DbManager here.
                            getView().onGetUserInfoSuccess(user);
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

    public void logout(Context context){
        if(isViewAttached()){
            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            PMUser pmUser = DbManager.newInstance(context).getCurrentLoginUser();
            // The body carries the userId, the OS name and the current Firebase token, and the
            // request is authorised with the cached user's token.
            JsonObject body = new JsonObject();
            body.addProperty("userId", pmUser.userId);
            body.addProperty("osName", "Android");
            body.addProperty("deviceToken", deviceToken);
            addCompositeDisposable(NetworkService.logout(pmUser.token, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Empty>() {
                        @Override
                        public void onNext(Empty empty) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error text is shown with code 2 only when PMApplication flags no
                            // password change.
                            if(!PMApplication.Companion.isChangePassword()){
                                getView().onMessageError(e.getMessage(), 2);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    public void changeLanguage(Context context){
        if(isViewAttached()){
            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            PMUser pmUser = DbManager.newInstance(context).getCurrentLoginUser();
            // The language sent is whatever DbManager currently stores, so the new choice must be
            // saved locally before this is called.
            String language = DbManager.newInstance(context).getLanguageRequest();
            JsonObject body = new JsonObject();
            body.addProperty("osName", "Android");
            body.addProperty("deviceToken", deviceToken);
            body.addProperty("language", language);
            addCompositeDisposable(NetworkService.changeLanguage(pmUser.token, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Empty>() {
                        @Override
                        public void onNext(Empty empty) {
                            // Success reaches the view only through onNext; onComplete does
                            // nothing.
                            getView().onChangeLanguageSuccessfully();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(!PMApplication.Companion.isChangePassword()){
                                getView().onMessageError(e.getMessage(), 2);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }
}
