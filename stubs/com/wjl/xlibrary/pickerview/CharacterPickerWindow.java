// Stand-in for com.wjl.xlibrary.pickerview.CharacterPickerWindow (outside UI library, not served): a
// small working replacement over PopupWindow, written from its callers here.
package com.wjl.xlibrary.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup holding a CharacterPickerView under a "确定" bar; confirming reports the chosen options
 * and closes the popup.
 */
public class CharacterPickerWindow extends PopupWindow {

    private final CharacterPickerView pickerView;
    private OnOptionChangedListener listener;

    public CharacterPickerWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextSize(16);
        int padding = (int) (12 * density);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int[] options = pickerView.getCurrentItems();
                    listener.onOptionChanged(options[0], options[1], options[2]);
                }
                dismiss();
            }
        });
        content.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pickerView = new CharacterPickerView(context);
        content.addView(pickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        pickerView.setSelectOptions(option1, option2, option3);
    }

    public void setCyclic(boolean cyclic) {
        pickerView.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }
}
