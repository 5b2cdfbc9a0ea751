/*
 * Lists in-app billing plans from a list of SkuDetails as cards. Each card shows a price, a
 * description and a trimmed title, and has a submit button. A card's look depends on which plan
 * key its SKU id contains. A press on the button is reported to the Rvclick callback as the row
 * position only.
 */
package app.tornelix.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.tornelix.R;
import app.tornelix.utils.RoundView;
import app.tornelix.utils.Rvclick;
import app.tornelix.utils.Utils;

import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.planViewHolder> {

    private Activity mCtx;
    Rvclick rvclick;
    List<SkuDetails> result;

    public PlanAdapter(Activity mCtx, List<SkuDetails> result, Rvclick rvclick) {
        this.mCtx = mCtx;
        this.result = result;
        this.rvclick = rvclick;

    }

    @Override
    public planViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_card, parent, false);
        return new planViewHolder(view);
    }

    @Override
    public void onBindViewHolder(planViewHolder holder, final int position) {
        holder.btSubmit.setBackground(new RoundView(mCtx.getResources().getColor(R.color.colorPrimary), Utils.getRadius(0.0f)));
        holder.tvPrice.setText(result.get(position).getPrice());
        holder.tvPerweek.setText(result.get(position).getDescription());
        // SKU ids are matched by substring after lower-casing, and the branches are tried in
        // order. An id that contains none of the three keys leaves tvTitle, tvBest and ccPlan as
        // they are.
        if (result.get(position).getSku().toLowerCase().contains("weekly_plans_07")) {
            // The title is kept up to, but not including, its first '(', so 'Weekly (App)' becomes
            // 'Weekly '.
            holder.tvTitle.setText(result.get(position).getTitle().substring(0, result.get(position).getTitle().toString().indexOf("(")));
            holder.tvBest.setVisibility(View.GONE);
            holder.ccPlan.setBackground(new RoundView(
                    Color.parseColor("#F8B41E"),
                    Color.parseColor("#F09611"),
                    Color.parseColor("#EC880C"),
                    Utils.getRadius(40)));
             // setBg runs after setBackground on the same card, so the drawable it loads is the
             // background that is shown.
             setBg(R.drawable.rec_purpal, holder.ccPlan);

        } else if (result.get(position).getSku().toLowerCase().contains("monthly_plan_30")) {
            holder.tvTitle.setText(result.get(position).getTitle().substring(0, result.get(position).getTitle().toString().indexOf("(")));
            holder.tvBest.setVisibility(View.VISIBLE);
            // Only this branch sets the badge text. The three-month branch makes the badge visible
            // with whatever text it already holds.
            holder.tvBest.setText("POPULAR");
            holder.ccPlan.setBackground(new RoundView(
                    Color.parseColor("#AB62fe"),
                    Color.parseColor("#7263fe"),
                    Color.parseColor("#455ce9"),
                    Utils.getRadius(40)));
           setBg( R.drawable.rec_green, holder.ccPlan);

        } else if (result.get(position).getSku().toLowerCase().contains("three_month_plan_90")) {
            holder.tvTitle.setText(result.get(position).getTitle().substring(0, result.get(position).getTitle().toString().indexOf("(")));
            setBg(R.drawable.rec_yellow, holder.ccPlan);
            holder.tvBest.setVisibility(View.VISIBLE);
        }
        // The listener captures the bound position, so a tap reports the index this holder had
        // when it was last bound.
        holder.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rvclick.onClick(position);
            }
        });
    }

    /**
     * Drops the price's first two characters and its last one, strips commas, divides by days and
     * formats the result to two decimals, prefixed with the price's first character. For example,
     * '$ 1,400.00' with 7 days becomes 1400.0 / 7 and shows '$200.00/day (7 days)'. Any parse
     * error leaves the text empty.
     */
    private void setDayPrice(String price, int days, TextView tv) {
        try {
            String myString = price.substring(2, price.length() - 1).replaceAll(",", "");
            Float perday = Float.valueOf(myString) / days;
            myString = String.format("%.2f", perday);
            tv.setText(price.charAt(0) + myString + "/day (" + days + " days)");
        } catch (Exception e) {
            e.printStackTrace();
            tv.setText("");
        }

    }


    @Override
    public int getItemCount() {
        return result.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    public void setBg(int bg, CardView cardView) {
        // Below Jelly Bean, where View.setBackground does not exist, the older
        // setBackgroundDrawable is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            cardView.setBackgroundDrawable(ContextCompat.getDrawable(mCtx, bg));
        } else {
            cardView.setBackground(ContextCompat.getDrawable(mCtx, bg));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class planViewHolder extends RecyclerView.ViewHolder {


        CardView ccPlan;
        TextView tvBest;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvPerweek;
        Button btSubmit;

        public planViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
