/*
 * Button that draws its text bold in a font loaded from the app's assets, set once at
 * construction.
 */
package com.evlatro.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CButtonView extends AppCompatButton {


    public CButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Skipped in the layout editor's preview, which then shows the default typeface.
        if (!this.isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/app_font.ttf");
            setTypeface(tf, Typeface.BOLD);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}
