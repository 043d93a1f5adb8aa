/*
 * Reads MessageDetail instances back from a Parcel through the MessageDetail Parcel constructor,
 * and newArray creates a MessageDetail array of length size with all entries null; a negative size
 * throws NegativeArraySizeException.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(final int size) {
        return newMessageDetailArray(size);
    }

    public final MessageDetail createMessageDetail(final Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] newMessageDetailArray(final int size) {
        return new MessageDetail[size];
    }
}
