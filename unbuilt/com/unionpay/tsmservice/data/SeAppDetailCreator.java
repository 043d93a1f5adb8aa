/*
 * Parcelable creator for SeAppDetail: the Object-typed interface methods forward to typed helpers
 * that call the SeAppDetail Parcel constructor or allocate a null-filled SeAppDetail array of
 * length n.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createSeAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return newSeAppDetailArray(n);
    }

    public final SeAppDetail createSeAppDetail(final Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] newSeAppDetailArray(final int n) {
        return new SeAppDetail[n];
    }
}
