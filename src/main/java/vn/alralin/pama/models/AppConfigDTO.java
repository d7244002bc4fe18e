/*
 * Holds one configuration entry as a key, its value and a description.
 */
package vn.alralin.pama.models;

public class AppConfigDTO {
    public String key;
    public String value;
    public String description;
}
