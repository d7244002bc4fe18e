/*
 * Pairs a feedback type id with a name and exposes them through the dropdown item interface, with
 * getId returning the id and getName the name.
 */
package vn.alralin.pama.models;

import vn.alralin.pama.interfaces.IDropdownItem;

public class FeedbackType implements IDropdownItem {

    public int feedbackTypeId;

    public String name;

    @Override
    public int getId() {
        return feedbackTypeId;
    }

    @Override
    public String getName() {
        return name;
    }

    public FeedbackType(int _feedbackTypeId, String _name) {
        feedbackTypeId = _feedbackTypeId;
        name = _name;
    }
}
