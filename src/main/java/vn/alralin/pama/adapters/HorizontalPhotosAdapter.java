/*
 * Shows a horizontal strip of photos, local or remote, as Image.BaseImage items in a list the
 * caller supplies and the adapter changes directly. Each thumbnail loads through Fresco. Tapping a
 * thumbnail opens a full-screen ImageViewer over the whole list, starting at that photo. The close
 * button removes the photo, notifies RecyclerView, then calls the OnImageListChanged listener.
 * Callers read back file paths, all together or split by local and remote subclass.
 * removeLocalImages drops every local entry.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

import vn.alralin.pama.R;
import vn.alralin.pama.common.imagepicker.Image;

public class HorizontalPhotosAdapter extends RecyclerView.Adapter<HorizontalPhotosAdapter.ViewHolder> {
    private static final String TAG = "HorizontalPhotosAdapter";

    public interface OnImageListChanged {
        void onRemoveImage(int position);
    }

    private OnImageListChanged mOnImageListChanged;
    private final Context context;
    /**
     * The same instance the caller passed in, so caller and adapter share one list; each holder's
     * ImageViewer builder also points at it.
     */
    private final ArrayList<Image.BaseImage> imgList;
    /**
     * visibleControlView only sets this flag; rows already on screen pick it up only when they are
     * rebound.
     */
    private boolean mIsvisibile = true;
    /**
     * Lets the inner ViewHolder reach this adapter; it refers to the same object as
     * HorizontalPhotosAdapter.this.
     */
    private final HorizontalPhotosAdapter adapter = this;
    public HorizontalPhotosAdapter(Context context, ArrayList<Image.BaseImage> imgUrls) {
        this.context = context;
        this.imgList = imgUrls;
    }

    public void setOnImageListChanged(OnImageListChanged l) {
        mOnImageListChanged = l;
    }

    public void visibleControlView(boolean isVisible){
        mIsvisibile = isVisible;
    }

    @Override
    public HorizontalPhotosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_photo, parent, false);
        return new HorizontalPhotosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HorizontalPhotosAdapter.ViewHolder holder, final int position) {

        final Image.BaseImage picture = imgList.get(position);
        Log.d(TAG, ">>>onBindViewHolder uri=" + picture.getUriString());
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(picture.getUriString()))
                .setResizeOptions(new ResizeOptions(90, 90))
                .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .build();

        holder.ivPhoto.setController(controller);
        // The holder itself is the click listener, and its onClick opens the viewer.
        holder.ivPhoto.setOnClickListener(holder);
        holder.btnClose.setVisibility(mIsvisibile ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends without notifying; the caller must call a notify method before the new row appears.
     */
    public void addImage(Image.BaseImage image) {
        imgList.add(image);
    }

    /**
     * Returns the paths of all images in list order. The local and remote variants below filter by
     * subclass, so an entry of any other subclass appears only here.
     */
    public ArrayList<String> getImageNameList() {
        ArrayList<String> filePathList = new ArrayList<>();
        for (Image.BaseImage file : imgList) {
            filePathList.add(file.getPath());
        }
        return filePathList;
    }


    public ArrayList<String> getLocalImageNameList() {
        ArrayList<String> filePathList = new ArrayList<>();
        for (Image.BaseImage file : imgList) {
            if(file instanceof Image.LocalImage) {
                filePathList.add(file.getPath());
            }
        }
        return filePathList;
    }

    public ArrayList<String> getRemoteImageNameList() {
        ArrayList<String> filePathList = new ArrayList<>();
        for (Image.BaseImage file : imgList) {
            if(file instanceof Image.RemoteImage) {
                filePathList.add(file.getPath());
            }
        }
        return filePathList;
    }

    public ArrayList<Image.BaseImage> getRemoteImageList() {
        ArrayList<Image.BaseImage> filePathList = new ArrayList<>();
        for (Image.BaseImage file : imgList) {
            if(file instanceof Image.RemoteImage) {
                filePathList.add(file);
            }
        }
        return filePathList;
    }

    /**
     * Keeps only RemoteImage entries, in their order. The copy is taken before clear because the
     * filtered list is built from imgList. Nothing is notified here.
     */
    public void removeLocalImages(){
        ArrayList<Image.BaseImage> filePathList = getRemoteImageList();
        imgList.clear();
        imgList.addAll(filePathList);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivPhoto)
        public SimpleDraweeView ivPhoto;
        @BindView(R.id.btnClose)
        public ImageView btnClose;
        ImageViewer.Builder mBuilder;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


            // Built once per holder over the live list, so the viewer shows the list as it stands
            // when it is opened.
            mBuilder = new ImageViewer.Builder<>(view.getContext(), imgList)
                    .setFormatter(new ImageViewer.Formatter<Image.BaseImage>() {
                        @Override
                        public String format(Image.BaseImage customImage) {
                            return customImage.getUriString();
                        }
                    });
        }


        @OnClick(R.id.btnClose)
        public void removeImage() {
            // NO_POSITION means the holder is no longer bound to an adapter position, for example
            // while it animates out. Returning early avoids remove(-1).
            int p = getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) {
                return;
            }
            imgList.remove(p);
            adapter.notifyItemRemoved(p);
            // Rows after p shift down by one and are rebound so their positions refresh. For
            // example, with 5 images and p = 1, the list shrinks to 4 and the range (1, 3) covers
            // new positions 1 to 3.
            adapter.notifyItemRangeChanged(p, imgList.size() - p);
            if (mOnImageListChanged != null) {
                mOnImageListChanged.onRemoveImage(p);
            }
        }

        @Override
        public void onClick(View view) {
            mBuilder.setStartPosition(getAdapterPosition()).show();
        }
    }

}
