/*
 * Wires a contact-row holder to its views. The constructor looks up four required views in the
 * inflated row by resource id and stores each one, cast to its type, in the matching holder field.
 * unbind clears those fields again. findRequiredViewAsType throws when an id is missing or its
 * view has another type, and its message names the field.
 */
package app.tornelix.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import app.tornelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ContactListAdapter.ProductViewHolder target;

  public ContactListAdapter$ProductViewHolder_ViewBinding(ContactListAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.ccContact = Utils.findRequiredViewAsType(source, R.id.ccContact, "field 'ccContact'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvTxtLog = Utils.findRequiredViewAsType(source, R.id.tvTxtLog, "field 'tvTxtLog'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactListAdapter.ProductViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccContact = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvTxtLog = null;
  }
}
