/*
 * Holds a list of BuildingModel entries with an int total kept beside it.
 */
package vn.alralin.pama.models.notification;

import java.util.ArrayList;

public class GetBuildingData {
    public ArrayList<BuildingModel> getList() {
        return list;
    }

    private ArrayList<BuildingModel> list;
    private int total;

    public int getTotal() {
        return total;
    }
}
