/*
 * Connects the activity's view fields to views in the layout by id and routes clicks on the back,
 * block, reset and next views to the activity's onClick. The constructor looks up every view at
 * once. unbind reverses this by setting the fields to null and detaching the listeners, and it can
 * run only once.
 */
package vn.alralin.pama.activities.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public class SendNotificationChooseBuildingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null here marks the bindings as already released.
     */
    private SendNotificationChooseBuildingActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners; the activity has
     * no field for reset or next.
     */
    private View view7f090205;
    private View view7f090496;
    private View view7f0904a3;
    private View view7f09049c;

    public SendNotificationChooseBuildingActivity_ViewBinding(SendNotificationChooseBuildingActivity target) {
        // Uses the window's decor view as the root, so each id is searched for across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SendNotificationChooseBuildingActivity_ViewBinding(final SendNotificationChooseBuildingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, naming the field and
        // method in its message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        // castView checks the view's type and throws on a mismatch.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090205 = view;
        // DebouncingOnClickListener ignores further clicks on any such view until a re-enable it
        // posts runs on the main thread, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvTitle'", TextView.class);
        target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
        target.spBuilding = Utils.findRequiredViewAsType(source, R.id.sp_building, "field 'spBuilding'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_block, "field 'tvChooseBlock' and method 'onClick'");
        target.tvChooseBlock = Utils.castView(view, R.id.tv_choose_block, "field 'tvChooseBlock'", AppTextView.class);
        view7f090496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
        target.rvResidentType = Utils.findRequiredViewAsType(source, R.id.rv_resident_type, "field 'rvResidentType'", RecyclerView.class);
        target.lnLoading = Utils.findRequiredViewAsType(source, R.id.ln_loading, "field 'lnLoading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view7f0904a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view7f09049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendNotificationChooseBuildingActivity target = this.target;
        // A second call to unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvBuilding = null;
        target.spBuilding = null;
        target.tvChooseBlock = null;
        target.rvRoom = null;
        target.rvResidentType = null;
        target.lnLoading = null;

        // Detaching the listeners stops clicks from reaching the released activity.
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
        view7f090496.setOnClickListener(null);
        view7f090496 = null;
        view7f0904a3.setOnClickListener(null);
        view7f0904a3 = null;
        view7f09049c.setOnClickListener(null);
        view7f09049c = null;
    }
}
