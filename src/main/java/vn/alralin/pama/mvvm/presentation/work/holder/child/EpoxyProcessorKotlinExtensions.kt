/*
 * Adds builder-style helpers for ModelCollector. Each function creates the generated model
 * subclass, runs the caller's block on it to set attributes, then adds it to the collector.
 */
package vn.alralin.pama.mvvm.presentation.work.holder.child

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.stripAvatar(modelInitializer: StripAvatarEpoxyModelBuilder.() -> Unit) {
    // Because apply runs the block before add, the collector only ever receives a fully configured
    // model.
    add(StripAvatarEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.stripImagePick(modelInitializer: StripImagePickEpoxyModelBuilder.() -> Unit) {
    add(StripImagePickEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.stripImageThumbnail(modelInitializer: StripImageThumbnailEpoxyModelBuilder.() -> Unit) {
    add(StripImageThumbnailEpoxyModel_().apply(modelInitializer))
}
