// Stand-in for com.wjl.xlibrary.pickerview.CharacterPickerView (outside UI library, not served): a
// small working replacement over android.widget.NumberPicker, written from its callers here.
package com.wjl.xlibrary.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/**
 * Three linked wheels: the second lists the entries under the first's choice, the third those
 * under the second's, and a change in one column starts the columns after it at their first entry.
 */
public class CharacterPickerView extends LinearLayout {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<String> options1 = Collections.emptyList();
    private List<List<String>> options2 = Collections.emptyList();
    private List<List<List<String>>> options3 = Collections.emptyList();

    public CharacterPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(newVal, 0, 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(wheels[0].getValue(), newVal, 0);
            }
        });
    }

    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        setSelectOptions(0, 0, 0);
    }

    void setSelectOptions(int option1, int option2, int option3) {
        fill(wheels[0], options1, option1);
        option1 = wheels[0].getValue();
        fill(wheels[1], option1 < options2.size() ? options2.get(option1) : null, option2);
        option2 = wheels[1].getValue();
        List<List<String>> towns = option1 < options3.size() ? options3.get(option1) : null;
        fill(wheels[2], towns != null && option2 < towns.size() ? towns.get(option2) : null, option3);
    }

    void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    int[] getCurrentItems() {
        return new int[]{wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue()};
    }

    /**
     * Shows the entries (one blank entry when there are none) with the given one chosen.
     */
    private void fill(NumberPicker wheel, List<String> entries, int selected) {
        String[] values = entries == null || entries.isEmpty() ? new String[]{""} : entries.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.min(Math.max(selected, 0), values.length - 1));
    }
}
