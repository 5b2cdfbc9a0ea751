/*
 * Wires a report-row holder to its seven views, two CircleImageViews and five TextViews. It looks
 * up each required id in the inflated row and stores the view in the matching holder field, and
 * unbind clears every field. findRequiredViewAsType throws when an id is absent or its view has
 * another type, and its message names the field.
 */
package app.tornelix.adapters;

import android.view.View;
import android.widget.TextView;

import app.tornelix.R;
import app.tornelix.utils.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportAdapter$planViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.planViewHolder target;

  public ReportAdapter$planViewHolder_ViewBinding(ReportAdapter.planViewHolder target,
      View source) {
    this.target = target;

    target.ivDotG = Utils.findRequiredViewAsType(source, R.id.ivDotG, "field 'ivDotG'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // ivDuration is bound as a TextView despite its prefix, and ReportAdapter writes the duration
    // text into it.
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.ivDuration, "field 'ivDuration'", TextView.class);
    target.ivDotR = Utils.findRequiredViewAsType(source, R.id.ivDotR, "field 'ivDotR'", CircleImageView.class);
    target.tvTimeR = Utils.findRequiredViewAsType(source, R.id.tvTimeR, "field 'tvTimeR'", TextView.class);
    target.tvDateR = Utils.findRequiredViewAsType(source, R.id.tvDateR, "field 'tvDateR'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.planViewHolder target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDotG = null;
    target.tvTime = null;
    target.tvDate = null;
    target.ivDuration = null;
    target.ivDotR = null;
    target.tvTimeR = null;
    target.tvDateR = null;
  }
}
