/*
 * View whose only callback swaps a given Fragment into its container.
 */
package vn.alralin.pama.views;

import androidx.fragment.app.Fragment;

public interface HomeContainerView extends BaseView {
    void changeFragmentView(Fragment fragment);
}
