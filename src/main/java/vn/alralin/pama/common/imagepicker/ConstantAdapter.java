/*
 * Feeds a list of IDropdownItem values to a Spinner and shows each item's name both in the closed
 * view and in the opened list. The closed view is inflated from the caller's itemLayout and reuses
 * recycled views, while every dropdown row is inflated fresh from a fixed layout. When
 * isDisableTitle is set, row 0 becomes a bold title that cannot be selected. indexOfConstant turns
 * an item id back into a position so a caller can preselect it.
 */
package vn.alralin.pama.common.imagepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.interfaces.IDropdownItem;

public class ConstantAdapter<T extends IDropdownItem> extends ArrayAdapter {
    List<T> mList;
    int itemLayout;
    boolean isEnable;
    boolean isDisableTitle;
    private boolean isIndicator;

    public ConstantAdapter(Context ctx, List<T> list, int itemLayout, boolean isEnable) {
        super(ctx, -1);
        // This constructor always treats row 0 as a title, because it passes isDisableTitle as
        // true.
        initData(list, itemLayout, isEnable, true);
    }

    public ConstantAdapter(Context ctx, List<T> list, int itemLayout, boolean isEnable, boolean isDisableTitle) {
        super(ctx, -1);
        initData(list, itemLayout, isEnable, isDisableTitle);
    }

    public ConstantAdapter(Context ctx, List<T> list, int itemLayout) {
        super(ctx, -1);
        initData(list, itemLayout, true, false);
    }


    private void initData(List<T> list, int itemLayout, boolean isEnable, boolean isDisableTitle) {
        this.mList = list;
        this.isEnable = isEnable;
        this.isDisableTitle = isDisableTitle;
        this.itemLayout = itemLayout;
        this.isIndicator = false;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the list position of the first equal item, so for distinct items the ID equals the
        // position.
        return mList.indexOf(getItem(i));
    }

    @Override
    public boolean isEnabled(int position) {
        // Row 0 is disabled only when isDisableTitle is set; every other row uses ArrayAdapter's
        // answer.
        if (isDisableTitle && position == 0)
            return false;
        else
            return super.isEnabled(position);
    }

    // Khi Spinner không mở
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        if (view == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflator.inflate(itemLayout, viewGroup, false);
        }
        // The layout passed as itemLayout must contain a TextView with the id tvTitle.
        textView = view.findViewById(R.id.tvTitle);
        // With the indicator flag on, any compound drawables on the title text are removed.
        if (isIndicator)
            textView.setCompoundDrawables(null, null, null, null);

        T constant = mList.get(i);
        textView.setText(constant.getName());
        // isEnable only sets the text view's enabled state; which rows can be picked is decided by
        // isEnabled(position).
        textView.setEnabled(isEnable);
        return view;
    }

    // Khi spinner mở ra
    @Override
    public View getDropDownView(int i, View v, ViewGroup viewGroup) {
        LayoutInflater layoutInflator = LayoutInflater.from(viewGroup.getContext());
        // A new row is inflated on every call, and the recycled view v is not reused.
        View view = layoutInflator.inflate(R.layout.app_spinner_dropdown_item, viewGroup, false);
        TextView textView = view.findViewById(android.R.id.text1);

        textView.setText(mList.get(i).getName());

        if (isDisableTitle && i == 0)
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        return view;
    }


    /**
     * Returns the position of the first item whose getId equals the argument, or -1 when nothing
     * matches or the list is empty; for example, ids [5, 7, 7] searched for 7 give 1.
     */
    public int indexOfConstant(long typeOfConstant) {

        int index = 0;
        for (T item : mList) {
            if (item.getId() == typeOfConstant)
                return index;
            index++;
        }
        return -1;
    }

    /**
     * Applies to views bound after the call, so views already on screen change only once the
     * spinner redraws them.
     */
    public void setIsIndicator(boolean isInd) {
        this.isIndicator = isInd;
    }
}
