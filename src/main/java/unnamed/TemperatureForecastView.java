/*
 * Shows a horizontally scrolling temperature forecast in which each RecyclerView row draws one
 * pair of values as a graph segment under its day label, above a scale built from the rounded
 * overall range. The constructor only inflates the layout and stores the two lists. The child view
 * fields stay null until onAttachedToWindow copies them from the binding and then calls
 * setUpViews, which builds the adapter. The adapter reads tempScaleView and the outer temperature
 * list while it is constructed, so that order matters. selectedIndex, kept on the outer view,
 * marks the single highlighted row, or -1 for none.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import com.dalneno.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class TemperatureForecastView extends RelativeLayout {
    /**
     * Inflated once in the constructor and attached to this view; every child view field below is
     * read from it.
     */
    public final ForecastBinding binding;
    /**
     * Each pair feeds one row: first goes to the X series and the high text, second to the Y
     * series and the low text. It must hold at least one pair, because getRangeValues reads index
     * 0.
     */
    public List<Pair<Double, Double>> temperatureList;
    /**
     * Day labels indexed by row position; the list needs at least as many entries as
     * temperatureList, or binding a row throws.
     */
    public List<String> dayInterval;
    /**
     * These view fields are null until onAttachedToWindow assigns them, so setUpViews must not run
     * earlier.
     */
    public RecyclerView temperatureRecyclerView;
    public LinearLayout labelLayout;
    public RelativeLayout realTemperatureLayout;
    public RelativeLayout apparentTemperatureLayout;
    public TextView realTemperatureTextView;
    public TextView apparentTemperatureTextView;
    public RelativeLayout tempScaleView;

    /**
     * Row shown as selected, or -1 for none. Its default of 0 makes the first row start out
     * selected, and TemperatureAdapter.selectItem toggles it.
     */
    public int selectedIndex;

    public TemperatureForecastView(Context context, List<Pair<Double, Double>> temperatureList, List<String> dayInterval) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(temperatureList, "temperatureList");
        Intrinsics.checkNotNullParameter(dayInterval, "dayInterval");
        // Passing true for attachToParent adds the inflated layout as a child of this view.
        ForecastBinding rp = ForecastBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(rp, "inflate(...)");
        this.binding = rp;
        this.temperatureList = temperatureList;
        this.dayInterval = dayInterval;

    }

    // Returns the rounded lowest and highest values found across all pairs.
    private Pair<Integer, Integer> getRangeValues() {
        // Despite the names, high tracks the minimum and low the maximum. The loop restarts at
        // index 0, so the seeding pair is compared again, which fixes the seeds whichever order
        // its two values are in. An empty list throws at get(0).
        Double low = temperatureList.get(0).first;
        Double high = temperatureList.get(0).second;
        for (int i = 0, size = temperatureList.size(); i < size; ++i) {
            Pair<Double, Double> item = temperatureList.get(i);
            Double itemHigh = item.first;
            Double itemLow = item.second;
            // Each pair is ordered locally, so its smaller value competes for the minimum and its
            // larger for the maximum. Example: (20.4, 12.6) then (18.0, 25.7) leaves 12.6 and
            // 25.7, which are returned as (13, 26).
            if (itemHigh < itemLow) {
                if (itemHigh < high) {
                    high = itemHigh;
                }
                if (itemLow > low) {
                    low = itemLow;
                }
            } else {
                if (itemLow < high) {
                    high = itemLow;
                }
                if (itemHigh > low) {
                    low = itemHigh;
                }
            }

        }
        // Math.round returns a long that is cast to int; the pair is (rounded minimum, rounded
        // maximum), which the adapter stores as minValue and maxValue.
        Integer rounded_high = (int) Math.round(high);
        Integer rounded_low = (int) Math.round(low);
        return new Pair<>(rounded_high, rounded_low);
    }


    public final void setUpViews() {
        // Constructing the adapter also rebuilds the scale view, so tempScaleView must already be
        // assigned.
        TemperatureAdapter adapter = new TemperatureAdapter(temperatureList);

        // Clearing both legend layouts first keeps repeated calls, such as one per reattach, from
        // stacking extra bars.
        realTemperatureLayout.removeAllViews();
        apparentTemperatureLayout.removeAllViews();
        realTemperatureLayout.setBackgroundColor(ContextCompat.getColor(getContext(), (android.R.color.transparent)));
        apparentTemperatureLayout.setBackgroundColor(ContextCompat.getColor(getContext(), (android.R.color.transparent)));
        temperatureRecyclerView.setAdapter(adapter);


        // Each legend row gets a color bar and its localized label.
        realTemperatureLayout.addView(new ColorBarView(getContext(), R.color.real_temp_bar));
        realTemperatureTextView.setText(getResources().getString(R.string.today_details_weather_real_temperature_label));

        apparentTemperatureLayout.addView(new ColorBarView(getContext(), R.color.apparent_temp_bar));
        apparentTemperatureTextView.setText(getResources().getString(R.string.today_details_weather_apparent_temperature_label));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views are fetched here rather than in the constructor; each check throws a
        // NullPointerException if the binding lacks that view.
        RecyclerView t_rv = binding.forecastGraph;
        Intrinsics.checkNotNullExpressionValue(t_rv, "forecastGraph");
        this.temperatureRecyclerView = t_rv;
        RelativeLayout t_l = binding.tempScaleView;
        Intrinsics.checkNotNullExpressionValue(t_l, "tempScaleView");
        this.tempScaleView = t_l;
        temperatureRecyclerView.setHasFixedSize(true);
        // Horizontal and not reversed, so rows run left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.requestLayout();
        layoutManager.setSmoothScrollbarEnabled(true);
        temperatureRecyclerView.setLayoutManager(layoutManager);
        LinearLayoutManager scaleLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        scaleLayoutManager.requestLayout();
        scaleLayoutManager.setSmoothScrollbarEnabled(true);

        LinearLayout l_ll = binding.labelLayout;
        Intrinsics.checkNotNullExpressionValue(l_ll, "labelLayout");
        this.labelLayout = l_ll;
        RelativeLayout rt_rl = binding.realTemperatureLayout;
        Intrinsics.checkNotNullExpressionValue(rt_rl, "realTemperatureLayout");
        this.realTemperatureLayout = rt_rl;
        RelativeLayout at_rl = binding.apparentTemperatureLayout;
        Intrinsics.checkNotNullExpressionValue(at_rl, "apparentTemperatureLayout");
        this.apparentTemperatureLayout = at_rl;
        TextView rt_tv = binding.realTemperatureTextView;
        Intrinsics.checkNotNullExpressionValue(rt_tv, "realTemperatureTextView");
        this.realTemperatureTextView = rt_tv;
        TextView at_tv = binding.apparentTemperatureTextView;
        Intrinsics.checkNotNullExpressionValue(at_tv, "apparentTemperatureTextView");
        this.apparentTemperatureTextView = at_tv;

        // Runs last, after every field it touches has been assigned.
        setUpViews();
    }


    /**
     * Feeds one graph row per temperature pair. The prev, point and next fields are scratch
     * values, overwritten on every bind and passed straight to a new TemperatureGraphView, and
     * isSelected likewise carries only the current row's state.
     */
    public final class TemperatureAdapter extends RecyclerView.Adapter<TemperatureAdapter.TemperatureViewHolder> {
        public final List<Pair<Double, Double>> temperatures;
        public boolean isSelected;
        public double prevX;
        public double pointX;
        public double nextX;
        public double prevY;
        public double pointY;
        public double nextY;
        public final int minValue;
        public final int maxValue;

        public TemperatureAdapter(List<? extends Pair<Double, Double>> tempList) {
            // Copies the given list into a new ArrayList, and null yields an empty adapter. The
            // range below is still computed from the outer temperatureList, not from this copy.
            this.temperatures = new ArrayList<>();
            if (tempList != null) {
                for (Pair<Double, Double> pair : tempList) {
                    temperatures.add(pair);
                }
            }
            final Pair<Integer, Integer> rangeValues = TemperatureForecastView.this.getRangeValues();
            // Replaces any earlier scale so that only one TempScaleView, spanning the current
            // range, is shown.
            tempScaleView.removeAllViews();
            tempScaleView.addView(new TempScaleView(getContext(), rangeValues.first, rangeValues.second));

            this.minValue = rangeValues.first;
            this.maxValue = rangeValues.second;
        }

        @SuppressLint("NotifyDataSetChanged")
        public final void selectItem(int position) {
            // Tapping the selected row again clears the selection to -1, and tapping another row
            // moves it there. Every row is rebound because the old row must also lose its
            // highlight and values.
            selectedIndex = selectedIndex == position ? -1 : position;
            notifyDataSetChanged();
        }

        @Override
        public TemperatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated without a parent. The bound views reach the holder under its own names,
            // with barLayout as the background and graphInterval as the day label.
            final ForecastItemBinding forecastItemBinding = ForecastItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            Intrinsics.checkNotNullExpressionValue(forecastItemBinding, "inflate(...)");
            RelativeLayout rootView = forecastItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            RelativeLayout barLayout = forecastItemBinding.barLayout;
            Intrinsics.checkNotNullExpressionValue(barLayout, "barLayout");
            TextView dayTextView = forecastItemBinding.graphInterval;
            Intrinsics.checkNotNullExpressionValue(dayTextView, "graphInterval");
            TextView highTextView = forecastItemBinding.highValue;
            Intrinsics.checkNotNullExpressionValue(highTextView, "highValue");
            RelativeLayout graphLineView = forecastItemBinding.graphLineView;
            Intrinsics.checkNotNullExpressionValue(graphLineView, "graphLineView");
            TextView lowTextView = forecastItemBinding.lowValue;
            Intrinsics.checkNotNullExpressionValue(lowTextView, "lowValue");
            return new TemperatureViewHolder(rootView, barLayout, dayTextView, highTextView, graphLineView, lowTextView);
        }

        @Override
        public void onBindViewHolder(TemperatureViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            boolean isFirst = position == 0;
            boolean isLast = position == temperatures.size() - 1;

            // Even rows get one blue shade and odd rows the other, which stripes the bars.
            if (position % 2 == 0) {
                holder.getBarBackground().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlue1Y));
            } else {
                holder.getBarBackground().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlue1X));
            }
            // Only the selected row shows formatted values. Other rows are blanked, which also
            // clears text left behind in a recycled holder.
            if (position == selectedIndex) {
                isSelected = true;
                holder.getDayTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedA));
                holder.getHighTextView().setText(TemperatureFormatter.INSTANCE.format(getContext(), temperatures.get(position).first));
                holder.getLowTextView().setText(TemperatureFormatter.INSTANCE.format(getContext(), temperatures.get(position).second));
            } else {
                isSelected = false;
                holder.getDayTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyC));
                holder.getHighTextView().setText("");
                holder.getLowTextView().setText("");
            }

            // Neighbor values are midpoints, since b - (b - a)/2 equals (a + b)/2: a current first
            // of 20 and a next first of 24 give a nextX of 22. A side with no neighbor gets 0, a
            // single-item list gets 0 on both sides, and isFirst and isLast are passed along with
            // these values.
            if (isFirst && isLast) {
                prevX = 0;
                pointX = temperatures.get(position).first;
                nextX = 0;
                prevY = 0;
                pointY = temperatures.get(position).second;
                nextY = 0;
            } else if (isFirst) {
                prevX = 0;
                pointX = temperatures.get(position).first;
                nextX = temperatures.get(position + 1).first - (temperatures.get(position + 1).first - temperatures.get(position).first) / 2;
                prevY = 0;
                pointY = temperatures.get(position).second;
                nextY = temperatures.get(position + 1).second - (temperatures.get(position + 1).second - temperatures.get(position).second) / 2;
            } else if (isLast) {
                prevX = temperatures.get(position - 1).first - (temperatures.get(position - 1).first - temperatures.get(position).first) / 2;
                pointX = temperatures.get(position).first;
                nextX = 0;
                prevY = temperatures.get(position - 1).second - (temperatures.get(position - 1).second - temperatures.get(position).second) / 2;
                pointY = temperatures.get(position).second;
                nextY = 0;
            } else {
                prevX = temperatures.get(position - 1).first - (temperatures.get(position - 1).first - temperatures.get(position).first) / 2;
                pointX = temperatures.get(position).first;
                nextX = temperatures.get(position + 1).first - (temperatures.get(position + 1).first - temperatures.get(position).first) / 2;
                prevY = temperatures.get(position - 1).second - (temperatures.get(position - 1).second - temperatures.get(position).second) / 2;
                pointY = temperatures.get(position).second;
                nextY = temperatures.get(position + 1).second - (temperatures.get(position + 1).second - temperatures.get(position).second) / 2;
            }

            // Old graph views from a recycled holder are removed before the new one is added.
            holder.getGraphLineLayout().removeAllViews();
            holder.getGraphLineLayout().addView(new TemperatureGraphView(getContext(), prevX, pointX, nextX, prevY, pointY, nextY, minValue, maxValue, isFirst, isLast, isSelected));
            holder.getDayTextView().setText(dayInterval.get(position));

            // The captured position is refreshed on every bind, and the full rebind in selectItem
            // keeps it current.
            holder.itemView.setOnClickListener((view) -> {
                selectItem(position);
            });
        }

        @Override
        public int getItemCount() {
            return temperatures.size();
        }

        /**
         * Holds the row views found in onCreateViewHolder so that binding does not have to look
         * them up again.
         */
        public final class TemperatureViewHolder extends RecyclerView.ViewHolder {
            public final RelativeLayout barBackground;
            public final TextView dayTextView;
            public final TextView highTextView;
            public final RelativeLayout graphLineLayout;
            public final TextView lowTextView;

            public TemperatureViewHolder(View rootView, RelativeLayout barBackground, TextView dayTextView, TextView highTextView, RelativeLayout graphLineLayout, TextView lowTextView) {
                super(rootView);
                Intrinsics.checkNotNullParameter(rootView, "rootView");
                Intrinsics.checkNotNullParameter(barBackground, "barBackground");
                Intrinsics.checkNotNullParameter(dayTextView, "dayTextView");
                Intrinsics.checkNotNullParameter(highTextView, "highTextView");
                Intrinsics.checkNotNullParameter(graphLineLayout, "graphLineLayout");
                Intrinsics.checkNotNullParameter(lowTextView, "lowTextView");

                this.barBackground = barBackground;
                this.dayTextView = dayTextView;
                this.highTextView = highTextView;
                this.graphLineLayout = graphLineLayout;
                this.lowTextView = lowTextView;
            }

            public RelativeLayout getBarBackground() {
                return barBackground;
            }

            public TextView getDayTextView() {
                return dayTextView;
            }

            public TextView getHighTextView() {
                return highTextView;
            }

            public RelativeLayout getGraphLineLayout() {
                return graphLineLayout;
            }

            public TextView getLowTextView() {
                return lowTextView;
            }
        }
    }
}
