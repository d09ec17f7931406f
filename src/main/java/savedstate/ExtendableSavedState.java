package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * A subclass of {@link AbsSavedState} that also holds named {@link Bundle} states.
 */
public class ExtendableSavedState extends AbsSavedState {

    /**
     * ClassLoaderCreator lets the platform pass a ClassLoader for unmarshalling the super state
     * and the bundles. The one-argument overload passes null instead.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new ExtendableSavedState(source, loader);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel source) {
                    return new ExtendableSavedState(source, null);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };

    /** The container for saved states */
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Wraps the given super state with an empty container.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    /**
     * Called by CREATOR.
     */
    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // The read order must match writeToParcel exactly: super state, then count, then keys,
        // then bundles. Changing one side without the other corrupts every later field.
        final int size = in.readInt();

        final String[] keys = new String[size];
        in.readStringArray(keys);
        final Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);

        // A key and its bundle are paired by their shared index in the two arrays. Each bundle
        // gets the supplied ClassLoader, so app-defined parcelables in it can be read.
        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            if (loader != null) {
                states[i].setClassLoader(loader);
            }
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        final int size = states.size();
        out.writeInt(size);

        // The two arrays have equal length, so index i of keys stays paired with index i of
        // bundles when read back.
        final String[] keys = new String[size];
        final Bundle[] states = new Bundle[size];

        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }
}
