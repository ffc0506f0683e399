// Stand-in for Android-PickerView CustomListener: binds the buttons of a picker's custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
