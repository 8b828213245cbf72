/*
 * Draws one translator row as a single TextView, looking its text up by resource name each time it
 * is drawn. The text therefore follows the locale the activity's resources currently have.
 */
package com.lannolix.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannolix.gtacheats.R;

/**
 * Row of one translator, whose name is the string resource named by the key.
 */
public class TranslatorItem implements ListItem {
	
	private final String key;
	
	/**
	 * Every caller passes "", 0, 0 after the key; what those stand for is not known, so they are
	 * taken and not used.
	 */
	public TranslatorItem(String key, String text, int first, int second) {
		this.key = key;
	}
	
	@Override
	public int getViewType() {
		return ROW;
	}
	
	@Override
	public View getView(LayoutInflater inflater, View convertView, ViewGroup parent) {
		// The recycled view comes only from another ROW item, so it is the TextView of
		// list_translator.
		TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.list_translator, parent, false));
		Context context = view.getContext();
		// getIdentifier returns 0 when no string of that name exists, and setText(0) then throws
		// Resources.NotFoundException.
		view.setText(context.getResources().getIdentifier(key, "string", context.getPackageName()));
		return view;
	}
	
}
