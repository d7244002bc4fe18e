/*
 * Holds a boxed flag read from the JSON key "radioButton", a list of member accounts and one
 * resident entry, all kept private behind plain getters and setters.
 */
package vn.alralin.pama.models.active_tap_account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TapAccountDetailData {
    @SerializedName("radioButton")
    private Boolean isShowDecentralizationOption;

    private List<TapAccountDetailDTO> list;

    private GetResidentActiveDTO info;


    /**
     * Returns the boxed flag unchanged, so callers must handle null before unboxing it.
     */
    public Boolean isShowDecentralizationOption() {
        return isShowDecentralizationOption;
    }

    public void setShowDecentralizationOption(Boolean showDecentralizationOption) {
        isShowDecentralizationOption = showDecentralizationOption;
    }

    public List<TapAccountDetailDTO> getList() {
        return list;
    }

    public void setList(List<TapAccountDetailDTO> list) {
        this.list = list;
    }

    public GetResidentActiveDTO getInfo() {
        return info;
    }

    public void setInfo(GetResidentActiveDTO info) {
        this.info = info;
    }
}
