/*
 * Shows a full-screen dialog that lists members with checkboxes and returns the ones the user
 * ticks. newInstance puts the title, message, button text, button style, display mode and member
 * list into the arguments bundle and stores the callback on the instance. onCreateDialog unpacks
 * these values, clears every member's check flag and binds the list through the inner adapter. The
 * adapter writes each checkbox change straight into the shared member objects. The accept button
 * collects the ticked members and either shows an error snackbar or dismisses and hands them to
 * the listener, while cancel and close only dismiss.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidadvance.topsnackbar.TSnackbar;

import java.util.ArrayList;

import vn.alralin.pama.R;
import vn.alralin.pama.models.service.MemberRequestDTO;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppCheckBox;
import vn.alralin.pama.widgets.AppTextView;

public class SelectMemberDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Anchor view for the snackbar that showTopSnack shows.
     */
    View rootView;
    private TextView mTitle;
    private TextView mTxtMessage;
    private AppButton btnAccept;
    RecyclerView rvMemberList;
    /**
     * The adapter shares these same objects: checkbox changes write isChecked into them, and
     * onClick reads the flags back when accept is pressed.
     */
    ArrayList<MemberRequestDTO> listMember;
    /**
     * Kept only on the instance, not in the arguments bundle.
     */
    private AcceptSelectMemberListener listener;
    /**
     * Read by the adapter; the value 1 adds a service and vehicle line to each row.
     */
    int apiLinkType;

    void setListener(AcceptSelectMemberListener listener){
        this.listener = listener;
    }

    /**
     * Everything except the listener goes into the arguments bundle, so it is still there when the
     * fragment is recreated. typeIcon picks the accept button background in
     * setAcceptBtnBackground, and type becomes apiLinkType.
     */
    public static synchronized SelectMemberDialogFragment newInstance(String title, String message, String focusBtnTitle, int typeIcon, ArrayList<MemberRequestDTO> list, int type, AcceptSelectMemberListener listener) {
        SelectMemberDialogFragment sf = new SelectMemberDialogFragment();
        sf.setListener(listener);
        Bundle bund = new Bundle();
        bund.putString("message", message);
        bund.putString("title", title);
        bund.putString("focus_btn_title", focusBtnTitle);
        bund.putInt("typeIcon", typeIcon);
        bund.putInt("apiLinkType", type);
        bund.putSerializable("arr_member", list);
        sf.setArguments(bund);
        return sf;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        String message = getArguments().getString("message");
        String title = getArguments().getString("title");
        String okBtntitle = getArguments().getString("focus_btn_title");
        int typeIcon = getArguments().getInt("typeIcon");
        apiLinkType = getArguments().getInt("apiLinkType");
        listMember = (ArrayList<MemberRequestDTO>) getArguments().getSerializable("arr_member");
        // Clears every member's selection each time the dialog is built, so earlier ticks are not
        // carried into this showing. A null list skips this step and the adapter then reports zero
        // rows.
        if(listMember!=null){
            for (int i = 0; i < listMember.size(); i++) {
                listMember.get(i).isChecked = false;
            }
        }
        // Window features must be requested before setContentView adds content, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The status bar colour setter exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        dialog.setContentView(R.layout.fragment_select_memember_dialog);
        mTxtMessage = dialog.findViewById(R.id.message);
        rootView = dialog.findViewById(R.id.rootView);
        mTitle = dialog.findViewById(R.id.title);
        rvMemberList = dialog.findViewById(R.id.rvMemberList);
        btnAccept = dialog.findViewById(R.id.btn_accept);
        btnAccept.setText(okBtntitle);
        // The message is parsed as HTML, so markup in it is rendered rather than shown as text.
        mTxtMessage.setText(Html.fromHtml(message));
        mTitle.setText(title);

        // This needs btnAccept, so it must run after the button is looked up above.
        setAcceptBtnBackground(typeIcon);
        dialog.setCancelable(true);
        // The transparent background and the full-size window let the layout's own views decide
        // how the dialog looks.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.btn_accept).setOnClickListener(this);
        dialog.findViewById(R.id.ivClose).setOnClickListener(this);

        // The adapter reads listMember and apiLinkType, so both must be set before it is attached.
        MemberAdapter adapter = new MemberAdapter();
        rvMemberList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMemberList.setAdapter(adapter);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept:
                ArrayList<MemberRequestDTO> arrMember = new ArrayList<>();
                for (int i = 0; i < listMember.size(); i++) {
                    MemberRequestDTO obj = listMember.get(i);
                    // status 7 marks a canceled member, which is never returned
                    if (obj.isChecked == true && obj.statusId != 7) {
                        arrMember.add(obj);
                    }
                }
                // The same error shows if every ticked member is canceled, because the filter
                // above leaves the list empty; the dialog stays open in both cases.
                if(arrMember.size()==0){
                    showTopSnack(0, getString(R.string.error_require_member));
                    break;
                }
                // Dismisses first, then hands the filtered list to the listener. The listener is
                // null after the fragment is recreated, so accept then only closes the dialog.
                SelectMemberDialogFragment.this.dismiss();
                if (listener != null) {
                    listener.onAcceptListener(arrMember);
                }
                break;
            // Cancel and close dismiss without calling the listener.
            case R.id.btn_cancel:
                SelectMemberDialogFragment.this.dismiss();
                break;
            case R.id.ivClose:
                SelectMemberDialogFragment.this.dismiss();
                break;
        }
    }

    /**
     * Type 1 and type 2 replace the button background. Any other value keeps the background from
     * the layout.
     */
    private void setAcceptBtnBackground(int type) {
        switch (type) {
            case 1:
                btnAccept.setBackgroundResource(R.drawable.bg_btn_orange);
                break;
            case 2:
                btnAccept.setBackgroundResource(R.drawable.bg_btn_red);
                break;
        }
    }

    /**
     * Binds each entry of listMember to one row and keeps each member's isChecked equal to its
     * checkbox state.
     */
    class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
        Context mContext;

        @Override
        public MemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_member, parent, false);
            mContext = parent.getContext();
            return new MemberAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MemberAdapter.ViewHolder holder, final int position) {
            final MemberRequestDTO memberRequestDTO = listMember.get(position);

            // In mode 1 the row shows a header built from the service name, the formatted price,
            // the brand name and the serial number, joined by spaces and dashes.
            if (apiLinkType == 1) {
                holder.tvVehicleInfo.setVisibility(View.VISIBLE);
                String strFormatPrice = Utils.formatCurrency(memberRequestDTO.price, "VND", "VND");
                String header = memberRequestDTO.serviceName + " " + strFormatPrice + " - " + memberRequestDTO.brandName + " - " + memberRequestDTO.serialNumber;
                holder.tvVehicleInfo.setText(header);
            } else {
                holder.tvVehicleInfo.setVisibility(View.GONE);
            }

            // Canceled members show as ticked and disabled, with a label. The old listener is
            // cleared first because the holder may be recycled from another member, and
            // setChecked(true) would otherwise write true into that member's flag. The canceled
            // member's own isChecked is left unchanged.
            if (memberRequestDTO.statusId == 7) {
                holder.cbMember.setOnCheckedChangeListener(null);
                holder.cbMember.setChecked(true);
                holder.cbMember.setEnabled(false);
                holder.tvCanceled.setVisibility(View.VISIBLE);
            } else {
                holder.tvCanceled.setVisibility(View.GONE);
                holder.cbMember.setEnabled(true);
                // The listener is replaced before setChecked, so the call that restores this
                // member's state goes to this member and not to the one the holder showed before.
                holder.cbMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        memberRequestDTO.isChecked = isChecked;
                    }
                });
                holder.cbMember.setChecked(memberRequestDTO.isChecked);
            }
            holder.tvMemberName.setText(memberRequestDTO.memberName);
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty RecyclerView instead of a crash.
            return (listMember != null) ? listMember.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            AppCheckBox cbMember;
            AppTextView tvCanceled;
            AppTextView tvMemberName;
            AppTextView tvVehicleInfo;

            public ViewHolder(View itemView) {
                super(itemView);
                cbMember = itemView.findViewById(R.id.cbMember);
                tvCanceled = itemView.findViewById(R.id.tvCanceled);
                tvMemberName = itemView.findViewById(R.id.tvMemberName);
                tvVehicleInfo = itemView.findViewById(R.id.tvVehicleInfo);
            }
        }
    }

    /**
     * Type 0 gets the close icon and the first background colour; any other type gets the check
     * icon and the second colour. This class only calls it with type 0.
     */
    void showTopSnack(int type, String msg) {
        TSnackbar snackbar = TSnackbar.make(rootView, msg, 0);
        if (type == 0) {
            snackbar.setIconLeft(R.drawable.ic_close, 16);
        } else {
            snackbar.setIconLeft(R.drawable.ic_check, 16);
        }
        snackbar.setIconPadding(20);
        View snackBarView = snackbar.getView();
        if (type == 0) {
            snackBarView.setBackgroundColor(Color.parseColor("#EF5C5C"));
        } else {
            snackBarView.setBackgroundColor(Color.parseColor("#42E634"));
        }
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Receives only ticked, non-canceled members, and never an empty list.
     */
    public interface AcceptSelectMemberListener{
         void onAcceptListener(ArrayList<MemberRequestDTO> list);
    }
}
