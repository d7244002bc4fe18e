package vn.alralin.pama.models.notification;

import java.util.ArrayList;

public class ResidentUserTypeData {
    public int getTotal() {
        return total;
    }

    /**
     * total is stored apart from list and not derived from its size.
     */
    private int total;

    public ArrayList<ResidentUserType> getList() {
        return list;
    }

    private ArrayList<ResidentUserType> list;
}
