/*
 * Groups two language code strings as constants of an annotation type.
 */
package vn.alralin.pama.mvvm.presentation.constant;

public @interface LanguageType {
    String EN = "en";
    String VI = "vi";
}
