/*
 * Creator for UpdateInfo parcels: createFromParcel builds one UpdateInfo through its Parcel
 * constructor, and newArray returns an UpdateInfo array of length n with null entries; negative n
 * throws.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return newUpdateInfoArray(n);
    }

    public final UpdateInfo createUpdateInfo(final Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] newUpdateInfoArray(final int n) {
        return new UpdateInfo[n];
    }
}
