/*
 * Wraps the avatar of one person in a list. bind reports that person's OtherUser to the listener
 * when the avatar is tapped; the rest of the row is not made clickable.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vn.alralin.domain.model.OtherUser;

import vn.alralin.pama.R;
import vn.alralin.pama.interfaces.OtherUserListener;

public class PeopleHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView avatar;

    public PeopleHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.avatar);
    }

    public void bind(final OtherUser otherUser, final OtherUserListener listener) {

        // A new listener is set on every bind, so a recycled holder reports its current user.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(otherUser);
            }
        });

    }
}
