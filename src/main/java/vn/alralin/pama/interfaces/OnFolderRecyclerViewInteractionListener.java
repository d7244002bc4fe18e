/*
 * Single callback that receives a FolderItem from a list interaction.
 */
package vn.alralin.pama.interfaces;

import vn.alralin.pama.library.models.FolderItem;

public interface OnFolderRecyclerViewInteractionListener {
    void onFolderItemInteraction(FolderItem item);
}
