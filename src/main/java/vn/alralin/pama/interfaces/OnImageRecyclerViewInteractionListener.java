/*
 * Callbacks for an interaction with an ImageItem and for reaching a maximum size.
 */
package vn.alralin.pama.interfaces;

import vn.alralin.pama.library.models.ImageItem;

public interface OnImageRecyclerViewInteractionListener {
    void onImageItemInteraction(ImageItem item);

    void onMaxSizeReached();
}
