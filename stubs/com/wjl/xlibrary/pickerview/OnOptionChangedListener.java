// Stand-in for com.wjl.xlibrary.pickerview.OnOptionChangedListener (outside UI library, not served):
// a small working replacement, written from its callers here.
package com.wjl.xlibrary.pickerview;

/**
 * Receives the chosen index of each column when a CharacterPickerWindow is confirmed.
 */
public interface OnOptionChangedListener {
    void onOptionChanged(int option1, int option2, int option3);
}
