/*
 * Binds a list of model-name strings to rows inflated from list_item_layout, one string per row.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import trend.corner.free.any.call.international.phone.wificalling.R;

/**
 * Shows one model name a row, for both model lists.
 */
public class ListItemLayoutAdapter extends ArrayAdapter<String> {

    public ListItemLayoutAdapter(Context context, ArrayList<String> models) {
        // With no text-view id given, ArrayAdapter expects the root of list_item_layout itself to
        // be a TextView; a layout with any other root fails when a row is drawn.
        super(context, R.layout.list_item_layout, models);
    }
}
