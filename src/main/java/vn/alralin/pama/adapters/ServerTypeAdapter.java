/*
 * Fills a ListView of server choices with three row layouts: a title header, plain selectable
 * rows, and a footer where an address is typed. Each row's kind comes from the item's id compared
 * with the row count, not from its position. The chosen custom entry is reported through the
 * CustomServer callback after the footer's OK button copies the typed text into that entry.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.base.Constants;

public class ServerTypeAdapter extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    private Context mContext;
    private final CustomServer customServer;

    public interface CustomServer {
        void onCustomServerOnClick(Constants.ServerType type);
    }

    private List<Constants.ServerType> mServerTypes;
    /**
     * Cached list size. changeData updates it together with the list so getCount always matches
     * the current data.
     */
    private int mCount;
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_FOOTER = 2;

    class ViewHolder {
        public TextView textView;
        public EditText editText;
        public Button btnOk;
    }

    public ServerTypeAdapter(Context context, List<Constants.ServerType> serverTypes, CustomServer customServer) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        mServerTypes = serverTypes;
        mCount = serverTypes.size();
        this.customServer = customServer;

    }

    /**
     * Replaces the list and asks the ListView to rebuild. The list is held by reference, not
     * copied.
     */
    public void changeData(List<Constants.ServerType> serverTypes) {
        mServerTypes = serverTypes;
        this.mCount = serverTypes.size();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Constants.ServerType getItem(int position) {
        return mServerTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the server type itself, and getItemViewType relies on them.
        return mServerTypes.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 entries whose ids are 0 to 4, id 0 is the header and id 4 (count minus
        // 1) is the footer. Ids are compared here, so the row kind does not depend on where an
        // entry sits in the list.
        if (getItemId(position) == 0) {
            return ITEM_HEADER;
        }

        if (getItemId(position) == getCount() - 1) {
            return ITEM_FOOTER;
        }
        return ITEM_CONTENT;
    }


    @Override
    public int getViewTypeCount() {
        // Must match the three row kinds. That way the ListView hands getView only a recycled view
        // of the same kind, whose tag holds the matching fields.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View v = convertView;
        int type = getItemViewType(position);
        final Constants.ServerType serverType = mServerTypes.get(position);
        // A new row is inflated for its kind, and its fields are stored as the view's tag; a
        // recycled row reuses that tag. Only the footer holder fills editText and btnOk, and only
        // the other two fill textView.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            switch (type) {
                case ITEM_HEADER:
                    v = layoutInflater.inflate(R.layout.item_server_url_header_layout, null);
                    viewHolder.textView = v.findViewById(R.id.tvTitle);
                    break;
                case ITEM_CONTENT:
                    v = layoutInflater.inflate(R.layout.item_server_url_layout, null);
                    viewHolder.textView = v.findViewById(R.id.tvTitle);
                    break;
                case ITEM_FOOTER:
                    v = layoutInflater.inflate(R.layout.item_server_url_custom_layout, null);
                    viewHolder.editText = v.findViewById(R.id.etCustomServer);
                    viewHolder.btnOk = v.findViewById(R.id.btnOk);
                    break;
            }
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        {
            switch (type) {
                case ITEM_HEADER:
                    viewHolder.textView.setText(serverType.getName());
                    break;
                case ITEM_CONTENT:
                    // Text color is set in both branches because a recycled row may still carry
                    // the previous item's color.
                    if (serverType.isSelected()) {
                        viewHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    } else {
                        viewHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black87));
                    }
                    viewHolder.textView.setText(serverType.getName());
                    break;
                case ITEM_FOOTER:
                    if (serverType.isSelected()) {
                        viewHolder.editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    } else {
                        viewHolder.editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.black87));
                    }
                    viewHolder.editText.setHint(serverType.getName());
                    EditText editText = viewHolder.editText;

                    // The chosen server type, with the address typed in, is reported only through
                    // the OK button; the footer row has no row click.
                    viewHolder.btnOk.setOnClickListener(view -> {
                        serverType.setApiServer(editText.getText().toString());
                        customServer.onCustomServerOnClick(serverType);
                    });
                    break;
            }
        }

        return v;
    }
}
