/*
 * Carries the API features requested from the module install service, with a flag and two optional
 * strings, and writes them to a parcel as numbered fields. fromModules merges the features of
 * every given module into a TreeSet ordered by FeatureComparator, so duplicates collapse and the
 * list comes out sorted. Equality and the hash both cover all four fields.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ParcelWriter;

import app.init.Preconditions;
import app.init.ObjectUtils;

import app.parcelable.ParcelableCreator;

import app.api.OptionalModule;

import app.safeparcel.ParcelableBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Parcelable list of requested module APIs, sorted and without duplicates.
 */
public final class ListResponse extends ParcelableBase {
    /**
     * Reading back from a parcel is handled by the shared ParcelableCreator of kind 7.
     */
    public final static Parcelable.Creator<ListResponse> CREATOR = new ParcelableCreator(7);
    public final List apis;
    public final boolean allowAll;
    public final String name;
    public final String tag;

    public ListResponse(ArrayList apis, boolean allowAll, String name, String tag) {
        // apis must not be null, but name and tag may be.
        Preconditions.checkNotNull(apis);
        this.apis = apis;
        this.allowAll = allowAll;
        this.name = name;
        this.tag = tag;
    }

    public static ListResponse fromModules(List modules, boolean allowAll) {
        // Duplicates are decided by FeatureComparator rather than equals: when two features
        // compare as equal, only the first one added is kept.
        TreeSet treeSet = new TreeSet(FeatureComparator.instance);
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            Collections.addAll(treeSet, ((OptionalModule) iterator.next()).getFeatures());
        }
        // An empty module list, or modules that report no features, gives an empty apis list.
        return new ListResponse(new ArrayList(treeSet), allowAll, null, null);
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof ListResponse)) {
            return false;
        }
        ListResponse request = (ListResponse) o;
        return this.allowAll == request.allowAll
                && ObjectUtils.equal(this.apis, request.apis)
                && ObjectUtils.equal(this.name, request.name)
                && ObjectUtils.equal(this.tag, request.tag);
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal responses get equal hashes.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.allowAll), this.apis, this.name, this.tag});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 to 4 hold apis, allowAll, name and tag; allowAll gets its own field header
        // followed by a raw int of 1 or 0.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.apis);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.allowAll ? 1 : 0);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeString(parcel, 4, this.tag);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
