package cn.weldalia.inputview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The chat input bar of this module (styleable InputView). Its screen, fragment_joln_chat, only
 * places it, in the bar's background colour (inputViewBgColor).
 */
public class InputView extends LinearLayout {

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        if (ta.hasValue(R.styleable.InputView_inputViewBgColor)) {
            setBackgroundColor(ta.getColor(R.styleable.InputView_inputViewBgColor, 0));
        }
        ta.recycle();
    }
}
