/*
 * Draws a square letter grid and turns a touch gesture into a straight-line selection. ACTION_DOWN
 * fixes the start cell, and later events move the end only along the start's row, column or
 * diagonal. The letters between them go to the hosting Context, which must implement
 * OnSelectionListener.
 */
package com.obrario.app.wordsearch.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A square grid of letters; a drag along a row, column or diagonal selects them for its activity. */
public class LetterBoard extends View {
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private char[][] mLetters = new char[0][0];
  private int mStartRow, mStartCol, mEndRow, mEndCol;

  public LetterBoard(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPaint.setTextAlign(Paint.Align.CENTER);
  }

  public void setLetters(char[][] letters) {
    mLetters = letters;
    invalidate();
  }

  public char[][] getLetters() {
    return mLetters;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int size = mLetters.length;
    float cell = getWidth() / (float) size;
    mPaint.setTextSize(cell * 0.6f);
    for (int i = 0; i < size * size; i++) {
      // Cell i is row i / size and column i % size, so with size 8, i 10 is row 1, column 2; the
      // constructor's alignment centers the text, and its baseline sits three quarters down the
      // cell.
      canvas.drawText(String.valueOf(mLetters[i / size][i % size]), (i % size + 0.5f) * cell, (i / size + 0.75f) * cell, mPaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int size = mLetters.length;
    if (size == 0) return false;
    // Clamping maps touches past an edge to the edge cell: with height 800 and size 8, y 850 gives
    // 8, clamped to 7.
    int row = Math.min(Math.max((int) (event.getY() * size / getHeight()), 0), size - 1);
    int col = Math.min(Math.max((int) (event.getX() * size / getWidth()), 0), size - 1);
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      mStartRow = row;
      mStartCol = col;
    }
    int rows = Math.abs(row - mStartRow), cols = Math.abs(col - mStartCol);
    // Off the start's lines, the selection stays as it was.
    if (rows == 0 || cols == 0 || rows == cols) {
      mEndRow = row;
      mEndCol = col;
    }
    StringBuilder letters = new StringBuilder();
    // Reads max(row span, column span) + 1 letters, stepping by each span's sign: start (2,1) and
    // end (5,4) read (2,1), (3,2), (4,3), (5,4).
    for (int i = 0; i <= Math.max(Math.abs(mEndRow - mStartRow), Math.abs(mEndCol - mStartCol)); i++) {
      letters.append(mLetters[mStartRow + i * Integer.signum(mEndRow - mStartRow)][mStartCol + i * Integer.signum(mEndCol - mStartCol)]);
    }
    ((OnSelectionListener) getContext()).onSelection(letters.toString(), event.getActionMasked() == MotionEvent.ACTION_UP);
    return true;
  }

  public interface OnSelectionListener {
    void onSelection(String letters, boolean released);
  }
}
