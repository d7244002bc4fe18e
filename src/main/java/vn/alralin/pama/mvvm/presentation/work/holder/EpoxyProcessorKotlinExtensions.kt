/*
 * Gives each item model in this package a builder-style helper, so a ModelCollector can add rows
 * in a block such as title { ... }. Each helper creates a fresh model instance and runs the
 * caller's lambda on it as the receiver to set its attributes. Only after that does it pass the
 * model to add. Apart from stripHorizontal, which also needs a StripImageController, every helper
 * takes just that lambda, and none keeps state between calls.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import com.airbnb.epoxy.ModelCollector
import vn.alralin.pama.mvvm.presentation.work.epoxy.StripImageController

/**
 * Each call adds exactly one model. An empty lambda still adds one, with default attribute values.
 */
fun ModelCollector.actionButton(modelInitializer: ActionButtonEpoxyModelBuilder.() -> Unit) {
    val builder = ActionButtonEpoxyModel_()
    // The lambda runs before add, so the collector receives a model that is already configured
    // rather than one that is changed afterwards.
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.completeButton(modelInitializer: CompleteButtonEpoxyModelBuilder.() -> Unit) {
    val builder = CompleteButtonEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.descriptionText(modelInitializer: DescriptionTextEpoxyModelBuilder.() -> Unit) {
    val builder = DescriptionTextEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.dividerVertical(modelInitializer: DividerVerticalEpoxyModelBuilder.() -> Unit) {
    val builder = DividerVerticalEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.dropdownText(modelInitializer: DropdownTextEpoxyModelBuilder.() -> Unit) {
    val builder = DropdownTextEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.editInputText(modelInitializer: EditInputTextEpoxyModelBuilder.() -> Unit) {
    val builder = EditInputTextEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.editNote(modelInitializer: EditNoteEpoxyModelBuilder.() -> Unit) {
    val builder = EditNoteEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

/**
 * Its lambda sets the attributes declared in MultiDropdownTextEpoxyModel, such as the two lists,
 * the title texts, the selected indices and the selection callbacks.
 */
fun ModelCollector.multiDropdownText(modelInitializer: MultiDropdownTextEpoxyModelBuilder.() -> Unit) {
    val builder = MultiDropdownTextEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.personContact(modelInitializer: PersonContactEpoxyModelBuilder.() -> Unit) {
    val builder = PersonContactEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.pickDateTime(modelInitializer: PickDateTimeEpoxyModelBuilder.() -> Unit) {
    val builder = PickDateTimeEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.rating(modelInitializer: RatingEpoxyModelBuilder.() -> Unit) {
    val builder = RatingEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.sectionHeader(modelInitializer: SectionHeaderEpoxyModelBuilder.() -> Unit) {
    val builder = SectionHeaderEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.spacingVertical(modelInitializer: SpacingVerticalEpoxyModelBuilder.() -> Unit) {
    val builder = SpacingVerticalEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

/**
 * Generic over the strip's item type T, which ties the controller and the builder to the same kind
 * of item.
 */
fun <T> ModelCollector.stripHorizontal(
    controller: StripImageController<T>,
    modelInitializer: StripHorizontalEpoxyModelBuilder<T>.() -> Unit
) {
    // The controller goes to the constructor instead of the lambda, so it is in place before the
    // lambda configures any attribute.
    val builder = StripHorizontalEpoxyModel_<T>(controller)
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.taskAction(modelInitializer: TaskActionEpoxyModelBuilder.() -> Unit) {
    val builder = TaskActionEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.taskDetail(modelInitializer: TaskDetailEpoxyModelBuilder.() -> Unit) {
    val builder = TaskDetailEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.taskFee(modelInitializer: TaskFeeEpoxyModelBuilder.() -> Unit) {
    val builder = TaskFeeEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.taskPayment(modelInitializer: TaskPaymentEpoxyModelBuilder.() -> Unit) {
    val builder = TaskPaymentEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

/**
 * The remaining helpers follow the same create, configure and add sequence, with no extra
 * arguments.
 */
fun ModelCollector.title(modelInitializer: TitleEpoxyModelBuilder.() -> Unit) {
    val builder = TitleEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.titleClickable(modelInitializer: TitleClickableEpoxyModelBuilder.() -> Unit) {
    val builder = TitleClickableEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}

fun ModelCollector.titleSmall(modelInitializer: TitleSmallEpoxyModelBuilder.() -> Unit) {
    val builder = TitleSmallEpoxyModel_()
    builder.modelInitializer()
    add(builder)
}
