/*
 * Fills the gameplay screen's view fields and one color value from an inflated view tree, and
 * clears them again on unbind. The constructor resolves each field by id and fails fast if a
 * required view is missing or has the wrong type. It then reads the gray color through the root
 * view's context. No listeners are attached, so unbind only has to null the view references. The
 * color int is left in place.
 */
package com.obrario.app.wordsearch.features.gameplay;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrario.app.wordsearch.R;
import com.obrario.app.wordsearch.custom.LetterBoard;
import com.obrario.app.wordsearch.custom.layout.FlowLayout;

public class GamePlayActivity_ViewBinding implements Unbinder {
  private GamePlayActivity target;

  @UiThread
  public GamePlayActivity_ViewBinding(GamePlayActivity target) {
    // Binding against the decor view assumes setContentView has already run; otherwise every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamePlayActivity_ViewBinding(GamePlayActivity target, View source) {
    this.target = target;

    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", TextView.class);
    target.mLetterBoard = Utils.findRequiredViewAsType(source, R.id.letter_board, "field 'mLetterBoard'", LetterBoard.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    // Looked up without a type check, so any View subclass in the layout is accepted for this
    // field and for mLoading and mContentLayout.
    target.mTextSelLayout = Utils.findRequiredView(source, R.id.text_sel_layout, "field 'mTextSelLayout'");
    target.mTextSelection = Utils.findRequiredViewAsType(source, R.id.text_selection, "field 'mTextSelection'", TextView.class);
    target.mAnsweredTextCount = Utils.findRequiredViewAsType(source, R.id.answered_text_count, "field 'mAnsweredTextCount'", TextView.class);
    target.mWordsCount = Utils.findRequiredViewAsType(source, R.id.words_count, "field 'mWordsCount'", TextView.class);
    target.mFinishedText = Utils.findRequiredViewAsType(source, R.id.finished_text, "field 'mFinishedText'", TextView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'mLoadingText'", TextView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    // The color is resolved through the view's own context, so that context's resources and theme
    // decide the value.
    Context context = source.getContext();
    target.mGrayColor = ContextCompat.getColor(context, R.color.gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePlayActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDuration = null;
    target.mLetterBoard = null;
    target.mFlowLayout = null;
    target.mTextSelLayout = null;
    target.mTextSelection = null;
    target.mAnsweredTextCount = null;
    target.mWordsCount = null;
    target.mFinishedText = null;
    target.mLoading = null;
    target.mLoadingText = null;
    // mGrayColor is a primitive and is left untouched.
    target.mContentLayout = null;
  }
}
