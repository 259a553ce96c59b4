// Stand-in for the UI library's dialog: a plain Dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class b_2 extends Dialog {
    public b_2(Context context) {
        super(context);
    }
}
