package vn.alralin.pama.library.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the gallery with its images; the picker's first folder holds all images.
 */
public class FolderItem {
    public String name;
    public String path;
    public String coverImagePath;
    public List<ImageItem> mImages = new ArrayList<>();

    public FolderItem(String name, String path, String coverImagePath) {
        this.name = name;
        this.path = path;
        this.coverImagePath = coverImagePath;
    }

    public void addImageItem(ImageItem imageItem) {
        mImages.add(imageItem);
    }

    public String getNumOfImages() {
        return String.valueOf(mImages.size());
    }
}
