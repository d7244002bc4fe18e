/*
 * Contract for a profile screen that accepts either a whole PMUser through onGetUserInfoSuccess or
 * single fields through the setters for name, phone, avatar, department and position, plus
 * loading, logout, language change and typed error callbacks.
 */
package vn.alralin.pama.views;

import vn.alralin.pama.models.PMUser;

/**
 * interface ProfileView extend from BaseView
 */
public interface ProfileView extends BaseView {
    void onGetUserInfoSuccess(PMUser appUser);

    void setUserName(String name);

    void setPhone(String phone);

    void setAvatar(String avatar);

    void setDepartment(String dept);

    void setPosition(String position);

    void onLoadingView(boolean isShow);

    void onLogout();

    void onChangeLanguageView();

    void onChangeLanguageSuccessfully();

    void onLogoutSuccess();

    void onMessageError(String message, int typeView);
}
