/*
 * Full-screen dialog hosted by FilterLeaveDayActivity that lists the employees of the current
 * user's department. onCreateDialog sets up the list and starts getEmployee. getEmployee checks
 * connectivity, fetches employees on an io thread and appends them on the main thread to
 * dataAdapter, the list the adapter displays. The subscription is added to the activity's
 * composite disposable, so its lifetime follows the activity rather than the dialog.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.FilterLeaveDayActivity;
import vn.alralin.pama.adapters.FilterEmployeeAdapter;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.leaving.EmployeeDTO;
import vn.alralin.pama.models.leaving.EmployeeData;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;

public class FilterEmployeeDialog extends DialogFragment  {
    private RecyclerView rcvEmployee;
    private FilterEmployeeAdapter adapter;
    private PMUser pmUser;
    private FilterLeaveDayActivity activity;
    /**
     * Shared with FilterEmployeeAdapter: the adapter reads this same list, so results are added
     * here and then announced with notifyDataSetChanged.
     */
    private final List<EmployeeDTO> dataAdapter = new ArrayList<>();
    public FilterEmployeeDialog(FilterLeaveDayActivity activity) {
        this.activity = activity;
        pmUser = DbManager.newInstance(activity).getCurrentLoginUser();
    }

    /**
     * Used when the system recreates the fragment; activity and pmUser stay null until
     * onCreateDialog fills them.
     */
    public FilterEmployeeDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a FilterLeaveDayActivity, or this cast throws ClassCastException.
        if (activity == null) {
            activity = (FilterLeaveDayActivity) getActivity();
            pmUser = DbManager.newInstance(activity).getCurrentLoginUser();
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_filter_employee);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        rcvEmployee = dialog.findViewById(R.id.rcv_employee);
        adapter = new FilterEmployeeAdapter(dataAdapter);
        rcvEmployee.setAdapter(adapter);
        getEmployee();
        return dialog;
    }

    void getEmployee() {
        // A status of 0 is treated as offline: a popup is shown through the activity and no
        // request is sent.
        if (NetworkUtil.getConnectivityStatus(activity) == 0) {
            // 3: warning icon type
            activity.showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        // Takes the first department position of the logged-in user, so the user must have at
        // least one.
        activity.getCompositeDisposable().add(NetworkService.getEmployeesOfDep(pmUser.userDepartmentPositions.get(0).departmentId,
                pmUser.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<EmployeeData>() {
                    @Override
                    public void onNext(EmployeeData employeeData) {
                        // Results are appended to what the list already holds rather than
                        // replacing it.
                        dataAdapter.addAll(employeeData.list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
