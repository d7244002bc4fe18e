/*
 * Adapts a position and a text into a dropdown item, using the position as its id.
 */
package vn.alralin.pama.mvvm.presentation.work.create.data

import vn.alralin.pama.interfaces.IDropdownItem

class DropdownData(
    val position: Int,
    val data: String
)  : IDropdownItem {
    override fun getId(): Int = position
    override fun getName(): String = data
}
