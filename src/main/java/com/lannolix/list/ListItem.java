/*
 * Declares the view types and drawing call that each row kind implements for ItemAdapter.
 */
package com.lannolix.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of an ItemAdapter list. Each kind of row draws itself, and rows of the same view type
 * share recycled views.
 */
public interface ListItem {
	
	/**
	 * Used directly as adapter view types, so the values must stay 0 and 1, below ItemAdapter's
	 * count of 2.
	 */
	int HEADER = 0;
	int ROW = 1;
	
	int getViewType();
	
	View getView(LayoutInflater inflater, View convertView, ViewGroup parent);
	
}
