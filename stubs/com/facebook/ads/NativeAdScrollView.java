// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
// a horizontal row of plain placeholders, one per ad that the manager asked for.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdScrollView extends HorizontalScrollView {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int height = (int) (type.getHeight() * density);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < manager.adsCount; i++) {
            TextView placeholder = new TextView(context);
            placeholder.setText("Ad " + (i + 1));
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.rgb(255, 224, 130));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
            params.rightMargin = (int) (8 * density);
            row.addView(placeholder, params);
        }
        addView(row);
    }
}
