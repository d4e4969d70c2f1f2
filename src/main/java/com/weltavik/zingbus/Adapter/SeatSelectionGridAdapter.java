/*
 * Draws each cell of a bus seat grid and reports taps on it. For each position, getView reuses or
 * inflates a cell view. checkConditions then merges three separate checks into a SeatTypeObject:
 * status against the selected ids and the price filter, gender, and dimension. Parallel drawable
 * tables for seater, vertical sleeper and horizontal sleeper choose the background and whether the
 * label and filter dot show. No selection state is kept here; every call rereads the static id
 * list from BookSeatsActivity and the filter value from StaticFields, so the grid shows changes
 * only when redrawn.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Model.SeatSelectionDataClass;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.activity.BookSeatsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeatSelectionGridAdapter extends BaseAdapter {
    LayoutInflater inflter;
    Context context;
    /**
     * Held by reference, not copied; its size is the cell count, and an entry that is null or has
     * a null dimension is drawn as a blank placeholder cell.
     */
    List<SeatGraphModel> seatGraphModelList;
    /**
     * Overwritten on every getView with the activity's static list, so this initial empty list
     * only matters before the first cell is drawn; it may then become null, which checkSeatStatus
     * treats as nothing selected.
     */
    List<String> selectedList = new ArrayList<>();

    public SeatSelectionGridAdapter(Context applicationContext, List<SeatGraphModel> seatGraphModelList) {
        this.context = applicationContext;
        this.seatGraphModelList = seatGraphModelList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return seatGraphModelList.size();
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
    public View getView(final int position, View gridView, ViewGroup parent) {
        // Everything the cell shows is decided here on each call, because a recycled view carries
        // whatever the previous position left on it.
        final SeatGraphModel seatGraphModel = seatGraphModelList.get(position);

        View sv_seat = gridView;

        // Reuses the recycled cell when the grid passes one; otherwise it inflates with
        // attachToRoot false so the grid adds the view itself.
        if (null == sv_seat) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            sv_seat = mInflater.inflate(R.layout.seat_chart_item, parent, false);
        }
        String choose_price_filter_value = StaticFields.getChoose_price_filter_value();
        // Read per call rather than cached, so a redraw picks up seats added to or removed from
        // the activity's static list since the last pass.
        selectedList = BookSeatsActivity.seatChartIdList;

        SeatTypeObject object = new SeatTypeObject();

        ConstraintLayout cl_seat = sv_seat.findViewById(R.id.cl_seat);
        TextView tv_seat = sv_seat.findViewById(R.id.tv_seat);
        ImageView imgFilterDot = sv_seat.findViewById(R.id.imgFilterDot);


        // Both null checks are needed because checkSeatDimension calls equalsIgnoreCase on
        // dimension; the three visibility resets undo the INVISIBLE state a recycled placeholder
        // cell may carry.
        if (seatGraphModel != null && seatGraphModel.dimension != null) {
            tv_seat.setVisibility(View.VISIBLE);
            imgFilterDot.setVisibility(View.VISIBLE);
            cl_seat.setVisibility(View.VISIBLE);

            object = checkConditions(seatGraphModel, choose_price_filter_value, selectedList);


            // The label is cleared first since the view may come from a selected cell; only
            // Selected and FilterSelected put the seat label back. In Available and Filter, gender
            // picks the reserved or plain drawable, and only Filter shows the dot.
            if (object.seatType == SeatType.Seater) {

                tv_seat.setText("");
                if (object.seatSelection == SeatSelection.Selected) {

                    tv_seat.setBackgroundResource(R.drawable.selected_seat);

                    tv_seat.setText("" + seatGraphModel.seatLabel);
                    imgFilterDot.setVisibility(View.GONE);

                } else if (object.seatSelection == SeatSelection.Available) {

                    if (object.seatGender == SeatGender.Male) {
                        tv_seat.setBackgroundResource(R.drawable.male_resercved_seat);
                    } else if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.female_seat_reserved);
                    } else if (object.seatGender == SeatGender.NONE) {
                        tv_seat.setBackgroundResource(R.drawable.available_seat);
                    }
                    imgFilterDot.setVisibility(View.GONE);

                } else if (object.seatSelection == SeatSelection.FilterSelected) {

                    tv_seat.setBackgroundResource(R.drawable.selected_seat);
                    imgFilterDot.setVisibility(View.GONE);
                    tv_seat.setText("" + seatGraphModel.seatLabel);

                } else if (object.seatSelection == SeatSelection.Filter) {

                    imgFilterDot.setVisibility(View.VISIBLE);

                    if (object.seatGender == SeatGender.Male) {
                        tv_seat.setBackgroundResource(R.drawable.male_resercved_seat);
                    } else if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.female_seat_reserved);
                    } else if (object.seatGender == SeatGender.NONE) {
                        tv_seat.setBackgroundResource(R.drawable.available_seat);
                        imgFilterDot.setVisibility(View.VISIBLE);
                    }

                } else if (object.seatSelection == SeatSelection.Booked) {

                    imgFilterDot.setVisibility(View.GONE);

                    // Booked seats tell only female apart from the rest, so a booked seat reserved
                    // for males gets the same drawable as any other booked seat.
                    if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.female_booked_seat);
                    } else {
                        tv_seat.setBackgroundResource(R.drawable.unavailable_seats);
                    }
                }
            }
            // Same state table as the seater block, with vertical sleeper drawables; the three
            // type blocks never both run because seatType holds a single value.
            if (object.seatType == SeatType.Sleeper) {

                tv_seat.setText("");
                if (object.seatSelection == SeatSelection.Selected) {
                    tv_seat.setBackgroundResource(R.drawable.v_selected);

                    imgFilterDot.setVisibility(View.GONE);

                    tv_seat.setText("" + seatGraphModel.seatLabel);
                } else if (object.seatSelection == SeatSelection.Available) {
                    if (object.seatGender == SeatGender.Male) {
                        tv_seat.setBackgroundResource(R.drawable.v_filter_male_reserved);
                    } else if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.v_filter_female_reserved);
                    } else if (object.seatGender == SeatGender.NONE) {
                        tv_seat.setBackgroundResource(R.drawable.v_available);
                    }

                    imgFilterDot.setVisibility(View.GONE);

                } else if (object.seatSelection == SeatSelection.FilterSelected) {
                    tv_seat.setBackgroundResource(R.drawable.v_selected);

                    imgFilterDot.setVisibility(View.GONE);
                    tv_seat.setText("" + seatGraphModel.seatLabel);
                } else if (object.seatSelection == SeatSelection.Filter) {


                    imgFilterDot.setVisibility(View.VISIBLE);

                    if (object.seatGender == SeatGender.Male) {
                        tv_seat.setBackgroundResource(R.drawable.v_filter_male_reserved);
                    } else if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.v_filter_female_reserved);
                    } else if (object.seatGender == SeatGender.NONE) {
                        tv_seat.setBackgroundResource(R.drawable.v_available);
                        imgFilterDot.setVisibility(View.VISIBLE);
                    }

                } else if (object.seatSelection == SeatSelection.Booked) {

                    imgFilterDot.setVisibility(View.GONE);

                    if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.v_female_booked);
                    } else {
                        tv_seat.setBackgroundResource(R.drawable.v_unavailable);
                    }
                }

            }
            // Same state table again with horizontal sleeper drawables, chosen when dimension is
            // "2W".
            if (object.seatType == SeatType.HorizontalSleeper) {
                tv_seat.setText("");
                if (object.seatSelection == SeatSelection.Selected) {
                    tv_seat.setBackgroundResource(R.drawable.h_selected);

                    imgFilterDot.setVisibility(View.GONE);


                    tv_seat.setText("" + seatGraphModel.seatLabel);

                } else if (object.seatSelection == SeatSelection.Available) {
                    if (object.seatGender == SeatGender.Male) {
                        tv_seat.setBackgroundResource(R.drawable.h_male);
                    } else if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.h_female);
                    } else if (object.seatGender == SeatGender.NONE) {
                        tv_seat.setBackgroundResource(R.drawable.h_available);
                    }
                    imgFilterDot.setVisibility(View.GONE);

                } else if (object.seatSelection == SeatSelection.FilterSelected) {

                    tv_seat.setBackgroundResource(R.drawable.h_selected);
                    imgFilterDot.setVisibility(View.GONE);
                    tv_seat.setText("" + seatGraphModel.seatLabel);
                } else if (object.seatSelection == SeatSelection.Filter) {

                    imgFilterDot.setVisibility(View.VISIBLE);

                    if (object.seatGender == SeatGender.Male) {
                        tv_seat.setBackgroundResource(R.drawable.h_male);
                    } else if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.h_female);
                    } else if (object.seatGender == SeatGender.NONE) {
                        tv_seat.setBackgroundResource(R.drawable.h_available);
                        imgFilterDot.setVisibility(View.VISIBLE);
                    }

                } else if (object.seatSelection == SeatSelection.Booked) {

                    imgFilterDot.setVisibility(View.GONE);

                    if (object.seatGender == SeatGender.Female) {
                        tv_seat.setBackgroundResource(R.drawable.h_female_booked);
                    } else {
                        tv_seat.setBackgroundResource(R.drawable.h_unavailable);
                    }
                }

            }
            // The copy is required because object is reassigned above and so cannot be captured by
            // the anonymous listener; the listener is replaced on every call, so a recycled view
            // reports its current position and model.
            final SeatTypeObject finalObject = object;
            tv_seat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Taps on booked seats do nothing; any other state gives haptic feedback and
                    // posts the position, model and tapped TextView on the default EventBus for
                    // subscribers.
                    if (finalObject.seatSelection != SeatSelection.Booked) {
                        UsedMethods.setHepticFiedBack(v);
                        EventBus.getDefault().post(new SeatSelectionDataClass(position, seatGraphModel, tv_seat));

                    }
                }
            });


        } else {

            // The placeholder keeps its slot in the grid because INVISIBLE, unlike GONE, still
            // takes space. Its background depends only on list size: 16 cells use the sleeper
            // drawable, 15 or fewer the selected seat drawable.
            if (seatGraphModelList.size() > 15) {
                tv_seat.setBackgroundResource(R.drawable.sleeper_available);
                cl_seat.setVisibility(View.VISIBLE);
                tv_seat.setVisibility(View.INVISIBLE);
                imgFilterDot.setVisibility(View.INVISIBLE);
            } else {
                tv_seat.setBackgroundResource(R.drawable.selected_seat);
                cl_seat.setVisibility(View.VISIBLE);
                tv_seat.setVisibility(View.INVISIBLE);
                imgFilterDot.setVisibility(View.INVISIBLE);
            }
        }

        return sv_seat;
    }


    /**
     * The result of classifying one cell; checkConditions sets all three fields together and
     * getView reads them to pick drawables.
     */
    private static class SeatTypeObject {
        public SeatGender seatGender;
        public SeatSelection seatSelection;
        public SeatType seatType;
    }

    private enum SeatType {Seater, Sleeper, HorizontalSleeper}

    private enum SeatSelection {Selected, Available, Filter, FilterSelected, Booked}

    private enum SeatGender {Male, Female, NONE}

    /**
     * The three checks each read different fields of the model, so their order does not affect the
     * result.
     */
    private SeatTypeObject checkConditions(SeatGraphModel seatGraphModel, String choosePriceFilterValue, List<String> ids) {
        SeatTypeObject object = new SeatTypeObject();
        object.seatSelection = checkSeatStatus(seatGraphModel, choosePriceFilterValue, ids);
        object.seatGender = checkSeatGender(seatGraphModel);
        object.seatType = checkSeatDimension(seatGraphModel);
        return object;
    }


    /**
     * Matching ignores case: "1" gives Seater, "2W" or "2w" gives HorizontalSleeper, and any other
     * value, such as "2", falls through to Sleeper.
     */
    private static SeatType checkSeatDimension(SeatGraphModel seatGraphModel) {

        if (seatGraphModel.dimension.equalsIgnoreCase("1")) return SeatType.Seater;
        else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) return SeatType.HorizontalSleeper;
        else return SeatType.Sleeper;

    }

    /**
     * The first match wins, so a seat flagged both isFemale and isReservedForMale counts as
     * Female; both female flags map to the same value.
     */
    private SeatGender checkSeatGender(SeatGraphModel seatGraphModel) {
        if (seatGraphModel.isFemale) return SeatGender.Female;
        else if (seatGraphModel.isReservedForFemale) return SeatGender.Female;
        else if (seatGraphModel.isReservedForMale) return SeatGender.Male;
        else return SeatGender.NONE;
    }

    /**
     * Example trace: status "open", the id is in ids, filter "a" and fareCategory "A" gives
     * FilterSelected; the same seat under filter "ALL" gives Selected, and with the id absent it
     * gives Filter.
     */
    private SeatSelection checkSeatStatus(SeatGraphModel seatGraphModel, String choosePriceFilterValue, List<String> ids) {

        // Any status other than OPEN, ignoring case, counts as Booked, whatever the selection or
        // filter; status must not be null here.
        if (seatGraphModel.status.equalsIgnoreCase("OPEN")) {

            // A null id list means nothing has been selected yet, so the filter value is not
            // consulted and the seat is plain Available.
            if (ids == null) {
                return SeatSelection.Available;
            } else {
                // A selected seat stays Selected unless a specific filter is set and matches its
                // fare category. A null fareCategory never matches, since equalsIgnoreCase returns
                // false for null. choosePriceFilterValue must be non-null on this path.
                if (ids.contains(seatGraphModel.seatChartId)) {
                    if (choosePriceFilterValue.equalsIgnoreCase("ALL")) {
                        return SeatSelection.Selected;
                    } else {

                        if (choosePriceFilterValue.equalsIgnoreCase(seatGraphModel.fareCategory)) {
                            return SeatSelection.FilterSelected;
                        } else {
                            return SeatSelection.Selected;
                        }
                    }
                } else {
                    // An unselected seat becomes Filter only when a filter other than ALL matches
                    // its fare category; in every other case it is Available.
                    if (choosePriceFilterValue.equalsIgnoreCase("ALL")) {
                        return SeatSelection.Available;
                    } else {
                        if (choosePriceFilterValue.equalsIgnoreCase(seatGraphModel.fareCategory)) {
                            return SeatSelection.Filter;
                        } else return SeatSelection.Available;
                    }
                }
            }

        } else return SeatSelection.Booked;

    }
}
