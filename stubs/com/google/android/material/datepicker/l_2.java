// Stand-in name for the material date picker's calendar as the app's code reaches it: h is the
// list of months that a posted runnable scrolls smoothly to a month's position.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class l_2 {
    public RecyclerView h;
}
