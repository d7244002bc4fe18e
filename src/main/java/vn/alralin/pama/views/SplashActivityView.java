/*
 * Startup screen callbacks: version check, optional forced update, language choice, code
 * verification.
 */
package vn.alralin.pama.views;

public interface SplashActivityView extends BaseView {
    void onUpdateVersionView(final boolean isForceUpdate);

    void onCheckVersion();

    void onChooseLanguageView();

    void onLoadVerifyCodeView();
}
