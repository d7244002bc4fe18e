/*
 * Groups three integer warning kinds, numbered 1 to 3, as constants.
 */
package vn.alralin.pama.mvvm.presentation.constant;

public @interface WarningType {
    int SUCESS = 1;
    int ERROR = 2;
    int PROBLEM = 3;
}
