/*
 * Immutable news update body holding an id, title, content and link; Gson still writes the private
 * final fields and drops null ones by default.
 */
package vn.alralin.pama.models.service;

public class UpdateNewsForResidentRequest {
    private final Integer newsId;
    private final String title;
    private final String content;
    private final String url;

    public UpdateNewsForResidentRequest(Integer newsId, String title, String content, String url) {
        this.newsId = newsId;
        this.title = title;
        this.content = content;
        this.url = url;
    }
}
