/*
 * Parcelable creator for Amount: createFromParcel hands the parcel to Amount's Parcel constructor,
 * and newArray returns an Amount array of length n whose slots are all null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createAmount(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return newAmountArray(n);
    }

    public final Amount createAmount(final Parcel parcel) {
        return new Amount(parcel);
    }

    public final Amount[] newAmountArray(final int n) {
        return new Amount[n];
    }
}
