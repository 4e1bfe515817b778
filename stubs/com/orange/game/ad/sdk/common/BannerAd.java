package com.orange.game.ad.sdk.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad SDK's banner, as ad services are not rebuilt here: a gray box, no ad. */
public class BannerAd extends View {
  public BannerAd(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(0xFFCCCCCC);
  }
}
