/*
 * Robolectric tests that play GamePlayActivity through touch events on its LetterBoard and check
 * the screens it leads to. touch turns a cell into a centered MotionEvent, and drag searches the
 * board for a line that spells a word. finishGame advances the clock 75 seconds, finds every word
 * and builds GameOverActivity from the started intent. The tests cover the start screen, single
 * counting of a word, the game-over result and return, and sharing through ImageUrlToContentUri
 * against a local HTTP server.
 */
package com.obrario.app.wordsearch.features.gameplay;

import static android.view.MotionEvent.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.obrario.app.wordsearch.R;
import com.obrario.app.wordsearch.features.gameover.GameOverActivity;
import com.orange.share.util.ImageUrlToContentUri;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {
  private final ActivityController<GamePlayActivity> controller = Robolectric.buildActivity(GamePlayActivity.class).setup();
  private final GamePlayActivity activity = controller.get();

  private void touch(int action, int row, int col) {
    float cell = activity.mLetterBoard.getWidth() / 8f;
    // Touches the center of the cell, with eight cells per side of the board.
    activity.mLetterBoard.dispatchTouchEvent(obtain(0, 0, action, (col + .5f) * cell, (row + .5f) * cell, 0));
  }

  /** Drags until the selection spells word, then moves or releases there. */
  private void drag(String word, int action) {
    for (int i = 0, last = word.length() - 1; i < 576; i++) {
      // The 576 tries cover 64 starts times 9 directions, with the end word-length minus one steps
      // away. For i 100 and TREE, the start is (1,3), the direction (0,-1) and the end (1,0). The
      // board clamps ends past an edge, which only shortens the selection.
      int row = i / 72, col = i / 9 % 8, endRow = row + (i % 3 - 1) * last, endCol = col + (i / 3 % 3 - 1) * last;
      touch(ACTION_DOWN, row, col);
      touch(ACTION_MOVE, endRow, endCol);
      if (word.contentEquals(activity.mTextSelection.getText())) {
        touch(action, endRow, endCol);
        return;
      }
    }
    fail(word);
  }

  private ActivityController<GameOverActivity> finishGame() {
    // Advances the clock 75 seconds, so the timer reads 1:15 when the last word is found.
    ShadowLooper.idleMainLooper(75, SECONDS);
    for (String word : activity.getResources().getStringArray(R.array.words)) drag(word, ACTION_UP);
    return Robolectric.buildActivity(GameOverActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
  }

  /** The README's start command: starts the app as Android does and prints its screen. */
  @Test
  public void start() {
    String screen = shadowOf(activity.mContentLayout).innerText();
    System.out.println(screen);
    for (char[] row : activity.mLetterBoard.getLetters()) System.out.println(row);
    assertEquals("0:00 0 / 6 CAT DOG SUN TREE BIRD FISH", screen);
    assertEquals(View.GONE, activity.mLoading.getVisibility());
    assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent());
  }

  @Test
  public void wordIsFoundOnceAndOtherDragsChangeNothing() {
    drag("TREE", ACTION_MOVE);
    assertEquals(View.VISIBLE, activity.mTextSelLayout.getVisibility());
    drag("TREE", ACTION_UP);
    drag("TREE", ACTION_UP);
    touch(ACTION_DOWN, 0, 0);
    touch(ACTION_UP, 1, 2); // off every line from the start
    assertEquals(View.GONE, activity.mTextSelLayout.getVisibility());
    // The off-line release leaves a one-letter selection, and TREE counts once despite two
    // releases.
    assertEquals("1 1", activity.mTextSelection.length() + " " + activity.mAnsweredTextCount.getText());
    // Child 3 is TREE, the fourth listed word.
    assertEquals(activity.mGrayColor, ((TextView) activity.mFlowLayout.getChildAt(3)).getCurrentTextColor());
  }

  @Test
  public void lastWordEndsGameWhoseResultGameOverShowsThenReturnsToStartAndUnbinds() {
    var gameOver = finishGame();
    View mainMenu = gameOver.get().findViewById(R.id.main_menu_btn);
    mainMenu.performClick();
    // Five more seconds pass, but the clock stopped at the finish, so it still reads 1:15.
    ShadowLooper.idleMainLooper(5, SECONDS);
    assertEquals("1:15 You found 6 words in 1:15.", activity.mTextDuration.getText() + " "
        + ((TextView) gameOver.get().findViewById(R.id.game_stat_text)).getText());
    assertEquals(View.VISIBLE, activity.mFinishedText.getVisibility());
    assertEquals(GamePlayActivity.class.getName(), shadowOf(gameOver.get()).getNextStartedActivity().getComponent().getClassName());
    assertTrue(gameOver.get().isFinishing());
    gameOver.destroy();
    controller.destroy();
    // After both screens are destroyed, the unbinders are expected to have cleared click listeners
    // and bound fields.
    assertFalse(mainMenu.hasOnClickListeners());
    assertNull(activity.mLetterBoard);
  }

  @Test
  public void shareSendsScreenAndImageUrlsAsContentUrisOfSavedPngs() throws Exception {
    var gameOver = finishGame().get();
    gameOver.findViewById(R.id.share_btn).performClick();
    // The started intent is the chooser, and the send intent is inside it as EXTRA_INTENT.
    Intent send = shadowOf(gameOver).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("image/png You found 6 words in 1:15. " + Intent.FLAG_GRANT_READ_URI_PERMISSION + " com.obrario.app.wordsearch.share",
        send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT) + " " + send.getFlags() + " " + uri.getAuthority());
    assertTrue(new File(gameOver.getCacheDir(), uri.getPath()).length() > 0);

    // Port 0 lets the system choose a free port, which is read back below.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/board.png", exchange -> {
      exchange.sendResponseHeaders(200, 0);
      Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, exchange.getResponseBody());
      exchange.close();
    });
    server.start();
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    var uris = new ArrayList<Uri>();
    // AsyncTasks now run inline, and idling the looper delivers their results.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // The server has no context for missing.png, so no bitmap comes back and no URI is added.
    ImageUrlToContentUri.covert(activity, url + "missing.png", uris::add);
    ImageUrlToContentUri.covert(activity, url + "board.png", uris::add);
    ShadowLooper.idleMainLooper();
    server.stop(0);
    // With the server stopped, this call is still expected to give board.png's URI from the saved
    // file.
    ImageUrlToContentUri.covert(activity, url + "board.png", uris::add);
    assertEquals(Collections.nCopies(2, Uri.parse("content://com.obrario.app.wordsearch.share/share_images/board.png")), uris);
    // The saved file is the 3-pixel-wide PNG the server sent.
    assertEquals(3, BitmapFactory.decodeFile(activity.getCacheDir() + "/share_images/board.png").getWidth());
    assertFalse(new File(activity.getCacheDir(), "share_images/missing.png").exists());
  }
}
