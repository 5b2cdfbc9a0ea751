/*
 * Wires a plan-card holder to its six views. The constructor finds each required view by resource
 * id in the inflated card and assigns it, cast to its type, to the matching holder field, and
 * unbind nulls them all. A missing id or a view of another type makes findRequiredViewAsType
 * throw, with the field name in the message.
 */
package app.tornelix.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.tornelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlanAdapter$planViewHolder_ViewBinding implements Unbinder {
  private PlanAdapter.planViewHolder target;

  public PlanAdapter$planViewHolder_ViewBinding(PlanAdapter.planViewHolder target, View source) {
    this.target = target;

    target.ccPlan = Utils.findRequiredViewAsType(source, R.id.ccPlan, "field 'ccPlan'", CardView.class);
    target.tvBest = Utils.findRequiredViewAsType(source, R.id.tvBest, "field 'tvBest'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPerweek = Utils.findRequiredViewAsType(source, R.id.tvPerweek, "field 'tvPerweek'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    PlanAdapter.planViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccPlan = null;
    target.tvBest = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPerweek = null;
    target.btSubmit = null;
  }
}
