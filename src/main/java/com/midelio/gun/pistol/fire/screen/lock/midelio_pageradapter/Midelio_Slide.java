package com.midelio.gun.pistol.fire.screen.lock.midelio_pageradapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Midelio_Slide extends TextView {
    public Midelio_Slide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
