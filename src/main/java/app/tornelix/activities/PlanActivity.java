package app.tornelix.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import app.tornelix.R;
import app.tornelix.adapters.PlanAdapter;
import app.tornelix.utils.PrefManager;
import app.tornelix.utils.Rvclick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the subscription plans from billing with PlanAdapter. A card's button buys that plan; a
 * completed purchase stores its SKU under "plan_id" and closes the screen.
 */
public class PlanActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    Activity activity = this;
    private BillingClient billingClient;
    RecyclerView rvPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Plans");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rvPlan = findViewById(R.id.rvPlan);
        rvPlan.setLayoutManager(new LinearLayoutManager(activity));

        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == BillingResponse.OK) {
                    querySkus();
                }
            }
        });
    }

    private void querySkus() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Arrays.asList("weekly_plans_07", "monthly_plan_30", "three_month_plan_90"))
                .setType(SkuType.SUBS).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, final List<SkuDetails> skuDetailsList) {
                if (responseCode == BillingResponse.OK && skuDetailsList != null) {
                    rvPlan.setAdapter(new PlanAdapter(activity, skuDetailsList, new Rvclick() {
                        @Override
                        public void onClick(int position) {
                            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                                    .setSku(skuDetailsList.get(position).getSku()).setType(SkuType.SUBS).build());
                        }
                    }));
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingResponse.OK && purchases != null && !purchases.isEmpty()) {
            PrefManager.putString("plan_id", purchases.get(0).getSku());
            finish();
        } else {
            Toast.makeText(activity, "The purchase was not completed.", Toast.LENGTH_SHORT).show();
        }
    }
}
