/*
 * Keeps the single text view of a refused-task row, looked up once; callers set its text directly.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.alralin.pama.R;

public class RefuseTaskHolder extends RecyclerView.ViewHolder {

    public TextView content;

    public RefuseTaskHolder(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.content);
    }


}
