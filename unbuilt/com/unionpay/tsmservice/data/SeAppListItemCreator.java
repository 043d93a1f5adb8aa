/*
 * Parcelable creator for SeAppListItem: both interface methods forward to typed helpers, one
 * building a SeAppListItem from the parcel, the other allocating a SeAppListItem array of length n
 * with null slots.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createSeAppListItem(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return newSeAppListItemArray(n);
    }

    public final SeAppListItem createSeAppListItem(final Parcel parcel) {
        return new SeAppListItem(parcel);
    }

    public final SeAppListItem[] newSeAppListItemArray(final int n) {
        return new SeAppListItem[n];
    }
}
