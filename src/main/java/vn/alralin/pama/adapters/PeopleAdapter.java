/*
 * Shows a list of other users, passing each one to its holder's bind with the listener and loading
 * the avatar through a Fresco controller built by Utils. The row count is taken from the list
 * once, in the constructor.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.vn.alralin.domain.model.OtherUser;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.viewholder.PeopleHolder;
import vn.alralin.pama.interfaces.OtherUserListener;
import vn.alralin.pama.utils.Utils;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleHolder> {
    private List<OtherUser> otherUsers = new ArrayList<>();
    private int mCount = 0;
    private final Context mContext;
    private final OtherUserListener listener;
    private final LayoutInflater mInflater;

    public PeopleAdapter(Context context, List<OtherUser> otherUsers, OtherUserListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.otherUsers = otherUsers;
        // Counted once here; getItemCount returns this stored value, not the list's current size.
        mCount = otherUsers.size();
        this.mInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public PeopleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_other_user, parent, false);
        return new PeopleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleHolder holder, int position) {
        OtherUser user = otherUsers.get(position);
        holder.bind(user, listener);

        // The image is requested resized to 50 by 50 before decoding, which keeps each avatar
        // bitmap small. A new controller is set on every bind, replacing the one from the user
        // previously bound to this row.
        DraweeController frescoController = Utils.getFrescoController(holder.avatar, user.avatar, new ResizeOptions(50, 50));
        holder.avatar.setController(frescoController);

    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
