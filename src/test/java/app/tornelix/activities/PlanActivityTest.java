/*
 * Checks that PlanActivity shows one card per product that BillingClient's catalogue holds, with
 * title, price, description and a POPULAR badge on the monthly card only. It also checks that
 * clicking a card's button changes the stored plan only when the purchase pays. The products are
 * added before the activity is built, because the cards come from its catalogue query.
 */
package app.tornelix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.tornelix.Looping;
import app.tornelix.R;
import app.tornelix.utils.PrefManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

    /**
     * Each row is productId, title, price and description, the order in which the JSON format
     * below fills them.
     */
    private static final String[][] PLANS = {
            {"weekly_plans_07", "Weekly (Tornelix)", "$1.99", "7 days"},
            {"monthly_plan_30", "Monthly (Tornelix)", "$4.99", "30 days"},
            {"three_month_plan_90", "Three months (Tornelix)", "$11.99", "90 days"}};

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsShowThePlansAndOnlyAPaidPurchaseStoresItsSku() throws Exception {
        for (String[] plan : PLANS) {
            // The cast spreads the row into the four format arguments instead of passing the array
            // as a single argument.
            BillingClient.addProduct(new SkuDetails(String.format(
                    "{\"productId\":\"%s\",\"type\":\"subs\",\"title\":\"%s\",\"price\":\"%s\",\"description\":\"%s\"}", (Object[]) plan)));
        }
        PrefManager.putString("plan_id", "0");
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        RecyclerView rvPlan = activity.findViewById(R.id.rvPlan);
        // RecyclerView hands out view holders only after layout; without it,
        // findViewHolderForAdapterPosition would give null.
        Looping.layOut(rvPlan);

        assertEquals(3, rvPlan.getAdapter().getItemCount());
        View[] cards = new View[3];
        for (int i = 0; i < 3; i++) {
            cards[i] = rvPlan.findViewHolderForAdapterPosition(i).itemView;
            // The card title stops before the parenthesis and keeps the space: "Weekly (Tornelix)"
            // has "(" at index 7, so "Weekly " is expected.
            assertEquals(PLANS[i][1].substring(0, PLANS[i][1].indexOf("(")), text(cards[i], R.id.tvTitle));
            assertEquals(PLANS[i][2], text(cards[i], R.id.tvPrice));
            assertEquals(PLANS[i][3], text(cards[i], R.id.tvPerweek));
            boolean popular = cards[i].findViewById(R.id.tvBest).getVisibility() == View.VISIBLE && text(cards[i], R.id.tvBest).equals("POPULAR");
            // The SKU serves as the failure message. Only index 1, the monthly plan, may carry the
            // visible POPULAR badge.
            assertEquals(PLANS[i][0], i == 1, popular);
        }

        // When not paying, BillingClient reports USER_CANCELED, so plan_id must stay "0", the
        // activity stays open and a toast appears.
        BillingClient.setPays(false);
        cards[1].findViewById(R.id.btSubmit).performClick();
        assertEquals("0", PrefManager.getString("plan_id"));
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());

        BillingClient.setPays(true);
        cards[2].findViewById(R.id.btSubmit).performClick();
        // pays is a static field, so it is set back here and later tests start unpaid.
        BillingClient.setPays(false);
        assertEquals("three_month_plan_90", PrefManager.getString("plan_id"));
        assertTrue(activity.isFinishing());
    }
}
