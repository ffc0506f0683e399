package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.StartRet;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;

import kotlin.jvm.internal.Intrinsics;

final class ShareClickListener implements View.OnClickListener {
    final MineFragment fragment;

    ShareClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!FastClickGuard.isFastClick(R.id.rl_share)) {
            MineFragment mineFragment = fragment;
            // Share info is read again for each field. A null share info or a null field throws
            // before any dialog opens. Empty strings pass through, and showShareDialog replaces an
            // empty title or content.
            StartRet.WeiXinBean shareInfo = UserSettings.getShareInfo();
            Intrinsics.checkExpressionValueIsNotNull(shareInfo, "UserInfoModel.getShareInfo()");
            String title = shareInfo.getTitle();
            Intrinsics.checkExpressionValueIsNotNull(title, "UserInfoModel.getShareInfo().title");
            shareInfo = UserSettings.getShareInfo();
            Intrinsics.checkExpressionValueIsNotNull(shareInfo, "UserInfoModel.getShareInfo()");
            String content = shareInfo.getContent();
            Intrinsics.checkExpressionValueIsNotNull(content, "UserInfoModel.getShareInfo().content");
            shareInfo = UserSettings.getShareInfo();
            Intrinsics.checkExpressionValueIsNotNull(shareInfo, "UserInfoModel.getShareInfo()");
            String imgUrl = shareInfo.getImgUrl();
            Intrinsics.checkExpressionValueIsNotNull(imgUrl, "UserInfoModel.getShareInfo().imgUrl");
            shareInfo = UserSettings.getShareInfo();
            Intrinsics.checkExpressionValueIsNotNull(shareInfo, "UserInfoModel.getShareInfo()");
            String linkUrl = shareInfo.getLinkUrl();
            Intrinsics.checkExpressionValueIsNotNull(linkUrl, "UserInfoModel.getShareInfo().linkUrl");
            // Goes through the static helper to reach the fragment's private dialog method.
            MineFragment.shareContent(mineFragment, title, content, imgUrl, linkUrl);
        }
    }
}
