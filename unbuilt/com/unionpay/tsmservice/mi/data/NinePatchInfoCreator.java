/*
 * createFromParcel hands the Parcel to the NinePatchInfo(Parcel) constructor, and newArray(n)
 * returns n null NinePatchInfo slots, so a negative n throws NegativeArraySizeException.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    public final NinePatchInfo create(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] create(int i) {
        return new NinePatchInfo[i];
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
