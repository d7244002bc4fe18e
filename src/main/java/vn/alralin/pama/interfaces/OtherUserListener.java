/*
 * Single callback that receives the OtherUser tied to a clicked item.
 */
package vn.alralin.pama.interfaces;

import com.vn.alralin.domain.model.OtherUser;

public interface OtherUserListener {
    void onItemClickListener(OtherUser user);
}
