// Replacement for FlycoDialog 1.3.x (not served): click listener of a dialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
