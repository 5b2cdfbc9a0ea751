/*
 * Settings screen that shows the stored user id, mirrors three on/off preferences as image
 * switches, and routes clicks to a plan screen, a mail composer, the store listing, a
 * copy-to-clipboard dialog and a privacy screen. Views and the single click handler onViewClicked
 * are wired by SettingActivity_ViewBinding, which ButterKnife.bind creates in onCreate, and every
 * other method relies on that wiring. Each switch keeps its on/off state in the view's selected
 * flag and writes the same value to PrefManager under the key that SplashActivity seeds on first
 * launch, so the screen and the stored preference stay in step.
 */
package app.tornelix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tornelix.R;
import app.tornelix.utils.PrefManager;
import app.tornelix.utils.RoundView;
import app.tornelix.utils.Utils;

import butterknife.ButterKnife;

public class SettingActivity extends AppCompatActivity {

    // Bound in SettingActivity_ViewBinding
    RelativeLayout btSubmit;
    Button btContactus;
    Button btThanksus;
    ImageView ivCopy;
    ImageView swNotif;
    ImageView swSound;
    ImageView swOffline;
    Toolbar toolbar;
    TextView tvId;

    /**
     * Kept as an Activity reference so anonymous listeners and helpers can pass it as the Context.
     */
    Activity activity = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, since the binding looks views up in the window's decor view,
        // and must come before any use of toolbar, tvId or the switches, which stay null until
        // bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setTitle("Setting");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Shows the id SplashActivity stored after its create-user call; copyId later copies
        // whatever text this view holds.
        tvId.setText(PrefManager.getString("user-id"));

        // Selected flag and drawable are set together from the preference so that onViewClicked
        // can later decide the new state by reading isSelected alone.
        if (PrefManager.getBoolean("online_on")) {
            swNotif.setSelected(true);
            swNotif.setBackground(getResources().getDrawable(R.drawable.ic_on));
        } else {
            swNotif.setSelected(false);
            swNotif.setBackground(getResources().getDrawable(R.drawable.ic_off));
        }

        if (PrefManager.getBoolean("offline_on")) {
            swOffline.setSelected(true);
            swOffline.setBackground(getResources().getDrawable(R.drawable.ic_on));
        } else {
            swOffline.setSelected(false);
            swOffline.setBackground(getResources().getDrawable(R.drawable.ic_off));
        }

        // swSound reflects the notification_on key, while swNotif above reflects online_on.
        if (PrefManager.getBoolean("notification_on")) {
            swSound.setSelected(true);
            swSound.setBackground(getResources().getDrawable(R.drawable.ic_on));
        } else {
            swSound.setSelected(false);
            swSound.setBackground(getResources().getDrawable(R.drawable.ic_off));
        }


        // Buttons get RoundView backgrounds built from a theme color and Utils.getRadius(0).
        btSubmit.setBackground(new RoundView(getResources().getColor(R.color.colorAccent), Utils.getRadius(0)));
        btContactus.setBackground(new RoundView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(0)));
        btThanksus.setBackground(new RoundView(getResources().getColor(R.color.colorAccent), Utils.getRadius(0)));


    }

    /**
     * Single handler for every bound clickable view, dispatched by view id; an id with no case
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSubmit:
                startActivity(new Intent(activity,PlanActivity.class));
                break;
            case R.id.btContactus:
                openMailClient();
                break;
            case R.id.btThanksus:
                openRating();
                break;
            case R.id.ivCopy:
                copyId();
                break;
            case R.id.swNotif:
                // Toggle pattern shared by all three switches: the current selected flag decides
                // the new state, then flag, drawable and preference are updated together. For
                // example a selected swNotif becomes unselected, shows ic_off and stores online_on
                // = false.
                if (swNotif.isSelected()) {
                    swNotif.setSelected(false);
                    swNotif.setBackground(getResources().getDrawable(R.drawable.ic_off));
                    PrefManager.putBoolean("online_on", false);
                } else {
                    swNotif.setSelected(true);
                    swNotif.setBackground(getResources().getDrawable(R.drawable.ic_on));
                    PrefManager.putBoolean("online_on", true);

                }
                break;
            case R.id.swOffline:
                if (swOffline.isSelected()) {
                    swOffline.setSelected(false);
                    swOffline.setBackground(getResources().getDrawable(R.drawable.ic_off));
                    PrefManager.putBoolean("offline_on", false);
                } else {
                    swOffline.setSelected(true);
                    swOffline.setBackground(getResources().getDrawable(R.drawable.ic_on));
                    PrefManager.putBoolean("offline_on", true);

                }
                break;
            case R.id.swSound:
                if (swSound.isSelected()) {
                    swSound.setSelected(false);
                    swSound.setBackground(getResources().getDrawable(R.drawable.ic_off));
                    PrefManager.putBoolean("notification_on", false);
                } else {
                    swSound.setSelected(true);
                    swSound.setBackground(getResources().getDrawable(R.drawable.ic_on));
                    PrefManager.putBoolean("notification_on", true);
                }
                break;
        }
    }

    /**
     * Opens this app's store page through the market scheme; if no app can handle that URI,
     * startActivity throws ActivityNotFoundException and the same page is opened as a web URL
     * instead.
     */
    private void openRating() {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in its own task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Copies the displayed id as plain text labelled id to the system clipboard, then shows the
     * confirmation dialog.
     */
    private void copyId() {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("id", tvId.getText().toString());
        clipboard.setPrimaryClip(clip);
        coppied();
    }

    /**
     * Builds a send intent with a fixed recipient and subject and a body carrying the stored user
     * id, so the message identifies the user.
     */
    private void openMailClient() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");

        intent.setType("application/octet-stream");
        String message = "--Support Info--" + "\nUser Id: " + PrefManager.getString("user-id");

        String recipients = "support@mail.example";
        String subject = "WhatsAgent Problem";

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipients});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            // Restricts the intent to a single mail app package before showing the chooser; the
            // catch branch shows the chooser again if starting it throws.
            intent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(intent, ""));
        } catch (Exception e) {
            startActivity(Intent.createChooser(intent, ""));
        }
    }


    /**
     * Shows a title-less, cancelable confirmation dialog whose only button dismisses it.
     */
    public void coppied() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.copy_dialog);
        dialog.setCancelable(true);
        // A transparent window background lets the rounded white background set on ccDialog below
        // be the visible shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = dialog.getWindow();
        // This width is replaced by the later setLayout call, which runs after the display size is
        // read.
        window.setLayout(650, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);


        ConstraintLayout ccDialog = dialog.findViewById(R.id.ccDialog);
        Button btOk = dialog.findViewById(R.id.btOk);

        ccDialog.setBackground(new RoundView(Color.WHITE, Utils.getRadius(0)));
        btOk.setBackground(new RoundView(getResources().getColor(R.color.colorAccent), Utils.getRadius(0)));

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Final width is 90 percent of the display width, truncated to int: a 1080-pixel-wide
        // display gives (int) 972.0 = 972 pixels, while the height wraps the content.
        dialog.getWindow().setLayout((int) (width * .90), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Only the privacy item is handled here; any other item goes to the superclass, whose
            // result is returned.
            case R.id.privacy:
                startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
