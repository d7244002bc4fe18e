/*
 * Contract for an item with an id, a name and a selected flag that can be read and set.
 */
package vn.alralin.pama.interfaces;

public interface ISelectedItem {
    int getId();

    String getName();

    boolean isSelected();

    void setSelected(boolean selected);
}
