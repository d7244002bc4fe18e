/*
 * Holds app-wide channels that let one screen push a value and other screens react to it. Each
 * nested object keeps a private ValueHolder, exposes the observable it returns as a read-only
 * property, and offers one setter that passes new values to changeValue. AppViewModel and its
 * nested objects are Kotlin objects, so every caller shares the same holders for the whole
 * process. A value set from one screen therefore reaches subscribers anywhere in the app.
 * Subscribers only read through the observable, and writers only go through the setter.
 */
package vn.alralin.pama.mvvm.presentation.base

import androidx.lifecycle.ViewModel
import com.vn.alralin.domain.model.DataFilter
import com.vn.alralin.domain.model.DepartmentManagementModel
import io.reactivex.Observable

object AppViewModel : ViewModel() {

    object DataFilterViewModel{

        private val dataFilter: ValueHolder<DataFilter> = ValueHolder()

        /**
         * Taken once when the object is first accessed, so every subscriber receives this same
         * observable instance.
         */
        val reloadObservable: Observable<NullableValue<DataFilter>> = dataFilter.getValueObservable()

        fun reload(data: DataFilter) = dataFilter.changeValue(data)
    }

    object DepartmentInfoViewModel{

        private val departmentInfo: ValueHolder<DepartmentManagementModel> = ValueHolder()

        val reloadDepartmentInfoObservable: Observable<NullableValue<DepartmentManagementModel>> = departmentInfo.getValueObservable()

        fun setDepartmentInfo(department: DepartmentManagementModel) = departmentInfo.changeValue(department)
    }

    object LeavingManagementListViewModel{
        private val reload: ValueHolder<Boolean> = ValueHolder()

        val reloadDataObservable: Observable<NullableValue<Boolean>> = reload.getValueObservable()

        fun reloadData(isReload: Boolean) = reload.changeValue(isReload)
    }

    object DateFilterInfoViewModel{

        private val dateFilterInfo: ValueHolder<Pair<String,String>> = ValueHolder()

        val getDateFilterInfoObservable: Observable<NullableValue<Pair<String,String>>> = dateFilterInfo.getValueObservable()

        fun setDateFilterInfo(dataFilter: Pair<String,String>) = dateFilterInfo.changeValue(dataFilter)
    }

    object UserInfoViewModel{

        private val reloadUserInfo: ValueHolder<Boolean> = ValueHolder()

        val reloadUserInfoObservable: Observable<NullableValue<Boolean>> = reloadUserInfo.getValueObservable()

        fun reloadUserInfo(isChange: Boolean) = reloadUserInfo.changeValue(isChange)
    }

    object BuildingInfoViewModel{

        private val reloadBuildingInfo: ValueHolder<Boolean> = ValueHolder()

        val reloadBuildingInfoObservable: Observable<NullableValue<Boolean>> = reloadBuildingInfo.getValueObservable()

        fun reloadBuildingInfo(isChange: Boolean) = reloadBuildingInfo.changeValue(isChange)
    }
}
