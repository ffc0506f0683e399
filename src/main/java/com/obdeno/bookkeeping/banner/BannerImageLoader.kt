/*
 * Supplies the banner library's ImageLoader for Fresco. createImageView inflates the banner item
 * layout as a SimpleDraweeView, and displayImage loads a path string into that view through a
 * Fresco controller, falling back to a plain URI load for any other ImageView.
 */
package com.obdeno.bookkeeping.banner

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.obdeno.bookkeeping.R
import com.youth.banner.loader.ImageLoader

/**
 * 文件描述：轮播图片加载
 */
class BannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        if (imageView is SimpleDraweeView) {
            // path must be a String or the cast throws. Auto-play makes animated images start once
            // they load.
            val controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(path as String)).apply { setAutoPlayAnimations(true) } as PipelineDraweeControllerBuilder
            imageView.controller = controller.build()
        } else imageView?.setImageURI(Uri.parse(path as String))
    }

    override fun createImageView(context: Context?): ImageView {
        val simpleDraweeView = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_login_banner, null)
        return simpleDraweeView as SimpleDraweeView
    }
}
