/*
 * Lets the user choose a leave status, an employee of their department and a date range, then
 * hands the choice back to the calling screen as result extras under the same keys it was opened
 * with. onCreate reads the incoming filter and starts two network requests. getStatus and
 * getEmployee each build a list whose first entry is a synthetic id 0 "all" item, and each
 * preselects the incoming id. Accept turns spinner positions back into ids, and onDateRangeSet
 * keeps fromDate and toDate in milliseconds. FilterEmployeeAdapter draws the employee spinner and
 * marks the chosen row using each EmployeeDTO's isChecked flag.
 */
package vn.alralin.pama.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.common.imagepicker.ConstantAdapter;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.leaving.EmployeeDTO;
import vn.alralin.pama.models.leaving.EmployeeData;
import vn.alralin.pama.models.leaving.LeavingStatusDTO;
import vn.alralin.pama.models.leaving.LeavingStatusResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

public class FilterLeaveDayActivity extends BaseActivityV2 implements SmoothDateRangePickerFragment.OnDateRangeSetListener {

    private Toolbar toolbar;
    private TextView mTitle;
    Spinner spnStatus;
    Spinner spnStaff;
    AppTextView tvDate;

    PMUser pmUser;

    List<LeavingStatusDTO> arrStatus;
    /**
     * Starts as the incoming extra and is replaced from the spinner on accept only when arrStatus
     * has loaded.
     */
    int selectedStatusId;
    List<EmployeeDTO> arrEmp;
    int selectedEmpId;
    /**
     * Millisecond bounds produced by Utils. When both stay 0, tvDate keeps its layout text on
     * open.
     */
    long fromDate;
    long toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_leave_day);

        DbManager dbManager = DbManager.newInstance(this);
        pmUser = dbManager.getCurrentLoginUser();
        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.filter_data));

        // An absent extra defaults to 0, which matches the id of the "all" entry prepended in
        // getStatus and getEmployee.
        selectedStatusId = getIntent().getIntExtra("selected_status_id", 0);
        selectedEmpId = getIntent().getIntExtra("selected_employee_id", 0);
        fromDate = getIntent().getLongExtra("selected_from_date", 0);
        toDate = getIntent().getLongExtra("selected_to_date", 0);

        spnStatus = findViewById(R.id.spnStatus);
        spnStaff = findViewById(R.id.spnStaff);
        tvDate = findViewById(R.id.tvDate);

        this.spnStaff.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag and then marks only the chosen position, so exactly one
                // drop-down row shows its check icon after a user pick.
                for (int i = 0; i < arrEmp.size(); i++) {
                    arrEmp.get(i).isChecked = false;
                }
                arrEmp.get(position).isChecked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The two requests run independently and fill separate lists and spinners, so their
        // completion order does not matter.
        getStatus();
        getEmployee();

        // Cancel still returns RESULT_OK, with every filter reset to 0, so the caller receives a
        // cleared filter rather than a cancellation.
        findViewById(R.id.btn_cancel).setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.putExtra("selected_status_id", 0);
            intent.putExtra("selected_employee_id", 0);
            intent.putExtra("selected_from_date", 0);
            intent.putExtra("selected_to_date", 0);
            setResult(RESULT_OK, intent);
            finish();
        });
        findViewById(R.id.btn_accept).setOnClickListener((v) -> {
            // Each list stays null until its request delivers onNext. In that case the ids read
            // from the intent are returned unchanged.
            if (arrStatus != null) {
                selectedStatusId = arrStatus.get(spnStatus.getSelectedItemPosition()).statusId;
            }
            if (arrEmp != null) {
                selectedEmpId = arrEmp.get(spnStaff.getSelectedItemPosition()).employeeId;
            }
            Intent intent = new Intent();
            intent.putExtra("selected_status_id", selectedStatusId);
            intent.putExtra("selected_employee_id", selectedEmpId);
            intent.putExtra("selected_from_date", fromDate);
            intent.putExtra("selected_to_date", toDate);
            setResult(RESULT_OK, intent);
            finish();
        });

        // The range is shown if either bound is set. For example, fromDate 0 with a non-zero
        // toDate still prints both ends, with the zero end formatted by Utils.
        if ((fromDate != 0) || (toDate != 0)) {
            String fromTime = Utils.convertMillisecondToDateString(fromDate);
            String toTime = Utils.convertMillisecondToDateString(toDate);
            tvDate.setText(String.format("%s - %s", fromTime, toTime));
        }
        tvDate.setOnClickListener((v) -> {
            // This activity is passed as the listener, so the chosen range arrives in
            // onDateRangeSet.
            SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(FilterLeaveDayActivity.this);
            smoothDateRangePickerFragment.show(getFragmentManager(), "smoothDateRangePicker");
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up acts like Back, so no result is set here and the caller gets RESULT_CANCELED.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void getStatus() {
        // A connectivity status of 0 is treated as offline: a popup is shown, no request is made,
        // and arrStatus stays null.
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        // The request runs on the io scheduler and is observed on the main thread, so onNext can
        // touch the spinner directly.
        getCompositeDisposable().add(NetworkService.getLeavingStatus(pmUser.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LeavingStatusResponse>() {
                    @Override
                    public void onNext(LeavingStatusResponse data) {
                        // Index 0 is the synthetic "all" entry, so server item k sits at spinner
                        // position k + 1.
                        arrStatus = new ArrayList<>();
                        arrStatus.add(new LeavingStatusDTO(0, getString(R.string.all)));
                        arrStatus.addAll(data.data);

                        ConstantAdapter adapter = new ConstantAdapter<>(FilterLeaveDayActivity.this, arrStatus, R.layout.dept_item_layout, true, false);
                        spnStatus.setAdapter(adapter);
                        // The first matching id wins. If nothing matches, the spinner stays on
                        // position 0, the "all" entry.
                        for (int i = 0; i < arrStatus.size(); i++) {
                            if (arrStatus.get(i).statusId == selectedStatusId) {
                                spnStatus.setSelection(i);
                                break;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showPopup(getString(R.string.noti_internet_error), 3);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    void getEmployee() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        // Employees are fetched only for the department of the first entry in the user's
        // userDepartmentPositions.
        getCompositeDisposable().add(NetworkService.getEmployeesOfDep(pmUser.userDepartmentPositions.get(0).departmentId, pmUser.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<EmployeeData>() {
                    @Override
                    public void onNext(EmployeeData employeeData) {
                        arrEmp = new ArrayList<>();
                        arrEmp.add(new EmployeeDTO(0, getString(R.string.all)));
                        arrEmp.addAll(employeeData.list);

                        FilterEmployeeAdapter filterEmployeeAdapter = new FilterEmployeeAdapter(FilterLeaveDayActivity.this,
                                arrEmp, R.layout.dept_item_layout, true, true);
                        spnStaff.setAdapter(filterEmployeeAdapter);
                        // Unlike getStatus this loop does not break, so every entry with the
                        // matching id is flagged and the last one found becomes the selection.
                        for (int i = 0; i < arrEmp.size(); i++) {
                            if (arrEmp.get(i).employeeId == selectedEmpId) {
                                arrEmp.get(i).isChecked = true;
                                spnStaff.setSelection(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showPopup(getString(R.string.noti_internet_error), 3);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void onDateRangeSet(SmoothDateRangePickerFragment view, int startYear, int startMonth, int dayStart, int endYear, int endMonth, int dayEnd) {
        // The picker's year, month and day parts are turned into milliseconds by Utils, and both
        // bounds are overwritten together.
        fromDate = Utils.convertMillisecondFromDateComponent(startYear, startMonth, dayStart);
        toDate = Utils.convertMillisecondFromDateComponent(endYear, endMonth, dayEnd);
        String fromTime = Utils.convertMillisecondToDateString(fromDate);
        String toTime = Utils.convertMillisecondToDateString(toDate);
        tvDate.setText(String.format("%s - %s", fromTime, toTime));
    }

    /**
     * Spinner adapter over the shared arrEmp list. The closed spinner shows only the name; the
     * drop-down shows a title row at position 0 and name, phone, avatar and check rows after it.
     */
    class FilterEmployeeAdapter extends ArrayAdapter {

        List<EmployeeDTO> mList;
        boolean isEnable;
        boolean isDisableTitle;
        private boolean                 isIndicator;
        int itemLayout;


        public FilterEmployeeAdapter(Context ctx, List<EmployeeDTO> list, int itemLayout, boolean isEnable, boolean isDisableTitle) {
            // Passes -1 as the layout resource and keeps ArrayAdapter's own storage empty;
            // getCount, getItem and both view methods read mList instead.
            super(ctx, -1);
            initData(list, itemLayout, isEnable, isDisableTitle);
        }

        private void initData(List<EmployeeDTO> list, int itemLayout, boolean isEnable, boolean isDisableTitle) {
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
        public EmployeeDTO getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // indexOf compares with equals, so if two entries are equal the id is the first
            // matching index rather than position.
            return mList.indexOf(getItem(position));
        }

        @Override
        public boolean isEnabled(int position) {
            // Row 0 ("all") cannot be picked from the drop-down, though setSelection can still
            // place the spinner on it.
            if (position == 0) {
                return false;
            } else {
                return super.isEnabled(position);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(itemLayout, parent, false);
            }
            TextView itemTitle = convertView.findViewById(R.id.tvTitle);
            if (isIndicator) {
                itemTitle.setCompoundDrawables(null, null, null, null);
            }
            itemTitle.setText(mList.get(position).getName());
            itemTitle.setEnabled(isEnable);
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            // Each call inflates a fresh row without reusing convertView. Row 0 is a title whose
            // close button clears the spinner's focus.
            if (position == 0) {
                view = inflater.inflate(R.layout.employee_dropdown_title, parent, false);
                view.findViewById(R.id.btn_close).setOnClickListener((v) -> {
                    spnStaff.clearFocus();
                });
                view.setEnabled(false);//Disable the first item
            } else {
                view = inflater.inflate(R.layout.employee_dropdown_item, parent, false);
                AppTextView tvName = view.findViewById(android.R.id.text1);
                AppTextView tvPhone = view.findViewById(R.id.tvPhone);

                EmployeeDTO employeeDTO = mList.get(position);
                tvName.setText(mList.get(position).getName());
                tvPhone.setText(employeeDTO.phone);
                SimpleDraweeView sdvAvatar = view.findViewById(R.id.sdvAvatar);
                ImageView ivCheck = view.findViewById(R.id.ivCheck);
                // The check icon mirrors isChecked, which is set by the selection listener in
                // onCreate or by the preselect loop in getEmployee.
                if (employeeDTO.isChecked) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }
                sdvAvatar.setImageURI(employeeDTO.avatar);
            }

            return view;
        }

    }
}
