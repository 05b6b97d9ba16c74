/*
 * Binds AppUsageEntry rows into a RecyclerView and, when attached, writes the formatted total into
 * the activity's totalTime view. There is no constructor, so context, items, packageManager and
 * total must be set before attaching, and context must be the Activity that holds totalTime. Each
 * row loads its icon by package name and shows no icon when the package is not found.
 */
package results;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.usage.AppUsageEntry;

import com.alnerel.batterychargemeter.R;

import java.util.ArrayList;

/** The results screen's app list: icon, label and time per app; the total goes to the screen's total text. */
public final class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.Holder> {

    public Context context;
    /**
     * Raw list: each element is cast to AppUsageEntry in onBindViewHolder, so any other element
     * type fails there with ClassCastException.
     */
    public ArrayList items;
    public PackageManager packageManager;
    public int total;

    /** Milliseconds as "01h 02m 03s", or "02m 03s" under an hour. */
    public static String formatTotal(int millis) {
        // Integer division splits the millis: 3723000 gives 1 h, 62 % 60 = 2 min and 3723 % 60 = 3
        // s, printed as "01h 02m 03s".
        int hours = millis / 3600000, minutes = millis / 60000 % 60, seconds = millis / 1000 % 60;
        // Below one hour the hour field is dropped, so 123000 prints "02m 03s".
        return hours == 0 ? String.format("%02dm %02ds", minutes, seconds)
                : String.format("%02dh %02dm %02ds", hours, minutes, seconds);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ((TextView) ((Activity) context).findViewById(R.id.totalTime)).setText(formatTotal(total));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_result_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppUsageEntry entry = (AppUsageEntry) items.get(position);
        try {
            holder.icon.setImageDrawable(packageManager.getApplicationIcon(entry.id));
        } catch (PackageManager.NameNotFoundException e) {
            // Holders are recycled, so clearing the drawable stops the previous row's icon from
            // staying on a row whose package is missing.
            holder.icon.setImageDrawable(null);
        }
        holder.name.setText(entry.name);
        holder.time.setText(entry.usageTime);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name, time;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.appIcon);
            name = view.findViewById(R.id.appName);
            time = view.findViewById(R.id.appTime);
        }
    }
}
