/*
 * Parcel creator for UpdateInfo: the Parcel goes straight to UpdateInfo(Parcel), and newArray(n)
 * allocates n null slots; the untyped overrides only call the typed create overloads.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    public final UpdateInfo create(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] create(int i) {
        return new UpdateInfo[i];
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
