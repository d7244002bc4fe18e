/*
 * Callback receiving the clicked view and its list position.
 */
package vn.alralin.pama.base;

import android.view.View;

public interface OnItemClickListener {
    void onItemViewClick(View view, int position);
}
