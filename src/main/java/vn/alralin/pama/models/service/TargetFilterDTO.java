package vn.alralin.pama.models.service;

/**
 * One target of a service-request filter, as the back-end lists it; nothing reads its fields.
 */
public class TargetFilterDTO {
}
