/*
 * Scans QR codes through the barcode reader fragment in its layout and opens the visitor info
 * screen for the code it reads. A scanned value must parse as an integer visitor id; anything else
 * resumes scanning, so the user can try again. Multiple-code scans only log, and bitmap, error and
 * permission callbacks do nothing.
 */
package vn.alralin.pama.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.vision.barcode.Barcode;

import info.androidhive.barcode.BarcodeReader;

import java.util.List;

import vn.alralin.pama.R;

public class ScanQRCodeActivity extends AppCompatActivity implements BarcodeReader.BarcodeReaderListener {

    private Toolbar toolbar;
    private TextView mTitle;
    BarcodeReader barcodeReader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);

        // The reader is the fragment declared in the layout, so setContentView must come first or
        // this lookup returns null.
        barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_scanner);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.scan_qr_code));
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
    public void onScanned(Barcode barcode) {
        Log.e("QRTest", "onScanned");
        // The beep plays for every detected code, even one that is then rejected.
        barcodeReader.playBeep();
        try {
            // the QR code holds the visitor id
            Intent i = new Intent(this, VisitorInfoActivity.class);
            // "125" opens the visitor with id 125; text, a null value or a number beyond the int
            // range makes parseInt throw, and the catch resumes scanning.
            i.putExtra("selected_visitor", Integer.parseInt(barcode.displayValue));
            startActivity(i);
        } catch (Exception e){
            barcodeReader.resumeScanning();
        }
    }

    @Override
    public void onScannedMultiple(List<Barcode> list) {
        Log.e("QRTest", "onScannedMultiple");
    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {

    }

    @Override
    public void onScanError(String s) {

    }

    @Override
    public void onCameraPermissionDenied() {

    }
}
