/*
 * Moves focus through a row of four one-character OTP fields as the user types. One watcher is
 * made per field. The field passed as currentView decides by its id what happens after its text
 * changes, and the shared editText array supplies the fields to jump to. A single character in the
 * first, second or third field focuses editText[1], [2] or [3], and a single character in the
 * fourth hides the soft keyboard. The before-change and on-change callbacks only log.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weltavik.zingbus.R;

public class OtpTextWatcher implements TextWatcher {

    /**
     * Must hold at least four fields, with indexes 1 to 3 being the second to fourth boxes;
     * otherwise the jumps throw or land on the wrong box.
     */
    private final EditText[] editText;
    private View view;
    private Context context;

    public OtpTextWatcher(View currentView, EditText[] editText , Context context) {
        this.editText = editText;
        this.view = currentView;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.e("HEllo", "beforeTextChanged: "+"     1   "+Integer.toString(i) +"     2   "+Integer.toString(i1) +"     1   "+Integer.toString(i2) );

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.e("Hello", "onTextChanged: "+"     1   "+Integer.toString(i) +"     2   "+Integer.toString(i1) +"     1   "+Integer.toString(i2) );

    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e("Hello", "afterTextChanged: " );
        String text = editable.toString();
        switch (view.getId()) {

            case R.id.et_otp_one:
                // Only a length of exactly one advances focus. Deleting back to empty, or pasting
                // two characters, leaves focus where it is.
                if (text.length() == 1)
                    editText[1].requestFocus();
                break;
            case R.id.et_otp_two:
                if (text.length() == 1)
                    editText[2].requestFocus();
                break;

            case R.id.et_otp_three:
                if (text.length() == 1)
                    editText[3].requestFocus();
                break;
            case R.id.et_otp_four:
                if (text.length() == 1) {
                    // With no context, the keyboard is left open.
                    if (context!=null){
                        Log.e("TAG", "afterTextChanged: close ONE");
                        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }

                break;
        }
    }
}
