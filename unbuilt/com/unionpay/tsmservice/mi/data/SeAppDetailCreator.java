/*
 * Parcel creator for SeAppDetail: one create overload builds an instance through
 * SeAppDetail(Parcel), the other allocates a null-filled array, and the untyped overrides forward
 * to them.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    public final SeAppDetail create(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] create(int i) {
        return new SeAppDetail[i];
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
