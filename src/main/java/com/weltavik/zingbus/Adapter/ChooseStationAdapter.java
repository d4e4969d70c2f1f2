/*
 * Builds list rows for Transacation items using the boarding-point layout. getView inflates a row
 * once and caches its radio button and three text views in a holder tagged on the view. It sets no
 * data on those views, so every row appears as the layout defines it. The row count follows the
 * list size.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weltavik.zingbus.Model.Transacation;
import com.weltavik.zingbus.R;

import java.util.List;

public class ChooseStationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Transacation> arrlist;
    private static final String TAG = TransactionAdapter.class.getName();
    Context c;

    /**
     * Keeps the caller's list reference; getCount reads its current size.
     */
    public ChooseStationAdapter(Context c, List<Transacation> arrlist) {

        this.arrlist = arrlist;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder mViewHolder;
        // A new row is inflated and its views looked up once. A recycled row brings its holder
        // back through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a_boarding_pint_list_item, parent, false);
            mViewHolder = new MyViewHolder();
            mViewHolder.boarding_point_RB = convertView.findViewById(R.id.boarding_point_RB);
            mViewHolder.tv_station_name = convertView.findViewById(R.id.tv_station_name);
            mViewHolder.tv_station_time = convertView.findViewById(R.id.tv_station_time);
            mViewHolder.tv_map = convertView.findViewById(R.id.tv_map);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        return convertView;
    }

    private class MyViewHolder {
        RadioButton boarding_point_RB;
        TextView tv_station_name, tv_station_time,tv_map;
    }
}
