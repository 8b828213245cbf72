/*
 * Draws a language header row with its flag drawable and its name, and reports the HEADER view
 * type so the adapter only recycles header views into it.
 */
package com.lannolix.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannolix.gtacheats.R;

/**
 * Header row of a language: its flag and its name.
 */
public class FlagItem implements ListItem {
	
	private final String name;
	private final int flagDrawable;
	
	public FlagItem(String name, int flagDrawable) {
		this.name = name;
		this.flagDrawable = flagDrawable;
	}
	
	@Override
	public int getViewType() {
		return HEADER;
	}
	
	@Override
	public View getView(LayoutInflater inflater, View convertView, ViewGroup parent) {
		// A view handed back here always comes from another header, so it has both the flag and
		// the name; both are set on every call so a recycled row shows this item.
		View view = convertView != null ? convertView : inflater.inflate(R.layout.list_flag, parent, false);
		((ImageView) view.findViewById(R.id.flag)).setImageResource(flagDrawable);
		((TextView) view.findViewById(R.id.name)).setText(name);
		return view;
	}
	
}
