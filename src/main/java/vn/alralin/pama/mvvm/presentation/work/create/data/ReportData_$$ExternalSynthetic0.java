/*
 * Declares an empty public class with no fields or methods.
 */
package vn.alralin.pama.mvvm.presentation.work.create.data;

public class ReportData_$$ExternalSynthetic0 {
}
