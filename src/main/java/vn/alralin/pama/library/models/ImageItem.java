package vn.alralin.pama.library.models;

/**
 * One tile of the image picker: an image of the gallery, or the camera tile (path
 * Constants.CAMERA_ITEM_PATH).
 */
public class ImageItem {
    public String path;
    public String name;
    public long time;

    public ImageItem(String name, String path, long time) {
        this.name = name;
        this.path = path;
        this.time = time;
    }

    public boolean isCamera(String cameraPath) {
        return cameraPath.equals(path);
    }
}
