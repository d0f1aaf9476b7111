/*
 * Binds AppEntry items to menu rows that show name, description and a remote image, reusing rows
 * through a ViewHolder stored in the tag. Tapping anywhere on a row opens the app's redirect page,
 * or its store page as the fallback.
 */
package com.selnedor.lib.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnedor.lib.AppActions;
import com.selnedor.lib.model.AppEntry;
import com.selnedor.res.R;

import java.util.List;

public final class AppMenuAdapter extends BaseAdapter {
	Context context;
    List<AppEntry> items;
    
    /**
     * The context has to be an Activity, because getView casts it to inflate
     * item_apps_gris_menu_right.
     */
    public AppMenuAdapter (Context context, List<AppEntry> items) {
    	this.context = context;
    	this.items = items;    	
    }
    
	@Override
	public int getCount()  {return items.size();}
	/**
	 * Returns null and 0 for any position, and getView takes each entry from items itself.
	 */
	@Override
	public Object getItem(int i) {return null;}
	@Override
	public long getItemId(int i) {return 0;}
    static final class ViewHolder {
        TextView label;
        TextView description;
        ImageView image;
    }
    
	/**
	 * A null entry leaves the view unbound, and the passed view, which may be null, is returned.
	 */
	@Override public View getView (int position, View convertView, ViewGroup parent) {
    	final AppEntry entry = items.get(position);
    	
	    if (entry != null) {
	    	// Made from the view before any inflation. The image target is set explicitly to
	    	// holder.image below.
	    	com.query.ImageQuery aq = new com.query.ImageQuery(convertView);
	    	
	    	ViewHolder holder;
	    	if (convertView == null) {
				convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_apps_gris_menu_right, parent, false);
				holder = new ViewHolder();
				holder.label = (TextView) convertView.findViewById(R.id.grid_item_label);
				holder.description = (TextView) convertView.findViewById(R.id.grid_item_des);
			    holder.image = (ImageView) convertView.findViewById(R.id.grid_item_image);
	        
	            // Stored as the tag so recycled rows reuse the three found views.
	            convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
	        }
	    	
	        holder.label.setText(entry.name);
            // The description comes from entry.des, next to the name set above.
            holder.description.setText(entry.des);
	        aq.target(holder.image).image(items.get(position).imgUrl, false, -3);
	        
            // Set on the whole row on every bind, so a recycled row always opens its current
            // entry.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty web name opens the redirect page. If that throws, or the
                    // name is null or empty, the store page for playPackage opens instead.
                    if (entry.web != null && entry.web.length() > 0) {
                        try {
                            AppActions.showRedirectPage(context, entry.web);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppActions.openMarket(context, entry.playPackage);
                        }
                    } else {
                        AppActions.openMarket(context, entry.playPackage);
                    }
                }
            });
    	}
	    return convertView;
	}

}
