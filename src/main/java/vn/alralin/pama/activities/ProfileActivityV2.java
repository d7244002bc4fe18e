/*
 * Shows the user's profile by adding one profile fragment under the toolbar, and offers a button
 * that opens the QR code scanner. Back, from the toolbar or the device, always closes the
 * activity.
 */
package vn.alralin.pama.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import vn.alralin.pama.R;
import vn.alralin.pama.fragments.ProfileFragment;

public class ProfileActivityV2 extends BaseActivityV2 {

    private Toolbar toolbar;
    private TextView mTitle;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_v2);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.title_actionbar_profile));
        ProfileFragment fragment = new ProfileFragment();
        fragmentManager = getSupportFragmentManager();
        // The fragment is added to the back stack with tag "123", so the back stack holds one
        // entry from the start.
        fragmentManager.beginTransaction().add(R.id.content, fragment, "123").addToBackStack("123").commit();
        findViewById(R.id.btn_qr_code).setOnClickListener(v -> startActivity(new Intent(this, ScanQRCodeActivity.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super would only pop the profile fragment and leave an empty screen, so finish follows
        // to close the activity on the same press.
        super.onBackPressed();
        finish();
    }
}
