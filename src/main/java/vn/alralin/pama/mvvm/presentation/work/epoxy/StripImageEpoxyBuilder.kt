/*
 * Turns a possibly null image list into the models StripImageController adds.
 */
package vn.alralin.pama.mvvm.presentation.work.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder

interface StripImageEpoxyBuilder<T> {
    fun buildStripImagesHolder(listImage: List<T>?) : List<EpoxyModelWithHolder<*>>
}
