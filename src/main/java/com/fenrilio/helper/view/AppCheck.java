package com.fenrilio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A checkable image. The check state is shown as the view's selected state (so a selector
 * drawable with state_selected draws it); a click does not change it, the owner calls
 * {@link #setCheck}. The listener hears every change.
 */
public class AppCheck extends ImageView {

    /**
     * Changes only through setCheck; calling setSelected directly leaves this flag and the
     * listener out of step.
     */
    private boolean check;

    private OnCheckChangeListener onCheckChangeListener;

    public AppCheck(Context context) {
        super(context);
    }

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        // Worked out before the assignment so the listener fires only on a real change, while
        // setSelected still runs every time.
        boolean changed = this.check != check;
        this.check = check;
        setSelected(check);
        if (changed && onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChange(this, check);
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface OnCheckChangeListener {

        void onCheckChange(View view, boolean check);
    }
}
