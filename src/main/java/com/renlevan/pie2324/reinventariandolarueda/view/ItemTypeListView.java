/*
 * Shows one item type as a LinearLayout row: a name label and a delete button, both reached
 * through the generated view binding. Every constructor passes through init, so binding is set
 * before any setter can run. Callers set the name and attach the click handler after construction.
 */
package com.renlevan.pie2324.reinventariandolarueda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ItemTypeListViewBinding;

public class ItemTypeListView extends LinearLayout {
    ItemTypeListViewBinding binding;
    public ItemTypeListView(Context context) {
        super(context);
        init(context);
    }
    public ItemTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public ItemTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public ItemTypeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context) {
        // attachToParent is true, so the inflated layout is added as a child of this view rather
        // than returned detached.
        binding = ItemTypeListViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        );
    }
    public void setItemTypeName(String itemTypeName) {
        binding.itemTypeName.setText(itemTypeName);
    }
    public ItemTypeListViewBinding getBinding() {
        return binding;
    }
    /**
     * The listener goes on the delete button only; clicks elsewhere in the row are not wired here.
     */
    public void setDeleteButtonOnClickListener(View.OnClickListener listener) {
        binding.deleteItemTypeButton.setOnClickListener(listener);
    }
}
