// Stand-in for the UI library's base activity (its module isn't served): an androidx FragmentActivity.
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.FragmentActivity;

public class b_2 extends FragmentActivity {
}
