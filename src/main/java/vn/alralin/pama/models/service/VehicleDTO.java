/*
 * Serializable vehicle entry; with no SerializedName annotations, Gson uses the field names as
 * JSON keys unless a naming policy is set.
 */
package vn.alralin.pama.models.service;

import java.io.Serializable;
import java.util.List;

public class VehicleDTO implements Serializable {
    public int registeredVehicleId;
    public String vehicleType;
    public String licensePlates;
    public String color;
    public String brand;
    public List<String> photoList;
    public int vehicleTypeId;
    public double price;
    public boolean isCheck;
}
