/*
 * A TextView that picks its typeface from the first attribute of its SCGoodsLabelRobotoView
 * styleable. Every constructor funnels into the three-argument one, which reads that attribute
 * once, after the superclass setup.
 */
package com.willy.app.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.willy.app.R;

public class SCGoodsLabelRobotoView extends AppCompatTextView {
    public SCGoodsLabelRobotoView(Context context) {
        this(context, null);
    }

    public SCGoodsLabelRobotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCGoodsLabelRobotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTypefaceTextView(context, attrs);
    }

    private void initTypefaceTextView(Context context,AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SCGoodsLabelRobotoView);

        // Index 0 is the first attribute declared in the styleable; a null value leaves the
        // inherited typeface.
        String  typefaceName = array.getString(0);
        if(typefaceName != null){
            // "PingFangLight" loads Roboto.ttf from assets and "systemDefault" sets the platform
            // default. Any other value changes nothing.
            switch (typefaceName){
                case "PingFangLight":
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),"Roboto.ttf");
                    setTypeface(typeface);
                    break;
                case "systemDefault":
                    setTypeface(Typeface.DEFAULT);
                    break;
            }
            if(array != null)
                array.recycle();
        }
    }
}
