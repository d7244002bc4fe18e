/*
 * Shows one selectable notification theme. ButterKnife fills the two annotated fields in the
 * constructor, and bind then writes the item's name and shows or hides the check mark from its
 * checked flag.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.alralin.pama.R;
import vn.alralin.pama.models.notification.ChooseMutipleModel;
import vn.alralin.pama.widgets.AppTextView;

public class NotificationThemeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_noti_theme_title)
    AppTextView tvNotiThemeTitlte;
    @BindView(R.id.img_check)
    public ImageView imgChecked;

    /**
     * ButterKnife.bind must finish before bind() is called, otherwise both annotated fields are
     * still null.
     */
    public NotificationThemeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ChooseMutipleModel item){

        tvNotiThemeTitlte.setText(item.getName());
        // INVISIBLE rather than GONE keeps the check mark's space, so the title does not shift
        // when selection changes.
        if (item.isChecked()){
            imgChecked.setVisibility(View.VISIBLE);
        }else{
            imgChecked.setVisibility(View.INVISIBLE);
        }
    }

}
