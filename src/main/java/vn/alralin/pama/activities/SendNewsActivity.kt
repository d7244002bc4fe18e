/*
 * Lets a user type a title and body, then posts them as JSON to a server endpoint and reports
 * failure with a popup. onCreate binds the views, keeps a character counter in step with the title
 * field and wires the send button to sendNews. sendNews checks connectivity, builds the JSON body
 * and reads a language code. It then hands the URL, body and language to a TaskSendNews subclass,
 * whose doInBackground does the blocking HTTP POST on a worker thread. The background step returns
 * either the response text or the literal "Error", and the overriding onPostExecute shows a popup
 * on the main thread only for that literal.
 */
package vn.alralin.pama.activities

import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.URL

import vn.alralin.pama.R
import vn.alralin.pama.caches.DbManager
import vn.alralin.pama.utils.NetworkUtil
import vn.alralin.pama.utils.Utils
import vn.alralin.pama.widgets.AppTextView

class SendNewsActivity : BaseActivityV2() {

    lateinit var toolbar: Toolbar
    lateinit var etTitle: EditText
    lateinit var etContent: EditText
    lateinit var tvNumberOfCharacter: AppTextView
    lateinit var mTitle: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_news)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        var actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        mTitle = findViewById(R.id.toolbar_title) as TextView
        mTitle.text = getString(R.string.send_news)
        mTitle.isAllCaps = true
        etTitle = findViewById(R.id.etTitle) as EditText
        etContent = findViewById(R.id.etContent) as EditText
        tvNumberOfCharacter = findViewById(R.id.tvNumberOfCharacter) as AppTextView
        // Seeds the counter with 0 before any edit; afterTextChanged then rewrites it with the
        // title's current length, so typing "Hi" shows 2.
        tvNumberOfCharacter.text = getString(R.string.number_of_character, 0)
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                tvNumberOfCharacter.text = getString(R.string.number_of_character, s.toString().length)
            }
        })

        var btnSend = findViewById(R.id.btnSend) as Button
        btnSend.setOnClickListener {
            sendNews()
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The Up arrow enabled in onCreate arrives with this id and is treated the same as
            // Back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


    /**
     * Open so sendNews can subclass it with a UI reaction; arguments are positional: uri[0]
     * endpoint URL, uri[1] JSON body, uri[2] Accept-Language value.
     */
    open class TaskSendNews : AsyncTask<String, String, String>() {
        override fun doInBackground(vararg uri: String?): String {

            try {
                val url = URL(uri[0])
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "POST"
                urlConnection.setRequestProperty("Content-Type", "application/json")
                urlConnection.setRequestProperty("Accept-Language", uri[2])
                // Must be set before outputStream is requested, otherwise HttpURLConnection
                // refuses to open a body stream.
                urlConnection.doOutput = true
                // use closes the stream once the bytes are written, completing the body before the
                // response is read.
                urlConnection.outputStream.use { os ->
                    val bytes = uri[1]!!.toByteArray(charset("utf-8"))
                    os.write(bytes, 0, bytes.size)
                }
                // For an error status such as 4xx or 5xx this throws, so those responses also end
                // in the catch below.
                val inputStream = urlConnection.getInputStream()

                val isReader = BufferedReader(inputStream.reader())
                val content = isReader.use { it.readText() }
                return content
            } catch (e: Exception) {
                // Every failure, including a bad URL, a null body or a network error, collapses to
                // this literal, which the caller's onPostExecute compares against.
                return "Error"
            }
        }


        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Log.e("d", "d")
        }
    }


    fun sendNews() {
        // A status of 0 shows a popup and returns before any request is built.
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3)
            return;
        }

        val dataPost = JsonObject()
        dataPost.addProperty("title", etTitle.text.toString())
        dataPost.addProperty("summary", etContent.text.toString())
        dataPost.addProperty("content", etContent.text.toString())
        val gson = Gson()
        var dbManager = DbManager.newInstance(this)
        // Passed as the third execute argument, where it becomes the Accept-Language header.
        var lanquageCode = dbManager.getLanguageRequest()

        val task = object : TaskSendNews() {
            override fun onPostExecute(result: String?) {
                super.onPostExecute(result)
                // Skips the popup when the activity is already finishing, for example after the
                // user left during the request.
                if (result == "Error" && !isFinishing) {
                    showPopup(getString(R.string.noti_internet_error), 3)
                }
            }
        }
        // Argument order must match the uri indices read in TaskSendNews; execute runs
        // doInBackground off the main thread.
        task.execute(Utils.getPMCUrl(this, "news/createForResident"), gson.toJson(dataPost), lanquageCode)
    }

}
