/*
 * Handles the reply that names a zipped image archive. On status 200 it takes the text after the
 * first slash of the returned path as the file name and makes sure the icon directory exists. It
 * then downloads the archive there through DownloadHelper, with a FileTask for the target file. A
 * non-200 status, a request error, or a target that resolves outside the icon directory all end in
 * presenter.view.onStartFailed().
 */
package com.obdeno.bookkeeping.login

import android.util.Log
import com.obdeno.bookkeeping.bean.event.ZIPbean
import com.obdeno.bookkeeping.network.IBaseNetView
import com.obdeno.bookkeeping.network.Response
import com.obdeno.bookkeeping.network.XtmObserver
import com.obdeno.bookkeeping.util.AppConfig
import com.obdeno.bookkeeping.util.FileUtils
import com.obdeno.bookkeeping.util.download.DownloadHelper
import java.io.File

/**
 * 文件描述：图片下载
 */

class ZipDownloadObserver(private val presenter: StartPresenter, view: IBaseNetView, showDialog: Boolean, showToast: Boolean) : XtmObserver<ZIPbean>(view, showDialog, showToast) {
    override fun onCompleted() {
        super.onCompleted()
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        presenter.view.onStartFailed()
    }

    override fun onNext(response: Response<ZIPbean>) {
        super.onNext(response)
        if (response.Status == 200) {
            val data = response.Result.info
            // indexOf gives -1 when there is no slash, so index becomes 0 and the whole string is
            // kept. For "zip/icons.zip", index is 4 and fileName is "icons.zip".
            val index = data.indexOf("/") + 1
            val fileName = data.substring(index);
            Log.i("info", fileName)

            //下载文件到指定目录
            FileUtils.createDirectory(AppConfig.INSTANCE.getIconDirectory())
            val destFile = File(AppConfig.INSTANCE.getIconDirectory() + fileName)
            if (!isInsideDirectory(AppConfig.INSTANCE.getIconDirectory(), destFile)) {
                presenter.view.onStartFailed()
                return
            }
            DownloadHelper.download(data, destFile, FileTask(destFile))
        } else {
            presenter.view.onStartFailed()
        }
    }

    /**
     * Compares each ancestor of the file's canonical path with the canonical base. Canonical forms
     * resolve ".." and links, so a name like "../x" fails the check. A file directly in baseDir
     * matches on the first step.
     */
    private fun isInsideDirectory(baseDir: String, file: File): Boolean {
        val base = File(baseDir).canonicalFile
        var parent = file.canonicalFile.parentFile
        while (parent != null) {
            if (parent == base) return true
            parent = parent.parentFile
        }
        return false
    }
}
