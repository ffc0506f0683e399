package app.ui.accountlist;

import android.view.View;
import android.widget.TextView;

import app.util.ToastUtil;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.MessageBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 消息
 */
public final class MessageObserver extends XtmObserver<MessageBean> {

    final MineFragment fragment;

    MessageObserver(MineFragment mineFragment, IBaseNetView netView, boolean firstFlag, boolean secondFlag) {
        super(netView, firstFlag, secondFlag);
        this.fragment = mineFragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<MessageBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        // Any status other than 200 shows the server's error text as a toast; a null ErrorMsg
        // throws instead.
        if (response.Status != 200) {
            ToastUtil toastUtil = ToastUtil.INSTANCE;
            String errorMsg = response.ErrorMsg;
            Intrinsics.checkExpressionValueIsNotNull(errorMsg, "t.ErrorMsg");
            toastUtil.showToast(errorMsg);
        } else {
            MineFragment mineFragment = fragment;
            MessageBean messageBean = (MessageBean) response.Result;
            Intrinsics.checkExpressionValueIsNotNull(messageBean, "t.Result");
            // Replaces the list that loadMessages reset, so a null list from the server throws at
            // the check below.
            mineFragment.setMessageList(messageBean.getList());
            List<MessageBean.ListBean> messageList = fragment.getMessageList();
            if (messageList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The badge shows while any message exists and is made invisible (not gone) when there
            // are none, so it keeps its layout space.
            if (messageList.size() != 0) {
                TextView tvMessige = (TextView) fragment.findCachedView(R.id.tv_messige);
                tvMessige.setVisibility(View.VISIBLE);
            } else {
                TextView tvMessige = (TextView) fragment.findCachedView(R.id.tv_messige);
                tvMessige.setVisibility(View.INVISIBLE);
            }
        }
    }
}
