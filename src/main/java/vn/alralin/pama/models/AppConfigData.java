/*
 * Wraps a list of configuration entries, each a key, value and description.
 */
package vn.alralin.pama.models;

import java.util.List;

public class AppConfigData {
    public List<AppConfigDTO> list;
}
