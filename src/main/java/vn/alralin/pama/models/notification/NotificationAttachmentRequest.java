/*
 * Carries an attachment's original URL and short URL, both fixed at construction and without
 * getters.
 */
package vn.alralin.pama.models.notification;

public class NotificationAttachmentRequest {
    public NotificationAttachmentRequest(String originalUrl, String shortUrl) {
        this.originalUrl = originalUrl;
        this.shortUrl = shortUrl;
    }

    private final String originalUrl;
    private final String shortUrl;
}
