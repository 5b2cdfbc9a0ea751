/*
 * Shows contacts in a RecyclerView, one card per contact, and hands the tapped contact back to the
 * hosting activity as its result. Rows are drawn from productListFillted, which starts as the very
 * list passed in and is replaced by the Filter from getFilter. productList keeps the full set that
 * the filter searches. After a filter publishes, notifyDataSetChanged redraws the rows, so
 * getItemCount and onBindViewHolder both read the newly published list.
 */
package app.tornelix.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.tornelix.R;
import app.tornelix.activities.ModelContact;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ProductViewHolder> implements Filterable {

    private Activity mCtx;
    private List<ModelContact> productList;
    /**
     * These are the rows currently shown. It is the same object as productList until a non-empty
     * query publishes a new list, and an empty query points it back at productList.
     */
    private List<ModelContact> productListFillted;

    public ContactListAdapter(Activity mCtx, List<ModelContact> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
        this.productListFillted = productList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contactlist_card, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // Even positions get evenColor and odd ones get colorPrimary. Both branches set a colour
        // because a recycled holder otherwise keeps the previous row's background.
        if (position % 2 == 0) {
            holder.ccContact.setBackgroundColor(mCtx.getResources().getColor(R.color.evenColor));
        } else {
            holder.ccContact.setBackgroundColor(mCtx.getResources().getColor(R.color.colorPrimary));
        }
        // The badge is the first character of the name. A null or empty name throws here and the
        // badge shows '#' instead, so 'Anna' gives 'A' and an empty name gives '#'.
        try {
            char txtLog = productListFillted.get(position).getContactName().charAt(0);
            holder.tvTxtLog.setText(String.valueOf(txtLog));
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvTxtLog.setText("#");
        }
        holder.tvTitle.setText(productListFillted.get(position).getContactName());
        holder.tvMsg.setText(productListFillted.get(position).getContactNumber());

        // A tap puts the row's name and number under the extras 'name' and 'number', sets
        // RESULT_OK and finishes mCtx, which returns them to whatever started it for a result.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = productListFillted.get(position).getContactName();
                String no = productListFillted.get(position).getContactNumber();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("name", name);
                returnIntent.putExtra("number", no);
                mCtx.setResult(Activity.RESULT_OK, returnIntent);
                mCtx.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return productListFillted.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the default, so rows report no stable ids.
        return super.getItemId(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list, the same object and not a copy. Otherwise
                // it keeps, in their original order, the rows whose name contains the query
                // ignoring case. For example "an" keeps "Anna" and "Dan".
                // The rows are gathered apart here, off the main thread; publishResults shows them.
                String charString = charSequence.toString();
                List<ModelContact> shown;
                if (charString.isEmpty()) {
                    shown = productList;
                } else {
                    List<ModelContact> filteredList = new ArrayList<>();
                    for (ModelContact row : productList) {
                        // case-insensitive match on the contact name; a contact without one never matches
                        if (row.getContactName() != null && row.getContactName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the list built by performFiltering, on the main thread, before every
                // row is redrawn.
                productListFillted = (ArrayList<ModelContact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    class ProductViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout ccContact;
        TextView tvTitle;
        TextView tvMsg;
        TextView tvTxtLog;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated
            // ContactListAdapter$ProductViewHolder_ViewBinding and fills the four view fields from
            // itemView.
            ButterKnife.bind(this, itemView);

        }
    }
}
