/*
 * Binds AdsItem entries to grid cells, showing each name and loading each icon URL through the
 * shared Volley ImageLoader. Inflated cells keep their child views in a ViewHolder tag, so
 * recycled cells skip findViewById.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import run.photo.editor.skull.R;

public class AdsGridAdapter extends ArrayAdapter<AdsItem> {

    public AdsGridAdapter(Context context, int resource, ArrayList<AdsItem> objects) {
        super(context, resource, objects);
        layoutResId = resource;
        this.context = context;
        this.items = objects;
    }

    Context context;
    private int layoutResId;
    /**
     * Field initializers run before the constructor body, so this empty list is always replaced by
     * the list passed in, the same list ArrayAdapter counts.
     */
    ArrayList<AdsItem> items = new ArrayList<>();

    private class ViewHolder {
        NetworkImageView icon;
        TextView name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (null == convertView) {
            // The context must be an Activity, or this cast throws.
            final LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            convertView = layoutInflater.inflate(layoutResId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.appicon);
            viewHolder.name = convertView.findViewById(R.id.txt_grid_appname);
            // A TextView needs the selected state to run a marquee if its layout sets one.
            viewHolder.name.setSelected(true);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AdsItem item = items.get(position);

        ImageLoader imageLoader = AppController.getInstance().getImageLoader();

        // NetworkImageView checks the loader's BitmapCache before fetching, and a new URL on a
        // recycled cell replaces that cell's earlier load.
        viewHolder.icon.setImageUrl(item.getIcon(), imageLoader);
        viewHolder.name.setText(item.getName());

        return convertView;
    }

}
