/*
 * Holds a single function code string.
 */
package vn.alralin.pama.models;

public class FunctionDTO {
    public String functionCode;
}
