/*
 * Keeps the user on a blocking maintenance screen while two Firestore documents in the "maintain"
 * collection are watched. Live updates to the "maintain" document go to
 * Utils.checkIfNeedMaintance, and the screen finishes when that returns false. The "date" document
 * supplies an end date that is shown in the centre text. The retry button repeats the check once
 * after a delay, and the shutdown button ends the app. Back does nothing, and both listeners are
 * detached in onDestroy.
 */
package vn.alralin.pama.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.Date;
import java.util.Map;

import vn.alralin.pama.R;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

public class MaintenanceActivity extends Activity {
    String TAG = "MaintenanceActivity";
    ProgressBar progressBar;
    AppTextView tvCenter;
    /**
     * The registrations are kept so onDestroy can detach both snapshot listeners.
     */
    ListenerRegistration mainRegistration;
    ListenerRegistration dateRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("AnNV", "MaintenanceActivity onCreate");

        setContentView(R.layout.activity_maintenance);
        progressBar = findViewById(R.id.progressBar);
        tvCenter = findViewById(R.id.tvCenter);
        progressBar.setVisibility(View.VISIBLE);

        findViewById(R.id.btnBack).setOnClickListener(v -> retry());
        findViewById(R.id.btnShutdown).setOnClickListener(v -> {
            // finishAffinity closes the activities of this task before System.exit ends the
            // process.
            finishAffinity();
            System.exit(0);
        });
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        final DocumentReference docRefMain = db.collection("maintain").document("maintain");
        mainRegistration = docRefMain.addSnapshotListener((snapshot, e) -> {
            // The spinner is hidden on the first callback, whether it carries an error or data.
            progressBar.setVisibility(View.GONE);
            if (e != null) {
                Log.w(TAG, "AnNV Listen failed.", e);
                return;
            }

            if (snapshot != null && snapshot.exists()) {
                // A false result means maintenance is no longer needed, so the screen closes and
                // the activity below it is uncovered.
                if (!Utils.checkIfNeedMaintance(snapshot, (PMApplication) getApplication())) {
                    finish();
                }
            } else {
                Log.d(TAG, "AnNV Current data: null");
            }
        });
        final DocumentReference docRef = db.collection("maintain").document("date");
        dateRegistration = docRef.addSnapshotListener((snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "AnNV Listen failed.", e);
                return;
            }

            if (snapshot != null && snapshot.exists()) {
                Map<String, Object> objectMap = snapshot.getData();
                // The endDate field is cast to Date, then its millisecond time is formatted for
                // the note text.
                Date endDate = (Date) objectMap.get("endDate");
                String date = Utils.getDateTimeFormat(getApplicationContext(), endDate.getTime(), false);
                tvCenter.setText(getString(R.string.maintenance_note, date));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("AnNV", "MaintenanceActivity onDestroy");
        // Each registration is null-checked before removal.
        if (mainRegistration != null) {
            mainRegistration.remove();
        }
        if (dateRegistration != null) {
            dateRegistration.remove();
        }
    }
    @Override
    public void onBackPressed() {
        // Do Nothing On Back Pressed
    }
    /**
     * A one-shot read of the "maintain" document, posted 1000 ms later on a Handler built on the
     * calling thread. It applies the same decision as the live listener. The spinner stays visible
     * until the read completes and is hidden whether it succeeds or fails.
     */
    private void retry() {
        progressBar.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            final DocumentReference docRef = db.collection("maintain").document("maintain");
            docRef.get().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        if (!Utils.checkIfNeedMaintance(document, (PMApplication) getApplication())) {
                            finish();
                        }
                    } else {
                        Log.d(TAG, "No such document");
                    }
                } else {
                    Log.d(TAG, "get failed with ", task.getException());
                    progressBar.setVisibility(View.GONE);
                }
            });
        }, 1000);
    }
}
