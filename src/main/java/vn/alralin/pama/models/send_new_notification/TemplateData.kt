/*
 * Holds a nullable list of templates, null when none is passed.
 */
package vn.alralin.pama.models.send_new_notification

class TemplateData(var list: List<TemplateDTO>? = null)
