/*
 * Rebuilds AppDetail objects from a Parcel by passing it to the AppDetail constructor; newArray
 * allocates an AppDetail array of size n with every element null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return newAppDetailArray(n);
    }

    public final AppDetail createAppDetail(final Parcel parcel) {
        return new AppDetail(parcel);
    }

    public final AppDetail[] newAppDetailArray(final int n) {
        return new AppDetail[n];
    }
}
