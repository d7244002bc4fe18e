package vn.alralin.pama.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;

/**
 * Shows one image full screen: the url (or file URI) in the extra "selected_url". A tap on the
 * image or the close button leaves.
 */
public class PhotoViewerActivity extends AppCompatActivity {

    public static final String SELECTED_URL = "selected_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        SimpleDraweeView photo = findViewById(R.id.photo);
        photo.setImageURI(getIntent().getStringExtra(SELECTED_URL));
        photo.setOnClickListener(v -> finish());
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }
}
