/*
 * Shows one visitor's details, fetched by the id passed in the intent, and lets the user confirm
 * that visitor. onCreate binds the views and then starts getVisitor. Both network calls first
 * check connectivity, send the current login user's token, run on the io scheduler, deliver on the
 * main thread and are kept in one CompositeDisposable that onDestroy clears. A successful
 * confirmation shows a one-button dialog with this activity as its listener, and its accept
 * callback finishes the screen.
 */
package vn.alralin.pama.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.R;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;
import vn.alralin.pama.fragments.dialogs.NotiDialogOneButtonFragment;
import vn.alralin.pama.interfaces.DialogListener;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.visitor.VisitorDTO;
import vn.alralin.pama.network.NetworkResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

public class VisitorInfoActivity extends AppCompatActivity implements DialogListener {
	private Toolbar toolbar;
	private TextView mTitle;
	/**
	 * Holds both subscriptions so onDestroy can dispose them before a late result writes to views
	 * of a destroyed activity.
	 */
	private CompositeDisposable compositeDisposable;
	private int visitorId;
	AppTextView tvPeriodic, tvExpiredDate, tvUpdatedDate, tvType, tvName, tvPhone, tvRelationship, tvTime;
	LinearLayout layoutPeriodic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		compositeDisposable = new CompositeDisposable();
		setContentView(R.layout.activity_visitor_info);
		toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mTitle = findViewById(R.id.toolbar_title);
		mTitle.setText(getString(R.string.visitor_info));
		// A missing "selected_visitor" extra gives 0, which is then sent to the server as "0".
		visitorId = getIntent().getIntExtra("selected_visitor", 0);
		findViewById(R.id.btnConfirm).setOnClickListener((v) -> {
			confirmVisitor();
		});
		findViewById(R.id.btnClose).setOnClickListener((v) -> {
			finish();
		});
		tvType = findViewById(R.id.tvType);
		tvName = findViewById(R.id.tvName);
		tvPhone = findViewById(R.id.tvPhone);
		tvRelationship = findViewById(R.id.tvRelationship);
		tvTime = findViewById(R.id.tvTime);
		tvPeriodic = findViewById(R.id.tvPeriodic);
		layoutPeriodic = findViewById(R.id.layoutPeriodic);
		tvExpiredDate = findViewById(R.id.tvExpiredDate);
		tvUpdatedDate = findViewById(R.id.tvUpdatedDate);
		// The fetch starts only after every text view is assigned, because onNext writes to all of
		// them.
		getVisitor();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Callers pass type 3 for load and connectivity failures and 2 for confirmation failures.
	 */
	public void showPopupDefault(String message, int messageType) {
		NotiDialogFragment fragment = NotiDialogFragment.newInstance(message, messageType);
		if (!fragment.isVisible()) {
			fragment.show(getSupportFragmentManager(), "dialog_default_view");
		}
	}

	private void getVisitor() {
		// A connectivity status of 0 stops the request before any database or network work and
		// shows the internet-error popup instead.
		if (NetworkUtil.getConnectivityStatus(this) == 0) {
			showPopupDefault(getString(R.string.noti_internet_error), 3);
			return;
		}

		PMUser userInfo = DbManager.newInstance(this).getCurrentLoginUser();
		// The visitor id is sent as a string; subscribeOn(io) keeps the request off the UI thread
		// and observeOn(mainThread) lets onNext and onError touch views.
		compositeDisposable.add(NetworkService.getVisitor(visitorId + "", userInfo.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<VisitorDTO>() {
					@Override
					public void onNext(VisitorDTO visitorDTO) {
						Log.e("d", "d");
						tvType.setText(visitorDTO.visitorTypeName);
						tvName.setText(visitorDTO.visitorName);
						tvPhone.setText(visitorDTO.phone);
						// A null relationship is shown as an empty string.
						tvRelationship.setText(visitorDTO.relationship != null ? visitorDTO.relationship : "");
						// The visit period is shown as the formatted arrival and leaving dates
						// joined by " - ".
						tvTime.setText(Utils.getDateFormat(VisitorInfoActivity.this, visitorDTO.arrivalDate) + " - " + Utils.getDateFormat(VisitorInfoActivity.this, visitorDTO.leavingDate));
						// Weekly and monthly flags are checked separately; if both equal 1 the
						// monthly text wins because it is set last, and if neither does this code
						// leaves the row's visibility as the layout sets it.
						if (visitorDTO.weekNo == 1) {
							layoutPeriodic.setVisibility(View.VISIBLE);
							tvPeriodic.setText(getString(R.string.periodic_weak));
						}
						if (visitorDTO.monthNo == 1) {
							layoutPeriodic.setVisibility(View.VISIBLE);
							tvPeriodic.setText(getString(R.string.periodic_month));
						}
						// An expiry of 0 or less is treated as no expiry and shown blank.
						if (visitorDTO.expiredDate > 0) {
							tvExpiredDate.setText(Utils.getDateFormat(VisitorInfoActivity.this, visitorDTO.expiredDate));
						} else {
							tvExpiredDate.setText("");
						}
						tvUpdatedDate.setText(Utils.getDateFormat(VisitorInfoActivity.this, visitorDTO.updatedDate));
					}

					@Override
					public void onError(Throwable e) {
						Log.e("d", "d");
						showPopupDefault(e.getMessage(), 3);
					}

					@Override
					public void onComplete() {

					}
				}));
	}

	private void confirmVisitor() {
		if (NetworkUtil.getConnectivityStatus(this) == 0) {
			showPopupDefault(getString(R.string.noti_internet_error), 3);
			return;
		}


		PMUser userInfo = DbManager.newInstance(this).getCurrentLoginUser();
		compositeDisposable.add(NetworkService.confirmVisitor(visitorId + "", userInfo.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<NetworkResponse>() {
					@Override
					public void onNext(NetworkResponse networkResponse) {
						// Success is decided by the response code string equal to "200" ignoring
						// case; any other code shows the server's message.
						if (networkResponse.code.equalsIgnoreCase("200")) {
							NotiDialogOneButtonFragment fragment = NotiDialogOneButtonFragment.newInstance(getString(R.string.confirm_successfull), getString(R.string.ok));
							fragment.show(getSupportFragmentManager(), "dialog_one_button_view");
							// The dialog's OK reaches onAccept on this activity, which closes the
							// screen after a confirmation.
							fragment.setListener(VisitorInfoActivity.this);
						} else {
							showPopupDefault(networkResponse.message, 2);
						}
					}

					@Override
					public void onError(Throwable e) {
						showPopupDefault(e.getMessage(), 2);
					}

					@Override
					public void onComplete() {

					}
				}));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// clear disposes every pending subscription, so no callback runs after the activity is
		// gone.
		compositeDisposable.clear();
	}

	@Override
	public void onAccept() {
		finish();
	}

	/**
	 * Cancel leaves the screen open.
	 */
	@Override
	public void onCancel() {

	}
}
