/*
 * Renders the main leg's seat grid, one cell per SeatGraphModel, choosing a drawable from the
 * seat's dimension, status, selection, gender reservation and the active price filter. getView
 * inflates seat_grid_item and shows one of its four TextViews. "1" gives a seat, "2W" a horizontal
 * sleeper and "2L" a vertical sleeper, and any other value gives the double view. Selection is
 * read from static BookSeatsActivity lists: seatChartIdList keyed by seatChartId for seats,
 * selectedSeatNumber keyed by seatLabel for sleepers. The price filter is the static
 * StaticFields.choose_price_filter_value, where -1 means no filter. Both must be set before the
 * grid redraws for a cell to reflect them.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavik.zingbus.activity.BookSeatsActivity;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.List;

/**
 * Unlike the connecting-leg grid, a seat here counts as available only when its status is "OPEN",
 * and gender reservation and the price filter change the drawable.
 */
public class CustomSeatViewGridAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflter;
    /**
     * Read directly by getCount and getView; must be non-null and cover every position the grid
     * requests.
     */
    List<SeatGraphModel> seatGraphModelList;

    public CustomSeatViewGridAdapter(Context c, List<SeatGraphModel> seatGraphModelList) {
        this.context = c;
        this.seatGraphModelList = seatGraphModelList;
        this.inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        // Cell count follows the list's current size each time the grid asks.
        return seatGraphModelList.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null; cells are built from seatGraphModelList by index, not through this method.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SeatGraphModel seatGraphModel = seatGraphModelList.get(i);


        // A new cell is inflated on each call and the recycled view is not reused, so every
        // visibility, background and colour below starts from the layout defaults.
        view = inflter.inflate(R.layout.seat_grid_item, null);
        // For a null entry the plain inflated cell is returned with no label or status drawable.
        if (seatGraphModel != null) {

            TextView tv_seat = (TextView) view.findViewById(R.id.tv_seat);
            TextView tv_vertical_sleeper = (TextView) view.findViewById(R.id.tv_vertical_sleeper);
            TextView tv_horizontal_sleeper = (TextView) view.findViewById(R.id.tv_horizontal_sleeper);
            TextView tv_double_sleeper = (TextView) view.findViewById(R.id.tv_double_sleeper);

            // Dimension "1", compared ignoring case, is the ordinary seat, and only tv_seat stays
            // visible.
            if (seatGraphModel.dimension.equalsIgnoreCase("1")) {
                tv_seat.setVisibility(View.VISIBLE);
                tv_vertical_sleeper.setVisibility(View.GONE);
                tv_horizontal_sleeper.setVisibility(View.GONE);
                tv_double_sleeper.setVisibility(View.GONE);
                // Only status "OPEN" in any case is bookable; any other value, such as a booked
                // one, goes to the else branch that draws the seat as taken.
                if (seatGraphModel.status.equalsIgnoreCase("OPEN")) {

                    // With seatChartIdList null, the price filter and gender flags are skipped and
                    // every open seat gets the plain available drawable.
                    if (BookSeatsActivity.seatChartIdList != null) {
                        if (BookSeatsActivity.seatChartIdList.contains(seatGraphModel.seatChartId)) {

                            // A selected seat keeps the selected look when there is no filter (-1)
                            // or its fare equals the filter value. Otherwise it is drawn disabled,
                            // so a filter can hide a seat the user already picked. For example,
                            // with filter 500, a selected seat with fare 700 is drawn disabled.
                            if (StaticFields.choose_price_filter_value == -1) {
                                tv_seat.setBackgroundResource(R.drawable.selected_seat);
                                tv_seat.setTextColor(Color.WHITE);
                            } else if (StaticFields.choose_price_filter_value == seatGraphModel.fare) {
                                tv_seat.setBackgroundResource(R.drawable.selected_seat);
                                tv_seat.setTextColor(Color.WHITE);
                            } else {
                                tv_seat.setBackgroundResource(R.drawable.disable_seats);
                                // "#00000000" has zero alpha, so the label text is fully
                                // transparent and only the drawable is visible.
                                tv_seat.setTextColor(Color.parseColor("#00000000"));
                            }

                        } else {
                            // Unselected open seat: with no filter the gender reservation picks
                            // the drawable, and isReservedForFemale is checked before
                            // isReservedForMale, so a seat with both flags set shows as
                            // female-reserved.
                            if (StaticFields.choose_price_filter_value == -1) {
                                if (seatGraphModel.isReservedForFemale) {
                                    tv_seat.setBackgroundResource(R.drawable.female_seat_reserved);
                                    tv_seat.setTextColor(Color.parseColor("#00000000"));
                                } else if (seatGraphModel.isReservedForMale) {
                                    tv_seat.setBackgroundResource(R.drawable.male_resercved_seat);
                                    tv_seat.setTextColor(Color.parseColor("#00000000"));
                                } else {
                                    tv_seat.setBackgroundResource(R.drawable.available_seat);
                                    tv_seat.setTextColor(Color.parseColor("#00000000"));
                                }

                            } else if (StaticFields.choose_price_filter_value == seatGraphModel.fare) {
                                // Fare equals the filter: the filter_available variants are used,
                                // again with the female flag taking precedence over the male flag.
                                if (seatGraphModel.isReservedForFemale) {
                                    tv_seat.setBackgroundResource(R.drawable.female_filter_available);
                                    tv_seat.setTextColor(Color.parseColor("#00000000"));
                                } else if (seatGraphModel.isReservedForMale) {
                                    tv_seat.setBackgroundResource(R.drawable.male_filter_available);
                                    tv_seat.setTextColor(Color.parseColor("#00000000"));
                                } else {
                                    tv_seat.setBackgroundResource(R.drawable.filter_available);
                                    tv_seat.setTextColor(Color.parseColor("#00000000"));
                                }
                            } else {
                                // Fare differs from the active filter, so the open seat is shown
                                // disabled. For example, with filter 500 and a fare of 700 this
                                // branch is taken.
                                tv_seat.setBackgroundResource(R.drawable.disable_seats);
                                tv_seat.setTextColor(Color.parseColor("#00000000"));

                            }
                        }
                    } else {
                        // Reached only when seatChartIdList is null; gender reservation and the
                        // filter have no effect on the drawable here.
                        tv_seat.setBackgroundResource(R.drawable.available_seat);
                        tv_seat.setTextColor(Color.parseColor("#00000000"));
                    }
                } else {
                    // Non-open seat: with no filter, isFemale picks between the female booked
                    // drawable and the plain unavailable one.
                    if (StaticFields.choose_price_filter_value == -1) {
                        if (seatGraphModel.isFemale) {
                            tv_seat.setBackgroundResource(R.drawable.female_booked_seat);
                            tv_seat.setTextColor(Color.parseColor("#00000000"));
                        } else {
                            tv_seat.setBackgroundResource(R.drawable.unavailable_seats);
                            tv_seat.setTextColor(Color.parseColor("#00000000"));
                        }
                    } else {
                        // With any filter active, a non-open seat is drawn disabled whether or not
                        // isFemale is set, since both arms set the same drawable and colour.
                        if (seatGraphModel.isFemale) {
                            tv_seat.setBackgroundResource(R.drawable.disable_seats);
                            tv_seat.setTextColor(Color.parseColor("#00000000"));
                        } else {
                            tv_seat.setBackgroundResource(R.drawable.disable_seats);
                            tv_seat.setTextColor(Color.parseColor("#00000000"));
                        }
                    }
                }
                // The label is always set, even when the transparent colour above hides it; a null
                // label would read "null".
                tv_seat.setText(seatGraphModel.seatLabel + "");

            } else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) {

                // "2W" shows only the horizontal sleeper view and uses the h_ drawables.
                tv_seat.setVisibility(View.GONE);
                tv_vertical_sleeper.setVisibility(View.GONE);
                tv_horizontal_sleeper.setVisibility(View.VISIBLE);
                tv_double_sleeper.setVisibility(View.GONE);

                // The same "OPEN" rule applies to sleepers: any other status goes to the taken
                // branch below.
                if (seatGraphModel.status.equalsIgnoreCase("OPEN")) {
                    // Sleepers are matched by seatLabel in selectedSeatNumber, not by seatChartId.
                    // When that list is null, no drawable is set in this branch and the cell keeps
                    // the layout's background.
                    if (BookSeatsActivity.selectedSeatNumber != null) {
                        if (BookSeatsActivity.selectedSeatNumber.contains(seatGraphModel.seatLabel)) {

                            // Selected sleeper: no filter or a matching fare keeps h_selected with
                            // white text; a fare outside the filter gives h_disable_seat.
                            if (StaticFields.choose_price_filter_value == -1) {
                                tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_selected);
                                tv_horizontal_sleeper.setTextColor(Color.WHITE);
                            } else if (StaticFields.choose_price_filter_value == seatGraphModel.fare) {
                                tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_selected);
                                tv_horizontal_sleeper.setTextColor(Color.WHITE);
                            } else {
                                tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_disable_seat);
                                tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                            }

                        } else {
                            // Unselected open sleeper without a filter: the female reservation
                            // wins over the male one, and otherwise h_available is used.
                            if (StaticFields.choose_price_filter_value == -1) {
                                if (seatGraphModel.isReservedForFemale) {
                                    tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_female);
                                    tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                                } else if (seatGraphModel.isReservedForMale) {
                                    tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_male);
                                    tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                                } else {
                                    tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_available);
                                    tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                                }
                            } else if (StaticFields.choose_price_filter_value == seatGraphModel.fare) {
                                if (seatGraphModel.isReservedForFemale) {
                                    tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_filter_female);
                                    tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                                } else if (seatGraphModel.isReservedForMale) {
                                    tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_filter_male);
                                    tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                                } else {
                                    tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_filter_available);
                                    tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                                }
                            } else {
                                // Fare differs from the active filter, so the sleeper is disabled.
                                tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_disable_seat);
                                tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                            }

                        }
                    }
                } else {
                    // Non-open sleeper: isFemale only matters when no filter is active; under a
                    // filter both cases give h_disable_seat.
                    if (StaticFields.choose_price_filter_value == -1) {
                        if (seatGraphModel.isFemale) {
                            tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_female_booked);
                            tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                        } else {
                            tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_unavailable);
                            tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                        }
                    } else {
                        // Both arms here set h_disable_seat with transparent text, so isFemale has
                        // no visible effect while a filter is active.
                        if (seatGraphModel.isFemale) {
                            tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_disable_seat);
                            tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                        } else {
                            tv_horizontal_sleeper.setBackgroundResource(R.drawable.h_disable_seat);
                            tv_horizontal_sleeper.setTextColor(Color.parseColor("#00000000"));
                        }
                    }
                }
                tv_horizontal_sleeper.setText(seatGraphModel.seatLabel + "");

            } else if (seatGraphModel.dimension.equalsIgnoreCase("2L")) {

                // "2L" shows only the vertical sleeper view and uses the v_ drawables.
                tv_seat.setVisibility(View.GONE);
                tv_vertical_sleeper.setVisibility(View.VISIBLE);
                tv_horizontal_sleeper.setVisibility(View.GONE);
                tv_double_sleeper.setVisibility(View.GONE);

                // Only "OPEN" status leads to the selectable rendering.
                if (seatGraphModel.status.equalsIgnoreCase("OPEN")) {
                    // v_available with black text is set first, so it is what remains when
                    // selectedSeatNumber is null. When the list is non-null, the branches below
                    // overwrite it.
                    tv_vertical_sleeper.setBackgroundResource(R.drawable.v_available);
                    tv_vertical_sleeper.setTextColor(Color.BLACK);
                    // Vertical sleepers are also matched by seatLabel in selectedSeatNumber.
                    if (BookSeatsActivity.selectedSeatNumber != null) {
                        if (BookSeatsActivity.selectedSeatNumber.contains(seatGraphModel.seatLabel)) {

                            // A selected vertical sleeper stays v_selected when no filter is
                            // active or its fare matches. Otherwise it becomes v_disable_seat.
                            if (StaticFields.choose_price_filter_value == -1) {
                                tv_vertical_sleeper.setBackgroundResource(R.drawable.v_selected);
                                tv_vertical_sleeper.setTextColor(Color.WHITE);
                            } else if (StaticFields.choose_price_filter_value == seatGraphModel.fare) {
                                tv_vertical_sleeper.setBackgroundResource(R.drawable.v_selected);
                                tv_vertical_sleeper.setTextColor(Color.WHITE);
                            } else {
                                tv_vertical_sleeper.setBackgroundResource(R.drawable.v_disable_seat);
                                tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                            }

                        } else {
                            if (StaticFields.choose_price_filter_value == -1) {
                                if (seatGraphModel.isReservedForFemale) {
                                    tv_vertical_sleeper.setBackgroundResource(R.drawable.v_female);
                                    tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                                } else if (seatGraphModel.isReservedForMale) {
                                    tv_vertical_sleeper.setBackgroundResource(R.drawable.v_male_reserved);
                                    tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                                } else {
                                    tv_vertical_sleeper.setBackgroundResource(R.drawable.v_available);
                                    tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                                }
                            } else if (StaticFields.choose_price_filter_value == seatGraphModel.fare) {
                                if (seatGraphModel.isReservedForFemale) {
                                    tv_vertical_sleeper.setBackgroundResource(R.drawable.v_filter_female_reserved);
                                    tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                                } else if (seatGraphModel.isReservedForMale) {
                                    tv_vertical_sleeper.setBackgroundResource(R.drawable.v_filter_male_reserved);
                                    tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                                } else {
                                    tv_vertical_sleeper.setBackgroundResource(R.drawable.v_filter_available);
                                    tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                                }
                            } else {

                                tv_vertical_sleeper.setBackgroundResource(R.drawable.v_disable_seat);
                                tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                            }
                        }
                    }
                } else {
                    // Non-open vertical sleeper: female booked or plain unavailable without a
                    // filter, and disabled in both cases with a filter.
                    if (StaticFields.choose_price_filter_value == -1) {
                        if (seatGraphModel.isFemale) {
                            tv_vertical_sleeper.setBackgroundResource(R.drawable.v_female_booked);
                            tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                        } else {
                            tv_vertical_sleeper.setBackgroundResource(R.drawable.v_unavailable);
                            tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                        }
                    } else {
                        if (seatGraphModel.isFemale) {
                            tv_vertical_sleeper.setBackgroundResource(R.drawable.v_disable_seat);
                            tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                        } else {
                            tv_vertical_sleeper.setBackgroundResource(R.drawable.v_disable_seat);
                            tv_vertical_sleeper.setTextColor(Color.parseColor("#00000000"));
                        }
                    }
                }
                tv_vertical_sleeper.setText(seatGraphModel.seatLabel + "");
            } else {
                // Any dimension other than "1", "2W" or "2L" uses the square double view.
                tv_seat.setVisibility(View.GONE);
                tv_vertical_sleeper.setVisibility(View.GONE);
                tv_horizontal_sleeper.setVisibility(View.GONE);
                tv_double_sleeper.setVisibility(View.VISIBLE);
                // Only "OPEN" status in any case is treated as available for the square view.
                if (seatGraphModel.status.equalsIgnoreCase("OPEN")) {
                    // square_seat_available is set first, so it stays when selectedSeatNumber is
                    // null.
                    tv_double_sleeper.setBackgroundResource(R.drawable.square_seat_available);
                    // Square cells are matched by seatLabel in selectedSeatNumber, the same as
                    // sleepers.
                    if (BookSeatsActivity.selectedSeatNumber != null) {
                        if (BookSeatsActivity.selectedSeatNumber.contains(seatGraphModel.seatLabel)) {

                            if (StaticFields.choose_price_filter_value == -1) {
                                tv_double_sleeper.setBackgroundResource(R.drawable.square_selected_seat);
                                tv_double_sleeper.setTextColor(Color.WHITE);
                            } else if (StaticFields.choose_price_filter_value == seatGraphModel.fare) {
                                tv_double_sleeper.setBackgroundResource(R.drawable.square_selected_seat);
                                tv_double_sleeper.setTextColor(Color.WHITE);
                            } else {
                                tv_double_sleeper.setBackgroundResource(R.drawable.square_disable);
                                tv_double_sleeper.setTextColor(Color.parseColor("#00000000"));
                            }

                        } else {
                            // Without a filter an unselected square cell shows black text on the
                            // available drawable. This differs from the other unselected cells
                            // here, whose text is transparent.
                            if (StaticFields.choose_price_filter_value == -1) {
                                tv_double_sleeper.setBackgroundResource(R.drawable.square_seat_available);
                                tv_double_sleeper.setTextColor(Color.BLACK);
                            } else if (StaticFields.choose_price_filter_value == -1) {
                                tv_double_sleeper.setBackgroundResource(R.drawable.square_seat_available);
                                tv_double_sleeper.setTextColor(Color.parseColor("#00000000"));
                            } else if (StaticFields.choose_price_filter_value == seatGraphModel.fare) {
                                // A fare equal to the filter value gives the filter-available
                                // square drawable. For example, filter 500 with fare 500 lands
                                // here, while fare 700 falls to square_disable below.
                                tv_double_sleeper.setBackgroundResource(R.drawable.sqaure_seat_filter_available);
                                tv_double_sleeper.setTextColor(Color.parseColor("#00000000"));
                            } else {
                                tv_double_sleeper.setBackgroundResource(R.drawable.square_disable);
                                tv_double_sleeper.setTextColor(Color.parseColor("#00000000"));
                            }
                        }
                    }

                } else {
                    // A non-open square cell is always square_disable, and the filter is not
                    // consulted. isFemale changes only the text colour.
                    if (seatGraphModel.isFemale) {
                        tv_double_sleeper.setBackgroundResource(R.drawable.square_disable);
                        // Female-booked square cells keep their label visible in this fixed
                        // colour; others get transparent text.
                        tv_double_sleeper.setTextColor(Color.parseColor("#FD5F98"));
                    } else {
                        tv_double_sleeper.setBackgroundResource(R.drawable.square_disable);
                        tv_double_sleeper.setTextColor(Color.parseColor("#00000000"));
                    }
                }
                // Concatenation makes the label a string; a null label shows as "null".
                tv_double_sleeper.setText(seatGraphModel.seatLabel + "");
            }
        }

        // The freshly inflated cell is returned whether or not a model was found at this position.
        return view;
    }
}
