/*
 * Shows the details of one service request and lets the user confirm, cancel or reject it.
 * onCreate reads the request id, the endpoint type (apiLinkType), the list status, the overdue
 * flag and the resident name from the Intent. getData then fetches the detail through one of three
 * NetworkService calls chosen by apiLinkType and hands the result to displayData or
 * displayApartmentData. Those methods fill the views, cache the amounts and serviceDetail, and
 * choose the visible buttons from status. Each button asks for confirmation in a dialog and then
 * sends JSON through an AsyncTask that closes the screen one second after a successful response.
 */
package vn.alralin.pama.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.CancelServiceDialogFragment;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragmentV2;
import vn.alralin.pama.fragments.dialogs.SelectMemberDialogFragment;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.service.ApartmentData;
import vn.alralin.pama.models.service.CancelServiceDetailDTO;
import vn.alralin.pama.models.service.CancelServiceRequest;
import vn.alralin.pama.models.service.ChangeServiceStatusRequest;
import vn.alralin.pama.models.service.GetServiceDetailData;
import vn.alralin.pama.models.service.MemberRequestDTO;
import vn.alralin.pama.models.service.RejectServiceRequest;
import vn.alralin.pama.network.NetworkResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

/**
 * Implements OnClickListener itself, so all three action buttons share the onClick dispatcher.
 */
public class ServiceDetailActivity extends BaseActivityV2 implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView mTitle;
    AppTextView tvInfo, tvServiceName, tvSubscriber, tvDescriptionValue, tvAttachImage, tvUsername, tvPhoneNumber, tvBuildingInfo, tvRegistrationDate
    , tvAppropriateTime, tvStatus, tvAmount, tvSupplier, tvSurcharge, tvPayments, tvOverdue;
    SimpleDraweeView sdvAvatar;
    RecyclerView rvImages;
    LinearLayout layoutInfo;
    CardView cvStatus;
    /**
     * This is the same list instance the ImageAdapter holds. The display methods clear and refill
     * it in place, and the adapter only redraws after notifyDataSetChanged.
     */
    List<String> data;
    ImageAdapter adapter;
    /**
     * Sent as the request id in every confirm, cancel and reject body. It is 0 when the Intent
     * lacks the extra.
     */
    int serviceRequestId;
    /**
     * apiLinkType picks the detail endpoint and the shape of the status and cancel requests.
     * serviceDetail is copied from the loaded response. status comes from the Intent, not from the
     * response.
     */
    int apiLinkType, serviceDetail, status;
    /**
     * Together with status 2, this flag limits the Confirm button to types 1 and 2 and shows the
     * overdue label.
     */
    boolean isOverdue;
    String residentName;
    /**
     * Copied from the latest response and passed to the cancel dialogs. They stay 0.0 until a
     * response arrives.
     */
    double price, totalPrice, surchargeAmount;
    /**
     * Set only by the type 1 and type 2 responses. clickCancel reads its memberRequests and
     * vehicleRequests lists from here.
     */
    GetServiceDetailData getServiceDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);

        // Each Intent read falls back to 0, false or null when the caller omitted the extra. An
        // apiLinkType of 0 therefore uses the apartment endpoint.
        serviceRequestId = getIntent().getIntExtra("serviceRequestId", 0);
        apiLinkType = getIntent().getIntExtra("apiLinkType", 0);
        // Because status is taken from the caller, the buttons reflect the status the list had
        // when this screen was opened.
        status = getIntent().getIntExtra("status", 0);
        isOverdue = getIntent().getBooleanExtra("isOverdue", false);
        residentName = getIntent().getStringExtra("residentName");

        // Set up the toolbar.
        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        // The Up arrow this enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.service_detail));
        mTitle.setAllCaps(false);

        tvInfo = findViewById(R.id.tvInfo);
        layoutInfo = findViewById(R.id.layoutInfo);

        rvImages = findViewById(R.id.rvImages);

        tvServiceName = findViewById(R.id.tvServiceName);
        tvSubscriber = findViewById(R.id.tvSubscriber);
        tvAttachImage = findViewById(R.id.tvAttachImage);
        tvDescriptionValue = findViewById(R.id.tvDescriptionValue);
        sdvAvatar = findViewById(R.id.sdvAvatar);
        tvUsername = findViewById(R.id.tvUsername);
        tvPhoneNumber = findViewById(R.id.tvPhoneNumber);
        tvBuildingInfo = findViewById(R.id.tvBuildingInfo);
        tvRegistrationDate = findViewById(R.id.tvRegistrationDate);
        tvAppropriateTime = findViewById(R.id.tvAppropriateTime);
        tvStatus = findViewById(R.id.tvStatus);
        cvStatus = findViewById(R.id.cvStatus);
        tvAmount = findViewById(R.id.tvAmount);
        tvSupplier = findViewById(R.id.tvSupplier);
        tvSurcharge = findViewById(R.id.tvSurcharge);
        tvPayments = findViewById(R.id.tvPayments);
        tvOverdue = findViewById(R.id.tvOverdue);

        // Whether each button is visible is decided later, by the status switch in the display
        // methods once data has loaded.
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnReject).setOnClickListener(this);

        // Attached photos are laid out two per row.
        rvImages.setLayoutManager(new GridLayoutManager(this, 2));
        data = new ArrayList<>();
        // Passing the field list means the adapter and the display methods share one list.
        adapter = new ImageAdapter(data);
        rvImages.setAdapter(adapter);

        // Only types 3 and 4 reveal the info block and the attached-image grid. Other types leave
        // these views as the layout defines them.
        if (apiLinkType == 3 || apiLinkType == 4) {
            tvInfo.setVisibility(View.VISIBLE);
            layoutInfo.setVisibility(View.VISIBLE);
            tvAttachImage.setVisibility(View.VISIBLE);
            rvImages.setVisibility(View.VISIBLE);
        }

        // The fetch starts last because its callbacks write into the views and the adapter set up
        // above.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up behaves exactly like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData() {
        // A connectivity status of 0 counts as offline. The popup is shown and no request is made.
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            // The logged-in user's token authorizes the detail request.
            PMUser user = DbManager.newInstance(ServiceDetailActivity.this).getCurrentLoginUser();
            // Types 1 and 2 share the GetServiceDetailData response shape. Any other value,
            // including the default 0, uses the apartment endpoint and the ApartmentData shape.
            switch (apiLinkType) {
                case 1:
                    // The call runs on the io scheduler, and its result is delivered on the main
                    // thread so the callbacks can touch views. The disposable is added to the
                    // activity's composite.
                    getCompositeDisposable().add(NetworkService.getParkingServiceDetail(serviceRequestId, user.token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<GetServiceDetailData>() {
                                @Override
                                public void onNext(GetServiceDetailData resData) {
                                    // The response is stored before it is displayed, so later
                                    // cancel dialogs can read its member and vehicle lists.
                                    getServiceDetailData = resData;
                                    displayData(resData);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("ServiceDetailActivity", "Parking detail load failed", e);
                                    // Any failure, including a parse error, is reported with the
                                    // same generic connection message.
                                    showPopup(getString(R.string.noti_internet_error), 3);
                                }

                                @Override
                                public void onComplete() {
                                }
                            }));
                    break;
                case 2:
                    // The member endpoint has the same flow as parking. Only the endpoint and the
                    // log text differ.
                    getCompositeDisposable().add(NetworkService.getMemberServiceDetail(serviceRequestId, user.token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<GetServiceDetailData>() {
                                @Override
                                public void onNext(GetServiceDetailData resData) {
                                    getServiceDetailData = resData;
                                    displayData(resData);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("ServiceDetailActivity", "Member detail load failed", e);
                                    showPopup(getString(R.string.noti_internet_error), 3);
                                }

                                @Override
                                public void onComplete() {
                                }
                            }));
                    break;
                default:
                    // This response is only displayed, not stored in getServiceDetailData.
                    getCompositeDisposable().add(NetworkService.getApartmentServiceDetail(serviceRequestId, user.token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<ApartmentData>() {
                                @Override
                                public void onNext(ApartmentData resData) {
                                    Log.e("d", "d");
                                    displayApartmentData(resData);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("ServiceDetailActivity", "Apartment detail load failed", e);
                                    showPopup(getString(R.string.noti_internet_error), 3);
                                }

                                @Override
                                public void onComplete() {
                                }
                            }));
                    break;
            }
        }
    }

    /**
     * Mirrors displayData for the apartment response, with these differences. The appropriate time
     * comes from dateRefer. totalPrice is read through doubleValue(). The surcharge is parsed from
     * its string form. The surchargeAmount field is stored from the same string form for the
     * cancel dialogs.
     */
    private void displayApartmentData(ApartmentData resData) {
        // serviceDetail is kept for the single-detail cancel request and the deduction dialog.
        serviceDetail = resData.serviceDetail;
        tvServiceName.setText(resData.serviceName);
        tvSubscriber.setText(resData.userRequestName);
        // A null or empty description hides the row instead of showing a blank value.
        if (resData.description != null && resData.description.length() > 0) {
            tvDescriptionValue.setVisibility(View.VISIBLE);
            tvDescriptionValue.setText(resData.description);
        } else {
            tvDescriptionValue.setVisibility(View.GONE);
        }

        // The list is cleared first, so a reload replaces the photos instead of appending to them.
        // A null or empty photoUrls leaves an empty grid.
        data.clear();
        if (resData.photoUrls != null && resData.photoUrls.size() > 0) {
            data.addAll(resData.photoUrls);
        }
        adapter.notifyDataSetChanged();

        price = resData.price;
        // The surcharge is parsed from its text form, for example "15000" becomes 15000.0, and a
        // null value becomes 0.0. The field keeps this value even when the request is not urgent.
        surchargeAmount = resData.surchargeAmount != null ? Double.parseDouble(resData.surchargeAmount.toString()) : 0.0;
        totalPrice = resData.totalPrice;

        // The same button rules as in displayData apply: status 2 shows Cancel, plus Confirm
        // unless the request is overdue on a type other than 1 or 2; status 7 hides the whole
        // action bar; status 8 shows Cancel and Reject; any other status leaves the buttons
        // untouched.
        switch (status) {
            case 2:
                if (isOverdue) {
                    findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                    if (apiLinkType == 2 || apiLinkType == 1) {
                        findViewById(R.id.btnConfirm).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                    findViewById(R.id.btnConfirm).setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                findViewById(R.id.layoutAction).setVisibility(View.GONE);
                break;
            case 8:
                findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                findViewById(R.id.btnReject).setVisibility(View.VISIBLE);
                break;
        }

        sdvAvatar.setImageURI(resData.userRequestPhoto);
        tvUsername.setText(resData.userRequestName);
        tvPhoneNumber.setText(resData.phone);
        // The lambda captures this response, so a tap dials the phone number from the latest load.
        tvPhoneNumber.setOnClickListener(v1 -> Utils.callPhone(resData.phone, ServiceDetailActivity.this));
        // The building line joins three fields, for example "A1", "B" and "C" give "A1 - Block B -
        // C".
        tvBuildingInfo.setText(String.format("%1$s - Block %2$s - %3$s", resData.listingTitle, resData.blockName, resData.buildingName));
        tvRegistrationDate.setText(Utils.getDateTimeFormat(this, resData.createdDate, false));

        tvStatus.setText(resData.statusName);
        // When no statusColor is sent, the fixed light color is used. parseColor expects a #RRGGBB
        // or #AARRGGBB string.
        cvStatus.setCardBackgroundColor(Color.parseColor(resData.statusColor != null ? resData.statusColor : "#B3EBF2"));
        tvAppropriateTime.setText(Utils.getDateTimeFormat(this, resData.dateRefer, false));
        tvAmount.setText(Utils.formatCurrency(resData.totalPrice.doubleValue(), "VND", "VND"));
        tvSupplier.setText(resData.supplierName);

        // Here the parse is not guarded against null, unlike the field assignment above, so this
        // branch reads the surcharge only for urgent requests.
        if (resData.urgentRequest) {
            tvSurcharge.setText(Utils.formatCurrency(Double.parseDouble(resData.surchargeAmount.toString()), "VND", "VND"));
        } else {
            tvSurcharge.setText(Utils.formatCurrency(0.0, "VND", "VND"));
        }
        tvOverdue.setVisibility(isOverdue ? View.VISIBLE : View.GONE);

        // Without a payment method, the payments text keeps whatever the layout set.
        if (resData.paymentMethod != null) {
            tvPayments.setText(resData.paymentMethod.channelTypeName);
        }
    }

    /**
     * Fills the screen from a parking or member response and caches the values the cancel flow
     * reads. The appropriate time here comes from startTime, and the amounts are already doubles.
     */
    private void displayData(GetServiceDetailData resData) {
        serviceDetail = resData.serviceDetail;
        tvServiceName.setText(resData.serviceName);
        tvSubscriber.setText(resData.userRequestName);
        // A null or empty description hides the row.
        if (resData.description != null && resData.description.length() > 0) {
            tvDescriptionValue.setVisibility(View.VISIBLE);
            tvDescriptionValue.setText(resData.description);
        } else {
            tvDescriptionValue.setVisibility(View.GONE);
        }

        // The photo list is replaced, not appended, so repeated loads do not duplicate images.
        data.clear();
        if (resData.photoUrls != null && resData.photoUrls.size() > 0) {
            data.addAll(resData.photoUrls);
        }
        adapter.notifyDataSetChanged();

        // These cached amounts feed CancelServiceDialogFragment. surchargeAmount is stored even
        // when the request is not urgent.
        price = resData.price;
        surchargeAmount = resData.surchargeAmount;
        totalPrice = resData.totalPrice;

        // Examples of the button rules: status 2, overdue, type 3 shows only Cancel; status 2,
        // overdue, type 1 shows Cancel and Confirm; status 2, not overdue shows both; status 7
        // hides layoutAction; status 8 shows Cancel and Reject; other statuses change nothing.
        switch (status) {
            case 2:
                if (isOverdue) {
                    findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                    if (apiLinkType == 2 || apiLinkType == 1) {
                        findViewById(R.id.btnConfirm).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                    findViewById(R.id.btnConfirm).setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                findViewById(R.id.layoutAction).setVisibility(View.GONE);
                break;
            case 8:
                findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                findViewById(R.id.btnReject).setVisibility(View.VISIBLE);
                break;
        }

        sdvAvatar.setImageURI(resData.userRequestPhoto);
        tvUsername.setText(resData.userRequestName);
        tvPhoneNumber.setText(resData.phone);
        // Tapping the number starts a call through Utils with the phone number from this response.
        tvPhoneNumber.setOnClickListener(v1 -> Utils.callPhone(resData.phone, ServiceDetailActivity.this));
        tvBuildingInfo.setText(String.format("%1$s - Block %2$s - %3$s", resData.listingTitle, resData.blockName, resData.buildingName));
        tvRegistrationDate.setText(Utils.getDateTimeFormat(this, resData.createdDate, false));

        tvStatus.setText(resData.statusName);
        // A missing status color falls back to the same light default as in the apartment view.
        cvStatus.setCardBackgroundColor(Color.parseColor(resData.statusColor != null ? resData.statusColor : "#B3EBF2"));
        tvAppropriateTime.setText(Utils.getDateTimeFormat(this, resData.startTime, false));
        tvAmount.setText(Utils.formatCurrency(resData.totalPrice, "VND", "VND"));
        tvSupplier.setText(resData.supplierName);

        // A non-urgent request shows a zero surcharge even if the response carries an amount.
        if (resData.urgentRequest) {
            tvSurcharge.setText(Utils.formatCurrency(resData.surchargeAmount, "VND", "VND"));
        } else {
            tvSurcharge.setText(Utils.formatCurrency(0.0, "VND", "VND"));
        }
        tvOverdue.setVisibility(isOverdue ? View.VISIBLE : View.GONE);

        if (resData.paymentMethod != null) {
            tvPayments.setText(resData.paymentMethod.channelTypeName);
        }

    }

    /**
     * Binds each photo URL in the shared list to one grid cell. The list reference comes from the
     * activity, so the activity decides when the contents change.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        Context mContext;
        List<String> data;

        public ImageAdapter(List<String> data1) {
            this.data = data1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cell is inflated with attachToRoot false, as RecyclerView requires, so it is
            // attached to the parent later.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_of_service, parent, false);
            mContext = parent.getContext();
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder vh, int position) {
            // position is always below data.size(), because getItemCount reports that size.
            String url = data.get(position);
            vh.sdvImage.setImageURI(url);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Holds the image view found once per cell, so binding does not repeat findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView sdvImage;

            public ViewHolder(View itemView) {
                super(itemView);

                sdvImage = itemView.findViewById(R.id.sdvImage);
            }
        }
    }

    /**
     * After a connectivity check, asks for confirmation with the resident name in bold. On accept,
     * it sends a status-change request with PUT through ChangeServiceStatusTask.
     */
    private void confirm() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            NotiTwoButtonDialogFragmentV2 fragment = NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_confirm_service),
                    getString(R.string.do_you_want_confirm_service, "<b>" + residentName + "</b>"),
                    getString(R.string.confirm),
                    1,
                    new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                        @Override
                        public void onAcceptListener() {
                            Gson gson = new Gson();
                            ChangeServiceStatusRequest request = new ChangeServiceStatusRequest();
                            request.serviceRequestId = serviceRequestId;
                            request.serviceType = apiLinkType;
                            // Types 1, 2 and 3 are confirmed with statusId 1, and every other type
                            // with statusId 3. For example, type 4 sends 3.
                            if (apiLinkType == 1 || apiLinkType == 2 || apiLinkType == 3) {
                                request.statusId = 1;
                            } else {
                                request.statusId = 3;
                            }
                            // A confirmation carries an empty reason. approvedDate is the device's
                            // epoch milliseconds at the moment of the tap.
                            request.reason = "";
                            request.approvedDate = System.currentTimeMillis();

                            String sendString = gson.toJson(request);
                            // The URL and the JSON body travel as the task's two string
                            // parameters, which doInBackground reads as uri[0] and uri[1].
                            new ChangeServiceStatusTask().execute(Utils.getPMCUrl(ServiceDetailActivity.this, "service-request/change-status"), sendString);
                        }
                    });
            fragment.show(getSupportFragmentManager(), "ask_confirm_fragment");
        }
    }

    /**
     * Chooses the cancel dialog flow from apiLinkType and status, shows its first dialog, and ends
     * in cancel() after the last dialog is accepted.
     */
    private void clickCancel() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            // isOldService is true for types 1 to 3 only at status 1, and for other types only at
            // status 3 or 8. For example, type 4 at status 8 is old, and type 2 at status 2 is
            // not.
            boolean isOldService = false;
            if (apiLinkType == 1 || apiLinkType == 2 || apiLinkType == 3) {
                if (status == 1) {
                    isOldService = true;
                }
            } else {
                if (status == 3 || status == 8) {
                    isOldService = true;
                }
            }

            DialogFragment fragment;

            if (isOldService) {
                // An old member request takes two steps. The user first picks members from
                // memberRequests. The picked list then goes into the deduction dialog with
                // serviceDetail 0, and its result reaches cancel with no single discount.
                if (apiLinkType == 2) {
                    fragment = SelectMemberDialogFragment.newInstance(getString(R.string.ask_cancel_service), getString(R.string.do_you_want_cancel_service, ""),
                            getString(R.string.confirm_cancel),
                            2,
                            getServiceDetailData.memberRequests,
                            apiLinkType,
                            new SelectMemberDialogFragment.AcceptSelectMemberListener() {
                                @Override
                                public void onAcceptListener(ArrayList<MemberRequestDTO> listMemberAccepted) {
                                    Log.e("d", "d");

                                    CancelServiceDialogFragment fragment = CancelServiceDialogFragment.newInstance(getString(R.string.ask_cancel_service),
                                            getString(R.string.do_you_want_cancel_service, ""),
                                            getString(R.string.cancel_and_deduct),
                                            price,
                                            surchargeAmount,
                                            totalPrice,
                                            0,
                                            2,
                                            listMemberAccepted,
                                            new CancelServiceDialogFragment.AcceptCancelListener() {
                                                @Override
                                                public void onAcceptListener(ArrayList<MemberRequestDTO> listMember) {
                                                    Log.e("d", "d");

                                                    // A null discount with a list makes cancel build one
                                                    // detail per returned member, each carrying that
                                                    // member's own discount.
                                                    cancel(null, listMember);
                                                }
                                            });
                                    fragment.show(getSupportFragmentManager(), "ask_cancel_fragment_next");
                                }
                            });
                } else {
                    // Other old requests open the deduction dialog directly, using this screen's
                    // serviceDetail and no member list.
                    fragment = CancelServiceDialogFragment.newInstance(getString(R.string.ask_cancel_service),
                            getString(R.string.do_you_want_cancel_service, "<b>" + residentName + "</b>"),
                            getString(R.string.cancel_and_deduct),
                            price,
                            surchargeAmount,
                            totalPrice,
                            serviceDetail,
                            2,
                            null,
                            new CancelServiceDialogFragment.AcceptCancelListener() {
                                @Override
                                public void onAcceptListener(ArrayList<MemberRequestDTO> listMember) {
                                    // The dialog hands back its entries as a list, and the first
                                    // entry's discountAmount becomes the single discount passed to
                                    // cancel.
                                    cancel(listMember.get(0).discountAmount, null);
                                }
                            });
                }
            } else {
                // Requests that are not old, of types 1 and 2, start by choosing items. Members
                // come from memberRequests for type 2, and vehicles from vehicleRequests for type
                // 1.
                if (apiLinkType == 2 || apiLinkType == 1) {
                    fragment = SelectMemberDialogFragment.newInstance(getString(R.string.ask_cancel_service), getString(R.string.do_you_want_cancel_service, ""),
                            getString(R.string.confirm_cancel),
                            2,
                            apiLinkType == 2 ? getServiceDetailData.memberRequests : getServiceDetailData.vehicleRequests,
                            apiLinkType,
                            new SelectMemberDialogFragment.AcceptSelectMemberListener() {
                                @Override
                                public void onAcceptListener(ArrayList<MemberRequestDTO> listMemberAccepted) {
                                    Log.e("d", "d");
                                    // At status 2, the number picked is compared with the full
                                    // list to tell the user whether everything is being cancelled.
                                    // For example, 3 of 3 gives the cancel-all wording, and 2 of 3
                                    // gives the partial wording. OK then cancels with no deduction
                                    // step.
                                    if (status == 2) {
                                        boolean isCancelAll = false;
                                        if (apiLinkType == 2) {
                                            if (getServiceDetailData.memberRequests.size() == listMemberAccepted.size()) {
                                                isCancelAll = true;
                                            } else {
                                                isCancelAll = false;
                                            }
                                        } else {
                                            if (getServiceDetailData.vehicleRequests.size() == listMemberAccepted.size()) {
                                                isCancelAll = true;
                                            } else {
                                                isCancelAll = false;
                                            }
                                        }
                                        String contentText = getString(R.string.do_you_want_cancel_all_service_or_not, "<b>" + (isCancelAll ? getString(R.string.cancel_all) : getString(R.string.not_cancel_all)) + "</b>");

                                        NotiTwoButtonDialogFragmentV2 fragmentV2 = NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_cancel_service),
                                                contentText,
                                                "OK",
                                                2,
                                                new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                                                    @Override
                                                    public void onAcceptListener() {
                                                        cancel(null, listMemberAccepted);
                                                    }
                                                });
                                        fragmentV2.show(getSupportFragmentManager(), "ask_cancel_when_status_equal_two_fragment");
                                    } else {
                                        CancelServiceDialogFragment fragment = CancelServiceDialogFragment.newInstance(getString(R.string.ask_cancel_service),
                                                getString(R.string.do_you_want_cancel_service, ""),
                                                getString(R.string.cancel_and_deduct),
                                                price,
                                                surchargeAmount,
                                                totalPrice,
                                                0,
                                                2,
                                                listMemberAccepted,
                                                new CancelServiceDialogFragment.AcceptCancelListener() {
                                                    @Override
                                                    public void onAcceptListener(ArrayList<MemberRequestDTO> listMember) {
                                                        Log.e("d", "d");
                                                        cancel(null, listMember);
                                                    }
                                                });
                                        fragment.show(getSupportFragmentManager(), "ask_cancel_fragment_next");
                                    }
                                }
                            });
                } else {
                    // Requests that are not old, of the remaining types, only need a yes/no
                    // confirmation. They cancel with no discount and no list.
                    fragment = NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_cancel_service),
                            getString(R.string.do_you_want_cancel_service, "<b>" + residentName + "</b>"),
                            getString(R.string.confirm_cancel),
                            2,
                            new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                                @Override
                                public void onAcceptListener() {
                                    cancel(null, null);
                                }
                            });
                }
            }
            // Only the first dialog of each flow is shown here. Later dialogs are shown from the
            // listeners under their own tags.
            fragment.show(getSupportFragmentManager(), "ask_cancel_fragment");
        }
    }

    /**
     * For types 1 and 2, this builds one detail per selected item, each with that item's own
     * serviceDetail and discountAmount. A null list leaves details unset. Every other type sends a
     * single detail for the screen's serviceDetail with the given discountAmount, which is null
     * unless typed in the cancel dialog. Gson leaves null fields out of the JSON by default.
     */
    private void cancel(Double discountAmount, ArrayList<MemberRequestDTO> listMember) {
        Gson gson = new Gson();
        CancelServiceRequest request = new CancelServiceRequest();
        request.serviceRequestId = serviceRequestId;
        // For types 1 and 2, each returned entry supplies its own serviceDetail and discount, so
        // the method's discountAmount argument is not used here.
        if (apiLinkType == 2 || apiLinkType == 1) {
            if (listMember != null){
                request.details = new ArrayList<>();
                for (int i = 0; i < listMember.size(); i++) {
                    CancelServiceDetailDTO detailDTO = new CancelServiceDetailDTO(listMember.get(i).serviceDetail, listMember.get(i).discountAmount, "");
                    request.details.add(detailDTO);
                }
            }
        } else {
            // This single detail carries the screen's serviceDetail. A null discount is dropped
            // from the JSON.
            CancelServiceDetailDTO detailDTO = new CancelServiceDetailDTO(serviceDetail, discountAmount, "");
            request.details = new ArrayList<>();
            request.details.add(detailDTO);
        }

        String sendString = gson.toJson(request);
        // The cancel request is sent with POST through CancelServiceTask.
        new CancelServiceTask().execute(Utils.getPMCUrl(ServiceDetailActivity.this, "service-request/cancel-services"), sendString);
    }

    /**
     * After a connectivity check and a confirmation dialog, sends a body holding only
     * serviceRequestId to the reject-cancel endpoint with POST.
     */
    private void rejectService() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            NotiTwoButtonDialogFragmentV2 fragment = NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_reject_service),
                    getString(R.string.do_you_want_reject_service, "<b>" + residentName + "</b>"),
                    "OK",
                    2,
                    new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                        @Override
                        public void onAcceptListener() {
                            Gson gson = new Gson();
                            RejectServiceRequest request = new RejectServiceRequest();
                            request.serviceRequestId = serviceRequestId;

                            String sendString = gson.toJson(request);
                            new RejectServiceTask().execute(Utils.getPMCUrl(ServiceDetailActivity.this, "service-request/reject-cancel"), sendString);
                        }
                    });
            fragment.show(getSupportFragmentManager(), "ask_reject_fragment");
        }
    }

    @Override
    public void onClick(View view) {
        // The three checks are independent, but the view ids differ, so at most one action runs
        // per click.
        if (view.getId() == R.id.btnConfirm) {
            confirm();
        }

        if (view.getId() == R.id.btnCancel) {
            clickCancel();
        }

        if (view.getId() == R.id.btnReject) {
            rejectService();
        }
    }

    /**
     * Sends a JSON body to the URL in uri[0] off the main thread and returns the response text, or
     * "Error". onPostExecute then parses a NetworkResponse and reacts on the UI thread.
     */
    class ChangeServiceStatusTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            String responseString;
            StringBuilder stringBuilder = new StringBuilder();

            try {
                URL url = new URL(uri[0]);
                HttpURLConnection httpClient = (HttpURLConnection) url.openConnection();
                // Only this status-change task uses PUT. The cancel and reject tasks use POST.
                httpClient.setRequestMethod("PUT");
                httpClient.setRequestProperty("Content-Type", "application/json");
                // The stored language preference is sent as Accept-Language.
                httpClient.setRequestProperty("Accept-Language", DbManager.newInstance(ServiceDetailActivity.this).getLanguageRequest());
                // setDoOutput must be true before getOutputStream can be used to send the body.
                httpClient.setDoOutput(true);

                // The body is encoded as UTF-8, and try-with-resources closes the stream once it
                // is written.
                try (OutputStream os = httpClient.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // HttpURLConnection.getInputStream throws for 4xx and 5xx responses, so those
                // statuses end in the catch block below.
                int status = httpClient.getResponseCode();
                System.out.println(status);

                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(httpClient.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Lines are trimmed and joined without newlines. Whitespace between tokens
                        // does not change how Gson parses the JSON.
                        stringBuilder.append(line.trim());
                    }
                }
                responseString = stringBuilder.toString();
            } catch (Exception e) {
                return "Error";
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Comparing the result with the sentinel tells a transport failure apart from a server
            // reply.
            if (result.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
            } else {
                Gson gson = new Gson();
                NetworkResponse data = gson.fromJson(result, NetworkResponse.class);
                // The server's result flag decides the outcome. On success, the message is shown
                // and the screen closes 1000 ms later, after the snack has appeared.
                if (data.result) {
                    showTopSnack(1, data.message);
                    // onPostExecute runs on the main thread, so this Handler posts the finish call
                    // to the main looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ServiceDetailActivity.this.finish();
                        }
                    }, 1000);
                } else {
                    // In this task, a refusal from the server shows the message as a snack and
                    // keeps the screen open.
                    showTopSnack(0, data.message);
                }
            }
        }
    }

    /**
     * Works like ChangeServiceStatusTask but sends the cancel body with POST. A server refusal
     * appears in a popup instead of a snack.
     */
    class CancelServiceTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            String responseString;
            StringBuilder stringBuilder = new StringBuilder();

            try {
                URL url = new URL(uri[0]);
                HttpURLConnection httpClient = (HttpURLConnection) url.openConnection();
                // The cancel endpoint is called with POST.
                httpClient.setRequestMethod("POST");
                httpClient.setRequestProperty("Content-Type", "application/json");
                httpClient.setRequestProperty("Accept-Language", DbManager.newInstance(ServiceDetailActivity.this).getLanguageRequest());
                httpClient.setDoOutput(true);

                try (OutputStream os = httpClient.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                int status = httpClient.getResponseCode();
                System.out.println(status);

                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(httpClient.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        stringBuilder.append(line.trim());
                    }
                }
                responseString = stringBuilder.toString();
            } catch (Exception e) {
                // As in the status task, any failure becomes the "Error" sentinel, and
                // onPostExecute reports it as a connection problem.
                return "Error";
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
            } else {
                Gson gson = new Gson();
                NetworkResponse data = gson.fromJson(result, NetworkResponse.class);
                if (data.result) {
                    showTopSnack(1, data.message);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ServiceDetailActivity.this.finish();
                        }
                    }, 1000);
                } else {
                    // A refusal keeps the screen open and shows the server's message in a popup.
                    showPopup(data.message, 3);
                }
            }
        }
    }

    /**
     * Works like CancelServiceTask: it POSTs the reject body, closes the screen one second after
     * success, and shows the server message in a popup on refusal.
     */
    class RejectServiceTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            String responseString;
            StringBuilder stringBuilder = new StringBuilder();

            try {
                URL url = new URL(uri[0]);
                HttpURLConnection httpClient = (HttpURLConnection) url.openConnection();
                httpClient.setRequestMethod("POST");
                httpClient.setRequestProperty("Content-Type", "application/json");
                httpClient.setRequestProperty("Accept-Language", DbManager.newInstance(ServiceDetailActivity.this).getLanguageRequest());
                httpClient.setDoOutput(true);

                try (OutputStream os = httpClient.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                int status = httpClient.getResponseCode();
                System.out.println(status);

                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(httpClient.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        stringBuilder.append(line.trim());
                    }
                }
                responseString = stringBuilder.toString();
            } catch (Exception e) {
                return "Error";
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
            } else {
                Gson gson = new Gson();
                NetworkResponse data = gson.fromJson(result, NetworkResponse.class);
                if (data.result) {
                    showTopSnack(1, data.message);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ServiceDetailActivity.this.finish();
                        }
                    }, 1000);
                } else {
                    // The screen stays open so the user can retry or choose another action.
                    showPopup(data.message, 3);
                }
            }
        }
    }
}
