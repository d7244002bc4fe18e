/*
 * Immutable body carrying a title and content; Gson still serializes the private final fields.
 */
package vn.alralin.pama.models.service;

public class CreateForResidentRequest {
    private final String title;
    private final String content;

    public CreateForResidentRequest(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
