/*
 * Rebuilds TransactionDetail from a Parcel: createFromParcel forwards to a typed helper calling
 * the TransactionDetail Parcel constructor, and newArray returns a TransactionDetail array of
 * length n whose entries start null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createTransactionDetail(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return newTransactionDetailArray(n);
    }

    public final TransactionDetail createTransactionDetail(final Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] newTransactionDetailArray(final int n) {
        return new TransactionDetail[n];
    }
}
