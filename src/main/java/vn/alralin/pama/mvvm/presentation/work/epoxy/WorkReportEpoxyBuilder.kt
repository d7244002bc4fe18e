/*
 * Produces the models that WorkReportController adds each time it builds.
 */
package vn.alralin.pama.mvvm.presentation.work.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder

interface WorkReportEpoxyBuilder {
    fun buildHolder() : List<EpoxyModelWithHolder<*>>
}
