/*
 * Hosts the work report screen: it sets up the toolbar with an up arrow, places the report
 * fragment in the container, and turns the view model's common UI states into a progress dialog or
 * alert dialogs. Both the up arrow and the system back key lead to a yes/no exit warning. The
 * screen is left only through the yes button or by closing the success dialog, and both call the
 * superclass back handling.
 */
package vn.alralin.pama.mvvm.presentation.work.create

import android.os.Bundle
import android.view.MenuItem
import com.kaopiz.kprogresshud.KProgressHUD
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.alralin.pama.R
import vn.alralin.pama.databinding.ActivityWorkReportBinding
import vn.alralin.pama.mvvm.presentation.base.CoreActivity
import vn.alralin.pama.mvvm.presentation.base.constant.CommonState
import vn.alralin.pama.utils.AlertDialogHelper
import vn.alralin.pama.utils.DialogUtil

class WorkReportActivity : CoreActivity<ActivityWorkReportBinding>(R.layout.activity_work_report) {
    private val viewModel: WorkReportViewModel by viewModel()
    /**
     * Built lazily on first use and then reused, so show and dismiss always act on the same
     * dialog.
     */
    internal val dialogProgress: KProgressHUD by lazy { DialogUtil.createProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Replace, not add: after recreation the fragment manager has restored the old fragment,
        // and replace swaps it out instead of stacking a second one.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, WorkReportFragment())
        transaction.commit()

        observer(viewModel.commonUIState) {
            if (it is CommonState.ShowLoading) {
                dialogProgress.show()
            } else if (it is CommonState.DismissLoading) {
                dialogProgress.dismiss()
            } else if (it is CommonState.ShowSuccess) {
                AlertDialogHelper.show(this, null,
                    message = getString(R.string.noti_success),
                    positiveText = getString(R.string.title_close),
                    positiveClick = {
                        // Leave the screen without asking for confirmation again
                        super.onBackPressed()
                    })
            } else if (it is CommonState.ShowError<*>) {
                (it.error as? String)?.let { message ->
                    AlertDialogHelper.show(this, null,
                        message = message,
                        positiveText = getString(R.string.title_close))
                }
            }
        }
    }

    /**
     * The up arrow goes through the same exit warning as the system back key; any other item falls
     * to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Asks before leaving; the no button is given a null handler.
     */
    override fun onBackPressed() {
        AlertDialogHelper.show(this, null,
            getString(R.string.work_exit_warning),
            getString(R.string.title_yes),
            {
                // Calls super rather than this, so the warning is not shown again.
                super.onBackPressed()
            },
            getString(R.string.title_no),
            null)
    }
}
