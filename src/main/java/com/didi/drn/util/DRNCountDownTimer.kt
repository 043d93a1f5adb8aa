package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

abstract class DRNCountDownTimer {
    /**
     * Elapsed-realtime millis when the timer should stop.
     */
    private var mStopTimeInFuture: Long = 0L
    private val mMillisInFuture: Long

    private var mCancelled = false

    constructor(millisInFuture: Long) {
        mMillisInFuture = millisInFuture
    }

    //倒计时完成回调方法
    abstract fun onFinish()


    @Synchronized
    fun cancel() {
        mCancelled = true //设置取消标志为真
        mHandler.removeMessages(MSG)        //移除MSG信息
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so onFinish runs on
     * that thread.
     */
    private val mHandler  = object : Handler() {
        /*
          mStopTimeInFuture: 结束的时间
          millisLeft:        剩余时间

          每次收到msg，算出剩余时间 millisLeft，若剩余时间<=0，表示到时间了，调用onFinish方法，否则
          将msg延迟剩余时间后再发送一次
          */
        override fun handleMessage(msg: Message) {
            // Shares the monitor of start and cancel, so a dequeued message still sees an earlier
            // cancel.
            synchronized(this@DRNCountDownTimer) {
                //是否被取消，若取消则不再处理
                if (mCancelled) {
                    return
                }

                //剩余时间 = 结束时间 - 当前时间
                val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
                Log.d("TAG", "handleMessage() called" + msg + Thread.currentThread())
                if (millisLeft <= 0) {
                    //计时结束
                    onFinish()
                } else {
                    //重新发送消息
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }
            }
        }
    }

    /**
     * (Re)启动定时器
     */
    @Synchronized
    fun start(): DRNCountDownTimer {
        mCancelled = false
        // A zero or negative duration finishes at once on the caller's thread.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        //结束时间= 当前时间+总倒计时时间
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        // Started at 1000 ms for 3000 ms, this first message finds 3000 left and reposts once for
        // 3000 ms. A pending message of an earlier start is dropped, so only one chain runs.
        mHandler.removeMessages(MSG)
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }


    companion object {
        /**
         * message id
         */
        private const val MSG = 1
    }
}
