package com.obrario.app.wordsearch.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/** Lays its children out in reading order, three to a row, in as many rows as they fill. */
public class FlowLayout extends GridLayout {
  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setColumnCount(3);
    setUseDefaultMargins(true);
  }
}
