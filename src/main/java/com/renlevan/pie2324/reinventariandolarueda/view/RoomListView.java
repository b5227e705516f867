/*
 * Shows one room as a LinearLayout row: its name text and a delete button, both from the generated
 * binding that each constructor inflates through init before returning.
 */
package com.renlevan.pie2324.reinventariandolarueda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renlevan.pie2324.reinventariandolarueda.databinding.RoomListViewBinding;

public class RoomListView extends LinearLayout {
    RoomListViewBinding binding;
    public RoomListView(Context context) {
        super(context);
        init(context);
    }
    public RoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public RoomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public RoomListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context) {
        // Inflating with this as parent and attachToParent set to true adds the layout's views
        // inside this LinearLayout, so nothing else needs to add them.
        binding = RoomListViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        );
    }
    /**
     * Only updates the label text; passing null shows an empty label.
     */
    public void setRoomName(String roomName) {
        binding.roomName.setText(roomName);
    }
    public RoomListViewBinding getBinding() {
        return binding;
    }
    /**
     * Replaces any listener set earlier on the delete button, since a view keeps a single click
     * listener.
     */
    public void setDeleteButtonOnClickListener(View.OnClickListener listener) {
        binding.deleteRoomButton.setOnClickListener(listener);
    }
}
