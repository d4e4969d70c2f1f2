package com.weltavik.zingbus.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.regex.Pattern;

public class Utility {

    /**
     * Sets the list's height to the total of its rows so the whole list shows inside a scrolling
     * parent; does nothing when the list has no adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int viewHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View view = listAdapter.getView(i, null,listView);
            // measure(0,0) passes UNSPECIFIED on both axes, so each row reports its natural
            // height, not a height fitted to the list width.
            view.measure(0,0);
            viewHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one pixel per gap between rows: rows of 100, 120 and 80 give 300 + 2 = 302.
        params.height = viewHeight + (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Empty input counts as valid and null throws NullPointerException; otherwise the address must
     * match the pattern and contain only one '@'.
     */
    public boolean validateEmail(String email)
    {
        email.toLowerCase();

        if(!email.equalsIgnoreCase(""))
        {

            String regex = "^[a-zA-Z0-9]+([\\w\\.\\'\\!\\#\\$\\%\\&\\*\\+\\-\\/\\=\\?\\^\\`\\{\\|\\}\\~])*" +
                    "([a-zA-Z0-9])@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,4})$";
            Pattern pattern = Pattern.compile(regex);
            if (!pattern.matcher(email).matches())
            {
                return false;
            }

            // Split the email address at '@' and reject it if there is more than one
            else
            {
                String parts[] = email.split("@");

                if(parts.length > 2)
                {
                    return false;

                }else return true;

            }
        }
        else
        {
            return true;
        }

    }
}
