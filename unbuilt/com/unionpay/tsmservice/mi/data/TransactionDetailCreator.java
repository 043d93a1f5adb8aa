/*
 * createFromParcel forwards the Parcel to TransactionDetail(Parcel), and newArray(n) forwards to
 * an overload that returns a TransactionDetail array of n null slots.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    public final TransactionDetail create(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] create(int i) {
        return new TransactionDetail[i];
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
