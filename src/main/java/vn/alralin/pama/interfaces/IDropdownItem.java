/*
 * Contract for an item that exposes an integer id and a name.
 */
package vn.alralin.pama.interfaces;

public interface IDropdownItem {
    int getId();

    String getName();
}
