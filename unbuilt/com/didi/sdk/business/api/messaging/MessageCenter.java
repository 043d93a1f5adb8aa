/*
 * Declares, as a service provider interface, a messaging service: lifecycle calls such as init,
 * start, connect and release, four ways to send a payload, token and client info setters, and add
 * and remove pairs for several listener kinds and broadcast receivers. MessageCodes gathers the
 * int constants that the int-coded send overloads and callers can share.
 */
package com.didi.sdk.business.api.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceProviderInterface
public interface MessageCenter {

    /**
     * Fields in an interface are implicitly public static final, so these values are compile-time
     * constants and are copied into the code that uses them; changing one needs that code rebuilt
     * too.
     */
    interface MessageCodes {

        int TYPE_REQUEST = 1;
        int TYPE_RESPONSE = 2;
        int TYPE_TEXT = 3;
        int TYPE_BINARY = 4;

        int PROTOCOL_VERSION = 13;

        int CODE_QUERY = 2051;
        int CODE_FLAG = 114;
        int CODE_ACK = 22;
        int CODE_NOTIFY = 111;
        int CODE_CANCEL = 54;
        int CODE_PAYLOAD = 35;

        int ERROR_TIMEOUT = 202;

        int STATUS_OK = 0;

        int HEARTBEAT = 2000;
        int LOGIN_REQUEST = 2001;
        int LOGOUT_REQUEST = 2002;
        int AUTH_RESPONSE = 2050;
        int PING = 2060;
        int CHAT_MESSAGE = 2071;
        int NOTIFY_PUSH = 2072;
        int ORDER_CANCEL = 2073;
        int ORDER_UPDATE = 2074;
        int ORDER_ASSIGN = 2075;
        int POSITION_REPORT = 2076;
        /**
         * Declared after ORDER_CANCEL to POSITION_REPORT but smaller than all of them; only the
         * values matter, not the order they are listed in.
         */
        int DRIVER_STATUS = 2070;
        int ROUTE_REPLY = 2089;
        int SUBSCRIBE_ACK = 3300;

        int RESULT_FAILED = 301;
        int RESULT_RETRY = 303;
    }

    void clear();

    void connect();

    boolean isConnected();

    boolean isRunning();

    void release();

    void stop();

    void pause();

    void resume();

    void reconnect();

    void disconnect();

    void start();

    void init();

    void setToken(String token);

    void setActive(boolean logined);

    boolean isLoggedIn();

    void setAppInfo(ClientInfo appInfo);

    ClientInfo getAppInfo();

    /**
     * The four overloads differ only in how the payload is given: raw bytes, a Wire Message with a
     * MsgType or an int code, or a BinaryMsg. Each returns a BigInteger.
     */
    BigInteger send(int code, byte[] payload);

    BigInteger send(MsgType type, Message body);

    BigInteger send(int code, Message body);

    BigInteger send(int code, BinaryMsg msg);

    /**
     * Each register overload here and below has a matching unregister taking the same listener
     * type.
     */
    void register(MessageHandler subscriber);

    void unregister(MessageHandler subscriber);

    String buildKey(Context context, String key);


    void register(com.didi.sdk.tpush.TPushListener subscriber);

    void unregister(com.didi.sdk.tpush.TPushListener subscriber);

    void register(com.didi.sdk.dpush.DPushListener subscriber);

    void unregister(com.didi.sdk.dpush.DPushListener subscriber);

    void setEnabled(final boolean isEnable);

    void unregisterReceiver(BroadcastReceiver receiver);

    /**
     * Pairs with unregisterReceiver, which takes the same BroadcastReceiver.
     */
    void registerReceiver(BroadcastReceiver receiver);


    void sendIntent(Intent intent);

    void register(MessageSubscriber<?> sender);

    void unregister(MessageSubscriber<?> sender);

    void register(com.didi.sdk.business.api.messaging.MessageListener sender);

    void unregister(com.didi.sdk.business.api.messaging.MessageListener sender);

}
