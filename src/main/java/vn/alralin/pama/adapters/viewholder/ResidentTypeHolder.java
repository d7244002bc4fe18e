/*
 * Shows one resident type with a check icon. ButterKnife fills the annotated fields in the
 * constructor, and bind writes the type name and picks the icon from the item's default flag.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.alralin.pama.R;
import vn.alralin.pama.models.notification.ResidentUserType;
import vn.alralin.pama.widgets.AppTextView;

public class ResidentTypeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_resident_type)
    AppTextView tvResidentType;
    @BindView(R.id.img_check_type)
    public ImageView imgChecked;
    public ResidentTypeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ResidentUserType item){
        tvResidentType.setText(item.getResidentTypeName());
        // The image is swapped, not hidden, so non-default types still show the unchecked
        // drawable.
        imgChecked.setImageResource(item.isDefault() ? R.drawable.ic_checked:R.drawable.ic_unchecked);
    }

}
