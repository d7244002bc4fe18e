/*
 * Mutable limit and offset pair, defaulting to the first 1000 items.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.paging

data class Paging(var limit: Int = 1000, var offset: Int = 0)
