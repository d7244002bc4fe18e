/*
 * Shows one task's details by hosting a WorkDetailFragment built from the task id found in the
 * launch intent. Callers open it through startActivity, which sets that id. The back icon closes
 * it, and warnings from the view model's common UI state are shown as popups.
 */
package vn.alralin.pama.mvvm.presentation.work.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.alralin.pama.R
import vn.alralin.pama.databinding.ActivityWorkDetailBinding
import vn.alralin.pama.mvvm.presentation.base.CoreActivity
import vn.alralin.pama.mvvm.presentation.base.constant.CommonState
import vn.alralin.pama.mvvm.presentation.extendtions.replaceFragmentWithoutAddToBackStack
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick

class WorkDetailActivity : CoreActivity<ActivityWorkDetailBinding>(R.layout.activity_work_detail) {
    /**
     * Koin resolves this view model lazily, on first access.
     */
    private val viewModel by viewModel<WorkDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, this is null and no fragment is added, so the container stays
        // empty.
        val idTask = intent.getStringExtra(EXTRA_TASK_ID)
        if (idTask != null) {
            // The fragment is not added to the back stack, so pressing back closes the activity.
            this.replaceFragmentWithoutAddToBackStack(R.id.fragment_container, WorkDetailFragment.getInstance(idTask))
        }

    }



    override fun onViewEvent() {
        binding.actionbar.leftIcon().safeClick {
            finish()
        }
    }

    override fun onDataChange() {
        // Loading states are ignored here. Only ShowWarning does anything: it shows a popup whose
        // message is read as a string resource id.
        observer(viewModel.commonUIState) { commonState ->
            when (commonState) {
                is CommonState.ShowLoading -> {}
                is CommonState.DismissLoading -> {}
                is CommonState.ShowWarning -> {
                    showPopup(
                        resources.getString(commonState.message),
                        commonState.warningType
                    )
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * onCreate reads the id with this same key.
         */
        const val EXTRA_TASK_ID = "extra-id-task"

        @JvmStatic
        fun startActivity(activity: Activity, id: String) {
            val intent = Intent(activity, WorkDetailActivity::class.java)
            intent.putExtra(EXTRA_TASK_ID, id)
            activity.startActivity(intent)
            // Called right after startActivity so that the enter and exit animations apply to this
            // launch.
            activity.overridePendingTransition(R.anim.enter, R.anim.exit)
        }
    }
}
