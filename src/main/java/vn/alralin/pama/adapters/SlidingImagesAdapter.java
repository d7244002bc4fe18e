/*
 * Supplies one page per url to a ViewPager. instantiateItem inflates an image page, loads the url
 * with Fresco and adds the page to the container, and destroyItem removes it again. The page view
 * doubles as the key object, which isViewFromObject compares by identity.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.PhotoViewerActivity;

/**
 * Pages of the task's images for the detail slider; a tap opens the image full screen.
 */
public class SlidingImagesAdapter extends PagerAdapter {
    private final Context context;
    private final String[] urls;
    private final LayoutInflater inflater;

    public SlidingImagesAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An empty array yields no pages; the pager asks only for positions below this count.
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so the page itself is returned with the container's
        // layout params; the pager needs the explicit addView below.
        View layout = inflater.inflate(R.layout.item_sliding_image, container, false);
        SimpleDraweeView image = layout.findViewById(R.id.image);
        final String url = urls[position];
        image.setImageURI(url);
        image.setOnClickListener(v -> {
            Intent intent = new Intent(context, PhotoViewerActivity.class);
            intent.putExtra("selected_url", url);
            // Starting an activity from a non-Activity context, such as the application, needs
            // NEW_TASK or startActivity throws.
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
