/*
 * Declares the two interfaces the signing flow uses. View is what the screen implements to show
 * dialogs, toasts, the title, sign status, URLs and channel check marks. SignCallback delivers
 * sign info, auto-pay info, channel choices, errors and cancellation back to its listener.
 */
package com.didi.payment.sign;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignChannel;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignContract {

    interface View {

        Context getContext();

        FragmentActivity getActivity();

        void showDialog(String msg);

        void dismissDialog();

        void showToast(String msg);

        void setTitle(String title);

        void showSignStatus(SignStatus status);

        void openUrl(String url);

        /**
         * The channel is identified by a string id here, while the callbacks below pass int
         * results.
         */
        void setChannelChecked(String channelId, boolean checked);
    }

    interface SignCallback {
        /**
         * Receives the fetched sign info together with the int bindChannel.
         */
        void onSignInfo(SignInfo signInfo, int bindChannel);

        void onPayError(int signResult);

        void onSignError(int signResult);

        void onAutoPayInfo(AutoPayInfo info, boolean autoPayPopup);

        void onChannelSelected(SignChannel channel);

        void onCancel(int signResult);
    }

}
