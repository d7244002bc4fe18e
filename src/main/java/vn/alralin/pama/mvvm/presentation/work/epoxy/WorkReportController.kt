/*
 * Adds every model returned by the supplied builder's buildHolder, with no data of its own.
 */
package vn.alralin.pama.mvvm.presentation.work.epoxy

import com.airbnb.epoxy.EpoxyController

class WorkReportController(private val builder: WorkReportEpoxyBuilder) : EpoxyController() {
    override fun buildModels() {
        add(builder.buildHolder())
    }
}
