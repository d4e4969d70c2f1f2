/*
 * Shows two or three numbers as tappable text rows in a titleless dialog and reports the chosen
 * one through shared state rather than a callback argument. A constructor stores the strings and
 * the listener, and onCreate later binds them to the layout's rows. A tap copies the row's text
 * into StaticFields.SELECTED_NUMBER, closes the dialog and then calls clickInterface.onCloseClick,
 * so the listener must read that static field to learn the choice.
 */
package com.weltavik.zingbus.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.weltavik.zingbus.R;

public class NumberSelectDialog extends Dialog implements android.view.View.OnClickListener {
    public Context c;
    public Dialog d;
    public TextView txt_dialog_selectnum,txt_dialog_selectnum1,txt_dialog_selectnum2;
    View v_second;
    String one, two, three;
    ClickInterface clickInterface;

    /**
     * Two-option form: three stays null, so onCreate does not switch the third row or its
     * separator visible, and they keep whatever visibility the layout gives them.
     */
    public NumberSelectDialog(Context context,String one,String two, ClickInterface clickInterface) {
        super(context);
        this.c = context;
        this.one=one;
        this.two=two;
        this.clickInterface=clickInterface;
    }
    public NumberSelectDialog(Context context,String one,String two,String three ,ClickInterface clickInterface) {
        super(context);
        this.c = context;
        this.one=one;
        this.two=two;
        this.three=three;
        this.clickInterface=clickInterface;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.number_select);

        txt_dialog_selectnum = (TextView) findViewById(R.id.txt_dialog_selectnum);
        txt_dialog_selectnum1 = (TextView) findViewById(R.id.txt_dialog_selectnum1);
        txt_dialog_selectnum2= (TextView) findViewById(R.id.txt_dialog_selectnum2);
        v_second = findViewById(R.id.v_second);
        txt_dialog_selectnum.setText(one);
        txt_dialog_selectnum1.setText(two);
        txt_dialog_selectnum2.setText(three);
        if(three!=null){
            txt_dialog_selectnum2.setVisibility(View.VISIBLE);
            v_second.setVisibility(View.VISIBLE);
        }
        txt_dialog_selectnum.setOnClickListener(this);
        txt_dialog_selectnum1.setOnClickListener(this);
        txt_dialog_selectnum2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_dialog_selectnum:
                // The field is written before onCloseClick runs, so the listener sees the new
                // choice.
                StaticFields.SELECTED_NUMBER=txt_dialog_selectnum.getText().toString();
                dismiss();
                clickInterface.onCloseClick();
                break;
            case R.id.txt_dialog_selectnum1:
                StaticFields.SELECTED_NUMBER=txt_dialog_selectnum1.getText().toString();
                dismiss();
                clickInterface.onCloseClick();
                break;
            case R.id.txt_dialog_selectnum2:
                StaticFields.SELECTED_NUMBER=txt_dialog_selectnum2.getText().toString();
                dismiss();
                clickInterface.onCloseClick();
                break;
            default:
                break;
        }

        // Also reached for a view id that matches no case, so any click this listener receives
        // closes the dialog.
        dismiss();
    }
}
