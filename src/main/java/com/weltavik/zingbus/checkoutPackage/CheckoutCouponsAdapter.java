/*
 * Shows checkout coupons as cards with the code spaced out, its description, an Apply button and a
 * collapsible terms section. A card's Apply button is enabled only for a valid coupon; an invalid
 * one shows a greyed, disabled button and, when present, its message. Apply clicks go to
 * CouponClickListener.hitAdapterCoupon together with allSeatsFemale, and an analytics event
 * follows. Expanding details asks the listener for the coupon's terms and shows
 * termnconditionArrayList in a nested list. Every bind first resets the card to its collapsed,
 * plain state, so recycled holders carry nothing over from an earlier coupon.
 */
package com.weltavik.zingbus.checkoutPackage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.Coupon;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.DebouncedOnClickListener;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.adapter.TermnConditionAdapter;
import com.weltavik.zingbus.extensions.CustomExtensionsKt;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;

import java.util.ArrayList;
import java.util.List;

public class CheckoutCouponsAdapter extends RecyclerView.Adapter<CheckoutCouponsAdapter.MyViewHolder> {
    /**
     * There is one flag for the whole adapter, not one per card. A details click on any card
     * flips the same value.
     */
    boolean details = true;
    /**
     * One card per entry, in list order.
     */
    public List<Coupon> arrlist;
    private final Context context;
    /**
     * A single list for the whole adapter; every card that expands builds its nested adapter over
     * this same list.
     */
    public ArrayList<Termncondition> termnconditionArrayList;
    public TermnConditionAdapter termnConditionAdapter;
    SelectedBusStorageManager selectedBusStorageManager;
    ZingFirstStorage zingFirstStorage;
    boolean isMarketPlace;
    ZingbusAppStorage zingbusAppStorage;
    /**
     * Set once at construction and sent unchanged with every apply request.
     */
    boolean allSeatsFemale;
    CouponClickListener listener;
    MixPanelHelper mixPanelHelper;


    public CheckoutCouponsAdapter(Context context, ArrayList<Coupon> arrlist, SelectedBusStorageManager selectedBusStorageManager, ZingFirstStorage zingFirstStorage, boolean isMarketPlace, ZingbusAppStorage zingbusAppStorage, boolean allSeatsFemale, CouponClickListener listener, ArrayList<Termncondition> termnconditionArrayList, MixPanelHelper mixPanelHelper) {
        this.context = context;
        this.arrlist = arrlist;
        this.selectedBusStorageManager = selectedBusStorageManager;
        this.zingFirstStorage = zingFirstStorage;
        this.isMarketPlace = isMarketPlace;
        this.zingbusAppStorage = zingbusAppStorage;
        this.allSeatsFemale = allSeatsFemale;
        this.listener = listener;
        this.mixPanelHelper = mixPanelHelper;
        this.termnconditionArrayList = termnconditionArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a_offers_item_layout, parent, false);
        return new CheckoutCouponsAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        Coupon couponModel = arrlist.get(position);
        holder.setData(couponModel);
    }

    @Override
    public int getItemCount() {
        return arrlist.size();
    }

    /**
     * Forwards the chosen code to the listener, adding the adapter-wide allSeatsFemale flag.
     */
    private void hitCoupon(String coupond) {
        listener.hitAdapterCoupon(coupond, allSeatsFemale);
    }

    public interface CouponClickListener {
        void hitAdapterCoupon(String coupon, boolean islifemale);

        void termAndCondition(String couponCode);
    }

    public void termAndCondition(String couponCode) {
        listener.termAndCondition(couponCode);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_coupon_value, tv_coupon_line_one, bt_apply, tv_coupon_view_details, tv_checkout_copon_text, impMessage;
        RecyclerView rv_checkout_tnc;
        LinearLayout ll_checkout_coupdetails;
        /**
         * Kept from the inflated layout so a holder that was made disabled for an invalid coupon
         * can get its original background back when it shows a valid one.
         */
        Drawable applyBackground;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_coupon_value = itemView.findViewById(R.id.tv_coupon_value);
            tv_coupon_line_one = itemView.findViewById(R.id.tv_coupon_line_one);
            bt_apply = itemView.findViewById(R.id.bt_apply);
            applyBackground = bt_apply.getBackground();
            tv_coupon_view_details = itemView.findViewById(R.id.tv_coupon_view_details);
            rv_checkout_tnc = itemView.findViewById(R.id.rv_checkout_tnc);
            ll_checkout_coupdetails = itemView.findViewById(R.id.ll_checkout_coupdetails);
            tv_checkout_copon_text = itemView.findViewById(R.id.tv_checkout_copon_text);
            impMessage = itemView.findViewById(R.id.importantMessage);
        }

        public void setData(Coupon coupon) {
            String couponString;
            // The coupon code must be non-empty, since the last character is read at index length
            // - 1.
            char[] couponStringArray = coupon.couponCode.toCharArray();
            // show the code with a space between its characters
            couponString = "";
            // Every character but the last gets a trailing space, then the last is added alone, so
            // "AB12" becomes "A B 1 2" with no trailing space.
            for (int i = 0; i < couponStringArray.length - 1; i++) {
                couponString += couponStringArray[i] + " ";
            }
            couponString += couponStringArray[couponStringArray.length - 1];

            // These resets run on every bind because the holder may have been expanded or styled
            // for another coupon before.
            tv_coupon_value.setTextColor(context.getResources().getColor(R.color.purple));
            bt_apply.setTextColor(context.getResources().getColor(R.color.purple));
            bt_apply.setText("Apply");
            tv_checkout_copon_text.setVisibility(View.GONE);
            ll_checkout_coupdetails.setVisibility(View.GONE);
            tv_coupon_view_details.setText("View Details");

            tv_coupon_value.setText(couponString);
            tv_coupon_line_one.setText(coupon.description);
            // An invalid coupon keeps its click listener, but the button is disabled and styled
            // grey.
            if (!coupon.isValid) {
                bt_apply.setText("Apply");
                bt_apply.setTextColor(ContextCompat.getColor(context, R.color.view));
                bt_apply.setBackgroundResource(R.drawable.disabled_btn_background_4dp_corner);
                CustomExtensionsKt.disableView(bt_apply);
                // A null message hides impMessage.
                if (coupon.message != null) {
                    CustomExtensionsKt.showView(impMessage);
                    impMessage.setText(coupon.message);
                } else {
                    CustomExtensionsKt.goneView(impMessage);
                }

            } else {
                // Restores the saved background and re-enables the button, undoing what an earlier
                // invalid bind may have set.
                bt_apply.setBackground(applyBackground);
                CustomExtensionsKt.enableView(bt_apply);
                CustomExtensionsKt.goneView(impMessage);
            }
            bt_apply.setOnClickListener(new DebouncedOnClickListener(1000L) {
                @Override
                public void onDebouncedClick(View v) {
                    // If hitCoupon throws, the analytics call is skipped and the exception is only
                    // logged, so the click does not crash the screen.
                    try {
                        hitCoupon(coupon.couponCode);
                        mixPanelHelper.coupon_apply_clicked(coupon.couponCode, coupon.couponType, "" + coupon.couponValue);
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }
            });

            // Opening or closing follows the current visibility of the details block, which
            // setData sets to GONE on each bind, so a rebound card always starts collapsed.
            tv_coupon_view_details.setOnClickListener(v -> {
                try {
                    // Wrapped on its own so a failing analytics call still lets the details toggle
                    // run.
                    mixPanelHelper.coupon_details_clicked(coupon.couponCode, coupon.couponType, "" + coupon.couponValue);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
                if (ll_checkout_coupdetails.getVisibility() != View.VISIBLE) {
                    tv_coupon_view_details.setText("View Less");
                    // The listener is asked for this coupon's terms before the nested list is
                    // attached to termnconditionArrayList.
                    termAndCondition(coupon.couponCode);
                    rv_checkout_tnc.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    // A new nested adapter is made on each expand; the cast requires the context
                    // given to the constructor to be an Activity.
                    termnConditionAdapter = new TermnConditionAdapter(termnconditionArrayList, (Activity) context);
                    rv_checkout_tnc.setAdapter(termnConditionAdapter);
                    ll_checkout_coupdetails.setVisibility(View.VISIBLE);
                    details = false;
                } else {
                    tv_coupon_view_details.setText("View Details");
                    ll_checkout_coupdetails.setVisibility(View.GONE);
                    details = true;
                }
            });
        }
    }
}
