/*
 * Feeds one mixed list of ListItem rows to a ListView, passing each row's view type to the list
 * and handing the drawing back to the row itself. The list therefore recycles headers only into
 * headers and translator rows only into translator rows.
 */
package com.lannolix.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * ListView adapter that draws language headers and translator rows from one list.
 */
public class ItemAdapter extends ArrayAdapter<ListItem> {
	
	private final LayoutInflater inflater;
	
	/**
	 * Every caller passes true, false for the two flags; what they stand for is not known, so they
	 * are taken and not used.
	 */
	public ItemAdapter(Context context, ArrayList<ListItem> items, boolean first, boolean second) {
		// Resource 0 is given because getView is overridden and each item inflates its own layout.
		super(context, 0, items);
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getViewTypeCount() {
		// Must cover every value ListItem defines, HEADER 0 and ROW 1, since getItemViewType has
		// to return a number from 0 to this count minus one.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		return getItem(position).getViewType();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItem(position).getView(inflater, convertView, parent);
	}
	
}
