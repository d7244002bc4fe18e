/*
 * Describes one resident user type: an id, two names and a default flag that Gson maps from the
 * JSON key default.
 */
package vn.alralin.pama.models.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResidentUserType implements Serializable {
    public int getTypeId() {
        return typeId;
    }

    private int typeId;

    public String getResidentTypeName() {
        return residentTypeName;
    }

    private String residentTypeName;

    public String getTypeName() {
        return typeName;
    }

    private String typeName;

    public Boolean isDefault() {
        return mDefault;
    }

    public void setDefault(Boolean mDefault) {
        this.mDefault = mDefault;
    }

    /**
     * Named mDefault because default is a Java keyword; it starts false, but setDefault accepts
     * null, so isDefault can return null.
     */
    @SerializedName("default") private Boolean mDefault = false;
}
