/*
 * Text view that shows its text bold in an asset font, loaded anew for each instance at
 * construction.
 */
package com.evlatro.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CTextView extends AppCompatTextView {

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit mode means a layout preview, so the asset load is skipped there and the default
        // typeface stays.
        if (!this.isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/gill_sans.ttf");
            setTypeface(tf, Typeface.BOLD);
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
