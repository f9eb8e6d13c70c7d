// Stand-in for the maker's framework: a list adapter over an ArrayList.
package com.belravel.common.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflate;
    protected Formatter format = new Formatter();
    private final ArrayList<T> items;

    public ArrayListAdapter(Context context, ArrayList<T> items) {
        this.inflate = LayoutInflater.from(context);
        this.items = items;
    }

    public void setItems(Collection<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(convertView, items.get(position), position);
    }

    protected abstract View getView(View convertView, T item, int position);
}
