/*
 * Checks SettingActivity's settings screen, with user id "42" and online_on already stored. The
 * screen shows that id, copies it to the clipboard with a dialog, and flips three switch flags
 * with matching on/off backgrounds. It opens the plans screen, a mail chooser, the store page and
 * the privacy policy. Each click goes through click() so the main looper runs before the next step
 * is checked.
 */
package app.tornelix.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import app.tornelix.R;
import app.tornelix.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * A fresh activity is built before every test, after the preferences it reads at start are
     * written.
     */
    private SettingActivity activity;

    @Before
    public void open() {
        // Stored before the build, so the activity reads this id at creation and later tests can
        // expect "42" on screen, in the clipboard and in the mail.
        PrefManager.putString("user-id", "42");
        PrefManager.putBoolean("online_on", true);
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    // ButterKnife's listeners take the next click only once the main looper has run.
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Gives the class name of the next intent the activity started, and takes that intent off
     * Robolectric's queue.
     */
    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheStoredUserId() {
        assertEquals("42", ((TextView) activity.findViewById(R.id.tvId)).getText().toString());
    }

    @Test
    public void eachSwitchFlipsItsOwnFlagAndLookAndBack() {
        int[] switches = {R.id.swNotif, R.id.swOffline, R.id.swSound};
        // Flags pair with switches by index: swNotif with online_on, swOffline with offline_on,
        // swSound with notification_on.
        String[] flags = {"online_on", "offline_on", "notification_on"};
        for (int i = 0; i < switches.length; i++) {
            boolean was = PrefManager.getBoolean(flags[i]);
            // Each switch is clicked twice, so it must flip and then come back. online_on starts
            // true, so it is expected false, then true.
            for (boolean expected : new boolean[]{!was, was}) {
                click(switches[i]);
                assertEquals(flags[i], expected, PrefManager.getBoolean(flags[i]));
                // The background is compared by the drawable resource it was created from: ic_on
                // when the flag is true, ic_off when false.
                assertEquals(flags[i], expected ? R.drawable.ic_on : R.drawable.ic_off,
                        shadowOf(activity.findViewById(switches[i]).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void copyPutsTheShownIdOnTheClipboardAndOkClosesTheDialog() {
        click(R.id.ivCopy);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also opens a dialog, and its OK button must dismiss it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void plansButtonOpensPlanActivity() {
        click(R.id.btSubmit);
        assertEquals(PlanActivity.class.getName(), nextStarted());
    }

    @Test
    public void contactUsSendsAMailChooserCarryingTheUserId() {
        click(R.id.btContactus);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the mail is read out of it.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("User Id: 42"));
    }

    @Test
    public void rateOpensTheStorePageOnce() {
        click(R.id.btThanksus);
        assertEquals("market://details?id=app.tornelix", shadowOf(activity).getNextStartedActivity().getDataString());
        // getNextStartedActivity takes each intent off the queue, so null here proves one click
        // started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyMenuOpensThePolicyWhoseUpArrowGoesBack() {
        shadowOf(activity).clickMenuItem(R.id.privacy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        // The policy screen is built from the very intent the menu started, as the system would
        // launch it.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.tvPolicy)).getText().toString());
        Toolbar toolbar = policy.findViewById(R.id.toolbar);
        // The toolbar's up arrow has no id, so every ImageButton child is clicked. Clicking it
        // must finish the policy screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(policy.isFinishing());
    }
}
