/*
 * Shared reply envelope, with data left as an untyped JSON tree.
 */
package vn.alralin.pama.network;

import com.google.gson.JsonElement;

public class NetworkResponse {
    public String code;

    public String message;

    public JsonElement data;

    public Boolean result;

}
