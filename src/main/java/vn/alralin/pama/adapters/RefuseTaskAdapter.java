/*
 * Shows refusal comments on a task, one row per comment, and picks the wording by who wrote the
 * comment. The row count is taken from the list once in the constructor and reported unchanged
 * afterwards.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vn.alralin.domain.model.RefuseTask;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.viewholder.RefuseTaskHolder;

public class RefuseTaskAdapter extends RecyclerView.Adapter<RefuseTaskHolder> {
    private List<RefuseTask> refuseTasks = new ArrayList<>();
    private int mCount = 0;
    private final Context mContext;
    private final LayoutInflater mInflater;

    public RefuseTaskAdapter(Context context, List<RefuseTask> refuseTasks) {
        this.mContext = context;
        this.refuseTasks = refuseTasks;
        // Counted once here; getItemCount returns this stored value, not the list's current size.
        mCount = refuseTasks.size();
        this.mInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RefuseTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_refuse_task, parent, false);
        return new RefuseTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefuseTaskHolder holder, int position) {
        RefuseTask task = refuseTasks.get(position);
        // A commentUserType of 1 uses the content_refuse_task_user template, and any other value
        // uses the support template. In both cases the comment text fills the template's
        // placeholder through String.format.
        String s = (task.commentUserType == 1) ? String.format(mContext.getString(R.string.content_refuse_task_user), task.comment) : String.format(mContext.getString(R.string.content_refuse_task_support), task.comment);
        holder.content.setText(s);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
