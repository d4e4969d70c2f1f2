/*
 * Lists wallet transactions, one row per Transacation, and recycles rows through a MyViewHolder
 * kept in each view's tag. getView picks the label, the detail text and the amount colour from the
 * transaction type.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltavik.zingbus.Model.Transacation;
import com.weltavik.zingbus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TransactionAdapter extends BaseAdapter {
    private static final String TAG = TransactionAdapter.class.getCanonicalName();
    Context c;
    private List<Transacation> arrlist;
    private LayoutInflater inflater;

    public TransactionAdapter(Context c, List<Transacation> ArrListItem) {

        this.arrlist = ArrListItem;
        this.c = c;
        inflater = LayoutInflater.from(c);
    }

    @Override

    public int getCount() {

        return arrlist.size();
    }

    @Override

    public Object getItem(int position) {

        return null;
    }

    @Override

    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Transacation listData = arrlist.get(position);
        MyViewHolder myViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.a_zingcash_transaction_list, parent, false);

            myViewHolder = new MyViewHolder();

            myViewHolder.rl = view.findViewById(R.id.rl);
            myViewHolder.tv_status = view.findViewById(R.id.tv_status);
            myViewHolder.tv_expiry = view.findViewById(R.id.tv_expiry);
            myViewHolder.tv_amount = view.findViewById(R.id.tv_amount);

            view.setTag(myViewHolder);

        } else {

            myViewHolder = (MyViewHolder) view.getTag();

        }
        // Types are matched case-sensitively: only the exact strings CREDIT and DEBIT get their
        // own branches, and any other value, lower-case ones included, falls through to the
        // expired label.
        if (listData.transactionType.equals("CREDIT")) {
            myViewHolder.tv_status.setText("Wallet Credited");
            // A credit always shows its expiry formatted as day, short month name and year; the
            // comment is added after a bar only when it is non-empty.
            if (listData.comment.equalsIgnoreCase("")) {
                myViewHolder.tv_expiry.setText("Expires on " + new SimpleDateFormat("dd MMM yyyy").format(new Date(listData.expiry_date)));
            } else {
                myViewHolder.tv_expiry.setText("Expires on " + new SimpleDateFormat("dd MMM yyyy").format(new Date(listData.expiry_date)) + " | " + listData.comment);
            }
            // Concatenating with an empty string turns the amount into text for setText, whatever
            // its type.
            myViewHolder.tv_amount.setText(listData.n_amount + "");
            // Credits are shown in green; debits and expiries share the same red.
            myViewHolder.tv_amount.setTextColor(Color.parseColor("#23DD47"));

        } else if (listData.transactionType.equals("DEBIT")) {
            myViewHolder.tv_status.setText("Wallet Debited");
            myViewHolder.tv_expiry.setText(listData.comment);

            myViewHolder.tv_amount.setText(listData.n_amount + "");
            myViewHolder.tv_amount.setTextColor(Color.parseColor("#FB5151"));

        }else {
            myViewHolder.tv_status.setText("Wallet Expired");
            myViewHolder.tv_expiry.setText(listData.comment);

            myViewHolder.tv_amount.setText(listData.n_amount + "");
            myViewHolder.tv_amount.setTextColor(Color.parseColor("#FB5151"));

        }

        if (arrlist.size() - 1 == position) {

            myViewHolder.rl.setVisibility(View.GONE);

        } else {
            myViewHolder.rl.setVisibility(View.GONE);

        }

        return view;
    }

    /**
     * Holds the three text views and the rl layout, found once per inflated row.
     */
    private class MyViewHolder {

        TextView tv_status, tv_expiry, tv_amount;

        LinearLayout rl;

    }


}
