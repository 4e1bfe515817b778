/*
 * Builds a random 8×8 board holding the words of R.array.words, lists them, and runs a per-second
 * clock. makeBoard runs once after onCreate, and tick then reposts itself on mHandler. onSelection
 * grays a word when a released selection spells it, and once none remain it stops the clock and
 * opens the game-over screen.
 */
package com.obrario.app.wordsearch.features.gameplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obrario.app.wordsearch.R;
import com.obrario.app.wordsearch.custom.LetterBoard;
import com.obrario.app.wordsearch.custom.layout.FlowLayout;
import com.obrario.app.wordsearch.features.gameover.GameOverActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** The game: each listed word lies on a line of the board, found by dragging along it. */
public class GamePlayActivity extends Activity implements LetterBoard.OnSelectionListener {
  private static final int SIZE = 8;

  TextView mTextDuration;
  LetterBoard mLetterBoard;
  FlowLayout mFlowLayout;
  View mTextSelLayout;
  TextView mTextSelection;
  TextView mAnsweredTextCount;
  TextView mWordsCount;
  TextView mFinishedText;
  View mLoading;
  TextView mLoadingText;
  View mContentLayout;
  int mGrayColor;

  private final Handler mHandler = new Handler();
  private final Map<String, TextView> mWordViews = new HashMap<>();
  private Unbinder mUnbinder;
  private long mStartTime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_play);
    mUnbinder = new GamePlayActivity_ViewBinding(this);
    // Posted rather than called, so the board is built after onCreate returns, on a later pass of
    // the main looper.
    mHandler.post(this::makeBoard);
  }

  private void makeBoard() {
    String[] words = getResources().getStringArray(R.array.words);
    char[][] letters = new char[SIZE][SIZE];
    Random random = new Random();
    for (String word : words) {
      while (!place(letters, word, random.nextInt(SIZE), random.nextInt(SIZE), random.nextInt(3) - 1, random.nextInt(3) - 1));
      TextView wordView = new TextView(this);
      wordView.setText(word);
      mFlowLayout.addView(wordView);
      mWordViews.put(word, wordView);
    }
    for (int cell = 0; cell < SIZE * SIZE; cell++) {
      // Cells still 0 after placement get a random letter A to Z.
      if (letters[cell / SIZE][cell % SIZE] == 0) letters[cell / SIZE][cell % SIZE] = (char) ('A' + random.nextInt(26));
    }
    mLetterBoard.setLetters(letters);
    mWordsCount.setText(String.valueOf(words.length));
    mAnsweredTextCount.setText("0");
    mLoading.setVisibility(View.GONE);
    mContentLayout.setVisibility(View.VISIBLE);
    mStartTime = SystemClock.uptimeMillis();
    tick();
  }

  /** Writes word from (row, col) in steps of (rowStep, colStep) where it fits. */
  private static boolean place(char[][] letters, String word, int row, int col, int rowStep, int colStep) {
    // A zero step would stack every letter on one cell.
    if (rowStep == 0 && colStep == 0) return false;
    // All cells are checked before any is written, so a rejected try leaves the board unchanged; a
    // cell can be shared only with the same letter.
    for (int i = 0, r = row, c = col; i < word.length(); i++, r += rowStep, c += colStep) {
      if (r < 0 || r >= SIZE || c < 0 || c >= SIZE || letters[r][c] != 0 && letters[r][c] != word.charAt(i)) return false;
    }
    for (int i = 0; i < word.length(); i++) letters[row + rowStep * i][col + colStep * i] = word.charAt(i);
    return true;
  }

  private void tick() {
    long played = SystemClock.uptimeMillis() - mStartTime;
    mTextDuration.setText(String.format("%d:%02d", played / 60000, played / 1000 % 60));
    // Waits until the next whole second: at 1234 ms played it shows 0:01 and reposts in 766 ms.
    mHandler.postDelayed(this::tick, 1000 - played % 1000);
  }

  @Override
  public void onSelection(String letters, boolean released) {
    mTextSelection.setText(letters);
    mTextSelLayout.setVisibility(released ? View.GONE : View.VISIBLE);
    // Only a released selection equal to a still-listed word removes it, so each word counts once;
    // a selection read backwards does not match.
    TextView wordView = released ? mWordViews.remove(letters) : null;
    if (wordView == null) return;
    wordView.setTextColor(mGrayColor);
    mAnsweredTextCount.setText(String.valueOf(mFlowLayout.getChildCount() - mWordViews.size()));
    if (mWordViews.isEmpty()) {
      // Removes the pending tick, so the shown time stays at the finish time.
      mHandler.removeCallbacksAndMessages(null);
      mFinishedText.setVisibility(View.VISIBLE);
      startActivity(new Intent(this, GameOverActivity.class).putExtra("found", mFlowLayout.getChildCount())
          .putExtra("time", mTextDuration.getText().toString()));
    }
  }

  @Override
  protected void onDestroy() {
    // Stops the tick loop before the views it writes are unbound.
    mHandler.removeCallbacksAndMessages(null);
    mUnbinder.unbind();
    super.onDestroy();
  }
}
