/*
 * Shows one document's detail in a dialog and lets the user download its attached files through
 * the system DownloadManager. The document id comes from the arguments set by newInstance and is
 * loaded through the shared WorkDetailViewModel. Each emitted detail fills the binding and the
 * file list. Tapping a file records it and checks storage permission, then either downloads at
 * once or waits for the permission result.
 */
package vn.alralin.pama.mvvm.presentation.work.dialog

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.vn.alralin.domain.model.File
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentDialogDocumentDetailBinding
import vn.alralin.pama.mvvm.presentation.base.CoreDialogFragment
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick
import vn.alralin.pama.mvvm.presentation.work.detail.WorkDetailViewModel
import vn.alralin.pama.mvvm.presentation.work.detail.adapter.DocumentAdapter

class DocumentDetailDialogFragment :
    CoreDialogFragment<FragmentDialogDocumentDetailBinding>(R.layout.fragment_dialog_document_detail) {

    /**
     * Koin's sharedViewModel scopes the ViewModel to the host activity, so its state is shared
     * with other screens of that activity.
     */
    private val viewModel by sharedViewModel<WorkDetailViewModel>()

    /**
     * This is kept because the permission result callback receives only the grant flag, not the
     * file the user tapped.
     */
    private var lastFileChooser: File? = null

    private val adapter = DocumentAdapter {
        lastFileChooser = it
        checkPermissionDownloader(it)
    }

    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * fragment is created; a denied request downloads nothing.
     */
    private val requestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { allow ->
            if (allow) {
                downloadFile(lastFileChooser)
            }
        }

    override fun getCancelableDialog() = false

    override fun onData() {
        // A null id, as from newInstance(null), skips the load.
        arguments?.getString(ARG_DOCUMENT_ID)?.let {
            viewModel.getDocumentDetail(it)
        }
    }

    override fun onDataChange() {
        observer(viewModel.documentDetail) {
            binding.data = it
            adapter.submitList(it.fileDtoList)
        }
    }

    override fun onViewEvent() {
        binding.rcvAttachment.adapter = adapter
        binding.btnClose.safeClick {
            dismiss()
        }
    }

    companion object {
        const val ARG_DOCUMENT_ID = "documentId"

        @JvmStatic
        fun newInstance(documentId: String?) =
            DocumentDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DOCUMENT_ID, documentId)
                }
            }
    }

    /**
     * Downloads at once if storage write permission is already held or not needed; otherwise asks first and
     * downloads from the result callback.
     */
    fun checkPermissionDownloader(item: File?) {
        // Below Android 10 (API 29), writing to the public Downloads folder needs
        // WRITE_EXTERNAL_STORAGE at run time; from Android 10 on, the check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            downloadFile(item)
        }
    }

    fun downloadFile(item: File?) {
        val request = DownloadManager.Request(Uri.parse(item?.uri))
        request.setDescription("Downloading")
        request.setTitle(item?.fileName)
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, item?.fileName
        )

        // With as?, a service that is not a DownloadManager yields null, and nothing is enqueued.
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        manager?.enqueue(request)
    }
}
