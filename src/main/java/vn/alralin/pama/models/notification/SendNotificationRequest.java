/*
 * Bundles everything needed to send one notification: method and template ids, template code,
 * emergency flag, title, url, content, attachment links, resident user type ids,
 * building/block/floor targets, listing-resident pairs and an objectNotification value. Every
 * field is final and set in the single constructor, and there are no getters.
 */
package vn.alralin.pama.models.notification;

import java.util.ArrayList;

public class SendNotificationRequest {
    /**
     * Stores each argument as given, including list and array references, so later changes the
     * caller makes to those collections show through in this request.
     */
    public SendNotificationRequest(int methodId, int messageTemplateId, String messageTemplateCode,
                                   boolean isEmergency, String title, String url, String content,
                                   ArrayList<NotificationAttachmentRequest> listNotificationAttachmentLink,
                                   int[] listResidentUserTypeId,ArrayList<BuildingBlockFloorRequest> listBuildingBlockFloor,
                                   ArrayList<ResidentRequest> listListingResident, int objectNotification) {
        this.methodId = methodId;
        this.messageTemplateId = messageTemplateId;
        this.messageTemplateCode = messageTemplateCode;
        this.isEmergency = isEmergency;
        this.title = title;
        this.url = url;
        this.content = content;
        this.listNotificationAttachmentLink = listNotificationAttachmentLink;
        this.listResidentUserTypeId = listResidentUserTypeId;
        this.listBuildingBlockFloor = listBuildingBlockFloor;
        this.listListingResident = listListingResident;
        this.objectNotification = objectNotification;
    }

    private final int methodId;
    private final int messageTemplateId;
    private final String messageTemplateCode;
    private final boolean isEmergency;
    private final String title;
    private final String url;
    private final String content;
    private final ArrayList<NotificationAttachmentRequest> listNotificationAttachmentLink;
    private final int[] listResidentUserTypeId;
    private final ArrayList<BuildingBlockFloorRequest> listBuildingBlockFloor;
    private final ArrayList<ResidentRequest> listListingResident;
    private final int objectNotification;
}
