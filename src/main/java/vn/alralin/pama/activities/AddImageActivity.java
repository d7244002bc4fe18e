package vn.alralin.pama.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.R;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.interfaces.OnFolderRecyclerViewInteractionListener;
import vn.alralin.pama.interfaces.OnImageRecyclerViewInteractionListener;
import vn.alralin.pama.library.models.FolderItem;
import vn.alralin.pama.library.models.ImageItem;
import vn.alralin.pama.presenters.AddImagePresenter;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.views.AddImageView;

/**
 * Multi-image picker: the gallery's images (MediaStore) in a grid, by folder, with a camera tile
 * first. Extras: "selector_show_camera", "selector_max_image_number" and
 * "selector_initial_selected_list" (paths already chosen). Done returns RESULT_OK with the chosen
 * file paths in "selector_results"; a photo taken with the camera is returned at once with the
 * others.
 */
public class AddImageActivity extends BaseActivity<AddImageView, AddImagePresenter>
        implements AddImageView, OnImageRecyclerViewInteractionListener, OnFolderRecyclerViewInteractionListener {

    private static final int REQUEST_CAMERA = 341;
    private static final int REQUEST_PERMISSION_STORAGE = 342;
    private static final int REQUEST_PERMISSION_CAMERA = 343;
    private static final String STATE_CAMERA_FILE = "state_camera_file";

    private boolean mShowCamera;
    private int mMaxImageNumber;
    private final ArrayList<String> mSelected = new ArrayList<>();
    private final List<FolderItem> mFolders = new ArrayList<>();
    private File mCameraFile;

    private TextView mTitle;
    private TextView mFolderName;
    private RecyclerView mImageGrid;
    private RecyclerView mFolderList;
    private Button mBtnDone;
    private ImageAdapter mImageAdapter;
    private Disposable mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString(STATE_CAMERA_FILE);
            if (cameraPath != null) {
                mCameraFile = new File(cameraPath);
            }
        }
        setContentView(R.layout.activity_add_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = findViewById(R.id.toolbar_title);
        mFolderName = findViewById(R.id.folder_name);
        mImageGrid = findViewById(R.id.image_grid);
        mFolderList = findViewById(R.id.folder_list);
        mBtnDone = findViewById(R.id.btn_done);

        Intent intent = getIntent();
        mShowCamera = intent.getBooleanExtra(Constants.SELECTOR_SHOW_CAMERA, Constants.isShowCamera);
        mMaxImageNumber = intent.getIntExtra(Constants.SELECTOR_MAX_IMAGE_NUMBER, Constants.mMaxImageNumber);
        ArrayList<String> initial = intent.getStringArrayListExtra(Constants.SELECTOR_INITIAL_SELECTED_LIST);
        if (initial != null) {
            mSelected.addAll(initial);
        }

        setCustomTitle(getString(R.string.selector_title));
        mImageAdapter = new ImageAdapter(this);
        mImageGrid.setLayoutManager(new GridLayoutManager(this, 3));
        mImageGrid.setAdapter(mImageAdapter);
        mFolderList.setLayoutManager(new LinearLayoutManager(this));
        mFolderList.setAdapter(new FolderAdapter(this));
        mFolderName.setOnClickListener(v -> mFolderList.setVisibility(mFolderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        mBtnDone.setOnClickListener(v -> returnResults());
        updateDoneButton();

        if (hasPermission(readImagesPermission())) {
            loadImages();
        } else {
            requestPermissions(new String[]{readImagesPermission()}, REQUEST_PERMISSION_STORAGE);
        }
    }

    private static String readImagesPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // Without the permission the gallery shows only what MediaStore still answers.
            loadImages();
        } else if (requestCode == REQUEST_PERMISSION_CAMERA && granted) {
            launchCamera();
        }
    }

    /** Reads the images MediaStore holds, newest first, and groups them by folder. */
    private void loadImages() {
        mLoading = Observable.fromCallable(this::queryFolders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(folders -> {
                    mFolders.clear();
                    mFolders.addAll(folders);
                    mFolderList.getAdapter().notifyDataSetChanged();
                    onFolderItemInteraction(mFolders.get(0));
                }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show());
    }

    private List<FolderItem> queryFolders() {
        FolderItem all = new FolderItem(getString(R.string.selector_folder_all), "", null);
        Map<String, FolderItem> byDir = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    if (path == null || !new File(path).isFile()) {
                        continue;
                    }
                    ImageItem item = new ImageItem(cursor.getString(nameColumn), path, cursor.getLong(dateColumn));
                    if (all.coverImagePath == null) {
                        all.coverImagePath = path;
                    }
                    all.addImageItem(item);
                    File dir = new File(path).getParentFile();
                    String dirPath = dir == null ? "" : dir.getAbsolutePath();
                    FolderItem folder = byDir.get(dirPath);
                    if (folder == null) {
                        folder = new FolderItem(dir == null ? dirPath : dir.getName(), dirPath, path);
                        byDir.put(dirPath, folder);
                    }
                    folder.addImageItem(item);
                }
            }
        } catch (SecurityException e) {
            // Not allowed to read the gallery: only the camera tile is offered.
        }
        List<FolderItem> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byDir.values());
        return folders;
    }

    @Override
    public void onFolderItemInteraction(FolderItem item) {
        mFolderName.setText(item.name);
        mFolderList.setVisibility(View.GONE);
        mImageAdapter.setItems(item.mImages, mShowCamera);
    }

    @Override
    public void onImageItemInteraction(ImageItem item) {
        if (item.isCamera(Constants.CAMERA_ITEM_PATH)) {
            if (mSelected.size() >= mMaxImageNumber) {
                onMaxSizeReached();
            } else if (hasPermission(Manifest.permission.CAMERA)) {
                launchCamera();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            }
            return;
        }
        if (mSelected.contains(item.path)) {
            mSelected.remove(item.path);
        } else if (mSelected.size() >= mMaxImageNumber) {
            onMaxSizeReached();
            return;
        } else {
            mSelected.add(item.path);
        }
        mImageAdapter.notifyDataSetChanged();
        updateDoneButton();
    }

    @Override
    public void onMaxSizeReached() {
        Toast.makeText(this, getString(R.string.selector_reach_max_image_hint, mMaxImageNumber), Toast.LENGTH_SHORT).show();
    }

    /** The camera app writes the photo into a file of this app, shared through the FileProvider. */
    private void launchCamera() {
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        mCameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.selector_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && mCameraFile != null && mCameraFile.length() > 0) {
                mSelected.add(mCameraFile.getAbsolutePath());
                returnResults();
            } else if (mCameraFile != null) {
                mCameraFile.delete();
            }
        }
    }

    private void returnResults() {
        Intent result = new Intent();
        result.putStringArrayListExtra(Constants.SELECTOR_RESULTS, new ArrayList<>(mSelected));
        setResult(RESULT_OK, result);
        finish();
    }

    private void updateDoneButton() {
        mBtnDone.setText(getString(R.string.selector_action_done, mSelected.size(), mMaxImageNumber));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mFolderList.getVisibility() == View.VISIBLE) {
            mFolderList.setVisibility(View.GONE);
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        if (mLoading != null) {
            mLoading.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setCustomTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public AddImagePresenter createPresenter() {
        return new AddImagePresenter();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    /** The grid: the camera tile (when shown) and the folder's images, chosen ones marked. */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        private final OnImageRecyclerViewInteractionListener listener;
        private final List<ImageItem> items = new ArrayList<>();

        ImageAdapter(OnImageRecyclerViewInteractionListener listener) {
            this.listener = listener;
        }

        void setItems(List<ImageItem> images, boolean withCamera) {
            items.clear();
            if (withCamera) {
                items.add(new ImageItem("", Constants.CAMERA_ITEM_PATH, 0));
            }
            items.addAll(images);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ImageItem item = items.get(position);
            boolean camera = item.isCamera(Constants.CAMERA_ITEM_PATH);
            holder.camera.setVisibility(camera ? View.VISIBLE : View.GONE);
            holder.image.setVisibility(camera ? View.GONE : View.VISIBLE);
            if (!camera) {
                holder.image.setController(Utils.getFrescoController(holder.image,
                        Uri.fromFile(new File(item.path)).toString(), new ResizeOptions(150, 150)));
            }
            int index = mSelected.indexOf(item.path);
            holder.check.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            holder.check.setText(String.valueOf(index + 1));
            holder.itemView.setOnClickListener(v -> listener.onImageItemInteraction(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final SimpleDraweeView image;
            final TextView camera;
            final TextView check;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
                camera = view.findViewById(R.id.camera);
                check = view.findViewById(R.id.check);
            }
        }
    }

    /** The folders of the gallery, each with its cover and number of images. */
    private class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
        private final OnFolderRecyclerViewInteractionListener listener;

        FolderAdapter(OnFolderRecyclerViewInteractionListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_folder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FolderItem folder = mFolders.get(position);
            holder.name.setText(folder.name);
            holder.count.setText(folder.getNumOfImages());
            if (folder.coverImagePath != null) {
                holder.cover.setController(Utils.getFrescoController(holder.cover,
                        Uri.fromFile(new File(folder.coverImagePath)).toString(), new ResizeOptions(80, 80)));
            }
            holder.itemView.setOnClickListener(v -> listener.onFolderItemInteraction(folder));
        }

        @Override
        public int getItemCount() {
            return mFolders.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final SimpleDraweeView cover;
            final TextView name;
            final TextView count;

            Holder(View view) {
                super(view);
                cover = view.findViewById(R.id.cover);
                name = view.findViewById(R.id.name);
                count = view.findViewById(R.id.count);
            }
        }
    }
}
