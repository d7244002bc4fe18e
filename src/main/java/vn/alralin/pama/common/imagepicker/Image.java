/*
 * Holds the path given at construction and turns it into a loadable URI string according to the
 * kind of image.
 */
package vn.alralin.pama.common.imagepicker;

import android.net.Uri;

import java.io.File;

/**
 * A picked image: a file on this device (LocalImage) or one already on the server (RemoteImage).
 */
public abstract class Image extends ImageBase implements ImageBase.BaseImage {

    protected final String path;

    protected Image(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    public static class LocalImage extends Image {
        public LocalImage(String path) {
            super(path);
        }

        @Override
        public String getUriString() {
            return Uri.fromFile(new File(path)).toString();
        }
    }

    public static class RemoteImage extends Image {
        public RemoteImage(String url) {
            super(url);
        }

        @Override
        public String getUriString() {
            // A remote url is already a URI, so it is returned unchanged.
            return path;
        }
    }
}
