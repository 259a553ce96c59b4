/*
 * Callback that gives the clicked item's position and its view.
 */
package com.valsarex.twot.data;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int itemPosition, View view);
}
