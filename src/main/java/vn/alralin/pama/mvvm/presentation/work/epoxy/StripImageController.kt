/*
 * Builds its models by passing the current listImage to the supplied builder and adding every
 * model that builder returns; listImage may be null.
 */
package vn.alralin.pama.mvvm.presentation.work.epoxy

import com.airbnb.epoxy.EpoxyController

class StripImageController<T>(private val builder: StripImageEpoxyBuilder<T>) : EpoxyController() {
    var listImage: List<T>? = null

    override fun buildModels() {
        add(builder.buildStripImagesHolder(listImage))
    }
}
