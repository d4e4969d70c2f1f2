package com.weltavik.zingbus.extensions

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.weltavik.zingbus.Utils.UsedMethods

//Dialog
fun Dialog?.applyFullScreenWidth() {
    // A null dialog or one without a window does nothing. The transparent background lets the
    // content layout's own shape show at the edges.
    this?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    this?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // The width fills the screen and the height only wraps the content.
    this?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

// The same, called with the dialog as an argument; its JVM name keeps it apart from the extension.
@JvmName("applyFullScreenWidthOf")
fun applyFullScreenWidth(dialog: Dialog?) = dialog.applyFullScreenWidth()


//Show View
fun View?.showView() {
    // All these view helpers do nothing on a null receiver, so callers can pass possibly-missing
    // binding views.
    this?.visibility = View.VISIBLE
}

//Gone View
fun View?.goneView() {
    this?.visibility = View.GONE
}

// The same two, called with the view as an argument
@JvmName("showViewOf")
fun showView(view: View?) = view.showView()

@JvmName("goneViewOf")
fun goneView(view: View?) = view.goneView()

//Invisible View
fun View?.invisibleView() {
    this?.visibility = View.INVISIBLE
}

//Enable View
fun View?.enableView() {
    this?.isEnabled = true
}

//Disable View
fun View?.disableView() {
    this?.isEnabled = false
}

//Check is empty
fun String.checkIsEmptyOrNull(): Boolean {
    // The receiver is non-null, so this is true only for "". Whitespace counts as non-empty.
    return this.isEmpty()
}

// Custom call back
fun AppCompatEditText.setCustomCallback(callback: (String?) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            text: CharSequence?, start: Int, before: Int, count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Runs after every edit, including programmatic setText. The callback gets the whole
            // current text, or null only when the Editable is null.
            if (s == null) callback.invoke(null)
            else callback.invoke(s.toString())
        }
    })
}

// for keyboard close
fun EditText.makeDefaultKeyboardClose(context: Context) {
    // Any exception from the service lookup or cast is logged, not thrown. Flag 0 hides the
    // keyboard however it was shown.
    runCatching {
        (context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }.onFailure { UsedMethods.failureLog(it) }
}
