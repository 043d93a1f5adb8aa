/*
 * Rebuilds MessageDetail objects through the MessageDetail(Parcel) constructor and sizes
 * MessageDetail arrays whose slots start null; both untyped Creator overrides forward to the typed
 * create overloads.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    public final MessageDetail create(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] create(int i) {
        return new MessageDetail[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return create(i);
    }
}
