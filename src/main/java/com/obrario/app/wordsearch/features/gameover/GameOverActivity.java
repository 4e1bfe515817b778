/*
 * Shows the found count and time passed in by the game screen. From there it either returns to the
 * game screen or captures the whole window as a PNG and offers it, with the result text, to a
 * share chooser.
 */
package com.obrario.app.wordsearch.features.gameover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obrario.app.wordsearch.R;
import com.obrario.app.wordsearch.features.gameplay.GamePlayActivity;
import com.orange.game.ad.sdk.common.BannerAd;
import com.orange.share.util.ImageUrlToContentUri;

/** Shows a finished game's result, shared as a picture of this screen. */
public class GameOverActivity extends Activity {
  TextView mGameStatText;
  BannerAd mBannerAd;

  private Unbinder mUnbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_over);
    mUnbinder = new GameOverActivity_ViewBinding(this);
    // Needs mGameStatText set by the binding above; a missing count extra shows as 0.
    mGameStatText.setText(getString(R.string.game_stat, getIntent().getIntExtra("found", 0), getIntent().getStringExtra("time")));
  }

  void onMainMenuClick() {
    // CLEAR_TOP removes activities above an existing game screen in the task, and finish() drops
    // this one.
    startActivity(new Intent(this, GamePlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    finish();
  }

  void onShareClick() {
    View screen = getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // For "You found 6 words in 1:15." each run of non-word characters becomes one underscore,
    // giving You_found_6_words_in_1_15_.png; the read-grant flag lets the chosen app open the
    // content URI.
    String text = mGameStatText.getText().toString();
    // Named by the result, so each result has its own file.
    ImageUrlToContentUri.covert(this, text.replaceAll("\\W+", "_") + ".png", bitmap, uri ->
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), getString(R.string.share))));
  }

  @Override
  protected void onDestroy() {
    mUnbinder.unbind();
    super.onDestroy();
  }
}
