package vn.alralin.pama.common.imagepicker;

/**
 * Declares the BaseImage contract that Image and its kinds share. It lives in a super type so
 * that Image can itself be a BaseImage while callers still write Image.BaseImage.
 */
public abstract class ImageBase {

    public interface BaseImage {
        /** A local file path, or the url of a remote image. */
        String getPath();

        /** The URI Fresco and the viewer load: file:// for a local file, the url for a remote one. */
        String getUriString();
    }
}
