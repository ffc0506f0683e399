/*
 * Posts REFRESH_DATA_ONE on the default EventBus, then dismisses the dialog of the UI reached
 * through the SaveClassifiedInfoTask's holder, finishes that screen and logs a fixed marker, in
 * that order.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.util.Logger;

import org.greenrobot.eventbus.EventBus;

final class DismissAndFinishRunnable implements Runnable {
	final SaveClassifiedInfoTask holder;

	DismissAndFinishRunnable(SaveClassifiedInfoTask holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
		this.holder.holder.getUi().dismissDialog();
		this.holder.holder.getUi().finish();
		Logger.info("hhh---,22222");
	}
}
