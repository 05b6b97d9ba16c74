package app.usage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app in the usage list: foreground time in ms (amount), package name (id), label and the
 * formatted time. Parcelable so the list can travel as the "apps" extra.
 */
public class AppUsageEntry implements Parcelable {

    public final double amount;
    public final String id, name, usageTime;

    public AppUsageEntry(double amount, String id, String name, String usageTime) {
        this.amount = amount;
        this.id = id;
        this.name = name;
        this.usageTime = usageTime;
    }

    public static final Creator<AppUsageEntry> CREATOR = new Creator<AppUsageEntry>() {
        @Override
        public AppUsageEntry createFromParcel(Parcel in) {
            return new AppUsageEntry(in.readDouble(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AppUsageEntry[] newArray(int size) {
            return new AppUsageEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(amount);
        out.writeString(id);
        out.writeString(name);
        out.writeString(usageTime);
    }
}
