/*
 * Full-screen dialog for confirming a service cancellation. It shows a title, an HTML message, the
 * price, surcharge and total formatted as VND, and a list in which a deduction amount can be typed
 * for each member. newInstance packs every value into the arguments bundle, and onCreateDialog
 * reads them back and builds the views. FeeAdapter edits the MemberRequestDTO objects of
 * listMember in place. On accept, the same list with whatever amounts were entered goes to the
 * listener.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;

import vn.alralin.pama.R;
import vn.alralin.pama.models.service.MemberRequestDTO;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppEditText;
import vn.alralin.pama.widgets.AppTextView;

public class CancelServiceDialogFragment extends DialogFragment implements View.OnClickListener {
  /**
   * Set directly by newInstance rather than through the arguments, so it is null in an instance
   * rebuilt by the system, and accept then only dismisses.
   */
  private AcceptCancelListener listener;
  private TextView mTitle, mTxtMessage, tvOtherFee, tvPrice, tvAmount;
  private AppEditText etOtherFee;
  private AppButton btnAccept;
  private TextView tvTotalDeduction;
  RecyclerView rvFeeList;
  /**
   * Filled from the arguments in onCreateDialog before any view is built.
   */
  double price, surchargeAmount, totalPrice, inputVal;
  ArrayList<MemberRequestDTO> listMember;
  int serviceDetail;

  public interface AcceptCancelListener {
    void onAcceptListener(ArrayList<MemberRequestDTO> listMember);
  }

  public static synchronized CancelServiceDialogFragment newInstance(String title, String mes, String accept, double price, double surchargeAmount,
      double totalPrice, int serviceDetail, int typeIcon, ArrayList<MemberRequestDTO> listMember, AcceptCancelListener listener) {
    CancelServiceDialogFragment fragment = new CancelServiceDialogFragment();
    fragment.setListener(listener);
    Bundle args = new Bundle();
    args.putString("message", mes);
    args.putString("title", title);
    args.putString("focus_btn_title", accept);
    args.putInt("typeIcon", typeIcon);
    args.putDouble("price", price);
    args.putDouble("surchargeAmount", surchargeAmount);
    args.putDouble("totalPrice", totalPrice);
    args.putInt("serviceDetail", serviceDetail);
    // The list is stored as a Serializable; a null list is stored as null and later replaced by a
    // one-member placeholder.
    args.putSerializable("arr_member", listMember);
    fragment.setArguments(args);
    return fragment;
  }

  void setListener(AcceptCancelListener listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity());
    String message = getArguments().getString("message");
    String title = getArguments().getString("title");
    price = getArguments().getDouble("price");
    surchargeAmount = getArguments().getDouble("surchargeAmount");
    totalPrice = getArguments().getDouble("totalPrice");
    serviceDetail = getArguments().getInt("serviceDetail");
    // This is an unchecked cast; the bundle returns whatever newInstance put under arr_member.
    listMember = (ArrayList<MemberRequestDTO>) getArguments().getSerializable("arr_member");
    String accept = getArguments().getString("focus_btn_title");
    int typeIcon = getArguments().getInt("typeIcon");
    // requestFeature must run before setContentView below, or the window rejects it.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
    }
    dialog.setContentView(R.layout.fragment_cancel_service_dialog);

    mTxtMessage = dialog.findViewById(R.id.message);
    mTitle = dialog.findViewById(R.id.title);
    rvFeeList = dialog.findViewById(R.id.rvFeeList);
    tvTotalDeduction = dialog.findViewById(R.id.tvTotalDeduction);
    etOtherFee = dialog.findViewById(R.id.etOtherFee);
    tvOtherFee = dialog.findViewById(R.id.tvOtherFee);
    tvPrice = dialog.findViewById(R.id.tvPrice);
    tvAmount = dialog.findViewById(R.id.tvAmount);
    btnAccept = dialog.findViewById(R.id.btn_accept);
    btnAccept.setText(accept);
    // The message is parsed as HTML, so markup such as bold tags is shown formatted.
    mTxtMessage.setText(Html.fromHtml(message));
    mTitle.setText(title);
    setAcceptBtnBackground(typeIcon);
    dialog.setCancelable(true);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
    dialog.findViewById(R.id.btn_accept).setOnClickListener(this);
    dialog.findViewById(R.id.ivClose).setOnClickListener(this);
    // The total deduction line starts at zero, and this class does not recalculate it as amounts
    // are typed.
    tvTotalDeduction.setText(Utils.formatCurrency(0.0, "VND", "VND"));
    tvPrice.setText(Utils.formatCurrency(price, "VND", "VND"));
    tvOtherFee.setText(Utils.formatCurrency(surchargeAmount, "VND", "VND"));
    tvAmount.setText(Utils.formatCurrency(totalPrice, "VND", "VND"));

    // When no members are passed, one empty MemberRequestDTO tagged with serviceDetail stands in,
    // so the list shows a single row and the listener still receives a non-empty list.
    if (listMember == null) {
      listMember = new ArrayList<>();
      MemberRequestDTO memberRequestDTO = new MemberRequestDTO();
      memberRequestDTO.serviceDetail = serviceDetail;
      listMember.add(memberRequestDTO);
    }
    final FeeAdapter adapter = new FeeAdapter();
    rvFeeList.setLayoutManager(new LinearLayoutManager(getContext()));
    rvFeeList.setAdapter(adapter);

    return dialog;
  }

  // 1: check/ok icon type, 2: error icon type
  private void setAcceptBtnBackground(int typeIcon) {
    // Any other value keeps the background set in the layout.
    switch (typeIcon) {
      case 1:
        btnAccept.setBackgroundResource(R.drawable.bg_btn_orange);
        break;
      case 2:
        btnAccept.setBackgroundResource(R.drawable.bg_btn_red);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_cancel:
        dismiss();
        break;

      case R.id.btn_accept:
        if (listener != null) {
          listener.onAcceptListener(listMember);
        }
        // Accept dismisses whether or not a listener is set.
        dismiss();
        break;
      case R.id.ivClose:
        dismiss();
        break;
    }
  }

  /**
   * Binds one row for each entry of listMember and reads and writes the outer fragment's list
   * directly, so row edits change the same objects the listener later receives.
   */
  class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.ViewHolder> {

    Context mContext;

    class ViewHolder extends RecyclerView.ViewHolder {
      AppTextView tvName;
      AppEditText etFee;
      /**
       * The watcher currently attached to etFee, kept so that a recycled holder can detach it
       * before binding another member.
       */
      TextWatcher watcher;

      public ViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
        etFee = itemView.findViewById(R.id.etFee);
      }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_fee_of_member, parent, false);
      mContext = parent.getContext();

      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

      final MemberRequestDTO memberRequestDTO = listMember.get(position);
      holder.tvName.setText(memberRequestDTO.memberName);
      // The old watcher must be detached before setText; otherwise, setting this member's text
      // would fire the previous member's watcher and write this value into that other object.
      if (holder.watcher != null) {
        holder.etFee.removeTextChangedListener(holder.watcher);
      }
      // Example: a discount of 12500.50 shows as 12500.5 and 50000.0 shows as 50000, because
      // toPlainString avoids the exponent form 5E+4 that stripTrailingZeros alone yields.
      holder.etFee.setText(memberRequestDTO.discountAmount == null ? ""
          : BigDecimal.valueOf(memberRequestDTO.discountAmount).stripTrailingZeros().toPlainString());
      holder.watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
          try {
            // Each edit parses the whole text, so typing 1, 12, 120 stores 1.0, then 12.0, then
            // 120.0.
            memberRequestDTO.discountAmount = Double.valueOf(editable.toString());
          } catch (Exception e) {
            // Empty or non-numeric text, such as a lone minus sign, stores null instead of keeping
            // the last number.
            memberRequestDTO.discountAmount = null;
          }
        }
      };
      holder.etFee.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
      return listMember.size();
    }
  }

}
