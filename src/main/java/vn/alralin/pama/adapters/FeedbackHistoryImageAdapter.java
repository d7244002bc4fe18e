/*
 * Shows the attachments of one feedback entry. A URL containing ".pdf" becomes a tappable link in
 * a text view. Any other URL loads into a Fresco SimpleDraweeView, and tapping it opens
 * PhotoViewerActivity with the URL. Each bind sets the visibility of both views, so a recycled
 * holder shows only the view for its current item.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.PhotoViewerActivity;
import vn.alralin.pama.widgets.AppTextView;

public class FeedbackHistoryImageAdapter extends RecyclerView.Adapter<FeedbackHistoryImageAdapter.ViewHolder> {

    List<String> imagesUrl;
    Context mContext;

    public FeedbackHistoryImageAdapter(List<String> _images) {
        this.imagesUrl = _images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback_history_image, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final String imageUrl = imagesUrl.get(position);
        // The substring test is case-sensitive and matches anywhere in the URL, so a URL ending in
        // ".PDF" takes the image branch.
        if (imageUrl.contains(".pdf")) {
            // Builds an anchor whose visible text is the attach_file string. LinkMovementMethod
            // below makes the span clickable, so a tap opens the href through the system link
            // handling.
            String html = "<a href = '"+ imageUrl + "'>" + mContext.getString(R.string.attach_file) + "</a>";
            viewHolder.tvPdfContent.setVisibility(View.VISIBLE);
            viewHolder.ivImage.setVisibility(View.GONE);
            Spanned result;
            // The flags overload of Html.fromHtml exists only from API 24; older devices use the
            // single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                result= Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                result= Html.fromHtml(html);
            }
            viewHolder.tvPdfContent.setText(result);
            viewHolder.tvPdfContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            viewHolder.ivImage.setVisibility(View.VISIBLE);
            viewHolder.tvPdfContent.setVisibility(View.GONE);
            // An empty URL skips setImageURI, but the click listener below is still attached.
            if (imageUrl != null && imageUrl.length() > 0) {
                Uri uri = Uri.parse(imageUrl);
                viewHolder.ivImage.setImageURI(uri);
            }
            // The listener is set only in the image branch; in the pdf branch ivImage is GONE and
            // cannot be tapped.
            viewHolder.ivImage.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PhotoViewerActivity.class);
            intent.putExtra("selected_url", imageUrl);
            mContext.startActivity(intent);
        });
        }

    }

    @Override
    public int getItemCount() {
        return imagesUrl.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView ivImage;
        AppTextView tvPdfContent;

        public ViewHolder(final View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
            tvPdfContent = view.findViewById(R.id.tvPdfContent);

        }
    }
}
