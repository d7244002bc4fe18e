/*
 * Shows one selectable room. ButterKnife fills the two annotated fields in the constructor, and
 * bind writes the room title and marks selection from the item's checked flag.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.alralin.pama.R;
import vn.alralin.pama.models.notification.RoomModel;
import vn.alralin.pama.widgets.AppTextView;

public class RoomViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_room)
    AppTextView tvRoom;
    @BindView(R.id.img_checked)
    public ImageView imgChecked;

    public RoomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(RoomModel item) {
        tvRoom.setText(item.getTitle());
        // Selection changes the background drawable, bg_orange_radius_3 when checked and
        // bg_white_radius_3 otherwise; the image itself is left untouched.
        imgChecked.setBackgroundResource(item.isChecked() ? R.drawable.bg_orange_radius_3 : R.drawable.bg_white_radius_3);
    }
}
