/*
 * ButterKnife binder for SettingActivity: the constructor finds each view in the given root, casts
 * it to the field's type and stores it on the activity, and for seven clickable views installs a
 * listener that forwards the click to SettingActivity.onViewClicked. It keeps its own references
 * to those seven views so unbind can detach their listeners after nulling the activity's fields.
 * Binding must run after the activity's content view is set, and unbind may be called once.
 */
package app.tornelix.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tornelix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binder as spent.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners, since the activity's fields are nulled
   * first.
   */
  private View btSubmitView;
  private View btContactusView;
  private View btThanksusView;
  private View ivCopyView;
  private View swNotifView;
  private View swSoundView;
  private View swOfflineView;

  @SuppressWarnings("UnusedDeclaration")
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as root, so lookups see the whole window, including the toolbar from the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, and castView
    // throws if the view is not a RelativeLayout, so a layout mismatch fails at bind time rather
    // than at first use.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", RelativeLayout.class);
    btSubmitView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the main thread
    // re-enables clicks, so a quick double tap does not start PlanActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btContactus, "field 'btContactus' and method 'onViewClicked'");
    target.btContactus = Utils.castView(view, R.id.btContactus, "field 'btContactus'", Button.class);
    btContactusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btThanksus, "field 'btThanksus' and method 'onViewClicked'");
    target.btThanksus = Utils.castView(view, R.id.btThanksus, "field 'btThanksus'", Button.class);
    btThanksusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swNotif, "field 'swNotif' and method 'onViewClicked'");
    target.swNotif = Utils.castView(view, R.id.swNotif, "field 'swNotif'", ImageView.class);
    swNotifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swSound, "field 'swSound' and method 'onViewClicked'");
    target.swSound = Utils.castView(view, R.id.swSound, "field 'swSound'", ImageView.class);
    swSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swOffline, "field 'swOffline' and method 'onViewClicked'");
    target.swOffline = Utils.castView(view, R.id.swOffline, "field 'swOffline'", ImageView.class);
    swOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar and tvId get no listener, so they are looked up and cast in one call and no view
    // reference is saved for them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSubmit = null;
    target.btContactus = null;
    target.btThanksus = null;
    target.ivCopy = null;
    target.swNotif = null;
    target.swSound = null;
    target.swOffline = null;
    target.toolbar = null;
    target.tvId = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // reference the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btContactusView.setOnClickListener(null);
    btContactusView = null;
    btThanksusView.setOnClickListener(null);
    btThanksusView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    swNotifView.setOnClickListener(null);
    swNotifView = null;
    swSoundView.setOnClickListener(null);
    swSoundView = null;
    swOfflineView.setOnClickListener(null);
    swOfflineView = null;
  }
}
