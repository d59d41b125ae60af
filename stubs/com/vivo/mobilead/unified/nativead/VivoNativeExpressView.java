// Stand-in for the vivo ad SDK's native express ad view: a plain orange "AD" box.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView {
    public VivoNativeExpressView(Context context) {
        super(context);
        setText("AD");
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFF9800);
        setPadding(300, 200, 300, 200);
    }

    public void setMediaListener(MediaListener mediaListener) {
    }
}
