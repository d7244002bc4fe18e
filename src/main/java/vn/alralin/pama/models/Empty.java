/*
 * Declares no fields or methods, so an instance carries no data.
 */
package vn.alralin.pama.models;

public class Empty {
}
