/*
 * Opens the app's image selector screen from a fragment and passes the chosen file paths back
 * through a callback. The launcher is registered at construction, so an instance must be created
 * before the fragment is started, as the Activity Result API requires.
 */
package vn.alralin.pama.utils

import android.app.Activity.RESULT_OK
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import vn.alralin.pama.activities.AddImageActivity
import vn.alralin.pama.base.Constants

class PickImageUtil(
    private val fragment: Fragment,
    private val callback: (images: List<String>?) -> Unit
) {

    private val requestLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val paths = result.data?.getStringArrayListExtra(Constants.SELECTOR_RESULTS)
            callback(paths)
        }
    }

    fun requestPickImage(maxItem: Int) {
        val intent = Intent(fragment.requireContext(), AddImageActivity::class.java)
        intent.putExtra(Constants.SELECTOR_SHOW_CAMERA, true)
        intent.putExtra(Constants.SELECTOR_MAX_IMAGE_NUMBER, maxItem)
        requestLauncher.launch(intent)
    }

    companion object {
        const val MAX_PICKER = Constants.ImagePicker.MAX_IMAGE_NUMBER
    }
}
