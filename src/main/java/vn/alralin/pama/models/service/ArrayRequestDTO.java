/*
 * One filter entry that pairs a field name and a type with a set of integer values.
 */
package vn.alralin.pama.models.service;

public class ArrayRequestDTO {
    public String field;
    public int[] value;
    public String type;
}
