/*
 * Holds the option lists a task form picks from (category, work by category, building, block,
 * floor and room), each paired with an Int index. All fields are mutable, every list starts as
 * null and every index starts at -1.
 */
package vn.alralin.pama.mvvm.presentation.work.create.data

import com.vn.alralin.domain.model.TaskBlock
import com.vn.alralin.domain.model.TaskBuilding
import com.vn.alralin.domain.model.TaskCategory
import com.vn.alralin.domain.model.TaskFloor
import com.vn.alralin.domain.model.TaskRoom
import com.vn.alralin.domain.model.TaskWorkByCategory

/**
 * As a data class, copy() is shallow, so a copy shares the same list objects with the original.
 */
data class TaskRawResponse(
    var listTaskCategory: List<TaskCategory>? = null,
    var selectedTaskCategory: Int = -1,

    var listTaskWorkByCategory: List<TaskWorkByCategory>? = null,
    var selectedTaskWorkByCategory: Int = -1,

    var listTaskBuilding: List<TaskBuilding>? = null,
    var selectedBuilding: Int = -1,

    var listBlockBuilding: List<TaskBlock>? = null,
    var selectedBlock: Int = -1,

    var listFloor: List<TaskFloor>? = null,
    var selectedFloor: Int = -1,

    var listRoom: List<TaskRoom>? = null,
    var selectedRoom: Int = -1
)
