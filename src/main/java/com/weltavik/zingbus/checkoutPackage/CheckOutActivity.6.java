package com.weltavik.zingbus.checkoutPackage;
import static com.weltavik.zingbus.Utils.MyUrls.CHECK_SEAT_AVAILABILITY;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_fromCity;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_fromStationId;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_scheduleId;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_toCity;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_toStationId;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_tripId;
import static com.weltavik.zingbus.Utils.StaticFields.getGetTripsBookingDate;
import static com.weltavik.zingbus.Utils.StaticFields.getRemoveCoupon;
import static com.weltavik.zingbus.Utils.StaticFields.getSeatArray;
import static com.weltavik.zingbus.Utils.StaticFields.setRemoveCoupon;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.util.ArrayList;

/**
 * Checkout screen. Coupon, insurance, fare breakup and feedback callbacks are delivered to this
 * activity.
 */
public class CheckOutActivity extends AppCompatActivity implements
        BuyCouponListener, ApiResponse,
        CheckoutCouponsAdapter.CouponClickListener,
        FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface,
        FareBreakupInterface {
    public CheckBox insurance_checkbox;
    public CheckBox zingcash_checkbox;
    public Boolean isPayAtBoarding;
    public Boolean isFemale;
    public TextView tv_my_offers = null;
    public TextView tv_used_coupon = null;
    public View view_offers_coupon = null;
    public TextView coupon_saved_amount = null;
    public EditText et_booking_mail = null;
    String finalDate;
    boolean isCouponApplied;
    /**
     * One-shot marker read by hitZingCashApi. The value 1 selects a separate coupon branch once
     * and is then reset to 0.
     */
    int flag;
    ZingstoreProfile zingstoreProfile;
    CheckOutApiController checkOutApiController;
    int totalCoupon;
    boolean isFreeReturnCoupon;
    boolean isEmailValidated;
    private boolean showTravelInsuranceCheckBox;
    boolean isLobPresentInEarlyAccessCardObj;
    boolean isEarlyAccessCardApplicableOnTrip;
    boolean isEarlyAccessCardApplicableOnRoute;
    private boolean addValueCardForPurchase;
    private boolean useLoyaltyPass;
    boolean useEarlyAccessCard;
    boolean purchaseAndUseEarlyAccessCard;
    private boolean purchaseAndUseLoyaltyPass;
    private boolean isLoyaltyPassUser;
    private boolean isLoyaltyPassTrip;
    ImageView tv_remove = null;
    private SelectedBusStorageManager selectedBusStorageManager;
    /**
     * Holds the most recently built seat availability request URL. It is overwritten on each call.
     */
    private String seatAvailabilityUrl;
    /**
     * True until the first seat availability request is built. That request always asks for travel
     * insurance.
     */
    private boolean firstHit;
    private boolean isClimesChecked;
    private PriceData priceObject;
    private ZingbusProgressHelper zingbusProgressHelper;
    private ZingbusAppStorage zingbusAppStorage;
    private boolean isMarketPlace;
    private ZingFirstStorage zingFirstStorage;

    /*===================================== CheckSeatAvailability API ================================*/

    private void hitZingCashApi() {
        zingbusProgressHelper.showProgressDialog(this);
        // The URL is rebuilt from scratch on every call, so earlier flags never carry over.
        // Booleans are written as "true" or "false", and a null isPayAtBoarding is written as
        // "null".
        seatAvailabilityUrl = CHECK_SEAT_AVAILABILITY + "fromCity=" + getBOOKING_fromCity() + "&toCity=" + getBOOKING_toCity() + "&date=" + getGetTripsBookingDate() + "&tripId=" + getBOOKING_tripId() + "&scheduleId=" + getBOOKING_scheduleId() + "&fromStationId=" + getBOOKING_fromStationId() + "&toStationId=" + getBOOKING_toStationId() + "&isVirtualTrip=false&usePayAtBoarding=" + isPayAtBoarding + "&seats=" + getSeatArray() + "&useClimes=" + isClimesChecked + "&useEarlyAccessCard=" + this.useEarlyAccessCard + "&purchaseAndUseEarlyAccessCard=" + purchaseAndUseEarlyAccessCard + "&demandSource=B2CANDROID&version=main";

        // The branches below decide how ZingCash, loyalty pass and coupon are combined. They
        // depend on the ZingCash checkbox, isClimesChecked, the one-shot flag, and the early
        // access and loyalty pass state.
        if (zingcash_checkbox.isChecked()) {
            if (isClimesChecked) {
                // flag == 1 is a one-shot marker. It is reset to 0 on first use, so the next call
                // takes the non-flag branch unless flag is set to 1 again.
                if (flag == 1) {
                    flag = 0;
                    // An applicable early access card takes priority over loyalty pass, ZingCash
                    // and coupon, which are then all sent as not used. This branch never clears
                    // flag.
                    if (this.isLobPresentInEarlyAccessCardObj && this.isEarlyAccessCardApplicableOnRoute && this.isEarlyAccessCardApplicableOnTrip && (this.useEarlyAccessCard || purchaseAndUseEarlyAccessCard)) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=false&useLoyaltyPass==false&useCouponCode=false";
                    } else if (isLoyaltyPassTrip) {
                        if (isLoyaltyPassUser) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useLoyaltyPass=" + useLoyaltyPass + "&useZingCash=true&useCouponCode=false";
                        } else if (this.purchaseAndUseLoyaltyPass) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=true&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass + "&useCouponCode=false";

                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true";
                            // Here the stored coupon code is sent when it is non-empty and
                            // applicable with ZingCash, even if isCouponApplied is false.
                            if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&couponCode=" + getRemoveCoupon();
                            } else if (isCouponApplied && isFreeReturnCoupon) {
                                if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&couponCode=" + getRemoveCoupon();
                                }
                            }
                        }
                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true";
                        if (this.priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&couponCode=" + getRemoveCoupon();
                        } else if (isCouponApplied && isFreeReturnCoupon) {
                            if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&couponCode=" + getRemoveCoupon();
                            }
                        }
                    }
                } else {
                    if (this.isLobPresentInEarlyAccessCardObj && this.isEarlyAccessCardApplicableOnRoute && this.isEarlyAccessCardApplicableOnTrip && (this.useEarlyAccessCard || purchaseAndUseEarlyAccessCard)) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=false&useLoyaltyPass==false&useCouponCode=false";
                    } else if (isLoyaltyPassTrip) {
                        if (isLoyaltyPassUser) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useLoyaltyPass=" + useLoyaltyPass + "&useZingCash=true&useCouponCode=false";
                        } else if (this.purchaseAndUseLoyaltyPass) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass + "&useZingCash=true&useCouponCode=false";
                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                            // A coupon code is only sent when one is stored and marked applied.
                            // Which parameters follow depends on whether it can be combined with
                            // ZingCash or is a free return coupon.
                            if (!getRemoveCoupon().equals("") && isCouponApplied) {
                                if (priceObject.isApplicableWithZingCash) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                                    if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                        seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                    } else {
                                        seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=false";
                                        // The stored coupon is cleared once the request is sent
                                        // without it.
                                        setRemoveCoupon("");
                                    }
                                } else if (isFreeReturnCoupon) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                                }
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        }
                    } else {
                        // This is the same coupon decision as the loyalty pass branch above, for
                        // trips without a loyalty pass.
                        if (!getRemoveCoupon().equals("") && isCouponApplied) {
                            if (priceObject.isApplicableWithZingCash) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                                if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=false";
                                    setRemoveCoupon("");
                                }
                            } else if (isFreeReturnCoupon) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                        }
                    }
                }
            } else {
                if (this.isLobPresentInEarlyAccessCardObj && this.isEarlyAccessCardApplicableOnRoute && this.isEarlyAccessCardApplicableOnTrip && (this.useEarlyAccessCard || purchaseAndUseEarlyAccessCard)) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=false&useLoyaltyPass==false&useCouponCode=false";
                } else if (isLoyaltyPassTrip) {
                    if (isLoyaltyPassUser) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useLoyaltyPass=" + useLoyaltyPass;
                        // When flag is 1 and no coupon condition matches, no useCouponCode
                        // parameter is appended at all.
                        if (flag == 1) {
                            flag = 0;
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                            if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                            } else if (isCouponApplied && isFreeReturnCoupon) {
                                if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                }
                            }
                        } else {
                            if (!getRemoveCoupon().equals("") && isCouponApplied) {
                                if (priceObject.isApplicableWithZingCash) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else if (isFreeReturnCoupon) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    // A coupon that is applied but neither applicable with
                                    // ZingCash nor a free return coupon is sent as
                                    // useCouponCode=false with a literal couponCode=null.
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false&couponCode=null";
                                }
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        }
                    } else if (this.purchaseAndUseLoyaltyPass) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                        if (flag == 1) {
                            flag = 0;
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                            if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                            } else if (isCouponApplied && isFreeReturnCoupon) {
                                if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                }
                            }
                        } else {
                            if (!getRemoveCoupon().equals("") && isCouponApplied) {
                                if (priceObject.isApplicableWithZingCash) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else if (isFreeReturnCoupon) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false&couponCode=null";
                                }
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        }

                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                        if (flag == 1) {
                            flag = 0;
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                            if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();

                            } else if (isCouponApplied && isFreeReturnCoupon) {
                                if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                }
                            }
                        } else {
                            if (!getRemoveCoupon().equals("") && isCouponApplied) {
                                if (priceObject.isApplicableWithZingCash) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else if (isFreeReturnCoupon) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false&couponCode=null";
                                }
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        }
                    }
                } else if (flag == 1) {
                    flag = 0;
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                    if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else if (isCouponApplied && isFreeReturnCoupon) {
                        if (!getRemoveCoupon().equalsIgnoreCase("")) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                        }
                    }
                } else if (!getRemoveCoupon().equals("") && isCouponApplied) {
                    if (priceObject.isApplicableWithZingCash) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else if (isFreeReturnCoupon) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false&couponCode=null";
                    }
                } else {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                }
            }
        } else {
            // Early access priority holds here too, regardless of the ZingCash checkbox.
            if (this.isLobPresentInEarlyAccessCardObj && this.isEarlyAccessCardApplicableOnRoute && this.isEarlyAccessCardApplicableOnTrip && (this.useEarlyAccessCard || purchaseAndUseEarlyAccessCard)) {
                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=false&useLoyaltyPass==false&useCouponCode=false";
            } else if (isLoyaltyPassTrip) {
                if (isLoyaltyPassUser) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useLoyaltyPass=" + useLoyaltyPass;
                    if (isCouponApplied) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                    }
                } else if (this.purchaseAndUseLoyaltyPass) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                    if (isCouponApplied) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                    }
                } else {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                    if (isClimesChecked) {
                        if (isCouponApplied) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                        }
                    } else {
                        if (isCouponApplied) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                        }
                    }
                }

            } else if (isClimesChecked) {
                if (isCouponApplied) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                } else {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                }
            } else {
                if (isCouponApplied) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                } else {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                }
            }

        }

        // With ZingCash checked, the offers area always returns to the "offers available" state.
        // With it unchecked, the state is only reset when no coupon is applied, so an applied
        // coupon keeps its display.
        if (zingcash_checkbox.isChecked()) {
            tv_remove.setVisibility(View.GONE);
            coupon_saved_amount.setText("Save upto \u20B9500 with these offers");
            tv_my_offers.setVisibility(View.VISIBLE);
            view_offers_coupon.setVisibility(View.VISIBLE);
            // For example, totalCoupon 3 shows "3 Offers Available  ". The trailing spaces are
            // part of the shown text.
            tv_used_coupon.setText(totalCoupon + " Offers Available  ");
            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (!isCouponApplied) {
                tv_remove.setVisibility(View.GONE);
                coupon_saved_amount.setText("Save upto \u20B9500 with these offers");
                tv_my_offers.setVisibility(View.VISIBLE);
                view_offers_coupon.setVisibility(View.VISIBLE);
                tv_used_coupon.setText(totalCoupon + " Offers Available  ");
                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // zingstoreProfile and its status must be non-null here. The status is matched against
        // "ACTIVE" ignoring case.
        if (zingFirstStorage.getIsZingpassCheckBoxAvailable()&&zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingpass=true";
        }

        // purchaseAndUseZingpass is only sent when the pass is shown, and then carries
        // addValueCardForPurchase either way.
        if (zingFirstStorage.getShowZingPass()) {
            seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseZingpass=" + addValueCardForPurchase;
        }

        // Marketplace trips always send their inventory type. Other trips only send
        // tripInventoryType and csid when they are connecting trips.
        if (isMarketPlace) {
            seatAvailabilityUrl = seatAvailabilityUrl + "&isMarketPlace=true&tripInventoryType=MARKETPLACE";
        } else {
            String tripInventoryType = "ZINGBUS";
            boolean isFmcTrip = false;
            if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip)
                tripInventoryType = "GDS";
            // A connecting flag overrides GDS. For example, isGdsTrip and isGdsConnectingTrip both
            // true give "FIRSTMILECONNECTING".
            if (selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip) {
                isFmcTrip = true;
                tripInventoryType = "FIRSTMILECONNECTING";
            }
            if (isFmcTrip) {
                seatAvailabilityUrl = seatAvailabilityUrl + "&csid=" + selectedBusStorageManager.getSelectedBusObject().csid + "&isFmcTrip=" + isFmcTrip+"&tripInventoryType="+tripInventoryType;
            }
        }

        // isFemale is a Boolean. Null is turned into false here because unboxing null in the next
        // check would throw.
        if (isFemale == null) {
            isFemale = false;
        }
        // allSeatsFemale turns false if any passenger gender is "M" or "D", ignoring case. An
        // empty list leaves it true.
        if (isFemale) {
            ArrayList<String> genderList = new ArrayList<>();
            genderList = getGenderList();
            boolean allSeatsFemale = true;
            for (int i = 0; i < genderList.size(); i++) {
                if (genderList.get(i).equalsIgnoreCase("M") || genderList.get(i).equalsIgnoreCase("D")) {
                    allSeatsFemale = false;
                }
            }
            seatAvailabilityUrl = seatAvailabilityUrl + "&allSeatsFemale=" + allSeatsFemale;
        }

        // The first request always asks for travel insurance
        if (firstHit) {
            firstHit = false;
            seatAvailabilityUrl = seatAvailabilityUrl + "&useTravelInsurance=true";
        } else {
            if (insurance_checkbox.isChecked()) {
                // getAgeList must return null or a non-empty list, because get(0) is read without
                // a size check. With null, neither ages nor useTravelInsurance=true is added.
                ArrayList<Integer> ages = getAgeList(true);
                if (ages != null) {
                    String ageString = String.valueOf(ages.get(0));
                    if (ages.size() > 1) {
                        for (int i = 1; i < ages.size(); i++) {
                            // Ages are joined with ", ". For example, [34, 7] becomes "34, 7".
                            ageString = ageString + ", " + ages.get(i);
                        }
                    }
                    seatAvailabilityUrl = seatAvailabilityUrl + "&ages=" + ageString + "&useTravelInsurance=true";
                }

            }
        }
        // An explicit false is only sent when the insurance box is shown and unchecked.
        if (showTravelInsuranceCheckBox) {
            if (!insurance_checkbox.isChecked()) {
                seatAvailabilityUrl = seatAvailabilityUrl + "&useTravelInsurance=false";
            }
        }

        /** isEmailValidated   "true/false"  */
        seatAvailabilityUrl = seatAvailabilityUrl + "&isEmailValidated=" + isEmailValidated + "&bookingEmail=" + et_booking_mail.getText().toString().trim();

        /** isGdsTrip   "true/false"  */
        seatAvailabilityUrl = seatAvailabilityUrl + "&isGdsTrip=" + selectedBusStorageManager.getSelectedBusObject().isGdsTrip + "&gdsType=" + selectedBusStorageManager.getSelectedBusObject().gdsType;

        // finalDate goes out as tripDate, separate from the date parameter built from the booking
        // date above.
        seatAvailabilityUrl = seatAvailabilityUrl+"&tripDate=" +finalDate;

        // The request is sent with the stored token. The progress dialog shown at the start is not
        // dismissed in this method.
        checkOutApiController.checkSeatAvailability(seatAvailabilityUrl,zingbusAppStorage.getToken());
    }

}
