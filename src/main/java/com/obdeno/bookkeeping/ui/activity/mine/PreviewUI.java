/*
 * Activity that builds an ImageView in code, fills the base layout's layContainer with it and
 * shows the file named in the intent.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;

import java.io.File;

/**
 * Shows the picked image whose path comes in the "enlargeImage" extra.
 */
public class PreviewUI extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("预览");
        ImageView image = new ImageView(this);
        // FIT_CENTER scales the whole image into the view and keeps its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The extra must hold a file path; a missing extra makes new File(null) throw a
        // NullPointerException.
        image.setImageURI(Uri.fromFile(new File(getIntent().getStringExtra("enlargeImage"))));
        ((ViewGroup) findViewById(R.id.layContainer)).addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
