/*
 * Extension helpers that start activities and swap fragments with fixed slide animations. Each
 * activity starter builds the Intent, either directly or through Anko, and launches it either
 * directly or through an ActivityResultLauncher. It then calls overridePendingTransition right
 * away so the slide replaces the default transition. The fragment helpers each run one
 * FragmentManager transaction against a container id. They differ in add versus replace and in
 * whether a back-stack entry is recorded.
 */
package vn.alralin.pama.mvvm.presentation.extendtions

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import vn.alralin.pama.R

inline fun <reified T : Activity> AppCompatActivity.startActivityApplyTransition() {
  startActivity<T>()
  overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
}

inline fun <reified T : Activity> AppCompatActivity.startActivityApplyTransition(
    vararg params: Pair<String, Any?>
) {
  // AnkoInternals.createIntent copies each pair into the Intent's extras; with no pairs the Intent
  // only names T.
  startActivity(AnkoInternals.createIntent(this, T::class.java, params))
  overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
}

inline fun <reified T : Activity> AppCompatActivity.startActivityApplyTransition(
    resultLauncher: ActivityResultLauncher<Intent>
) {
  // Going through the launcher delivers the started activity's result to the callback registered
  // with that launcher, not to onActivityResult.
  resultLauncher.launch(Intent(this, T::class.java))
  overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
}

inline fun <reified T : Activity> AppCompatActivity.startActivityApplyTransition(
    resultLauncher: ActivityResultLauncher<Intent>, vararg params: Pair<String, Any?>
) {
  resultLauncher.launch(AnkoInternals.createIntent(this, T::class.java, params))
  overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
}

/**
 * Same steps as the launcher-and-extras overload above: the Intent is built by createIntent,
 * launched for a result, then the slide is applied.
 */
inline fun <reified T : Activity> AppCompatActivity.startActivityApplyTransitions(
    resultLauncher: ActivityResultLauncher<Intent>, vararg params: Pair<String, Any?>
) {
  resultLauncher.launch(AnkoInternals.createIntent(this, T::class.java, params))
  overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
}

/**
 * Adds on top of whatever is already in R.id.fragment_container, which must exist in the activity
 * layout, so the previous fragment stays underneath.
 */
fun FragmentActivity.addFragmentWithSlideInUpAnimation(fragment: Fragment) {
  supportFragmentManager.beginTransaction().setCustomAnimations(
      R.anim.anim_slide_in_up, R.anim.anim_slide_out_up
  ).add(R.id.fragment_container, fragment).addToBackStack(fragment.javaClass.simpleName).commit()
}

fun FragmentActivity.addFragment(fragment: Fragment) {
  supportFragmentManager.beginTransaction().setCustomAnimations(
      R.anim.anim_slide_in_right, R.anim.anim_slide_out_left
  ).add(R.id.fragment_container, fragment).addToBackStack(fragment.javaClass.simpleName).commit()
}

fun FragmentActivity.replaceFragment(fragmentContainer: Int, fragment: Fragment) {
  supportFragmentManager.beginTransaction().setCustomAnimations(
      R.anim.anim_slide_in_right, R.anim.anim_slide_out_left
  ).replace(fragmentContainer, fragment).addToBackStack(fragment.javaClass.simpleName).commit()
}

/**
 * With no back-stack entry, Back does not bring back the replaced fragment; commit is asynchronous
 * and throws if called after the activity has saved its state.
 */
fun FragmentActivity.replaceFragmentWithoutAddToBackStack(
    fragmentContainer: Int, fragment: Fragment
) {
  supportFragmentManager.beginTransaction().setCustomAnimations(
      R.anim.anim_slide_in_right, R.anim.anim_slide_out_left
  ).replace(fragmentContainer, fragment).commit()
}
