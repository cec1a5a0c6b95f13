package se.prinerex.android.prinerex.foundation;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Parcelable pointer to where a fragment's listener lives. It stores container IDs rather than
 * references, so it can be kept in arguments and survive recreation.
 */
public class FragmentListenerDescriptor implements Parcelable {
    /**
     * These values are written into parcels, so they must not be renumbered.
     */
    public static final int LISTENER_TYPE_INFERRED=
            0x00; // Implicitly, it will be a parent fragment or an activity.
    public static final int LISTENER_TYPE_ACTIVITY=
            0x01; // Explicitly, a parent activity.
    public static final int LISTENER_TYPE_FRAGMENT=
            0x02; // -implicitly- a (proxy) fragment
    public static final int LISTENER_TYPE_CHILD_FRAGMENT=
            0x03; // -explicitly- a fragment
    public static final int LISTENER_TYPE_NONE=
            0x04;

    public static final Creator<FragmentListenerDescriptor> CREATOR=
            new Creator<FragmentListenerDescriptor>() {
                @Override
                public FragmentListenerDescriptor createFromParcel(Parcel parcel) {
                    return new FragmentListenerDescriptor(parcel);
                }

                @Override
                public FragmentListenerDescriptor[] newArray(int size) {
                    return new FragmentListenerDescriptor[size];
                }
            };

    private final int type;
    // Used if the FragmentListenerDescriptor is LISTENER_TYPE_FRAGMENT; or if
    // it is LISTENER_TYPE_CHILD_FRAGMENT.
    private final int id;
    // Used if the FragmentListenerDescriptor is a LISTENER_TYPE_CHILD_FRAGMENT
    // instance.
    private final int childID;

    /**
     * Read order must match writeToParcel: type, id, childID.
     */
    public FragmentListenerDescriptor(Parcel parcel) {
        super();
        this.type=parcel.readInt();
        this.id=parcel.readInt();
        this.childID=parcel.readInt();
    }

    public FragmentListenerDescriptor() {
        super();
        this.type=LISTENER_TYPE_INFERRED;
        this.id=-1;
        this.childID=-1;
    }

    /**
     * The activity argument is not stored. Only the type is recorded, and the lookup uses whatever
     * activity hosts the fragment.
     */
    public FragmentListenerDescriptor(Activity activity) {
        super();
        this.type=LISTENER_TYPE_ACTIVITY;
        this.id=-1;
        this.childID=-1;
    }

    /**
     * A null fragment gives LISTENER_TYPE_NONE, so the lookup returns null instead of guessing.
     */
    public FragmentListenerDescriptor(Fragment fragment) {
        super();
        if (fragment == null) {
            this.type=LISTENER_TYPE_NONE;
            this.id=-1;
            this.childID=-1;
        } else {
            // In this case, we must make a distinction between "fragment added
            // to activity" and "fragment added to fragment". In the former
            // case, our "id" represents the resource ID of the fragment; in
            // the latter case it represents the resource ID of the parent
            // fragment, and the fragment's own resource ID is our child-ID
            // value.
            Fragment parent=fragment.getParentFragment();
            // IDs are read at construction, so the fragment must already be added to a container.
            // For example, a parent in container 7 with a child in container 9 gives id 7 and
            // childID 9.
            if (parent != null) {
                this.type=LISTENER_TYPE_CHILD_FRAGMENT;
                this.id=parent.getId();
                this.childID=fragment.getId();
            } else {
                this.type=LISTENER_TYPE_FRAGMENT;
                this.id=fragment.getId();
                this.childID=-1;
            }
        }
    }

    public int getType() {
        return this.type;
    }

    public int getID() {
        return this.id;
    }

    public int getChildID() {
        return this.childID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.id);
        dest.writeInt(this.childID);
    }
}
