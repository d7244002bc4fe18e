/*
 * Shows one task's details: the id passed to getInstance is read back in onData and sent to the
 * view model, whose dataDetail result is bound to the layout and feeds its photos to the
 * attachment list. Tapping the attachment text opens a document dialog for the last loaded task.
 */
package vn.alralin.pama.mvvm.presentation.work.detail

import android.os.Bundle
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentWorkDetailBinding
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick
import vn.alralin.pama.mvvm.presentation.work.detail.adapter.ImageAttachmentAdapter
import vn.alralin.pama.mvvm.presentation.work.dialog.DocumentDetailDialogFragment

open class WorkDetailFragment : CoreFragment<FragmentWorkDetailBinding>(R.layout.fragment_work_detail) {

    companion object {
        fun getInstance(id: String?): WorkDetailFragment {
            return WorkDetailFragment().apply {
                arguments = Bundle().apply {
                    // onData reads the id back under this same key, so the two strings must stay
                    // equal.
                    putString("extra-id-task", id)
                }
            }
        }
    }

    /**
     * Scoped to the hosting activity, so this fragment shares one view model instance with others
     * in that activity.
     */
    private val viewModel: WorkDetailViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    })

    private var imgAttachmentAdapter: ImageAttachmentAdapter = ImageAttachmentAdapter()

    override fun onViewEvent() {
        binding.rcvImageAttachment.adapter = imgAttachmentAdapter
        binding.textViewAttachment.safeClick {
            // Before any task has loaded, workDetailData is null and the dialog receives a null
            // document id.
            showDialogFragment(
                DocumentDetailDialogFragment.newInstance(
                    viewModel.workDetailData?.documentId
                )
            )
        }
    }

    override fun onDataChange() {
        observer(viewModel.dataDetail) {
            binding.data = it
            imgAttachmentAdapter.submitList(it.photos)
        }
    }

    override fun onData() {
        // If no arguments or no id were given, no request is made and the screen stays unbound.
        arguments?.getString("extra-id-task")?.let { viewModel.getTaskDetail(it) }
    }
}
