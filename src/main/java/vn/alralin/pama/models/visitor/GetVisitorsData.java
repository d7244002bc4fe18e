/*
 * Holds the visitor list that Gson reads from the "list" key.
 */
package vn.alralin.pama.models.visitor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVisitorsData {

  @SerializedName("list")
  public List<VisitorDTO> list;
  
}
