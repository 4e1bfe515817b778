/*
 * Binds the game-over screen's views and buttons from an inflated view tree and clears them again
 * on unbind. The constructor looks up the stat text and banner ad by id and stores them on the
 * activity. It then wires the main-menu and share buttons to the activity's handlers through
 * debounced click listeners. unbind undoes all of this and may run only once per binding.
 */
package com.obrario.app.wordsearch.features.gameover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrario.app.wordsearch.R;
import com.orange.game.ad.sdk.common.BannerAd;

public class GameOverActivity_ViewBinding implements Unbinder {
  private GameOverActivity target;

  private View mainMenuBtn;

  private View shareBtn;

  @UiThread
  public GameOverActivity_ViewBinding(GameOverActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameOverActivity_ViewBinding(final GameOverActivity target, View source) {
    this.target = target;

    View view;
    target.mGameStatText = Utils.findRequiredViewAsType(source, R.id.game_stat_text, "field 'mGameStatText'", TextView.class);
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mBannerAd'", BannerAd.class);
    view = Utils.findRequiredView(source, R.id.main_menu_btn, "method 'onMainMenuClick'");
    // Kept so that unbind can detach the listener from this button later.
    mainMenuBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMainMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onShareClick'");
    shareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOverActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameStatText = null;
    target.mBannerAd = null;

    mainMenuBtn.setOnClickListener(null);
    mainMenuBtn = null;
    shareBtn.setOnClickListener(null);
    shareBtn = null;
  }
}
