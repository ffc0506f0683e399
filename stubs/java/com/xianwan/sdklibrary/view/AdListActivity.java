// Stand-in for the XianWan offer-wall SDK's AdListActivity: shows the wall's title over an empty offer list.
package com.xianwan.sdklibrary.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.xianwan.sdklibrary.util.XWUtils;

public class AdListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(XWUtils.getInstance(this).getTitle());
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无数据");
        setContentView(empty);
    }
}
