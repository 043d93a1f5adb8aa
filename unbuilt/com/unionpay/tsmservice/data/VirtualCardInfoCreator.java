/*
 * Recreates VirtualCardInfo from a Parcel: the interface methods forward to typed helpers that
 * call the VirtualCardInfo Parcel constructor or allocate a VirtualCardInfo array of length n
 * holding only nulls.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createVirtualCardInfo(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return newVirtualCardInfoArray(n);
    }

    public final VirtualCardInfo createVirtualCardInfo(final Parcel parcel) {
        return new VirtualCardInfo(parcel);
    }

    public final VirtualCardInfo[] newVirtualCardInfoArray(final int n) {
        return new VirtualCardInfo[n];
    }
}
