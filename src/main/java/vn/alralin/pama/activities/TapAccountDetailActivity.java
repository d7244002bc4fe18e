/*
 * Shows the details of one resident's account request and lets the user activate or cancel it.
 * getTapDetail loads the detail through RxJava. It puts the owner entry into the header views and
 * the other entries into the member list, selects the stored resident type, then calls
 * handleTwoWayDecentralizationLogic to fill the member-linking spinners. onItemSelected and the
 * two radio-button clicks recompute which parts of the linking panel are visible from the loaded
 * tapAccountDetail, so they do nothing useful before the load finishes. Each button opens a
 * confirmation dialog, then AccountTapActionTask posts a JSON body and closes the screen once the
 * server reports success.
 */
package vn.alralin.pama.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.common.imagepicker.ConstantAdapter;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragmentV2;
import vn.alralin.pama.models.MemberDropDownItem;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.ResidentTypeDTO;
import vn.alralin.pama.models.active_tap_account.AccountTapActionRequest;
import vn.alralin.pama.models.active_tap_account.TapAccountDetailDTO;
import vn.alralin.pama.models.active_tap_account.TapAccountDetailData;
import vn.alralin.pama.network.NetworkResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

/**
 * The activity is both the click listener for the buttons, the phone texts and the radio buttons,
 * and the selection listener for the resident-type spinner, so onClick and onItemSelected branch
 * on the view or position they receive.
 */
public class TapAccountDetailActivity extends BaseActivityV2 implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Toolbar toolbar;
    private TextView mTitle;
    RecyclerView rvMemberList;
    SimpleDraweeView ownerAvatar;
    AppTextView tvUsername;
    AppTextView tvPhoneNumber;
    Spinner spnResidentType;
    AppTextView tvRegistrationDate;
    AppTextView tvOwnerName;
    AppTextView tvOwnerPhone;
    AppTextView tvBuilding;
    AppTextView tvOwnerEmail;
    AppTextView tvMembers;

    /**
     * The adapter is given this same list instance, so getTapDetail refills arrMemberList in place
     * and only needs notifyDataSetChanged to refresh the list.
     */
    MemberListAdapter memberListAdapter;
    List<TapAccountDetailDTO> arrMemberList;
    List<ResidentTypeDTO> arrResidentType;

    /**
     * Both ids come from the launching intent and default to 0 when the extra is missing; they are
     * sent to the server both when loading and in the accept and cancel bodies.
     */
    int residentId;
    int listingId;
    String residentName;
    ConstraintLayout twoWayDecentralization;
    ConstantAdapter memberInfoAdapter;
    List<MemberDropDownItem> memberDropDownItemList;

    ConstantAdapter residentTypeAdapter;
    AppCompatSpinner spinnerUsingRegisterInfo, spinnerUsingSystemInfo;
    RadioButton rbtUsingRegisterInfo, rbtUsingSystemInfo;

    /**
     * Set by the accept or cancel dialog just before the POST starts, and read in onPostExecute to
     * choose the success message.
     */
    boolean touchCancel;
    private int currentResidentTypeId;
    /**
     * Null until the first successful load; onItemSelected and the accept handler check it, while
     * the radio-button clicks and handleTwoWayDecentralizationLogic read it directly.
     */
    private TapAccountDetailData tapAccountDetail;
    /**
     * The list entry flagged isOwner in the last load, or null if none was; onItemSelected reads
     * its status for the owner case.
     */
    TapAccountDetailDTO owner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_account_detail);
        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.active_tap_detail));
        mTitle.setAllCaps(false);

        rvMemberList = findViewById(R.id.rvMemberList);
        ownerAvatar = findViewById(R.id.ownerAvatar);
        tvUsername = findViewById(R.id.tvUsername);
        tvPhoneNumber = findViewById(R.id.tvPhoneNumber);
        spnResidentType = findViewById(R.id.spnResidentType);
        tvRegistrationDate = findViewById(R.id.tvRegistrationDate);
        tvOwnerName = findViewById(R.id.tvOwnerName);
        tvOwnerPhone = findViewById(R.id.tvOwnerPhone);
        tvBuilding = findViewById(R.id.tvBuilding);
        tvOwnerEmail = findViewById(R.id.tvOwnerEmail);
        tvMembers = findViewById(R.id.tvMembers);

        // The list and adapter must exist before getTapDetail runs, because its callback writes
        // into arrMemberList.
        arrMemberList = new ArrayList<>();
        memberListAdapter = new MemberListAdapter(arrMemberList);
        rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        rvMemberList.setAdapter(memberListAdapter);

        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnActive).setOnClickListener(this);
        tvPhoneNumber.setOnClickListener(this);
        tvOwnerPhone.setOnClickListener(this);

        // Read before getTapDetail, because the load request and both dialogs use these values.
        Intent mIntent = getIntent();
        listingId = mIntent.getIntExtra("listing_id", 0);
        residentId = mIntent.getIntExtra("resident_id", 0);
        residentName = mIntent.getStringExtra("resident_name");
        twoWayDecentralization = findViewById(R.id.two_way_decentralization);
        rbtUsingRegisterInfo = findViewById(R.id.rbt_using_register_info);
        rbtUsingSystemInfo = findViewById(R.id.rbt_using_system_info);
        spinnerUsingRegisterInfo = findViewById(R.id.spinner_using_register_info);
        spinnerUsingSystemInfo = findViewById(R.id.spinner_using_system_info);

        arrResidentType = new ArrayList<>();
        // Each entry's id equals its list position (0 to 3), with id 0 as the placeholder title.
        // getTapDetail relies on this when it passes the stored typeId straight to setSelection as
        // a position.
        arrResidentType.add(new ResidentTypeDTO(0, getString(R.string.resident_type)));
        arrResidentType.add(new ResidentTypeDTO(1, getString(R.string.type_owner)));
        arrResidentType.add(new ResidentTypeDTO(2, getString(R.string.type_tenant)));
        arrResidentType.add(new ResidentTypeDTO(3, getString(R.string.type_member)));
        residentTypeAdapter = new ConstantAdapter<>(this, arrResidentType, R.layout.dept_item_layout, false);
        spnResidentType.setAdapter(residentTypeAdapter);
        spnResidentType.setOnItemSelectedListener(this);

        // Called last, so every view, adapter and listener is wired before the asynchronous result
        // arrives.
        getTapDetail();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected entry's id is mapped to a ResidentType; a null mapping, such as for the
        // placeholder id 0 if typeById has no entry for it, ends the method at the next check.
        Constants.ResidentType residentType = Constants.ResidentType.typeById(arrResidentType.get(position).id);
        // The spinner can report a selection before the load finishes, for example when
        // setSelection is called from getTapDetail. In that case, or when the server disables the
        // linking option, nothing here changes.
        if (tapAccountDetail == null || residentType == null || !tapAccountDetail.isShowDecentralizationOption()) {
            return;
        }

        // If the chosen type differs from the type stored on the server, the whole linking panel
        // is hidden. For example, a tenant record whose spinner is switched to owner hides the
        // panel; switching back to tenant shows it again.
        if (Constants.ResidentType.typeById(tapAccountDetail.getInfo().typeId) != Constants.ResidentType.typeById(arrResidentType.get(spnResidentType.getSelectedItemPosition()).id)) {
            twoWayDecentralization.setVisibility(View.GONE);
            return;
        }

        // The panel shows only while the relevant account is NEW or INVITED. Owner uses the owner
        // entry's status, while tenant and member use the resident's own status.
        switch (residentType) {
            case OWNER:
                spinnerUsingRegisterInfo.setVisibility(View.GONE);
                spinnerUsingSystemInfo.setVisibility(View.GONE);

                // The owner entry may be missing from the list, in which case the status is null
                // and the panel is hidden.
                Constants.ActivationStatus activationStatus = owner != null ? Constants.ActivationStatus.statusById(owner.statusId) : null;
                if (activationStatus == Constants.ActivationStatus.NEW || activationStatus == Constants.ActivationStatus.INVITED) {
                    twoWayDecentralization.setVisibility(View.VISIBLE);
                } else {
                    twoWayDecentralization.setVisibility(View.GONE);
                }
                break;
            case TENANT:
                spinnerUsingRegisterInfo.setVisibility(View.GONE);
                spinnerUsingSystemInfo.setVisibility(View.GONE);

                activationStatus = Constants.ActivationStatus.statusById(tapAccountDetail.getInfo().statusId);
                if (activationStatus == Constants.ActivationStatus.NEW || activationStatus == Constants.ActivationStatus.INVITED) {
                    twoWayDecentralization.setVisibility(View.VISIBLE);
                } else {
                    twoWayDecentralization.setVisibility(View.GONE);
                }
                break;
            case MEMBER:
                activationStatus = Constants.ActivationStatus.statusById(tapAccountDetail.getInfo().statusId);
                if (activationStatus == Constants.ActivationStatus.NEW || activationStatus == Constants.ActivationStatus.INVITED) {
                    // For members, the register-info spinner shows only if
                    // handleTwoWayDecentralizationLogic gave it a non-empty adapter. The
                    // system-info spinner stays hidden until its radio button is clicked.
                    if (spinnerUsingRegisterInfo.getAdapter() != null && !spinnerUsingRegisterInfo.getAdapter().isEmpty()) {
                        spinnerUsingRegisterInfo.setVisibility(View.VISIBLE);
                    } else {
                        spinnerUsingRegisterInfo.setVisibility(View.GONE);
                    }
                    spinnerUsingSystemInfo.setVisibility(View.GONE);
                    twoWayDecentralization.setVisibility(View.VISIBLE);
                } else {
                    spinnerUsingRegisterInfo.setVisibility(View.GONE);
                    spinnerUsingSystemInfo.setVisibility(View.GONE);
                    twoWayDecentralization.setVisibility(View.GONE);
                }
                break;
            default:
                spinnerUsingRegisterInfo.setVisibility(View.GONE);
                spinnerUsingSystemInfo.setVisibility(View.GONE);
                twoWayDecentralization.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each non-owner entry of the loaded detail to a row that shows its name, type and
     * activation status.
     */
    class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {
        List<TapAccountDetailDTO> data;
        Context mContext;

        public MemberListAdapter(List<TapAccountDetailDTO> data) {
            this.data = data;
        }

        @Override
        public MemberListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_member, parent, false);
            // The context is captured here so onBindViewHolder can resolve strings and colours;
            // binding always follows creation, so it is set by then.
            mContext = parent.getContext();
            return new MemberListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MemberListAdapter.ViewHolder holder, int position) {
            TapAccountDetailDTO item = data.get(position);
            // Produces a line such as " Name (type)", with a leading space, from the entry's name
            // and type text.
            holder.tvMemberName.setText(String.format(" %s (%s)", item.name, item.type));
            // An unknown statusId maps to null, and the status text and colour are then left as
            // they are.
            Constants.ActivationStatus activationStatus = Constants.ActivationStatus.statusById(item.statusId);
            if (activationStatus != null) {
                holder.activationStatus.setText(mContext.getResources().getString(activationStatus.name));
                holder.activationStatus.setTextColor(ContextCompat.getColor(mContext, activationStatus.statusColor));
            }
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            AppTextView tvMemberName;
            AppTextView activationStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                tvMemberName = itemView.findViewById(R.id.tvMemberName);
                activationStatus = itemView.findViewById(R.id.activationStatus);
            }
        }
    }

    /**
     * Loads the detail. The owner entry fills the header fields, the other entries fill the member
     * list, and the linking controls are set up afterwards. Errors are logged and shown in a popup,
     * and the screen stays empty.
     */
    void getTapDetail() {
        // The current login user's token is sent with the request.
        PMUser pmUser = DbManager.newInstance(this).getCurrentLoginUser();
        getCompositeDisposable().add(
                NetworkService
                        .getTapAccountDetail(listingId, residentId, pmUser.token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<TapAccountDetailData>() {
                            @Override
                            public void onNext(TapAccountDetailData tapAccountDetailData) {
                                // Stored first, so the selection callback triggered by
                                // setSelection below already sees the new detail.
                                tapAccountDetail = tapAccountDetailData;
                                // Cleared before refilling, so a repeated load does not duplicate
                                // rows.
                                arrMemberList.clear();
                                for (int i = 0; i < tapAccountDetailData.getList().size(); i++) {
                                    TapAccountDetailDTO item = tapAccountDetailData.getList().get(i);
                                    // Entries not flagged as owner go to the member list. A
                                    // flagged entry overwrites the header fields, so when several
                                    // are flagged, the last one wins.
                                    if (!item.isOwner) {
                                        arrMemberList.add(item);
                                    } else {
                                        owner = item;
                                        if (owner.photo != null) {
                                            ownerAvatar.setImageURI(owner.photo);
                                        }
                                        ownerAvatar.setImageURI(owner.photo);
                                        tvOwnerName.setText(owner.name);
                                        Constants.ActivationStatus activationStatus = Constants.ActivationStatus.statusById(owner.statusId);
                                        if (activationStatus != null) {
                                            // With a known status the owner phone reads "phone -
                                            // status text"; otherwise it shows the bare number.
                                            // The tvOwnerPhone click handler passes this whole
                                            // text to Utils.callPhone.
                                            tvOwnerPhone.setText(String.format("%s - %s", owner.phone, getResources().getString(activationStatus.name)));
                                        } else {
                                            tvOwnerPhone.setText(owner.phone);
                                        }
                                        tvOwnerEmail.setText(owner.email);
                                    }
                                }

                                // The members heading is only ever made visible here, never hidden
                                // again.
                                if (arrMemberList.size() > 0) {
                                    tvMembers.setVisibility(View.VISIBLE);
                                }

                                // Without an info block, the header fields, the resident-type
                                // selection and the registration date stay as they were.
                                if (tapAccountDetailData.getInfo() != null) {
                                    // Builds a line such as "listing - Block blockname - building"
                                    // from the three info names.
                                    tvBuilding.setText(String.format("%1$s - Block %2$s - %3$s", tapAccountDetailData.getInfo().listingName, tapAccountDetailData.getInfo().blockName, tapAccountDetailData.getInfo().buildingName));
                                    tvUsername.setText(tapAccountDetailData.getInfo().residentName);
                                    tvPhoneNumber.setText(tapAccountDetailData.getInfo().phone);
                                    currentResidentTypeId = tapAccountDetailData.getInfo().typeId;
                                    // The type id is used as a spinner position, which works
                                    // because arrResidentType puts id n at position n; typeId 2
                                    // selects the tenant entry.
                                    spnResidentType.setSelection(currentResidentTypeId);
                                    tvRegistrationDate.setText(Utils.getDateFormat(TapAccountDetailActivity.this, tapAccountDetailData.getInfo().createdDate));
                                }
                                memberListAdapter.notifyDataSetChanged();
                                // The linking panel is set up after the lists and the type
                                // selection, because it reads tapAccountDetail.getInfo() and the
                                // list entries.
                                handleTwoWayDecentralizationLogic();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("TapAccountDetail", "Failed to load account detail", e);
                                showPopup(getString(R.string.noti_internet_error), 3);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Each branch compares the clicked view's id. The two radio-button branches only take effect
     * after handleTwoWayDecentralizationLogic has registered them as listeners.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnActive) {
            NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_active_tap_account), getString(R.string.do_you_want_active_for, "<b>" + residentName + "</b>"), getString(R.string.confirm), 1, new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                @Override
                public void onAcceptListener() {
                    // Marks this request as an activation, so onPostExecute shows the server's
                    // message rather than the cancel message.
                    touchCancel = false;
                    Gson gson = new Gson();
                    AccountTapActionRequest body = new AccountTapActionRequest();
                    body.listingId = listingId;
                    body.residentId = residentId;
                    // The id of the selected spinner entry is sent as the resident type, and it
                    // may be 0 if the placeholder is still selected.
                    body.typeId = arrResidentType.get(spnResidentType.getSelectedItemPosition()).id;

                    // Linking fields are only added when the server allows the option and the
                    // panel is visible at the moment of acceptance.
                    if (tapAccountDetail != null && tapAccountDetail.isShowDecentralizationOption() && twoWayDecentralization.getVisibility() == View.VISIBLE) {

                        // Both spinners sharing position 0 means only the placeholder entry is
                        // chosen, so activation stops with an error popup and no request is sent.
                        if (spinnerUsingRegisterInfo.getAdapter() != null && !spinnerUsingSystemInfo.getAdapter().isEmpty() && (spinnerUsingRegisterInfo.getSelectedItemPosition() == 0 && spinnerUsingSystemInfo.getSelectedItemPosition() == 0)) {
                            showPopup(getString(R.string.txt_activation_resident_error), 3);
                            return;
                        }

                        // updateType is "1" when the register-info radio button is checked and "2"
                        // otherwise, including when neither is checked.
                        if (rbtUsingRegisterInfo.isChecked()) {
                            body.updateType = "1";

                            if (spinnerUsingRegisterInfo.getAdapter() != null && !spinnerUsingRegisterInfo.getAdapter().isEmpty()) {
                                // Both spinners use the same memberInfoAdapter, so the selected
                                // position is resolved through it. Position 0 yields the
                                // placeholder id 0, sent as "0".
                                body.oldMemberId = String.valueOf(memberInfoAdapter.getItem(spinnerUsingRegisterInfo.getSelectedItemPosition()).getId());
                            }
                        } else {
                            body.updateType = "2";

                            if (spinnerUsingSystemInfo.getAdapter() != null && !spinnerUsingSystemInfo.getAdapter().isEmpty()) {
                                body.oldMemberId = String.valueOf(memberInfoAdapter.getItem(spinnerUsingSystemInfo.getSelectedItemPosition()).getId());
                            }
                        }
                    }

                    String jsonData = gson.toJson(body);
                    // The POST runs off the main thread. The first argument is the endpoint URL
                    // and the second the JSON body, matching the order doInBackground reads them.
                    new AccountTapActionTask().execute(Utils.getPMCUrl(TapAccountDetailActivity.this, "residents/new-account/accept"), jsonData);
                }
            }).show(getSupportFragmentManager(), "ask_active_fragment");

        }

        if (v.getId() == R.id.btnCancel) {
            NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_cancel_tap_account), getString(R.string.do_you_want_cancel_tap_account, "<b>" + residentName + "</b>"), getString(R.string.confirm_cancel), 2, new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                @Override
                public void onAcceptListener() {
                    // Marks this request as a cancellation, so a successful response shows the
                    // cancel message.
                    touchCancel = true;
                    Gson gson = new Gson();
                    AccountTapActionRequest body = new AccountTapActionRequest();
                    body.listingId = listingId;
                    body.residentId = residentId;
                    // The cancel body carries only the listing and resident ids; typeId and the
                    // linking fields keep whatever values AccountTapActionRequest gives them by
                    // default.
                    String jsonData = gson.toJson(body);
                    new AccountTapActionTask().execute(Utils.getPMCUrl(TapAccountDetailActivity.this, "residents/new-account/cancel"), jsonData);

                }
            }).show(getSupportFragmentManager(), "ask_cancel_fragment");
        }

        // Both phone texts are passed as displayed to Utils.callPhone.
        if (v.getId() == R.id.tvPhoneNumber) {
            Utils.callPhone(tvPhoneNumber.getText().toString(), this);
        }

        if (v.getId() == R.id.tvOwnerPhone) {
            Utils.callPhone(tvOwnerPhone.getText().toString(), this);
        }

        // Clicking one radio button unchecks the other here and hides the other spinner. Its own
        // spinner shows only for a NEW or INVITED resident whose selected type is member and whose
        // adapter has entries.
        if (v.getId() == R.id.rbt_using_system_info) {
            rbtUsingRegisterInfo.setChecked(false);
            spinnerUsingRegisterInfo.setVisibility(View.GONE);
            Constants.ActivationStatus activationStatus = Constants.ActivationStatus.statusById(tapAccountDetail.getInfo().statusId);
            if ((activationStatus == Constants.ActivationStatus.NEW || activationStatus == Constants.ActivationStatus.INVITED) && Constants.ResidentType.typeById(arrResidentType.get(spnResidentType.getSelectedItemPosition()).id) == Constants.ResidentType.MEMBER && spinnerUsingSystemInfo.getAdapter() != null && !spinnerUsingSystemInfo.getAdapter().isEmpty()) {
                spinnerUsingSystemInfo.setVisibility(View.VISIBLE);
            } else {
                spinnerUsingSystemInfo.setVisibility(View.GONE);
            }
        }

        if (v.getId() == R.id.rbt_using_register_info) {
            rbtUsingSystemInfo.setChecked(false);
            spinnerUsingSystemInfo.setVisibility(View.GONE);
            Constants.ActivationStatus activationStatus = Constants.ActivationStatus.statusById(tapAccountDetail.getInfo().statusId);
            if ((activationStatus == Constants.ActivationStatus.NEW || activationStatus == Constants.ActivationStatus.INVITED) && Constants.ResidentType.typeById(arrResidentType.get(spnResidentType.getSelectedItemPosition()).id) == Constants.ResidentType.MEMBER && spinnerUsingRegisterInfo.getAdapter() != null && !spinnerUsingRegisterInfo.getAdapter().isEmpty()) {
                spinnerUsingRegisterInfo.setVisibility(View.VISIBLE);
            } else {
                spinnerUsingRegisterInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prepares the member-linking panel after each successful load: it shows the panel, registers
     * the radio buttons and gives both spinners the candidate list when there is one.
     */
    private void handleTwoWayDecentralizationLogic() {
        // When the server disables the option, the panel keeps its previous visibility and the
        // radio buttons get no click listener.
        if (!tapAccountDetail.isShowDecentralizationOption()) return;
        twoWayDecentralization.setVisibility(View.VISIBLE);

        rbtUsingSystemInfo.setOnClickListener(this);
        rbtUsingRegisterInfo.setOnClickListener(this);

        // Candidates are only offered while the resident's status is NEW or INVITED; otherwise
        // both spinners are hidden and keep any earlier adapter.
        Constants.ActivationStatus activationStatus = Constants.ActivationStatus.statusById(tapAccountDetail.getInfo().statusId);
        if (activationStatus == Constants.ActivationStatus.NEW || activationStatus == Constants.ActivationStatus.INVITED) {
            // generateDataSpinner is called twice. The second call rebuilds
            // memberDropDownItemList, and that result backs the adapter.
            if (generateDataSpinner(tapAccountDetail).isEmpty()) {
                spinnerUsingRegisterInfo.setVisibility(View.GONE);
                spinnerUsingSystemInfo.setVisibility(View.GONE);
            } else {
                // One adapter instance serves both spinners, which is why onClick reads the chosen
                // item through memberInfoAdapter whichever spinner is used.
                memberInfoAdapter = new ConstantAdapter<>(this, generateDataSpinner(tapAccountDetail), R.layout.dept_item_layout, false);
                spinnerUsingRegisterInfo.setAdapter(memberInfoAdapter);
                spinnerUsingSystemInfo.setAdapter(memberInfoAdapter);
            }
        } else {
            spinnerUsingRegisterInfo.setVisibility(View.GONE);
            spinnerUsingSystemInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Collects list entries that share the resident's phone and whose type maps to member, as id
     * and name pairs for the linking spinners.
     */
    private List<MemberDropDownItem> generateDataSpinner(TapAccountDetailData tapAccountDetailData) {
        memberDropDownItemList = new ArrayList<>();
        Constants.ActivationStatus activationStatus = Constants.ActivationStatus.statusById(tapAccountDetail.getInfo().statusId);
        if (activationStatus == Constants.ActivationStatus.NEW || activationStatus == Constants.ActivationStatus.INVITED) {
            for (TapAccountDetailDTO item : tapAccountDetailData.getList()) {
                // The info phone is compared against each entry's phone. For example, two member
                // entries with the resident's phone give two candidates, while an owner entry with
                // the same phone is skipped.
                if (tapAccountDetailData.getInfo().phone.equals(item.phone) && Constants.ResidentType.typeById(item.typeId) == Constants.ResidentType.MEMBER) {
                    MemberDropDownItem memberDropDownItem = new MemberDropDownItem(item.memberId, item.name);
                    memberDropDownItemList.add(memberDropDownItem);
                }
            }
            // A placeholder with id 0 goes to position 0 only when real candidates exist. Two
            // candidates give three items, and an empty result stays empty, so the caller can hide
            // the spinners.
            if (!memberDropDownItemList.isEmpty())
                memberDropDownItemList.add(0, new MemberDropDownItem(0, getResources().getString(R.string.txt_spinner_member_title)));
        }
        // The result is also kept in memberDropDownItemList, replaced on every call.
        return memberDropDownItemList;
    }

    /**
     * Nothing needs to happen when the spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Sends one JSON POST for accept or cancel and returns the response body as a string, or the
     * sentinel "Error" when anything fails.
     */
    class AccountTapActionTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            // The URL and the JSON body are passed as the first and second execute arguments.
            String uri = strings[0];

            try {
                String jsonInputString = strings[1];
                URL url = new URL(uri);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                // The language preference stored by DbManager goes out as the Accept-Language
                // header.
                urlConnection.setRequestProperty("Accept-Language", DbManager.newInstance(TapAccountDetailActivity.this).getLanguageRequest());
                urlConnection.setDoOutput(true);

                // The body is written as UTF-8, and try-with-resources closes the stream, which
                // finishes the request body before the response code is read.
                try (OutputStream os = urlConnection.getOutputStream()) {
                    byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // For status codes of 400 and above, HttpURLConnection.getInputStream throws, so
                // such responses end in the catch block and become "Error".
                int responseCode = urlConnection.getResponseCode();
                System.out.println(responseCode);

                StringBuilder stringBuilder = new StringBuilder();

                try (BufferedReader brHtml = new BufferedReader(
                        new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8))) {
                    String responseLine;
                    while ((responseLine = brHtml.readLine()) != null) {
                        // Each response line is trimmed and joined without separators, which is
                        // enough for a JSON body.
                        stringBuilder.append(responseLine.trim());
                    }
                }

                return stringBuilder.toString();
            } catch (Exception e) {
                // Any failure, including a bad URL, an I/O error or an HTTP error status, becomes
                // the same sentinel string.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On the sentinel, the method returns without any message and both buttons stay
            // enabled.
            if (s.equalsIgnoreCase("Error")) {
                return;
            }
            Gson gson = new Gson();
            // The body is parsed as a NetworkResponse, and its result flag decides between success
            // and an error popup with the server's message.
            NetworkResponse networkResponse = gson.fromJson(s, NetworkResponse.class);
            if (networkResponse.result) {
                //Đã kích hoạt xong
                if (touchCancel) {
                    showTopSnack(0, getResources().getString(R.string.str_tap_activation_canceled));
                } else
                    showTopSnack(1, networkResponse.message);
                // Both buttons are disabled at once, so no second request can start during the
                // one-second delay before finish closes the screen.
                findViewById(R.id.btnCancel).setEnabled(false);
                findViewById(R.id.btnActive).setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else {
                showPopup(networkResponse.message, 3);
            }
        }
    }
}
