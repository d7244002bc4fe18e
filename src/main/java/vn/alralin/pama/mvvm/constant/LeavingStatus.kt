/*
 * Annotation kept at runtime whose companion holds four status codes numbered one to four.
 */
package vn.alralin.pama.mvvm.constant

@Retention(AnnotationRetention.RUNTIME)
annotation class LeavingStatus {

    companion object {
        var WAITING_FOR_APPROVE = 1

        var APPROVED = 2

        var REJECTED = 3

        var CANCELLED = 4
    }
}
