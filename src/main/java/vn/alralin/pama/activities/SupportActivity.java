/*
 * Shows the app's info text and the support contacts (phone, hotline, email), which are read from
 * a JSON string kept by Utils and parsed with Gson into a ContacInfoDTO. onCreate sets up the
 * toolbar, fills the three contact buttons and wires them to open the dialer or an email chooser.
 * The nested presenter holds no state, and both the toolbar home arrow and the back key simply
 * finish the activity.
 */
package vn.alralin.pama.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import vn.alralin.pama.R;
import vn.alralin.pama.models.ContacInfoDTO;
import vn.alralin.pama.presenters.BasePresenter;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.views.BaseView;

public class SupportActivity extends BaseActivity<BaseView, SupportActivity.SupportPresenter> implements BaseView {
	private TextView mTitle;
	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support);
		// The DTO is parsed before the buttons are filled because both the button texts and the
		// click listeners read its fields; any exception while filling them is caught below and
		// leaves the buttons as laid out.
		contacInfoDTO = new Gson().fromJson(Utils.getContact_info(), ContacInfoDTO.class);

		//Init toolbar
		toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mTitle = findViewById(R.id.toolbar_title);
		mTitle.setText(getString(R.string.application_info));
		// get all view
		tvAppInfo = findViewById(R.id.tvAppInfo);
		btnPhone = findViewById(R.id.btnPhone);
		btnHotline = findViewById(R.id.btnHotline);
		btnEmail = findViewById(R.id.btnEmail);

		tvAppInfo.setText(getString(R.string.str_app_info, "3.12.2"));

		// show data
		try {
			btnPhone.setText(contacInfoDTO.phone);
			btnHotline.setText(contacInfoDTO.hotLine);
			// Spaces and parentheses are stripped before building the tel: URI, so "(028) 123 456"
			// is dialed as "028123456"; dashes and other characters are kept.
			btnPhone.setOnClickListener(v -> callPhone(contacInfoDTO.phone.replace(" ", "").replace("(", "").replace(")", "")));
			btnHotline.setOnClickListener(v -> callPhone(contacInfoDTO.hotLine.replace(" ", "").replace("(", "").replace(")", "")));
			btnEmail.setText(contacInfoDTO.email);
			// ACTION_SENDTO with a mailto URI offers only apps that handle that scheme, with a
			// fixed subject and body prefilled.
			btnEmail.setOnClickListener((View v) -> {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
						"mailto", contacInfoDTO.email, null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
				startActivity(Intent.createChooser(emailIntent, "Send email..."));
			});
		} catch (Exception e) {

		}
	}

	private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10;

	/**
	 * ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user, so
	 * no call permission is needed for it.
	 */
	void callPhone(String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
		startActivity(intent);
	}

	TextView btnEmail, btnHotline, btnPhone, tvAppInfo;
	ContacInfoDTO contacInfoDTO;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			// The toolbar home arrow goes through onBackPressed, which here only finishes.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onNewViewStateInstance() {

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void setCustomTitle(String title) {

	}

	@Override
	public SupportPresenter createPresenter() {
		return new SupportPresenter();
	}

	/**
	 * Inner presenter with no state; the activity creates one through createPresenter and its
	 * view-state hook does nothing.
	 */
	public class SupportPresenter extends BasePresenter<BaseView> {
		@Override
		public void onNewViewStateInstance() {

		}
	}
}
